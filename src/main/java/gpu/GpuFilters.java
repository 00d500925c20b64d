/*
 * Decodes a stream into a bitmap and pixelates it by the first op value.
 */
package gpu;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes a photo and applies a filter's operations to it: ops[0] > 1 pixelates the photo into
 * blocks of that many pixels.
 */
public final class GpuFilters {

    private GpuFilters() {
    }

    public static Bitmap apply(InputStream stream, int[] ops) throws IOException {
        Bitmap source;
        try {
            source = BitmapFactory.decodeStream(stream);
        } finally {
            // The stream is closed even when decoding throws, so callers need not close it.
            stream.close();
        }
        // Undecodable data gives a null bitmap, which becomes an IOException here.
        if (source == null) {
            throw new IOException("not an image");
        }
        // Null or empty ops mean block 1, which returns the photo unchanged.
        return pixelate(source, ops != null && ops.length > 0 ? ops[0] : 1);
    }

    /** The bitmap in blocks of block pixels; block <= 1 gives it back as it is. */
    public static Bitmap pixelate(Bitmap source, int block) {
        if (block <= 1) {
            return source;
        }
        // E.g. 1000x600 with block 10 shrinks to 100x60, then scales back up without filtering,
        // giving 10-pixel squares. A block wider than the photo still keeps one column.
        int w = Math.max(1, source.getWidth() / block);
        int h = Math.max(1, source.getHeight() / block);
        Bitmap small = Bitmap.createScaledBitmap(source, w, h, false);
        return Bitmap.createScaledBitmap(small, source.getWidth(), source.getHeight(), false);
    }
}
