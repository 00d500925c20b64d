// Stand-in for the sticker library's BitmapStickerIcon (not served on Maven Central): a corner icon of the selected sticker.
package com.xiaopo.flying.sticker;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;

public class BitmapStickerIcon {
    /** What an icon does when it is touched. */
    public interface Event {
        void onActionDown(StickerView stickerView, MotionEvent event);

        void onActionMove(StickerView stickerView, MotionEvent event);

        void onActionUp(StickerView stickerView, MotionEvent event);
    }

    private final Drawable drawable;
    private final int gravity;
    private Event event;

    /** gravity: the corner of the selected sticker, 0 left-top, 1 right-top, 2 left-bottom, 3 right-bottom. */
    public BitmapStickerIcon(Drawable drawable, int gravity) {
        this.drawable = drawable;
        this.gravity = gravity;
    }

    /** Sets what the icon does when touched. */
    public void setIconEvent(Event event) {
        this.event = event;
    }

    public Event getEvent() {
        return event;
    }

    public int getGravity() {
        return gravity;
    }

    public float getRadius() {
        // Here the radius is half the drawable's larger intrinsic side, 30 only when that is
        // unknown; the library's icon keeps a set radius, 30 by default, whatever the drawable's
        // size.
        int size = drawable == null ? 0 : Math.max(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        return size > 0 ? size / 2f : 30f;
    }

    /** Draws the icon centred on (x, y), the corner of the selected sticker. */
    public void draw(Canvas canvas, float x, float y) {
        if (drawable == null) {
            return;
        }
        int r = (int) getRadius();
        drawable.setBounds((int) x - r, (int) y - r, (int) x + r, (int) y + r);
        drawable.draw(canvas);
    }

    /** Whether a touch at (touchX, touchY) hits the icon drawn centred on (x, y). */
    public boolean contains(float touchX, float touchY, float x, float y) {
        float r = getRadius();
        return (touchX - x) * (touchX - x) + (touchY - y) * (touchY - y) <= r * r;
    }
}
