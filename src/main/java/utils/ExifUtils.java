/*
 * Turns an image stream's EXIF orientation tag into a clockwise rotation using
 * ExifInterface.getRotationDegrees.
 */
package utils;

import androidx.exifinterface.media.ExifInterface;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads the rotation an image's EXIF orientation asks for.
 */
public final class ExifUtils {

    /** Degrees (0, 90, 180, 270); 0 when the stream holds no readable EXIF. */
    public static int orientation(InputStream stream) {
        try {
            // Reads the stream but does not close it, so the caller keeps ownership of it.
            return new ExifInterface(stream).getRotationDegrees();
        } catch (IOException e) {
            return 0;
        }
    }
}
