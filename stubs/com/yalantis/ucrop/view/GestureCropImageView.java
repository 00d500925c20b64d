// Stand-in for uCrop's GestureCropImageView (the crop library is not served): the image under a crop frame, panned and pinched, cropped to a file.
package com.yalantis.ucrop.view;

import android.animation.ValueAnimator;
import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.annotation.NonNull;

import com.yalantis.ucrop.callback.BitmapCropCallback;
import com.yalantis.ucrop.callback.CropBoundsChangeListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class GestureCropImageView extends TransformImageView {

    private final RectF cropRect = new RectF();
    private float targetAspectRatio;
    private float maxScaleMultiplier = 10f;
    private long wrapAnimDuration = 500;
    private float minScale;
    private float maxScale;
    private CropBoundsChangeListener cropBoundsChangeListener;
    private ValueAnimator wrapAnimator;
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public GestureCropImageView(Context context) {
        this(context, null);
    }

    public GestureCropImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GestureCropImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                postScale(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, @NonNull MotionEvent e2, float distanceX, float distanceY) {
                postTranslate(-distanceX, -distanceY);
                return true;
            }
        }, null, true);
    }

    public void setCropBoundsChangeListener(CropBoundsChangeListener listener) {
        cropBoundsChangeListener = listener;
    }

    public void setMaxScaleMultiplier(float maxScaleMultiplier) {
        this.maxScaleMultiplier = maxScaleMultiplier;
    }

    public void setImageToWrapCropBoundsAnimDuration(long duration) {
        wrapAnimDuration = duration;
    }

    /** 0 takes the image's own aspect once it is loaded. */
    public void setTargetAspectRatio(float targetAspectRatio) {
        this.targetAspectRatio = targetAspectRatio;
    }

    public float getTargetAspectRatio() {
        return targetAspectRatio;
    }

    public RectF getCropRect() {
        return new RectF(cropRect);
    }

    /** Takes the frame from the overlay; the image is wrapped to cover it. The aspect listener is not called. */
    public void setCropRect(RectF rect) {
        cropRect.set(rect);
        targetAspectRatio = rect.width() / rect.height();
        if (bitmap != null) {
            updateScaleLimits();
            setImageToWrapCropBounds();
        }
    }

    @Override
    protected void onImageLaidOut() {
        if (targetAspectRatio <= 0) {
            targetAspectRatio = (float) bitmap.getWidth() / bitmap.getHeight();
        }
        if (cropRect.isEmpty()) {
            float w = getWidth() - getPaddingLeft() - getPaddingRight();
            float h = getHeight() - getPaddingTop() - getPaddingBottom();
            float frameW = Math.min(w, h * targetAspectRatio);
            float frameH = frameW / targetAspectRatio;
            float left = getPaddingLeft() + (w - frameW) / 2;
            float top = getPaddingTop() + (h - frameH) / 2;
            cropRect.set(left, top, left + frameW, top + frameH);
        }
        updateScaleLimits();
        currentImageMatrix.setScale(minScale, minScale);
        currentImageMatrix.postTranslate(cropRect.centerX() - bitmap.getWidth() * minScale / 2,
                cropRect.centerY() - bitmap.getHeight() * minScale / 2);
        if (cropBoundsChangeListener != null) {
            cropBoundsChangeListener.onCropAspectRatioChanged(targetAspectRatio);
        }
    }

    private void updateScaleLimits() {
        minScale = Math.max(cropRect.width() / bitmap.getWidth(), cropRect.height() / bitmap.getHeight());
        maxScale = minScale * maxScaleMultiplier;
    }

    /** The matrix closest to m whose scale is within limits and whose image covers the crop frame. */
    private Matrix wrapped(Matrix m) {
        Matrix result = new Matrix(m);
        float[] values = new float[9];
        result.getValues(values);
        float scale = values[Matrix.MSCALE_X];
        float clamped = Math.max(minScale, Math.min(maxScale, scale));
        if (clamped != scale) {
            result.postScale(clamped / scale, clamped / scale, cropRect.centerX(), cropRect.centerY());
        }
        RectF image = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        result.mapRect(image);
        float dx = image.left > cropRect.left ? cropRect.left - image.left
                : image.right < cropRect.right ? cropRect.right - image.right : 0;
        float dy = image.top > cropRect.top ? cropRect.top - image.top
                : image.bottom < cropRect.bottom ? cropRect.bottom - image.bottom : 0;
        result.postTranslate(dx, dy);
        return result;
    }

    private void clampToCropBounds() {
        if (bitmap != null && !cropRect.isEmpty()) {
            currentImageMatrix.set(wrapped(currentImageMatrix));
            invalidate();
        }
    }

    @Override
    public void postTranslate(float deltaX, float deltaY) {
        super.postTranslate(deltaX, deltaY);
        clampToCropBounds();
    }

    @Override
    public void postScale(float deltaScale, float px, float py) {
        super.postScale(deltaScale, px, py);
        clampToCropBounds();
    }

    /** Moves the image, animated over the set duration, until it covers the crop frame. */
    public void setImageToWrapCropBounds() {
        if (bitmap == null || cropRect.isEmpty()) {
            return;
        }
        cancelWrapAnimation();
        float[] from = new float[9];
        float[] to = new float[9];
        currentImageMatrix.getValues(from);
        wrapped(currentImageMatrix).getValues(to);
        wrapAnimator = ValueAnimator.ofFloat(0f, 1f).setDuration(wrapAnimDuration);
        wrapAnimator.addUpdateListener(animation -> {
            float f = (float) animation.getAnimatedValue();
            float[] values = new float[9];
            for (int i = 0; i < 9; i++) {
                values[i] = from[i] + (to[i] - from[i]) * f;
            }
            currentImageMatrix.setValues(values);
            invalidate();
        });
        wrapAnimator.start();
    }

    private void cancelWrapAnimation() {
        if (wrapAnimator != null) {
            wrapAnimator.cancel();
            wrapAnimator = null;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            cancelWrapAnimation();
        }
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            setImageToWrapCropBounds();
        }
        return true;
    }

    /**
     * Cuts the framed pixels out of the loaded image and writes them to the output Uri off the
     * main thread; the callback runs on the main thread.
     */
    public void cropAndSaveImage(@NonNull Bitmap.CompressFormat format, int quality, @NonNull BitmapCropCallback callback) {
        if (wrapAnimator != null) {
            wrapAnimator.end();
        }
        if (bitmap == null || cropRect.isEmpty() || imageOutputUri == null) {
            callback.onCropFailure(new IllegalStateException("No image or frame to crop"));
            return;
        }
        float[] values = new float[9];
        currentImageMatrix.getValues(values);
        float scale = values[Matrix.MSCALE_X];
        int x = Math.max(0, Math.round((cropRect.left - values[Matrix.MTRANS_X]) / scale));
        int y = Math.max(0, Math.round((cropRect.top - values[Matrix.MTRANS_Y]) / scale));
        int w = Math.min(bitmap.getWidth() - x, Math.round(cropRect.width() / scale));
        int h = Math.min(bitmap.getHeight() - y, Math.round(cropRect.height() / scale));
        Bitmap source = bitmap;
        Uri output = imageOutputUri;
        ContentResolver resolver = getContext().getContentResolver();
        WORKER.execute(() -> {
            try {
                Bitmap cropped = Bitmap.createBitmap(source, x, y, w, h);
                try (OutputStream out = openOutput(resolver, output)) {
                    if (!cropped.compress(format, quality, out)) {
                        throw new IOException("Cannot write " + output);
                    }
                }
                MAIN.post(() -> callback.onBitmapCropped(output, x, y, w, h));
            } catch (Exception | OutOfMemoryError e) {
                MAIN.post(() -> callback.onCropFailure(e));
            }
        });
    }

    private static OutputStream openOutput(ContentResolver resolver, Uri uri) throws IOException {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            File file = new File(uri.getPath());
            File dir = file.getParentFile();
            if (dir != null && !dir.exists()) {
                dir.mkdirs();
            }
            return new FileOutputStream(file);
        }
        OutputStream out = resolver.openOutputStream(uri);
        if (out == null) {
            throw new IOException("Cannot open " + uri);
        }
        return out;
    }
}
