// Stand-in for the sticker library's FlipHorizontallyEvent (not served on Maven Central): the icon mirrors the selected sticker.
package com.xiaopo.flying.sticker;

import android.view.MotionEvent;

public class a_2 implements p8.b_2.Event {
    @Override
    public void onActionDown(StickerView stickerView, MotionEvent event) {
    }

    @Override
    public void onActionMove(StickerView stickerView, MotionEvent event) {
    }

    @Override
    public void onActionUp(StickerView stickerView, MotionEvent event) {
        stickerView.t(StickerView.FLIP_HORIZONTALLY);
    }
}
