/*
 * Wraps each given view's click in a check against ClickThrottle.isRapidClick before the shared
 * listener runs. The alias methods all forward to setClickListener with the same listener and
 * views.
 */
package ui;

import android.view.View;

import app.editor.ClickThrottle;

/**
 * Binds one click listener to views; a click within ClickThrottle's window of the last one that
 * went through is dropped. Null views are skipped.
 */
public final class ViewClicks {

    public interface OnClick<T> {
        void onClick(T view);
    }

    /**
     * Replaces any listener the view already had. A null views array throws NullPointerException,
     * while a null listener fails only when a click passes the throttle.
     */
    public static void setClickListener(View.OnClickListener listener, View... views) {
        for (View view : views) {
            if (view != null) {
                view.setOnClickListener(v -> {
                    if (!ClickThrottle.isRapidClick()) {
                        listener.onClick(v);
                    }
                });
            }
        }
    }

    /**
     * Adapts the generic OnClick callback to View.OnClickListener with a method reference, then
     * binds it as setClickListener does.
     */
    public static void bindClicks(OnClick<View> click, View... views) {
        setClickListener(click::onClick, views);
    }

    /**
     * This method and the ones after it are plain aliases of setClickListener, with identical
     * behaviour.
     */
    public static void setOnClickListener(View.OnClickListener listener, View... views) {
        setClickListener(listener, views);
    }

    public static void setOnClick(View.OnClickListener listener, View... views) {
        setClickListener(listener, views);
    }

    public static void setClick(View.OnClickListener listener, View... views) {
        setClickListener(listener, views);
    }

    public static void bindClick(View.OnClickListener listener, View... views) {
        setClickListener(listener, views);
    }

    public static void bind(View.OnClickListener listener, View... views) {
        setClickListener(listener, views);
    }

    public static void click(View.OnClickListener listener, View... views) {
        setClickListener(listener, views);
    }

    public static void clicks(View.OnClickListener listener, View... views) {
        setClickListener(listener, views);
    }
}
