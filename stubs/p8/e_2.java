// Stand-in for the sticker library's ZoomIconEvent (not served on Maven Central): dragging the icon scales and turns the selected sticker.
package p8;

import android.view.MotionEvent;

import com.xiaopo.flying.sticker.StickerView;

public class e_2 implements b_2.Event {
    @Override
    public void onActionDown(StickerView stickerView, MotionEvent event) {
    }

    @Override
    public void onActionMove(StickerView stickerView, MotionEvent event) {
        stickerView.zoomAndRotateCurrentSticker(event);
    }

    @Override
    public void onActionUp(StickerView stickerView, MotionEvent event) {
        stickerView.onZoomFinished();
    }
}
