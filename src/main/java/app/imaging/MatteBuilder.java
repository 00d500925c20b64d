/*
 * Builds a black-and-white mask by comparing every pixel with one background colour. That colour
 * is the per-channel median of the image's outer ring of pixels. A pixel becomes white when its
 * summed channel difference exceeds the threshold and it is not fully transparent; the sky setting
 * inverts that choice. The whole run sits in one try, so memory or pixel errors end in null.
 */
package app.imaging;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.util.Arrays;

import app.matting.model.MatteModel;

/**
 * The automatic segmentation. No model can run here, so it is a plain colour segmentation: the
 * background colour is the median of the image's border pixels, and every pixel that differs
 * from it clearly is foreground. With sky matting the background is what is kept.
 */
public final class MatteBuilder {
    /** Summed RGB difference from the background colour that counts as foreground. */
    private static final int THRESHOLD = 72;

    /**
     * Blocking (call it off the main thread). Returns a grey mask of the original's size (white =
     * foreground), or null when it fails or finds no foreground.
     */
    public static Bitmap build(Bitmap original, MatteModel params) {
        try {
            int w = original.getWidth();
            int h = original.getHeight();
            int[] pixels = new int[w * h];
            original.getPixels(pixels, 0, w, 0, 0, w, h);
            int background = borderMedian(pixels, w, h);
            boolean sky = params != null && params.isSkyMatting();
            int found = 0;
            for (int i = 0; i < pixels.length; i++) {
                int c = pixels[i];
                // Example: against background (200, 200, 200), pixel (150, 180, 220) differs by 50
                // + 20 + 20 = 90 > 72, so it is foreground.
                int diff = Math.abs(Color.red(c) - Color.red(background))
                        + Math.abs(Color.green(c) - Color.green(background))
                        + Math.abs(Color.blue(c) - Color.blue(background));
                // With sky on the result is flipped, so background-coloured and fully transparent
                // pixels become white.
                boolean foreground = (diff > THRESHOLD && Color.alpha(c) > 0) != sky;
                if (foreground) {
                    found++;
                }
                pixels[i] = foreground ? Color.WHITE : Color.BLACK;
            }
            if (found == 0) {
                return null;
            }
            return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
        } catch (Exception | OutOfMemoryError e) {
            e.printStackTrace();
            return null;
        }
    }

    private static int borderMedian(int[] pixels, int w, int h) {
        // Border pixel count is both full rows plus the side columns without corners, e.g. 4 × 3
        // gives 8 + 2 = 10; a single row counts once.
        int n = h > 1 ? 2 * w + 2 * (h - 2) : w;
        int[][] channels = new int[3][n];
        int k = 0;
        for (int i = 0; i < pixels.length; i++) {
            int x = i % w;
            int y = i / w;
            if (y == 0 || y == h - 1 || x == 0 || x == w - 1) {
                channels[0][k] = Color.red(pixels[i]);
                channels[1][k] = Color.green(pixels[i]);
                channels[2][k] = Color.blue(pixels[i]);
                k++;
            }
        }
        for (int[] channel : channels) {
            Arrays.sort(channel, 0, k);
        }
        // Each channel's median is taken on its own, so the result may be a colour no border pixel
        // has.
        return Color.rgb(channels[0][k / 2], channels[1][k / 2], channels[2][k / 2]);
    }
}
