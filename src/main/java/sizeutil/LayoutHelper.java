/*
 * Computes the pixel width of one grid cell from SpaceHelper's gap and the screen width.
 */
package sizeutil;

import android.content.Context;

/**
 * Width of one item in a grid of the given columns across the screen, with a gap of
 * SpaceHelper.getSpace() between items and at both edges.
 */
public final class LayoutHelper {
    private final SpaceHelper spaceHelper;
    private final int columns;

    public LayoutHelper(Context context, int columns) {
        this.spaceHelper = new SpaceHelper(context);
        this.columns = columns;
    }

    public int getItemWidth() {
        int space = spaceHelper.getSpace();
        // For example, a 1080 px screen with 3 columns and a 21 px gap gives (1080 - 84) / 3 =
        // 332. Integer division drops any remainder, and a column count of 0 throws
        // ArithmeticException.
        return (spaceHelper.getScreenWidth() - space * (columns + 1)) / columns;
    }
}
