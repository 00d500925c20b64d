/*
 * View contract for StickerEditorPresenter, declaring nothing beyond PresenterView.
 */
package app.sticker;

import mvp.PresenterView;

public interface StickerEditorView extends PresenterView {

}
