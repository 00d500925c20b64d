// Stand-in for the sticker library's Sticker (not served on Maven Central): a drawable placed by a matrix.
package com.xiaopo.flying.sticker;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public abstract class Sticker {
    public final Matrix matrix = new Matrix();
    public boolean flippedHorizontally;
    public boolean flippedVertically;

    /** The drawable that shows the sticker. */
    public abstract Drawable getDrawable();

    /** Replaces the drawable that shows the sticker. */
    public abstract void setDrawable(Drawable drawable);

    public int getWidth() {
        Drawable drawable = getDrawable();
        int width = drawable.getIntrinsicWidth();
        return width > 0 ? width : drawable.getBounds().width();
    }

    public int getHeight() {
        Drawable drawable = getDrawable();
        int height = drawable.getIntrinsicHeight();
        return height > 0 ? height : drawable.getBounds().height();
    }

    /** The matrix that draws the sticker: flips about its own centre, then {@link #matrix}. */
    public Matrix getDrawMatrix() {
        // Flips live only in the two flags and are applied here at draw time, so matrix,
        // getMappedCorners and contains never see them; the library's StickerView.flip instead
        // mirrors the sticker's own matrix about its centre.
        Matrix drawMatrix = new Matrix();
        drawMatrix.setScale(flippedHorizontally ? -1f : 1f, flippedVertically ? -1f : 1f,
                getWidth() / 2f, getHeight() / 2f);
        drawMatrix.postConcat(matrix);
        return drawMatrix;
    }

    public void draw(Canvas canvas) {
        canvas.save();
        canvas.concat(getDrawMatrix());
        Drawable drawable = getDrawable();
        drawable.setBounds(0, 0, getWidth(), getHeight());
        drawable.draw(canvas);
        canvas.restore();
    }

    /** Corners in view coordinates: left-top, right-top, left-bottom, right-bottom (x, y pairs). */
    public float[] getMappedCorners() {
        float w = getWidth();
        float h = getHeight();
        float[] points = {0, 0, w, 0, 0, h, w, h};
        matrix.mapPoints(points);
        return points;
    }

    public float[] getMappedCenter() {
        float[] point = {getWidth() / 2f, getHeight() / 2f};
        matrix.mapPoints(point);
        return point;
    }

    public boolean contains(float x, float y) {
        Matrix inverse = new Matrix();
        if (!matrix.invert(inverse)) {
            return false;
        }
        float[] point = {x, y};
        inverse.mapPoints(point);
        return new RectF(0, 0, getWidth(), getHeight()).contains(point[0], point[1]);
    }
}
