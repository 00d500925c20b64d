/*
 * A frame layout that inflates the auto_recognition_view layout into itself and absorbs taps with
 * an empty click handler.
 */
package com.ixnoria.cut.biz.matting.matting.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.ixnoria.cut.biz.matting.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AutoRecognitionView extends FrameLayout {
    public AutoRecognitionView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    public AutoRecognitionView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        View.inflate(context, R.layout.auto_recognition_view, this);
        setOnClickListener(view -> AutoRecognitionView.onViewClick(view));
    }

    // Having a click listener makes the view clickable, so taps don't pass through to views beneath.
    public static final void onViewClick(View view) {
    }

    public AutoRecognitionView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 2 of mask replaces attributeSet with null, and bit 4 replaces defStyleAttr with 0;
        // the two-argument constructor passes 4, so it keeps attributeSet and uses style 0.
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }
}
