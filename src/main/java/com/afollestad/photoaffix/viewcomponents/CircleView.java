/*
 * Draws a circle outline in the theme's accent color, filled with the same color while the view is
 * activated. It stays square by copying its measured width into its height. The constructor
 * resolves the color and the ring thickness once, and onDraw reuses both paints.
 */
package com.afollestad.photoaffix.viewcomponents;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.afollestad.photoaffix.R;
import com.afollestad.photoaffix.ThemeColors;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class CircleView extends View {
    public int borderRadius;
    public final Paint fillPaint;
    public final Paint strokePaint;
    public Map<Integer, View> viewCache = new LinkedHashMap();

    public CircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        this.borderRadius = (int) context.getResources().getDimension(R.dimen.circle_border_radius);
        // Ensures the framework calls onDraw for this view.
        setWillNotDraw(false);
        int color = ThemeColors.resolveColor(context, R.attr.colorAccent, 0, 2, null);
        Paint fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setColor(color);
        this.fillPaint = fillPaint;
        Paint strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(color);
        // The stroke is as wide as the inset, so the ring ends inside the view's bounds.
        strokePaint.setStrokeWidth(this.borderRadius);
        this.strokePaint = strokePaint;
    }

    @Override
    public void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);
        int cx = getMeasuredWidth() / 2;
        // For a width of 100 and a border of 4, cx is 50 and radius is 46. The stroke then spans
        // 44 to 48 from the center. cx also serves as the y center because onMeasure keeps the
        // view square.
        int radius = (getMeasuredWidth() / 2) - this.borderRadius;
        if (isActivated()) {
            canvas.drawCircle(cx, cx, radius, this.fillPaint);
        }
        canvas.drawCircle(cx, cx, radius, this.strokePaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Height follows width whatever the height spec says, so a view measured at 120 by 80
        // becomes 120 by 120.
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
    }
}
