/*
 * Callback that receives an integer action code together with the StickerItem it concerns.
 */
package app.sticker;

public interface StickerActionListener {
    boolean onStickerAction(int action, StickerItem stickerItem);
}
