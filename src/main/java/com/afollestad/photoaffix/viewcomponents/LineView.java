/*
 * Draws one straight line through the middle of the view: vertical by default, horizontal when the
 * tag equals the string "1". The paint starts opaque black with the default stroke width, which
 * gives a hairline until setWidth is called. setColor and setWidth update the shared paint and
 * invalidate the view so the change is drawn.
 */
package com.afollestad.photoaffix.viewcomponents;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.core.view.ViewCompat;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class LineView extends View {
    public Paint linePaint;
    public Map<Integer, View> viewCache = new LinkedHashMap();

    public LineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        setWillNotDraw(false);
        Paint linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setColor(ViewCompat.MEASURED_STATE_MASK);
        linePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        this.linePaint = linePaint;
        // Only the layout preview gets an 8 dp line. At runtime the width stays unset until a
        // caller sets it.
        if (isInEditMode()) {
            setWidth(8);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);
        // The tag is compared with equals, so an Integer tag of 1 or any other tag still gives the
        // vertical line.
        if (getTag() == null || !Intrinsics.areEqual(getTag(), "1")) {
            // For a 10 by 200 view, this draws from (5, 0) to (5, 200).
            canvas.drawLine(getMeasuredWidth() / 2, 0.0f, getMeasuredWidth() / 2, getMeasuredHeight(), this.linePaint);
        } else {
            canvas.drawLine(0.0f, getMeasuredHeight() / 2, getMeasuredWidth(), getMeasuredHeight() / 2, this.linePaint);
        }
    }

    public final void setColor(@ColorInt int color) {
        this.linePaint.setColor(color);
        invalidate();
    }

    public final void setWidth(int size) {
        // size is in dp. For example, 8 at density 2.0 gives 16 px.
        this.linePaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, size, getResources().getDisplayMetrics()));
        invalidate();
    }

}
