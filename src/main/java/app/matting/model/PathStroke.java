/*
 * Draws one recorded path into the mask as a round-capped stroke whose width and blur come from
 * the stored sizes. Together, the erase, preview and inverse flags pick the paint: checkerboard
 * shader, overlay colour or black, and the blend mode.
 */
package app.matting.model;

import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

/**
 * One brush or eraser stroke in image pixels. The feather blurs the stroke's edge, up to
 * maxFeather; the width never drops below minSize.
 */
public final class PathStroke implements DrawOperation {
    private final float size;
    private final float feather;
    private final float maxFeather;
    private final float minSize;
    private final Path path;
    private final boolean erase;

    public PathStroke(float size, float feather, float maxFeather, float minSize, Path path, boolean erase) {
        this.size = size;
        this.feather = feather;
        this.maxFeather = maxFeather;
        this.minSize = minSize;
        this.path = path;
        this.erase = erase;
    }

    public Path getPath() {
        return path;
    }

    @Override
    public void draw(Canvas canvas, boolean edit, boolean inverse) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        if (edit && erase && !inverse) {
            // Erasing in the preview puts the checkerboard back.
            paint.set(Checker.paint());
            // Paint.set copied the checker paint's flags, which lack anti-aliasing, so it is
            // turned back on.
            paint.setAntiAlias(true);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeWidth(Math.max(size, minSize));
        // E.g. feather 30 with maxFeather 20 gives radius 10; a feather of 0 adds no blur.
        float radius = Math.min(feather, maxFeather) / 2;
        if (radius > 0) {
            paint.setMaskFilter(new BlurMaskFilter(radius, BlurMaskFilter.Blur.NORMAL));
        }
        if (erase) {
            // In the preview, erase keeps the checker shader under normal blending, painting the
            // checkerboard back; elsewhere DST_OUT removes alpha.
            if (!edit || inverse) {
                paint.setColor(Color.BLACK);
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
            }
        } else if (inverse) {
            paint.setColor(Color.BLACK);
        } else if (edit) {
            paint.setColor(Color.BLACK);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        } else {
            paint.setColor(OVERLAY_COLOR);
            // SRC replaces the pixels under the stroke, so overlapping strokes do not build up
            // past the overlay's alpha.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
        }
        canvas.drawPath(path, paint);
    }
}
