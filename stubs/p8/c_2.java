// Stand-in for the sticker library's DeleteIconEvent (not served on Maven Central): the icon removes the selected sticker.
package p8;

import android.view.MotionEvent;

import com.xiaopo.flying.sticker.StickerView;

public class c_2 implements b_2.Event {
    @Override
    public void onActionDown(StickerView stickerView, MotionEvent event) {
    }

    @Override
    public void onActionMove(StickerView stickerView, MotionEvent event) {
    }

    @Override
    public void onActionUp(StickerView stickerView, MotionEvent event) {
        stickerView.C();
    }
}
