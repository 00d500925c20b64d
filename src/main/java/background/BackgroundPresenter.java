/*
 * Presenter for the background view that owns a CompositeDisposable for its subscriptions; attach
 * does nothing, and release disposes every subscription added to it.
 */
package background;

import android.content.Context;

import io.reactivex.disposables.CompositeDisposable;

import mvp.BasePresenter;

public class BackgroundPresenter extends BasePresenter<BackgroundView> {

    public CompositeDisposable disposables = new CompositeDisposable();

    public BackgroundPresenter(BackgroundView view) {
        super(view);

    }

    @Override
    public void attach(Context context) {

    }

    @Override
    public void release() {
        disposables.dispose();
    }
}
