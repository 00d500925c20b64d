/*
 * A grid layout manager whose smooth scrolls bring the target cell to the center of the list
 * instead of just into view. Each smoothScrollToPosition call builds a new CenterSmoothScroller.
 * scrollToPosition keeps the parent's plain jump and does not center.
 */
package com.talrobex.photoeditor.piccollage.instagram.layout.puzzle.background;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public final class CenterGridLayoutManager extends GridLayoutManager {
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

    public CenterGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    public static final class CenterSmoothScroller extends LinearSmoothScroller {
        public final float scrollSpeed = 1.0E-5f;

        public CenterSmoothScroller(Context context) {
            super(context);
        }

        @Override
        public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            // Returns milliseconds per pixel: 1e-5 divided by densityDpi. At 480 dpi that is about
            // 2e-8 ms per pixel, so a smooth scroll ends almost at once.
            return this.scrollSpeed / displayMetrics.densityDpi;
        }

        // moves the target so its center meets the center of the list
        @Override
        public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
            // Example: a box of 0–1000 and a view at 800–900 give 500 − 850 = −350, so the view
            // moves 350 px toward the start. snapPreference is ignored.
            return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
        }
    }
}
