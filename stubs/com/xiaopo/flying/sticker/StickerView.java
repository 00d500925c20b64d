// Stand-in for the sticker library's StickerView (not served on Maven Central): hosts child views and draws movable stickers over them.
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StickerView extends FrameLayout {
    public static final int FLIP_HORIZONTALLY = 1;
    public static final int FLIP_VERTICALLY = 2;

    // Positions for addSticker(sticker, position); they combine as bits.
    public static final int CENTER = 1;
    public static final int TOP = 2;
    public static final int BOTTOM = 4;
    public static final int LEFT = 8;
    public static final int RIGHT = 16;

    private static final int MODE_NONE = 0;
    private static final int MODE_DRAG = 1;
    private static final int MODE_ZOOM_WITH_TWO_FINGER = 2;
    private static final int MODE_ICON = 3;

    /** Reports what happens to stickers. */
    public interface OnStickerOperationListener {
        /** A sticker was dragged to a new place. */
        void onStickerDragFinished(@NonNull Sticker sticker);

        /** A sticker was zoomed or turned. */
        void onStickerZoomFinished(@NonNull Sticker sticker);

        /** A sticker was flipped. */
        void onStickerFlipped(@NonNull Sticker sticker);

        /** A sticker was added. */
        void onStickerAdded(@NonNull Sticker sticker);

        /** A sticker was tapped. */
        void onStickerClicked(@NonNull Sticker sticker);

        /** A sticker was touched down. */
        void onStickerTouchedDown(@NonNull Sticker sticker);

        /** A sticker was removed. */
        void onStickerDeleted(@NonNull Sticker sticker);

        /** A sticker was tapped twice. */
        void onStickerDoubleTapped(@NonNull Sticker sticker);
    }

    private final List<Sticker> stickers = new ArrayList<>();
    private final Map<Sticker, Integer> pendingPositions = new HashMap<>();
    /**
     * Starts empty, so the selected sticker shows no corner icons until setIcons is called; the
     * library's view adds its default delete, zoom and flip icons when it is built.
     */
    private final List<BitmapStickerIcon> icons = new ArrayList<>();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix downMatrix = new Matrix();
    private final int touchSlop;
    private Sticker currentSticker;
    private BitmapStickerIcon currentIcon;
    private OnStickerOperationListener listener;
    private boolean locked;
    private boolean constrained;
    private int mode = MODE_NONE;
    private float downX;
    private float downY;
    private float midX;
    private float midY;
    private float oldDistance;
    private float oldRotation;
    private long lastClickTime;
    private Sticker lastClickedSticker;

    /**
     * Only this constructor exists, so the view can be created in code but not inflated from
     * layout XML, which needs a constructor taking an AttributeSet, as the library's view has.
     */
    public StickerView(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        borderPaint.setColor(Color.WHITE);
        borderPaint.setAlpha(160);
        borderPaint.setStrokeWidth(2f);
    }

    public void setIcons(List<BitmapStickerIcon> icons) {
        this.icons.clear();
        this.icons.addAll(icons);
        invalidate();
    }

    /** Locked: stickers are neither selected nor moved by touch. */
    public StickerView setLocked(boolean locked) {
        this.locked = locked;
        invalidate();
        return this;
    }

    /** Constrained: a dragged sticker keeps its centre inside the view. */
    public StickerView setConstrained(boolean constrained) {
        this.constrained = constrained;
        return this;
    }

    public StickerView setOnStickerOperationListener(OnStickerOperationListener listener) {
        this.listener = listener;
        return this;
    }

    /** Adds the sticker in the centre. */
    public StickerView addSticker(Sticker sticker) {
        return addSticker(sticker, CENTER);
    }

    /** Adds the sticker at the given position (CENTER, TOP, BOTTOM, LEFT, RIGHT) and selects it. */
    public StickerView addSticker(Sticker sticker, int position) {
        if (getWidth() > 0 && getHeight() > 0) {
            place(sticker, position);
        } else {
            pendingPositions.put(sticker, position);
        }
        stickers.add(sticker);
        currentSticker = sticker;
        if (listener != null) {
            listener.onStickerAdded(sticker);
        }
        invalidate();
        return this;
    }

    private void place(Sticker sticker, int position) {
        float width = sticker.getWidth();
        float height = sticker.getHeight();
        float scale = width > 0 && height > 0 ? Math.min(getWidth(), getHeight()) / 2f / Math.max(width, height) : 1f;
        float x = getWidth() / 2f;
        float y = getHeight() / 2f;
        if ((position & TOP) != 0) {
            y = height * scale / 2f;
        } else if ((position & BOTTOM) != 0) {
            y = getHeight() - height * scale / 2f;
        }
        if ((position & LEFT) != 0) {
            x = width * scale / 2f;
        } else if ((position & RIGHT) != 0) {
            x = getWidth() - width * scale / 2f;
        }
        sticker.matrix.setScale(scale, scale);
        sticker.matrix.postTranslate(x - width * scale / 2f, y - height * scale / 2f);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0 && h > 0) {
            for (Map.Entry<Sticker, Integer> entry : pendingPositions.entrySet()) {
                place(entry.getKey(), entry.getValue());
            }
            pendingPositions.clear();
        }
    }

    public Sticker getCurrentSticker() {
        return currentSticker;
    }

    /** The stickers, bottom to top (live: the level stage reorders it, then calls invalidate()). */
    public List<Sticker> getStickers() {
        return stickers;
    }

    public int getStickerCount() {
        return stickers.size();
    }

    /** Selects the sticker. */
    public void select(Sticker sticker) {
        if (stickers.contains(sticker)) {
            currentSticker = sticker;
            invalidate();
        }
    }

    /** Clears the selection; the stickers stay. */
    public void clearSelection() {
        currentSticker = null;
        invalidate();
    }

    /** Removes the selected sticker. */
    public boolean removeCurrentSticker() {
        return remove(currentSticker);
    }

    /** Removes the sticker and reports it to the listener. */
    public boolean remove(Sticker sticker) {
        if (sticker == null || !stickers.remove(sticker)) {
            return false;
        }
        pendingPositions.remove(sticker);
        if (currentSticker == sticker) {
            currentSticker = null;
        }
        if (listener != null) {
            listener.onStickerDeleted(sticker);
        }
        invalidate();
        return true;
    }

    /**
     * Puts the sticker in place of the selected one. With keepMatrix it takes the old matrix as it
     * is; otherwise it is fitted into the old sticker's box, keeping its own aspect.
     */
    public boolean replace(Sticker sticker, boolean keepMatrix) {
        if (currentSticker == null || sticker == null) {
            return false;
        }
        Sticker old = currentSticker;
        sticker.matrix.set(old.matrix);
        if (!keepMatrix && sticker.getWidth() > 0 && sticker.getHeight() > 0) {
            float fit = Math.min(old.getWidth() / (float) sticker.getWidth(), old.getHeight() / (float) sticker.getHeight());
            sticker.matrix.preTranslate(old.getWidth() / 2f, old.getHeight() / 2f);
            sticker.matrix.preScale(fit, fit);
            sticker.matrix.preTranslate(-sticker.getWidth() / 2f, -sticker.getHeight() / 2f);
        }
        sticker.flippedHorizontally = old.flippedHorizontally;
        sticker.flippedVertically = old.flippedVertically;
        stickers.set(stickers.indexOf(old), sticker);
        if (pendingPositions.containsKey(old)) {
            pendingPositions.put(sticker, pendingPositions.remove(old));
        }
        currentSticker = sticker;
        invalidate();
        return true;
    }

    /** Flips the sticker: FLIP_HORIZONTALLY, FLIP_VERTICALLY or both. */
    public void flip(Sticker sticker, int direction) {
        if (sticker == null) {
            return;
        }
        if ((direction & FLIP_HORIZONTALLY) != 0) {
            sticker.flippedHorizontally = !sticker.flippedHorizontally;
        }
        if ((direction & FLIP_VERTICALLY) != 0) {
            sticker.flippedVertically = !sticker.flippedVertically;
        }
        if (listener != null) {
            listener.onStickerFlipped(sticker);
        }
        invalidate();
    }

    /** Flips the selected sticker. */
    public void flipCurrentSticker(int direction) {
        flip(currentSticker, direction);
    }

    /** Turns the sticker by the given degrees about its centre. */
    public void rotate(Sticker sticker, float degrees) {
        if (sticker == null) {
            return;
        }
        float[] center = sticker.getMappedCenter();
        sticker.matrix.postRotate(degrees, center[0], center[1]);
        invalidate();
    }

    /** Sets the sticker's alpha (0-255). */
    public void setStickerAlpha(Sticker sticker, int alpha) {
        if (sticker == null) {
            return;
        }
        sticker.getDrawable().setAlpha(alpha);
        invalidate();
    }

    /** The sticker's place in the stack (0 = bottom, drawn first), -1 if it is not here. */
    public int indexOfSticker(Sticker sticker) {
        return stickers.indexOf(sticker);
    }

    /** Draws all stickers onto the bitmap, scaled from this view's size to the bitmap's. */
    public void drawStickers(Bitmap bitmap) {
        Canvas canvas = new Canvas(bitmap);
        if (getWidth() > 0 && getHeight() > 0) {
            canvas.scale(bitmap.getWidth() / (float) getWidth(), bitmap.getHeight() / (float) getHeight());
        }
        for (Sticker sticker : stickers) {
            sticker.draw(canvas);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (Sticker sticker : stickers) {
            sticker.draw(canvas);
        }
        if (currentSticker == null || locked) {
            return;
        }
        float[] c = currentSticker.getMappedCorners();
        canvas.drawLine(c[0], c[1], c[2], c[3], borderPaint);
        canvas.drawLine(c[0], c[1], c[4], c[5], borderPaint);
        canvas.drawLine(c[2], c[3], c[6], c[7], borderPaint);
        canvas.drawLine(c[4], c[5], c[6], c[7], borderPaint);
        for (BitmapStickerIcon icon : icons) {
            int corner = icon.getGravity() * 2;
            icon.draw(canvas, c[corner], c[corner + 1]);
        }
    }

    private BitmapStickerIcon findIcon(float x, float y) {
        if (currentSticker == null) {
            return null;
        }
        float[] c = currentSticker.getMappedCorners();
        for (BitmapStickerIcon icon : icons) {
            int corner = icon.getGravity() * 2;
            if (icon.contains(x, y, c[corner], c[corner + 1])) {
                return icon;
            }
        }
        return null;
    }

    private Sticker findSticker(float x, float y) {
        for (int i = stickers.size() - 1; i >= 0; i--) {
            if (stickers.get(i).contains(x, y)) {
                return stickers.get(i);
            }
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (locked) {
            return super.onInterceptTouchEvent(ev);
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            boolean hit = findIcon(ev.getX(), ev.getY()) != null || findSticker(ev.getX(), ev.getY()) != null;
            if (!hit && currentSticker != null) {
                // A touch beside every sticker goes to the child views and clears the selection.
                clearSelection();
            }
            return hit;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (locked) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (!onTouchDown(event)) {
                    return false;
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (currentSticker != null && event.getPointerCount() == 2
                        && currentSticker.contains(event.getX(1), event.getY(1))) {
                    mode = MODE_ZOOM_WITH_TWO_FINGER;
                    downMatrix.set(currentSticker.matrix);
                    midX = (event.getX(0) + event.getX(1)) / 2f;
                    midY = (event.getY(0) + event.getY(1)) / 2f;
                    oldDistance = distance(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
                    oldRotation = rotation(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
                }
                break;
            case MotionEvent.ACTION_MOVE:
                onTouchMove(event);
                invalidate();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                if (mode == MODE_ZOOM_WITH_TWO_FINGER) {
                    onZoomFinished();
                }
                mode = MODE_NONE;
                break;
            case MotionEvent.ACTION_UP:
                onTouchUp(event);
                break;
            default:
                break;
        }
        return true;
    }

    private boolean onTouchDown(MotionEvent event) {
        mode = MODE_DRAG;
        downX = event.getX();
        downY = event.getY();
        currentIcon = findIcon(downX, downY);
        if (currentIcon != null) {
            mode = MODE_ICON;
            float[] center = currentSticker.getMappedCenter();
            midX = center[0];
            midY = center[1];
            oldDistance = distance(midX, midY, downX, downY);
            oldRotation = rotation(midX, midY, downX, downY);
            downMatrix.set(currentSticker.matrix);
            if (currentIcon.getEvent() != null) {
                currentIcon.getEvent().onActionDown(this, event);
            }
            return true;
        }
        currentSticker = findSticker(downX, downY);
        invalidate();
        if (currentSticker == null) {
            mode = MODE_NONE;
            return false;
        }
        downMatrix.set(currentSticker.matrix);
        if (listener != null) {
            listener.onStickerTouchedDown(currentSticker);
        }
        return true;
    }

    private void onTouchMove(MotionEvent event) {
        if (currentSticker == null) {
            return;
        }
        switch (mode) {
            case MODE_DRAG:
                currentSticker.matrix.set(downMatrix);
                currentSticker.matrix.postTranslate(event.getX() - downX, event.getY() - downY);
                if (constrained) {
                    constrain(currentSticker);
                }
                break;
            case MODE_ZOOM_WITH_TWO_FINGER:
                if (event.getPointerCount() < 2 || oldDistance == 0) {
                    break;
                }
                float scale = distance(event.getX(0), event.getY(0), event.getX(1), event.getY(1)) / oldDistance;
                float degrees = rotation(event.getX(0), event.getY(0), event.getX(1), event.getY(1)) - oldRotation;
                currentSticker.matrix.set(downMatrix);
                currentSticker.matrix.postScale(scale, scale, midX, midY);
                currentSticker.matrix.postRotate(degrees, midX, midY);
                break;
            case MODE_ICON:
                if (currentIcon != null && currentIcon.getEvent() != null) {
                    currentIcon.getEvent().onActionMove(this, event);
                }
                break;
            default:
                break;
        }
    }

    private void onTouchUp(MotionEvent event) {
        long now = event.getEventTime();
        if (mode == MODE_ICON && currentIcon != null && currentIcon.getEvent() != null) {
            currentIcon.getEvent().onActionUp(this, event);
        } else if (mode == MODE_DRAG && currentSticker != null && listener != null) {
            boolean moved = Math.abs(event.getX() - downX) > touchSlop || Math.abs(event.getY() - downY) > touchSlop;
            if (moved) {
                listener.onStickerDragFinished(currentSticker);
            } else {
                listener.onStickerClicked(currentSticker);
                if (currentSticker == lastClickedSticker
                        && now - lastClickTime < ViewConfiguration.getDoubleTapTimeout()) {
                    listener.onStickerDoubleTapped(currentSticker);
                }
                lastClickedSticker = currentSticker;
                lastClickTime = now;
            }
        }
        mode = MODE_NONE;
        currentIcon = null;
        invalidate();
    }

    /** Scales and turns the selected sticker about its centre to follow the touch (zoom icon). */
    public void zoomAndRotateCurrentSticker(MotionEvent event) {
        if (currentSticker == null || oldDistance == 0) {
            return;
        }
        float scale = distance(midX, midY, event.getX(), event.getY()) / oldDistance;
        float degrees = rotation(midX, midY, event.getX(), event.getY()) - oldRotation;
        currentSticker.matrix.set(downMatrix);
        currentSticker.matrix.postScale(scale, scale, midX, midY);
        currentSticker.matrix.postRotate(degrees, midX, midY);
        invalidate();
    }

    /** Reports the end of a zoom to the listener. */
    public void onZoomFinished() {
        if (currentSticker != null && listener != null) {
            listener.onStickerZoomFinished(currentSticker);
        }
    }

    private void constrain(Sticker sticker) {
        float[] center = sticker.getMappedCenter();
        float dx = Math.max(0, -center[0]) - Math.max(0, center[0] - getWidth());
        float dy = Math.max(0, -center[1]) - Math.max(0, center[1] - getHeight());
        sticker.matrix.postTranslate(dx, dy);
    }

    private static float distance(float x1, float y1, float x2, float y2) {
        return (float) Math.hypot(x2 - x1, y2 - y1);
    }

    private static float rotation(float x1, float y1, float x2, float y2) {
        return (float) Math.toDegrees(Math.atan2(y2 - y1, x2 - x1));
    }
}
