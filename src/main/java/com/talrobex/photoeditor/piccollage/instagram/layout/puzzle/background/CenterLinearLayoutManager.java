/*
 * A linear layout manager whose smooth scrolls center the target row; the background panel uses it
 * for each category list. Each smoothScrollToPosition call starts a new CenterSmoothScroller,
 * while scrollToPosition keeps the parent's jump without centering.
 */
package com.talrobex.photoeditor.piccollage.instagram.layout.puzzle.background;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/*
 * 文件作用 背景滑动栏 居中
 */

public final class CenterLinearLayoutManager extends LinearLayoutManager {
    @Override
    public void scrollToPosition(int position) {
        super.scrollToPosition(position);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        CenterSmoothScroller centerSmoothScroller = new CenterSmoothScroller(recyclerView.getContext());
        centerSmoothScroller.setTargetPosition(position);
        startSmoothScroll(centerSmoothScroller);
    }

    public CenterLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public static final class CenterSmoothScroller extends LinearSmoothScroller {
        public final float scrollSpeed = 50.0f;

        public CenterSmoothScroller(Context context) {
            super(context);
        }

        @Override
        public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            // Returns milliseconds per pixel: 50 divided by densityDpi. At 480 dpi that is about
            // 0.104 ms per pixel, so a 1000 px scroll takes roughly 104 ms.
            return this.scrollSpeed / displayMetrics.densityDpi;
        }

        // moves the target so its center meets the center of the list
        @Override
        public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
            // Integer halves round down: a box of 0–1081 and a view at 100–201 give 540 − 150 =
            // 390, so the view moves 390 px toward the end. snapPreference is ignored.
            return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
        }
    }
}
