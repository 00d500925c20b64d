/*
 * Extends uCrop's gesture crop view with a grid hook: onDraw paints the parent's content first,
 * then passes the same canvas to drawGrid, so anything drawn there lands on top. Any direct call
 * to setCropRect throws IllegalStateException.
 */
package com.talrobex.photoeditor.piccollage.instagram.layout.split;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.yalantis.ucrop.view.GestureCropImageView;

class GridGestureCropImageView extends GestureCropImageView {
    public GridGestureCropImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public final void drawGrid(Canvas canvas) {
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawGrid(canvas);
    }

    @Override
    public void setCropRect(RectF rectF) {
        throw new IllegalStateException("not support call setCropRect");
    }

    public GridGestureCropImageView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }
}
