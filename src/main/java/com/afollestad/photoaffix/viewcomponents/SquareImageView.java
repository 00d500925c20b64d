/*
 * An image view that draws an accent-colored rectangular border over its image while activated,
 * and keeps itself square. The border thickness comes from the circle border dimension and also
 * sets the inset. onMeasure reuses the width spec as the height spec.
 */
package com.afollestad.photoaffix.viewcomponents;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.afollestad.photoaffix.R;
import com.afollestad.photoaffix.ThemeColors;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class SquareImageView extends AppCompatImageView {
    public final Paint borderPaint;
    public final int borderRadius;
    public Map<Integer, View> viewCache = new LinkedHashMap();

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        this.borderRadius = (int) context.getResources().getDimension(R.dimen.circle_border_radius);
        int color = ThemeColors.resolveColor(context, R.attr.colorAccent, 0, 2, null);
        Paint borderPaint = new Paint();
        borderPaint.setAntiAlias(true);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(color);
        borderPaint.setStrokeWidth(this.borderRadius);
        this.borderPaint = borderPaint;
    }

    @Override
    public void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        // The image is drawn first, so the border sits on top of it.
        super.onDraw(canvas);
        if (isActivated()) {
            // The border is drawn only when activated. Otherwise the view looks like a plain
            // image.
            canvas.drawRect(this.borderRadius, this.borderRadius, getMeasuredWidth() - this.borderRadius, getMeasuredHeight() - this.borderRadius, this.borderPaint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Both dimensions are measured under the width spec, so the image area is square.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
