/*
 * Plays short ViewPropertyAnimator animations on stage-bar views: a click shrink-and-restore, and
 * vertical slides that report completion. Both slide methods share one implementation and differ
 * only in the positions callers pass.
 */
package anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Small view animations of the stage bars.
 */
public final class StageAnimator {
    /**
     * Slides run the full 200 ms; the click spends half on each phase, 100 ms down to 0.9 and 100
     * ms back to 1.
     */
    private static final long DURATION = 200L;

    private StageAnimator() {
    }

    /** A short press-and-release scale of a clicked view. */
    public static void playClickAnimation(View view) {
        view.animate().cancel();
        view.animate().scaleX(0.9f).scaleY(0.9f).setDuration(DURATION / 2)
                .withEndAction(() -> view.animate().scaleX(1f).scaleY(1f).setDuration(DURATION / 2).start())
                .start();
    }

    /** Moves the view vertically from fromY to toY (translation), then calls back. */
    public static void slideIn(View view, int fromY, int toY, AnimationCallback callback) {
        slide(view, fromY, toY, callback);
    }

    public static void slideOut(View view, int fromY, int toY, AnimationCallback callback) {
        slide(view, fromY, toY, callback);
    }

    private static void slide(View view, int fromY, int toY, AnimationCallback callback) {
        view.animate().cancel();
        // The view jumps to fromY first, so the slide always starts there whatever its current
        // offset.
        view.setTranslationY(fromY);
        view.animate().translationY(toY).setDuration(DURATION).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // A ViewPropertyAnimator keeps its listener for later animations on the same view,
                // so clearing it stops this callback firing again.
                view.animate().setListener(null);
                if (callback != null) {
                    callback.onFinish();
                }
            }
        }).start();
    }
}
