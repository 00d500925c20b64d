/*
 * Holds the view a presenter drives. Both attach and init end in onContextReady, the hook
 * subclasses override, and release is the empty hook for freeing what they loaded.
 */
package mvp;

import android.content.Context;

/**
 * Presenter of a view; subclasses load their data once a context is given and free it on release.
 */
public class BasePresenter<V> {
    protected final V view;

    public BasePresenter(V view) {
        this.view = view;
    }

    public void attach(Context context) {
        onContextReady(context);
    }

    /** The name some stages use for attach. */
    public void init(Context context) {
        attach(context);
    }

    public void onContextReady(Context context) {
    }

    public void release() {
    }
}
