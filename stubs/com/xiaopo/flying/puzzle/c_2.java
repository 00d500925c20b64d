// Stand-in for the puzzle-layout library's piece as the matrix maths sees it (obfuscated c_2).
package com.xiaopo.flying.puzzle;

import android.graphics.drawable.Drawable;

import app.puzzle.geometry.PieceGeometry;

public interface c_2 {

    /** Rotation of the piece's matrix, in degrees. */
    float p();

    /** The drawable's four corners as drawn: x0, y0, ... x3, y3. */
    float[] m();

    /** The area the piece fills. */
    PieceGeometry j();

    Drawable n();

    int s();

    int o();
}
