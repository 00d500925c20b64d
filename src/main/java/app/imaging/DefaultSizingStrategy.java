/*
 * Works out the combined size of a set of bitmaps laid side by side or one above another, using
 * only the dimensions in each BitmapFactory.Options. measure picks the direction from a
 * preference. Each direction makes two passes over the iterator: the first finds the largest and
 * smallest extent across the stacking axis, and the second scales every bitmap to one of those
 * extents and sums the other axis. Spacing preferences in dp are converted to pixels and added
 * between neighbours, and any exception becomes a SizingResult carrying the error.
 */
package app.imaging;

import android.graphics.BitmapFactory;

import bitmap.BitmapIterator;

import display.DpConverter;

import kotlin.jvm.internal.Intrinsics;

import prefs.Preference;

import kotlin.math.MathKt;

public final class DefaultSizingStrategy implements SizingStrategy {
    public final DpConverter dpConverter;
    public final Preference<Boolean> scalePriorityPref;
    public final Preference<Integer> spacingHorizontalPref;
    public final Preference<Integer> spacingVerticalPref;
    public final Preference<Boolean> stackHorizontallyPref;

    public DefaultSizingStrategy(DpConverter dpConverter, Preference<Boolean> stackHorizontallyPref, Preference<Boolean> scalePriorityPref, Preference<Integer> spacingVerticalPref, Preference<Integer> spacingHorizontalPref) {
        Intrinsics.checkNotNullParameter(dpConverter, "dpConverter");
        Intrinsics.checkNotNullParameter(stackHorizontallyPref, "stackHorizontallyPref");
        Intrinsics.checkNotNullParameter(scalePriorityPref, "scalePriorityPref");
        Intrinsics.checkNotNullParameter(spacingVerticalPref, "spacingVerticalPref");
        Intrinsics.checkNotNullParameter(spacingHorizontalPref, "spacingHorizontalPref");
        this.dpConverter = dpConverter;
        this.stackHorizontallyPref = stackHorizontallyPref;
        this.scalePriorityPref = scalePriorityPref;
        this.spacingVerticalPref = spacingVerticalPref;
        this.spacingHorizontalPref = spacingHorizontalPref;
    }

    @Override
    public SizingResult measure(BitmapIterator bitmapIterator) {
        Intrinsics.checkNotNullParameter(bitmapIterator, "bitmapIterator");
        // The preference is read on every call, so a change takes effect on the next measurement
        // without rebuilding this object.
        return this.stackHorizontallyPref.get().booleanValue() ? measureHorizontal(bitmapIterator) : measureVertical(bitmapIterator);
    }

    public final SizingResult measureHorizontal(BitmapIterator bitmapIterator) {
        // Converted once per call; dpToPx truncates the pixel value.
        int spacingPx = dpToPx(this.spacingHorizontalPref.get().intValue());
        int approxTotalWidth = 0;
        // -1 marks that no bitmap has been seen yet; if the iterator yields nothing, both heights
        // stay -1 and that -1 ends up as the result height.
        int approxHeightMax = -1;
        int approxHeightMin = -1;
        // Resetting first makes the pass start at the first bitmap, whatever position an earlier
        // user left the iterator in.
        bitmapIterator.reset();
        try {
            while (bitmapIterator.hasNext()) {
                BitmapFactory.Options bitmapOptions = bitmapIterator.next();
                Size bitmapSize = Size.Companion.fromOptions(bitmapOptions);
                if (approxHeightMax == -1) {
                    approxHeightMax = bitmapSize.getHeight();
                } else if (bitmapSize.getHeight() > approxHeightMax) {
                    approxHeightMax = bitmapSize.getHeight();
                }
                if (approxHeightMin == -1) {
                    approxHeightMin = bitmapSize.getHeight();
                } else if (bitmapSize.getHeight() < approxHeightMin) {
                    approxHeightMin = bitmapSize.getHeight();
                }
            }
        } catch (Exception e) {
            // The iterator is rewound before returning so an error does not leave it part-way
            // through; mask 1 leaves the size null.
            bitmapIterator.reset();
            return new SizingResult(null, new Exception("Unable to process horizontal sizing", e), 1, null);
        }
        // The second pass needs the heights from the first, so it has to run over the full set
        // again from the start.
        bitmapIterator.reset();
        boolean isScalePriority = this.scalePriorityPref.get().booleanValue();
        try {
            while (bitmapIterator.hasNext()) {
                BitmapFactory.Options bitmapOptions = bitmapIterator.next();
                Size bitmapSize = Size.Companion.fromOptions(bitmapOptions);
                // Width per unit of height: a 200x100 bitmap gives 2.0, so scaling it to height 50
                // gives width 100.
                float ratio = (float) bitmapSize.getWidth() / bitmapSize.getHeight();
                // With scale priority, shorter bitmaps are enlarged to the tallest height;
                // otherwise taller ones are shrunk to the shortest height. Bitmaps already at the
                // target height keep their own width.
                if (isScalePriority) {
                    if (bitmapSize.getHeight() < approxHeightMax) {
                        int width = MathKt.roundToInt(approxHeightMax * ratio);
                        bitmapSize = new Size(width, approxHeightMax);
                    }
                } else if (bitmapSize.getHeight() > approxHeightMin) {
                    int width = MathKt.roundToInt(approxHeightMin * ratio);
                    bitmapSize = new Size(width, approxHeightMin);
                }
                // Example: 100x50 and 200x100 with scale priority give 200 + 200 = 400; without it
                // they give 100 + 100 = 200.
                approxTotalWidth += bitmapSize.getWidth();
            }
        } catch (Exception e) {
            bitmapIterator.reset();
            return new SizingResult(null, new Exception("Unable to process horizontal sizing", e), 1, null);
        }
        // Spacing goes only between neighbours, so there are count minus one gaps; with 10 px
        // spacing the 400-wide example becomes 410.
        int workingWidth = approxTotalWidth + (spacingPx * (bitmapIterator.count() - 1));
        if (!isScalePriority) {
            // Without scale priority every bitmap was brought down to the smallest height, so that
            // height becomes the result height.
            approxHeightMax = approxHeightMin;
        }
        return new SizingResult(new Size(workingWidth, approxHeightMax), null, 2, null);
    }

