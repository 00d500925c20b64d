/*
 * Opens the source through FileStreams, decodes it with BitmapFactory, and closes the stream
 * afterwards.
 */
package utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes a file path or a content:// uri (picker results on Android Q+ are content uris).
 */
public final class BitmapUtils {

    /** Null when the source cannot be opened or decoded (or options only ask for bounds). */
    public static Bitmap decode(String pathOrUri, Context context, BitmapFactory.Options options) {
        // try-with-resources closes the stream even when decoding returns null. A missing file
        // raises FileNotFoundException, an IOException, and so gives null. A null pathOrUri throws
        // NullPointerException instead.
        try (InputStream stream = FileStreams.open(pathOrUri, context)) {
            return BitmapFactory.decodeStream(stream, null, options);
        } catch (IOException e) {
            return null;
        }
    }
}
