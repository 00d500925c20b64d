/*
 * Computes a combined Size, or an error, for the bitmaps an iterator yields.
 */
package app.imaging;

import bitmap.BitmapIterator;

public interface SizingStrategy {
    SizingResult measure(BitmapIterator bitmapIterator);
}
