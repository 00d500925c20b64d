package background;

import android.content.Context;

import v8.a_2;

import mvp.BasePresenter;

public class BackgroundPresenter extends BasePresenter<BackgroundView> {

    /**
     * Disposed in release.
     */
    public a_2 disposables = new a_2();

    public BackgroundPresenter(BackgroundView view) {
        super(view);

    }

    /**
     * Left empty; this presenter needs no setup when attached.
     */
    @Override
    public void attach(Context context) {

    }

    @Override
    public void release() {
        disposables.dispose();
    }
}
