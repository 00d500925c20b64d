/*
 * Clears the whole mask as a history reset point and, in the preview, refills it with the
 * checkerboard.
 */
package app.matting.model;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;

/**
 * A reset point in the history: the mask is empty from here on.
 */
public final class Snapshot {

    public void draw(Canvas canvas, boolean edit) {
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        if (edit) {
            canvas.drawPaint(Checker.paint());
        }
    }
}
