/*
 * Lazily builds one shared checkerboard Paint whose shader repeats the MaskProcessor tile.
 */
package app.matting.model;

import android.graphics.BitmapShader;
import android.graphics.Paint;
import android.graphics.Shader;

import app.imaging.MaskProcessor;
import display.DpConverter;

/**
 * The preview's checkerboard paint (10 dp cells, as the matting view fills its background).
 */
final class Checker {
    /**
     * Shared by every caller, so PathStroke copies it with Paint.set before editing.
     */
    private static Paint paint;

    static Paint paint() {
        if (paint == null) {
            // 10 dp cells give a 20 dp tile, since createChecker draws two cells per side.
            int size = (int) new DpConverter().convert(10);
            paint = new Paint();
            paint.setShader(new BitmapShader(MaskProcessor.createChecker(size, size),
                    Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
        }
        return paint;
    }
}
