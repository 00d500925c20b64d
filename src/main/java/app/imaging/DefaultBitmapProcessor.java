/*
 * Renders the stitched image from the stacking-direction and spacing preferences. It walks the
 * iterator once, decoding each source at a power-of-two subsample just large enough for its slot.
 * Each source is drawn into place on a transparent ARGB_8888 canvas and recycled, so only one is
 * held at a time. The iterator is reset before and after the walk so it can be processed again.
 * Any failure recycles the partial output and returns an error result with the count drawn so far.
 */
package app.imaging;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import bitmap.BitmapIterator;
import bitmap.BitmapIteratorFactory;

import display.DpConverter;

import prefs.Preference;

/**
 * Draws the iterator's bitmaps one after another into a width x height bitmap: stacked
 * horizontally each takes the output's height, otherwise its width, with the spacing (dp, times
 * scale) between neighbours. The background is left transparent.
 */
public final class DefaultBitmapProcessor implements BitmapProcessor {
    public final DpConverter dpConverter;
    public final BitmapIteratorFactory iteratorFactory;
    public final Preference<Boolean> stackHorizontallyPref;
    public final Preference<Boolean> scalePriorityPref;
    public final Preference<Integer> spacingVerticalPref;
    public final Preference<Integer> spacingHorizontalPref;
    public final Preference<Integer> sizePref;

    public DefaultBitmapProcessor(DpConverter dpConverter, BitmapIteratorFactory iteratorFactory, Preference<Boolean> stackHorizontallyPref, Preference<Boolean> scalePriorityPref, Preference<Integer> spacingVerticalPref, Preference<Integer> spacingHorizontalPref, Preference<Integer> sizePref) {
        this.dpConverter = dpConverter;
        this.iteratorFactory = iteratorFactory;
        this.stackHorizontallyPref = stackHorizontallyPref;
        this.scalePriorityPref = scalePriorityPref;
        this.spacingVerticalPref = spacingVerticalPref;
        this.spacingHorizontalPref = spacingHorizontalPref;
        this.sizePref = sizePref;
    }

    @Override
    public ProcessingResult process(BitmapIterator bitmapIterator, double scale, int width, int height, Bitmap.CompressFormat compressFormat, int quality) {
        boolean horizontal = this.stackHorizontallyPref.get().booleanValue();
        Preference<Integer> spacingPref = horizontal ? this.spacingHorizontalPref : this.spacingVerticalPref;
        // The converted pixel value is truncated to an int before scaling; e.g. 10.6 px at scale
        // 0.5 gives 10 × 0.5 = 5 px.
        float spacing = (int) this.dpConverter.convert(spacingPref.get().intValue()) * (float) scale;
        int processed = 0;
        Bitmap output = null;
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);
        bitmapIterator.reset();
        try {
            output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(output);
            float offset = 0;
            while (bitmapIterator.hasNext()) {
                Size size = Size.Companion.fromOptions(bitmapIterator.next());
                // Each bitmap fills the cross axis; its side along the stack keeps its ratio.
                float drawWidth = horizontal ? (float) size.getWidth() * height / size.getHeight() : width;
                // E.g. stacking vertically at width 1000, a 2000 × 3000 source gets drawHeight
                // 3000 × 1000 / 2000 = 1500.
                float drawHeight = horizontal ? height : (float) size.getHeight() * width / size.getWidth();
                // The sample doubles while one more halving (integer division) still leaves both
                // sides at least the draw size. Example: a 4000 × 3000 source drawn at 1000 × 750
                // reaches sample 2 (2000 ≥ 1000, 1500 ≥ 750) and then sample 4 (1000 ≥ 1000, 750 ≥
                // 750). It stops at 4 because 500 < 1000.
                int sample = 1;
                while (size.getWidth() / (sample * 2) >= drawWidth && size.getHeight() / (sample * 2) >= drawHeight) {
                    sample *= 2;
                }
                Bitmap bitmap = bitmapIterator.currentBitmap(sample);
                // A failed decode becomes an exception so the catch below handles it like any
                // other failure.
                if (bitmap == null) {
                    throw new IllegalStateException("Unable to decode image " + processed);
                }
                RectF dst = horizontal ? new RectF(offset, 0, offset + drawWidth, height) : new RectF(0, offset, width, offset + drawHeight);
                canvas.drawBitmap(bitmap, null, dst, paint);
                bitmap.recycle();
                // The offset moves past the drawn length plus the spacing, so the next image
                // starts after the gap.
                offset += (horizontal ? drawWidth : drawHeight) + spacing;
                processed++;
            }
        } catch (Exception e) {
            // Reset here too, so a failed run leaves the iterator at its start; processed reports
            // how many images were drawn first.
            bitmapIterator.reset();
            if (output != null) {
                output.recycle();
            }
            return new ProcessingResult(processed, null, compressFormat, quality, new Exception("Unable to process the images", e));
        }
        bitmapIterator.reset();
        return new ProcessingResult(processed, output, compressFormat, quality, null);
    }
}
