// Stand-in for the puzzle-layout library's piece: one photo drawn centre-cropped into its area.
package com.xiaopo.flying.puzzle;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import app.puzzle.geometry.PieceGeometry;
import app.puzzle.geometry.PieceMatrixUtils;

public class PuzzlePiece implements c_2 {

    public Drawable drawable;
    public String path;
    public Area area;
    public final Matrix matrix = new Matrix();
    public boolean flipHorizontal;
    public boolean flipVertical;
    public float rotation;

    public PuzzlePiece(Drawable drawable, String path, Area area) {
        this.drawable = drawable;
        this.path = path;
        this.area = area;
        fit();
    }

    public Drawable getDrawable() {
        return drawable;
    }

    /** Rebuilds the matrix: centred in the area, rotated and flipped, scaled to just cover it. */
    public void fit() {
        matrix.set(PieceMatrixUtils.createFitMatrixForPiece(this, 0));
        RectF bounds = area.getBounds();
        float cx = bounds.centerX(), cy = bounds.centerY();
        matrix.postRotate(rotation, cx, cy);
        matrix.postScale(flipHorizontal ? -1 : 1, flipVertical ? -1 : 1, cx, cy);
        float scale = PieceMatrixUtils.getScale(matrix);
        if (scale > 0) {
            float cover = PieceMatrixUtils.getMinimumScale(this) / scale;
            matrix.postScale(cover, cover, cx, cy);
        }
    }

    public void draw(Canvas canvas) {
        canvas.save();
        canvas.clipPath(area.getPath());
        canvas.concat(matrix);
        drawable.setBounds(0, 0, s(), o());
        drawable.draw(canvas);
        canvas.restore();
    }

    @Override
    public float p() {
        return PieceMatrixUtils.getRotation(matrix);
    }

    @Override
    public float[] m() {
        float[] points = {0, 0, s(), 0, s(), o(), 0, o()};
        matrix.mapPoints(points);
        return points;
    }

    @Override
    public PieceGeometry j() {
        return area;
    }

    @Override
    public Drawable n() {
        return drawable;
    }

    @Override
    public int s() {
        return drawable.getIntrinsicWidth();
    }

    @Override
    public int o() {
        return drawable.getIntrinsicHeight();
    }
}
