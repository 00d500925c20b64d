/*
 * Converts the fixed 8 dp gap to pixels and reads the screen width, both from the context's
 * current display metrics.
 */
package sizeutil;

import android.content.Context;

/**
 * The gap between grid items (8 dp) and the screen width, in pixels.
 */
public final class SpaceHelper {
    private final Context context;

    public SpaceHelper(Context context) {
        this.context = context;
    }

    public int getSpace() {
        // Adding 0.5 before the int cast rounds to the nearest pixel: density 1.5 gives 12.5, so
        // the gap is 12.
        return (int) (8 * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public int getScreenWidth() {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
