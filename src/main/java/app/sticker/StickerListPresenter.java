package app.sticker;

import android.content.Context;

import mvp.BasePresenter;
import io.reactivex.disposables.CompositeDisposable;

public class StickerListPresenter extends BasePresenter<RenderService> {

    /**
     * releaseResources calls dispose() on this; the view type here is RenderService.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    public StickerListPresenter(RenderService view) {
        super(view);
    }

    public void attachContext(Context context) {

    }

    public void releaseResources() {
        disposables.dispose();
    }
}
