/*
 * Draws a stored matte into the mask, recoloured to the overlay colour with alpha boosted 2.5
 * times. Without inverse it first punches the matte out of the canvas. Outside the preview it then
 * lays the overlay back at the overlay colour's own alpha. With inverse it simply draws the
 * coloured matte onto the alpha mask.
 */
package app.matting.model;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

/**
 * Adds a whole matte to the mask (auto recognition, or the mask the screen was opened with). The
 * matte's alpha is the coverage; alpha from 102 up counts as full.
 */
public final class MaskOperation implements DrawOperation {
    private final Bitmap matte;

    public MaskOperation(Bitmap matte) {
        this.matte = matte;
    }

    @Override
    public void draw(Canvas canvas, boolean edit, boolean inverse) {
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        // Alpha is matte alpha × 2.5, clamped: 102 × 2.5 = 255 is full, while 40 gives 100.
        paint.setColorFilter(new ColorMatrixColorFilter(new ColorMatrix(new float[]{
                0, 0, 0, 0, Color.red(OVERLAY_COLOR),
                0, 0, 0, 0, Color.green(OVERLAY_COLOR),
                0, 0, 0, 0, Color.blue(OVERLAY_COLOR),
                0, 0, 0, 2.5f, 0})));
        if (!inverse) {
            // Cut the covered part out first, so the overlay does not darken where it overlaps.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
            canvas.drawBitmap(matte, 0, 0, paint);
            if (edit) {
                // In the preview the hole cut in the checkerboard is the whole effect.
                return;
            }
            paint.setXfermode(null);
            // The overlay's alpha goes on after the matrix has clamped the coverage, so a covered
            // part shows the photo through it as a brush stroke does.
            canvas.saveLayerAlpha(null, Color.alpha(OVERLAY_COLOR));
            canvas.drawBitmap(matte, 0, 0, paint);
            canvas.restore();
            return;
        }
        canvas.drawBitmap(matte, 0, 0, paint);
    }
}
