package sticker;

import mvp.PresenterView;

/**
 * The sticker stage's view for StickerListPresenter.
 */
public interface StickerListView extends PresenterView {
}
