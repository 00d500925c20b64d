/*
 * Applies filter steps in array order.
 */
package imagefilter;

import android.graphics.Bitmap;

/**
 * Runs a filter's steps over a bitmap, each on the result of the one before.
 */
public final class FilterRenderer {

    private FilterRenderer() {
    }

    public static Bitmap apply(Bitmap bitmap, ImageFilter[] filters) {
        // The steps work on a mutable ARGB_8888 copy, so the caller's bitmap is never passed to a
        // filter. An empty array returns just the copy.
        Bitmap result = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        for (ImageFilter filter : filters) {
            result = filter.apply(result);
        }
        return result;
    }
}
