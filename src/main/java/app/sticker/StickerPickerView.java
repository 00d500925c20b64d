package app.sticker;

import mvp.PresenterView;

/**
 * 贴纸选择接口
 */
public interface StickerPickerView extends PresenterView {
}
