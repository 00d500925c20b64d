/*
 * Draws a rectangular border inset by its own stroke width around a FrameLayout's children and
 * keeps the layout square. The border color and thickness come from resources once, in the
 * constructor. onMeasure passes the width spec for both dimensions, so height follows the same
 * constraint as width.
 */
package com.afollestad.photoaffix.viewcomponents;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.afollestad.photoaffix.R;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class SquareFrameLayout extends FrameLayout {
    public final Paint borderPaint;
    public final int borderRadius;
    public Map<Integer, View> viewCache = new LinkedHashMap();

    public SquareFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        this.borderRadius = (int) context.getResources().getDimension(R.dimen.default_square_border_radius);
        Paint borderPaint = new Paint();
        borderPaint.setAntiAlias(true);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(ContextCompat.getColor(context, R.color.browseButtonBorder));
        borderPaint.setStrokeWidth(this.borderRadius);
        this.borderPaint = borderPaint;
        // A FrameLayout skips onDraw by default. Without this call the border would never appear.
        setWillNotDraw(false);
    }

    @Override
    public void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);
        // With a width of 100 and an inset of 3, the rectangle runs from 3 to 97 on each axis. The
        // stroke, centered on that edge, covers 1.5 to 4.5 from each side.
        canvas.drawRect(this.borderRadius, this.borderRadius, getMeasuredWidth() - this.borderRadius, getMeasuredHeight() - this.borderRadius, this.borderPaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Using widthMeasureSpec for both dimensions means that an exact width of 200 px also
        // yields a height of 200 px.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

}
