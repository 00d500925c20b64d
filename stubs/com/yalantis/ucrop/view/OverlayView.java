// Stand-in for uCrop's OverlayView (the crop library is not served): the crop frame at a target aspect, the dimming around it and its grid lines.
package com.yalantis.ucrop.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.yalantis.ucrop.R;
import com.yalantis.ucrop.callback.OverlayViewChangeListener;

public class OverlayView extends View {

    protected final RectF cropViewRect = new RectF();
    protected float targetAspectRatio;
    protected int cropGridRowCount = 2;
    protected int cropGridColumnCount = 2;
    protected boolean showCropFrame = true;
    protected boolean showCropGrid = true;
    protected boolean circleDimmedLayer;
    protected boolean dragSmoothToCenter;
    protected int dimmedColor = 0x8C000000;
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dimmedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint circleStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path dimmedPath = new Path();
    private OverlayViewChangeListener overlayViewChangeListener;

    public OverlayView(Context context) {
        this(context, null);
    }

    public OverlayView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OverlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(0xFFFFFFFF);
        framePaint.setStrokeWidth(2);
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setColor(0x80FFFFFF);
        gridPaint.setStrokeWidth(1);
        circleStrokePaint.setStyle(Paint.Style.STROKE);
        circleStrokePaint.setColor(dimmedColor);
        dimmedPaint.setStyle(Paint.Style.FILL);
        dimmedPath.setFillType(Path.FillType.EVEN_ODD);
    }

    /** Reads the ucrop_UCropView attributes; those not given keep the current values. */
    public void initAttributes(TypedArray a) {
        circleDimmedLayer = a.getBoolean(R.styleable.ucrop_UCropView_ucrop_circle_dimmed_layer, circleDimmedLayer);
        dimmedColor = a.getColor(R.styleable.ucrop_UCropView_ucrop_dimmed_color, dimmedColor);
        showCropFrame = a.getBoolean(R.styleable.ucrop_UCropView_ucrop_show_frame, showCropFrame);
        framePaint.setColor(a.getColor(R.styleable.ucrop_UCropView_ucrop_frame_color, framePaint.getColor()));
        framePaint.setStrokeWidth(a.getDimensionPixelSize(R.styleable.ucrop_UCropView_ucrop_frame_stroke_size, (int) framePaint.getStrokeWidth()));
        showCropGrid = a.getBoolean(R.styleable.ucrop_UCropView_ucrop_show_grid, showCropGrid);
        cropGridRowCount = a.getInt(R.styleable.ucrop_UCropView_ucrop_grid_row_count, cropGridRowCount);
        cropGridColumnCount = a.getInt(R.styleable.ucrop_UCropView_ucrop_grid_column_count, cropGridColumnCount);
        gridPaint.setColor(a.getColor(R.styleable.ucrop_UCropView_ucrop_grid_color, gridPaint.getColor()));
        gridPaint.setStrokeWidth(a.getDimensionPixelSize(R.styleable.ucrop_UCropView_ucrop_grid_stroke_size, (int) gridPaint.getStrokeWidth()));
        invalidate();
    }

    public void setOverlayViewChangeListener(OverlayViewChangeListener listener) {
        overlayViewChangeListener = listener;
    }

    public RectF getCropViewRect() {
        return cropViewRect;
    }

    /** Fits the largest frame of this aspect (width / height) into the padded view and reports it. */
    public void setTargetAspectRatio(float targetAspectRatio) {
        this.targetAspectRatio = targetAspectRatio;
        if (getWidth() > 0) {
            setupCropBounds();
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed && targetAspectRatio > 0) {
            setupCropBounds();
        }
    }

    private void setupCropBounds() {
        if (targetAspectRatio <= 0) {
            return;
        }
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        float frameW = Math.min(w, h * targetAspectRatio);
        float frameH = frameW / targetAspectRatio;
        float left = getPaddingLeft() + (w - frameW) / 2;
        float top = getPaddingTop() + (h - frameH) / 2;
        cropViewRect.set(left, top, left + frameW, top + frameH);
        if (overlayViewChangeListener != null) {
            overlayViewChangeListener.onCropRectUpdated(new RectF(cropViewRect));
        }
        invalidate();
    }

    public void setDragSmoothToCenter(boolean dragSmoothToCenter) {
        this.dragSmoothToCenter = dragSmoothToCenter;
    }

    public void setDimmedColor(int color) {
        dimmedColor = color;
        invalidate();
    }

    public void setCircleStrokeColor(int color) {
        circleStrokePaint.setColor(color);
        invalidate();
    }

    public void setDimmedStrokeWidth(int width) {
        circleStrokePaint.setStrokeWidth(width);
        invalidate();
    }

    public void setCircleDimmedLayer(boolean circleDimmedLayer) {
        this.circleDimmedLayer = circleDimmedLayer;
        invalidate();
    }

    public void setShowCropFrame(boolean show) {
        showCropFrame = show;
        invalidate();
    }

    public void setCropFrameColor(int color) {
        framePaint.setColor(color);
        invalidate();
    }

    public void setCropFrameStrokeWidth(int width) {
        framePaint.setStrokeWidth(width);
        invalidate();
    }

    public void setShowCropGrid(boolean show) {
        showCropGrid = show;
        invalidate();
    }

    /** Number of horizontal grid lines inside the frame. */
    public void setCropGridRowCount(int count) {
        cropGridRowCount = count;
        invalidate();
    }

    /** Number of vertical grid lines inside the frame. */
    public void setCropGridColumnCount(int count) {
        cropGridColumnCount = count;
        invalidate();
    }

    public void setCropGridColor(int color) {
        gridPaint.setColor(color);
        invalidate();
    }

    public void setCropGridStrokeWidth(int width) {
        gridPaint.setStrokeWidth(width);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (cropViewRect.isEmpty()) {
            return;
        }
        dimmedPath.reset();
        dimmedPath.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        if (circleDimmedLayer) {
            dimmedPath.addOval(cropViewRect, Path.Direction.CW);
        } else {
            dimmedPath.addRect(cropViewRect, Path.Direction.CW);
        }
        dimmedPaint.setColor(dimmedColor);
        canvas.drawPath(dimmedPath, dimmedPaint);
        if (circleDimmedLayer && circleStrokePaint.getStrokeWidth() > 0) {
            canvas.drawOval(cropViewRect, circleStrokePaint);
        }
        if (showCropGrid) {
            for (int i = 1; i <= cropGridRowCount; i++) {
                float y = cropViewRect.top + cropViewRect.height() * i / (cropGridRowCount + 1);
                canvas.drawLine(cropViewRect.left, y, cropViewRect.right, y, gridPaint);
            }
            for (int i = 1; i <= cropGridColumnCount; i++) {
                float x = cropViewRect.left + cropViewRect.width() * i / (cropGridColumnCount + 1);
                canvas.drawLine(x, cropViewRect.top, x, cropViewRect.bottom, gridPaint);
            }
        }
        if (showCropFrame) {
            canvas.drawRect(cropViewRect, framePaint);
        }
    }
}
