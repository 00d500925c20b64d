package app.sticker;

import android.content.Context;

import mvp.BasePresenter;
import v8.a_2;

public class StickerPickerPresenter extends BasePresenter<StickerPickerView> {

    /**
     * releaseResources calls dispose() on this, and attachContext ignores its argument.
     */
    public a_2 disposables = new a_2();


    public StickerPickerPresenter(StickerPickerView view) {
        super(view);
    }

    public void attachContext(Context context) {

    }

    public void releaseResources() {
        disposables.dispose();
    }
}
