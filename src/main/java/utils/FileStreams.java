/*
 * Chooses a content-resolver stream or a plain file stream depending on whether the string
 * contains a scheme separator.
 */
package utils;

import android.content.Context;
import android.net.Uri;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;

/**
 * Opens a file path or a content:// / file:// uri for reading.
 */
public final class FileStreams {

    public static InputStream open(String pathOrUri, Context context) throws FileNotFoundException {
        if (pathOrUri.contains("://")) {
            return context.getContentResolver().openInputStream(Uri.parse(pathOrUri));
        }
        return new FileInputStream(pathOrUri);
    }
}