    /**
     * Mirrors measureHorizontal with the axes swapped: bitmaps are matched on width and their
     * heights are summed.
     */
    public final SizingResult measureVertical(BitmapIterator bitmapIterator) {
        int approxWidthMax = -1;
        int approxWidthMin = -1;
        int spacingPx = dpToPx(this.spacingVerticalPref.get().intValue());
        bitmapIterator.reset();
        try {
            while (bitmapIterator.hasNext()) {
                BitmapFactory.Options bitmapOptions = bitmapIterator.next();
                Size bitmapSize = Size.Companion.fromOptions(bitmapOptions);
                if (approxWidthMax == -1) {
                    approxWidthMax = bitmapSize.getWidth();
                } else if (bitmapSize.getWidth() > approxWidthMax) {
                    approxWidthMax = bitmapSize.getWidth();
                }
                if (approxWidthMin == -1) {
                    approxWidthMin = bitmapSize.getWidth();
                } else if (bitmapSize.getWidth() < approxWidthMin) {
                    approxWidthMin = bitmapSize.getWidth();
                }
            }
        } catch (Exception e) {
            bitmapIterator.reset();
            return new SizingResult(null, new Exception("Unable to process vertical sizing", e), 1, null);
        }
        bitmapIterator.reset();
        int approxTotalHeight = 0;
        boolean isScalePriority = this.scalePriorityPref.get().booleanValue();
        try {
            while (bitmapIterator.hasNext()) {
                BitmapFactory.Options bitmapOptions = bitmapIterator.next();
                Size bitmapSize = Size.Companion.fromOptions(bitmapOptions);
                // Height per unit of width: a 100x300 bitmap scaled to width 200 becomes 200x600.
                float ratio = (float) bitmapSize.getHeight() / bitmapSize.getWidth();
                if (isScalePriority) {
                    if (bitmapSize.getWidth() < approxWidthMax) {
                        int height = MathKt.roundToInt(approxWidthMax * ratio);
                        bitmapSize = new Size(approxWidthMax, height);
                    }
                } else if (bitmapSize.getWidth() > approxWidthMin) {
                    int height = MathKt.roundToInt(approxWidthMin * ratio);
                    bitmapSize = new Size(approxWidthMin, height);
                }
                approxTotalHeight += bitmapSize.getHeight();
            }
        } catch (Exception e) {
            bitmapIterator.reset();
            return new SizingResult(null, new Exception("Unable to process vertical sizing", e), 1, null);
        }
        // Example: 200x100 and 100x300 with scale priority give 100 + 600 = 700, plus one gap.
        int workingTotalHeight = approxTotalHeight + (spacingPx * (bitmapIterator.count() - 1));
        if (!isScalePriority) {
            approxWidthMax = approxWidthMin;
        }
        return new SizingResult(new Size(approxWidthMax, workingTotalHeight), null, 2, null);
    }

    public final int dpToPx(int dp) {
        // The cast drops any fraction, so 10.8 px becomes 10.
        return (int) this.dpConverter.convert(dp);
    }
}
