/*
 * Combines a uCrop GestureCropImageView with an OverlayGridView in one FrameLayout and keeps the
 * two in step. Aspect-ratio changes flow from the image to the overlay, while crop-rect edits and
 * drags on the overlay flow back to the image. The constructor inflates the children, styles the
 * overlay from the ucrop_UCropView attributes, wires the listeners and applies a fixed look.
 * setGridSize later changes the grid lines and target ratio for a chosen split.
 */
package com.talrobex.photoeditor.piccollage.instagram.layout.split;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.talrobex.photoeditor.piccollage.instagram.layout.R;
import com.yalantis.ucrop.callback.CropBoundsChangeListener;
import com.yalantis.ucrop.callback.OverlayViewChangeListener;
import com.yalantis.ucrop.view.GestureCropImageView;
import com.yalantis.ucrop.view.TransformImageView;

public class SplitGridView extends FrameLayout {
    public final OverlayGridView overlayView;
    public GestureCropImageView cropView;

    /**
     * Returning false lets children show their pressed state at once, since this container does
     * not scroll.
     */
    @Override
    public boolean shouldDelayChildPressedState() {
        return false;
    }

    public SplitGridView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public final void setupListeners() {
        cropView.setCropBoundsChangeListener(new CropBoundsChangeListener() {
            @Override
            public void onCropAspectRatioChanged(float aspectRatio) {
                overlayView.setTargetAspectRatio(aspectRatio);
            }
        });
        overlayView.setOverlayViewChangeListener(new OverlayViewChangeListener() {
            @Override
            public void onCropRectUpdated(RectF rectF) {
                cropView.setCropRect(rectF);
            }

            @Override
            public void postTranslate(float diffX, float diffY) {
                cropView.postTranslate(diffX, diffY);
            }
        });
        cropView.setTransformImageListener(new TransformImageView.TransformImageListener() {
            @Override
            public void onLoadComplete() {
                // Fades the whole view to full opacity over 300 ms once the image has loaded; the
                // other callbacks leave the view unchanged.
                SplitGridView.this.animate().alpha(1).setDuration(300).setInterpolator(new AccelerateInterpolator());
            }

            @Override
            public void onLoadFailure(@NonNull Exception e) {
            }

            @Override
            public void onRotate(float currentAngle) {
            }

            @Override
            public void onScale(float currentScale) {
            }
        });
    }

    /**
     * Sets the crop view's limits and the overlay's frame, grid and dim styling.
     * setImageToWrapCropBounds runs last, so the image is moved to cover the crop bounds under
     * these settings.
     */
    public final void configureCropView() {
        cropView.setMaxBitmapSize(0);
        cropView.setMaxScaleMultiplier(10.0F);
        cropView.setImageToWrapCropBoundsAnimDuration(500L);
        overlayView.setDragSmoothToCenter(true);
        overlayView.setDimmedColor(getResources().getColor(2131035054));
        overlayView.setCircleStrokeColor(getResources().getColor(2131035054));
        overlayView.setCircleDimmedLayer(false);
        overlayView.setShowCropFrame(true);
        overlayView.setCropFrameColor(getResources().getColor(2131035052));
        overlayView.setCropFrameStrokeWidth(getResources().getDimensionPixelSize(2131100146));
        overlayView.setShowCropGrid(true);
        // Two rows and two columns of grid lines, the same counts that setGridSize(3, 3) produces.
        overlayView.setCropGridRowCount(2);
        overlayView.setCropGridColumnCount(2);
        overlayView.setCropGridColor(getResources().getColor(2131035053));
        overlayView.setCropGridStrokeWidth(getResources().getDimensionPixelSize(2131100147));
        overlayView.setDimmedStrokeWidth(getResources().getDimensionPixelSize(2131100147));
        cropView.setImageToWrapCropBounds();
    }

    @NonNull
    public GestureCropImageView getCropImageView() {
        return cropView;
    }

    @NonNull
    public OverlayGridView getOverlayView() {
        return overlayView;
    }

    /**
     * The overlay's row count comes from column and its column count from row, each minus one, and
     * the target ratio is row / column in float. For setGridSize(3, 2) this gives row count 1,
     * column count 2 and ratio 1.5; the 1.0f factor keeps 3 / 2 from truncating to 1.
     */
    public void setGridSize(int row, int column) {
        this.overlayView.setCropGridRowCount(column - 1);
        this.overlayView.setCropGridColumnCount(row - 1);
        float count = row * 1.0f / column;
        this.overlayView.setTargetAspectRatio(count);
    }

    /**
     * Overlay attributes are read and the TypedArray is recycled before listeners and styling run,
     * so the setters in configureCropView apply on top of the XML values.
     */
    public SplitGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater.from(context).inflate(2131493098, this, true);
        this.cropView = (GestureCropImageView) findViewById(R.id.crop_image_view);
        this.overlayView = (OverlayGridView) findViewById(R.id.view_overlay);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ucrop_UCropView);
        this.overlayView.initAttributes(array);
        array.recycle();
        setupListeners();
        configureCropView();
    }
}
