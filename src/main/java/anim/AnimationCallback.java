/*
 * Completion hook that StageAnimator runs when a slide ends.
 */
package anim;

/**
 * Called when a stage animation has finished.
 */
@FunctionalInterface
public interface AnimationCallback {
    void onFinish();
}
