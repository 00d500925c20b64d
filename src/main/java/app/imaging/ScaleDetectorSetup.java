/*
 * Turns off quick-scale so that only two-finger pinches zoom the matting view.
 */
package app.imaging;

import android.view.ScaleGestureDetector;

/**
 * Pinch settings of the matting view: only two-finger pinches zoom (a double-tap drag would
 * otherwise zoom while drawing).
 */
public final class ScaleDetectorSetup {

    public static void configure(ScaleGestureDetector detector) {
        detector.setQuickScaleEnabled(false);
    }
}
