/*
 * A single bitmap transform, chained with others by FilterRenderer.
 */
package imagefilter;

import android.graphics.Bitmap;

/**
 * One step of a filter: takes a bitmap and answers the filtered one.
 */
public interface ImageFilter {
    Bitmap apply(Bitmap bitmap);
}
