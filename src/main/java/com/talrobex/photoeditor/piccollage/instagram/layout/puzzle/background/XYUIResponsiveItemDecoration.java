/*
 * Item decoration that gives each child a top gap of one grid unit. Its horizontal gaps depend on
 * whether the position falls in the first group of spanCount positions, the last group, or
 * neither. Left and right are mirrored when the layout is right-to-left. Pixel sizes are read from
 * PuzzleSizing.metrics on every call.
 */
package com.talrobex.photoeditor.piccollage.instagram.layout.puzzle.background;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.editor.PuzzleSizing;

import utils.RtlUtils;

public final class XYUIResponsiveItemDecoration extends RecyclerView.ItemDecoration {

    public final Context context;
    public final int spanCount;

    public XYUIResponsiveItemDecoration(Context context, int spanCount) {
        super();
        this.context = context;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (parent.getAdapter() == null || parent.getLayoutManager() == null) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        Integer num = null;
        int position = layoutManager != null ? layoutManager.getPosition(view) : -1;
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter != null) {
            num = Integer.valueOf(adapter.getItemCount());
        }
        // Without an adapter, a layout manager or a valid position, the rect is left as the caller
        // passed it.
        if (position < 0 || num == null || num.intValue() < 0) {
            return;
        }
        PuzzleSizing.Sizing sizing = PuzzleSizing.metrics;
        int rp_48 = sizing.getMarginPx();
        int rp_8 = sizing.getGridUnitPx();
        boolean isFirstColumn = position < this.spanCount;
        // The last group is the final spanCount positions, or only the remainder. With 10 items
        // and spanCount 4, 10 % 4 is 2, so only positions 8 and 9 qualify. With 8 items, positions
        // 4 to 7 qualify.
        boolean isLastColumn = !(num.intValue() % this.spanCount == 0 ? position < num.intValue() - this.spanCount : position + 1 <= num.intValue() - (num.intValue() % this.spanCount));
        if (RtlUtils.isRtl()) {
            if (isFirstColumn) {
                outRect.set(0, rp_8, rp_48, 0);
                return;
            } else if (isLastColumn) {
                outRect.set(rp_48, rp_8, rp_8, 0);
                return;
            } else {
                outRect.set(0, rp_8, rp_8, 0);
                return;
            }
        }
        // A position in both groups, as happens when the count is at most spanCount, gets the
        // first-group offsets.
        if (isFirstColumn) {
            outRect.set(rp_48, rp_8, 0, 0);
        } else if (isLastColumn) {
            outRect.set(rp_8, rp_8, rp_48, 0);
        } else {
            outRect.set(rp_8, rp_8, 0, 0);
        }
    }
}
