/*
 * Presenter for the StickerListView type imported from the separate sticker package, not from
 * app.sticker. attachContext ignores its argument, and once disposed, the container disposes any
 * later additions at once.
 */
package app.sticker;

import android.content.Context;

import mvp.BasePresenter;
import sticker.StickerListView;
import io.reactivex.disposables.CompositeDisposable;

public class StickerListPresenter extends BasePresenter<StickerListView> {

    /**
     * releaseResources calls dispose() on this; the view is the sticker stage.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    public StickerListPresenter(StickerListView view) {
        super(view);
    }

    public void attachContext(Context context) {

    }

    public void releaseResources() {
        disposables.dispose();
    }
}
