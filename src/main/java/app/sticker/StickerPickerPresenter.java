/*
 * Presenter for StickerPickerView with a no-op attachContext. releaseResources disposes its
 * CompositeDisposable, so anything added to it later is disposed at once.
 */
package app.sticker;

import android.content.Context;

import mvp.BasePresenter;
import io.reactivex.disposables.CompositeDisposable;

public class StickerPickerPresenter extends BasePresenter<StickerPickerView> {

    public CompositeDisposable disposables = new CompositeDisposable();


    public StickerPickerPresenter(StickerPickerView view) {
        super(view);
    }

    public void attachContext(Context context) {

    }

    public void releaseResources() {
        disposables.dispose();
    }
}
