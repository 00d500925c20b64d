/*
 * Draws a filled color swatch circle with an opaque white ring and keeps itself square by copying
 * its measured width into its height. The fill starts opaque black, and setColor changes only the
 * fill. The ring thickness comes from the circle border dimension and is also the inset of the
 * radius.
 */
package com.afollestad.photoaffix.viewcomponents;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.core.view.ViewCompat;

import com.afollestad.photoaffix.R;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class ColorCircleView extends View {
    public final int borderRadius;
    public final Paint fillPaint;
    public final Paint strokePaint;
    public Map<Integer, View> viewCache = new LinkedHashMap();

    public ColorCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        this.borderRadius = (int) context.getResources().getDimension(R.dimen.circle_border_radius);
        setWillNotDraw(false);
        Paint fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        // MEASURED_STATE_MASK is 0xFF000000, so the swatch starts opaque black until setColor is
        // called.
        fillPaint.setColor(ViewCompat.MEASURED_STATE_MASK);
        this.fillPaint = fillPaint;
        Paint strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setStyle(Paint.Style.STROKE);
        // The ring is opaque white.
        strokePaint.setColor(Color.WHITE);
        // The stroke is as wide as the inset, so the ring stays inside the view's bounds.
        strokePaint.setStrokeWidth(this.borderRadius);
        this.strokePaint = strokePaint;
    }

    @Override
    public void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);
        int cx = getMeasuredWidth() / 2;
        int radius = (getMeasuredWidth() / 2) - this.borderRadius;
        // The fill is drawn first so that the white ring covers its edge. With a width of 80 and a
        // border of 3, both circles have center 40 and radius 37.
        canvas.drawCircle(cx, cx, radius, this.fillPaint);
        canvas.drawCircle(cx, cx, radius, this.strokePaint);
    }

    public final void setColor(@ColorInt int color) {
        this.fillPaint.setColor(color);
        // Invalidating schedules a redraw, so the new color shows without any other call.
        invalidate();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Height is forced to the measured width, so the swatch is always a circle and never an
        // ellipse.
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
    }

}
