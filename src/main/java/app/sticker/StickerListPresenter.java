package app.sticker;

import android.content.Context;

import mvp.BasePresenter;
import v8.a_2;

public class StickerListPresenter extends BasePresenter<RenderService> {

    /**
     * releaseResources calls dispose() on this; the view type here is RenderService.
     */
    public a_2 disposables = new a_2();

    public StickerListPresenter(RenderService view) {
        super(view);
    }

    public void attachContext(Context context) {

    }

    public void releaseResources() {
        disposables.dispose();
    }
}
