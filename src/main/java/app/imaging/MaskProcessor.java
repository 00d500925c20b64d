/*
 * Bitmap helpers for the matting screen: a grey mask becomes a white matte, a checkerboard tile
 * shows transparency, and mask alpha is rescaled. Each returns a new bitmap and only reads its
 * input.
 */
package app.imaging;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

/**
 * Mask conversions for the matting view.
 */
public final class MaskProcessor {

    /** A grey segmentation mask (white = foreground) as a matte: white whose alpha is the grey. */
    public static Bitmap toMatte(Bitmap mask) {
        Bitmap matte = Bitmap.createBitmap(mask.getWidth(), mask.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        // RGB becomes 255 and alpha becomes the mask's luminance (the weights sum to 1), ignoring
        // the mask's own alpha; e.g. grey 128 gives white at alpha 128.
        paint.setColorFilter(new ColorMatrixColorFilter(new ColorMatrix(new float[]{
                0, 0, 0, 0, 255,
                0, 0, 0, 0, 255,
                0, 0, 0, 0, 255,
                0.299f, 0.587f, 0.114f, 0, 0})));
        new Canvas(matte).drawBitmap(mask, 0, 0, paint);
        return matte;
    }

    /** A 2x2-cell checkerboard tile of width x height (light and mid grey). */
    public static Bitmap createChecker(int width, int height) {
        // Clamped to 1 so a zero or negative size still yields a 2 × 2 tile.
        int w = Math.max(width, 1);
        int h = Math.max(height, 1);
        Bitmap tile = Bitmap.createBitmap(w * 2, h * 2, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(tile);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint();
        paint.setColor(0xFFCCCCCC);
        // Grey goes on the top-left and bottom-right cells over the white base; e.g. width 10
        // gives a 20 × 20 tile.
        canvas.drawRect(0, 0, w, h, paint);
        canvas.drawRect(w, h, 2 * w, 2 * h, paint);
        return tile;
    }

    /**
     * Scales the mask's alpha so that alpha 255 * 255 / level and above become fully opaque:
     * soft (feathered or overlay-strength) coverage counts as set. The result has the mask's size.
     */
    public static Bitmap threshold(Bitmap mask, float level) {
        int w = mask.getWidth();
        int h = mask.getHeight();
        int[] pixels = new int[w * h];
        mask.getPixels(pixels, 0, w, 0, 0, w, h);
        for (int i = 0; i < pixels.length; i++) {
            // E.g. level 510 doubles alpha: 64 becomes 128, and 128 or more clamps to 255.
            int a = Math.min(255, Math.round(Color.alpha(pixels[i]) * level / 255f));
            // Only the alpha byte is kept, which is all ALPHA_8 stores.
            pixels[i] = a << 24;
        }
        Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ALPHA_8);
        result.setPixels(pixels, 0, w, 0, 0, w, h);
        return result;
    }
}
