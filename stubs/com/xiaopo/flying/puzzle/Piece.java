// Stand-in for the puzzle-layout library's piece as the matrix maths sees it.
package com.xiaopo.flying.puzzle;

import android.graphics.drawable.Drawable;

import app.puzzle.geometry.PieceGeometry;

public interface Piece {

    /** Rotation of the piece's matrix, in degrees. */
    float getMatrixAngle();

    /** The drawable's four corners as drawn: x0, y0, ... x3, y3. */
    float[] getCurrentDrawablePoints();

    /** The area the piece fills. */
    PieceGeometry getArea();

    Drawable getDrawable();

    int getWidth();

    int getHeight();
}
