// Stand-in for the puzzle-layout library's piece: one photo drawn centre-cropped into its area.
package com.xiaopo.flying.puzzle;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import app.puzzle.geometry.PieceGeometry;
import app.puzzle.geometry.PieceMatrixUtils;

public class PuzzlePiece implements Piece {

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

    @Override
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
        drawable.setBounds(0, 0, getWidth(), getHeight());
        drawable.draw(canvas);
        canvas.restore();
    }

    @Override
    public float getMatrixAngle() {
        return PieceMatrixUtils.getRotation(matrix);
    }

    @Override
    public float[] getCurrentDrawablePoints() {
        float[] points = {0, 0, getWidth(), 0, getWidth(), getHeight(), 0, getHeight()};
        matrix.mapPoints(points);
        return points;
    }

    @Override
    public PieceGeometry getArea() {
        return area;
    }

    @Override
    public int getWidth() {
        return drawable.getIntrinsicWidth();
    }

    @Override
    public int getHeight() {
        return drawable.getIntrinsicHeight();
    }
}
