/*
 * Turns an iterator's bitmaps into a ProcessingResult using the given scale, dimensions and
 * compression.
 */
package app.imaging;

import android.graphics.Bitmap;

import bitmap.BitmapIterator;

public interface BitmapProcessor {
    ProcessingResult process(BitmapIterator bitmapIterator, double scale, int width, int height, Bitmap.CompressFormat compressFormat, int quality);
}
