// Stand-in for the puzzle-layout library's line (obfuscated a_2): a straight cut from start to end.
package com.xiaopo.flying.puzzle;

import android.graphics.PointF;

public class a_2 {

    /** Direction of a line (obfuscated a_3). */
    public enum a_3 {
        HORIZONTAL, VERTICAL
    }

    public final a_3 direction;
    public final PointF start;
    public final PointF end;

    public a_2(PointF start, PointF end, a_3 direction) {
        this.start = start;
        this.end = end;
        this.direction = direction;
    }

    /** y of a horizontal line, x of a vertical one. */
    public float position() {
        return direction == a_3.HORIZONTAL ? start.y : start.x;
    }
}
