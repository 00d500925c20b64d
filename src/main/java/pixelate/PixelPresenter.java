/*
 * Presenter of the pixelate view; it adds nothing to BasePresenter's attach and release hooks.
 */
package pixelate;

import mvp.BasePresenter;

/**
 * Presenter of the pixelate stage; the list is built by the stage itself.
 */
public class PixelPresenter extends BasePresenter<PixelView> {
    public PixelPresenter(PixelView view) {
        super(view);
    }
}
