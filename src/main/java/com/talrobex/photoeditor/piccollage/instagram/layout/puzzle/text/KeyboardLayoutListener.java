/*
 * Infers the soft keyboard from how much of the root view's height still fits in the visible
 * window frame. While the keyboard is open it scrolls the view up by the hidden amount, and it
 * scrolls back to 0 when the keyboard closes. keyboardShown remembers the last state so the
 * callback hears only changes.
 */
package com.talrobex.photoeditor.piccollage.instagram.layout.puzzle.text;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public boolean keyboardShown = false;
    public View rootView;
    public KeyboardStateCallback callback;

    public KeyboardLayoutListener(View root, KeyboardStateCallback callback) {
        this.rootView = root;
        this.callback = callback;
    }

    @Override
    public void onGlobalLayout() {
        Rect r = new Rect();
        this.rootView.getWindowVisibleDisplayFrame(r);
        int screenHeight = r.bottom - r.top;
        int rootViewHeight = this.rootView.getHeight();
        double heightDiffRatio = ((double) screenHeight) / ((double) rootViewHeight);
        // The offset is how much of the view lies below the visible frame. A 2000 px view with a
        // 1200 px frame gives a ratio of 0.6, so the keyboard counts as shown and the view scrolls
        // up by 800. If the view height is 0, the ratio is infinite or NaN, so show is false.
        int keyboardOffset = rootViewHeight - screenHeight;
        // A visible frame below 80% of the view height means the soft keyboard is open
        boolean show = heightDiffRatio < 0.8d;
        // While the keyboard is shown, the scroll follows every layout pass. Each change is
        // reported once per transition.
        if (show) {
            this.rootView.scrollTo(0, keyboardOffset);
            if (!keyboardShown && this.callback != null) {
                this.callback.onKeyboardVisibilityChanged(true);
            }
            keyboardShown = true;
        } else if (this.keyboardShown) {
            keyboardShown = false;
            this.rootView.scrollTo(0, 0);
            if (this.callback != null) {
                this.callback.onKeyboardVisibilityChanged(false);
            }
        }
    }

    public interface KeyboardStateCallback {
        void onKeyboardVisibilityChanged(boolean visible);
    }
}
