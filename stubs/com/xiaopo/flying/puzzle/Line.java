// Stand-in for the puzzle-layout library's line: a straight cut from start to end.
package com.xiaopo.flying.puzzle;

import android.graphics.PointF;

/**
 * Fixed once built; the library's lines can be dragged to resize the areas on either side of them,
 * and these have no way to move.
 */
public class Line {

    /** Direction of a line. */
    public enum Direction {
        HORIZONTAL, VERTICAL
    }

    public final Direction direction;
    public final PointF start;
    public final PointF end;

    public Line(PointF start, PointF end, Direction direction) {
        this.start = start;
        this.end = end;
        this.direction = direction;
    }

    /** y of a horizontal line, x of a vertical one. */
    public float position() {
        return direction == Direction.HORIZONTAL ? start.y : start.x;
    }
}
