/*
 * Spaces grid items by giving each one half the SpaceHelper space on its left and right and the
 * full space below, with nothing above. Offsets are applied only once the list has both an adapter
 * and a layout manager.
 */
package com.teldazo.res.biz.giphy.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import sizeutil.SpaceHelper;

public final class GiphyViewItemDecoration extends RecyclerView.ItemDecoration {
    public final Context context;
    public final int columnCount;
    public final SpaceHelper sizeHelper;

    public GiphyViewItemDecoration(Context context, int columnCount) {
        this.context = context;
        this.columnCount = columnCount;
        this.sizeHelper = new SpaceHelper(context);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (parent.getAdapter() != null && parent.getLayoutManager() != null) {
            int space = this.sizeHelper.getSpace();
            // Two neighbouring items give space/2 + space/2, which is one full space between them;
            // an odd space of 11 rounds down to 5 on each side.
            outRect.left = space / 2;
            outRect.right = space / 2;
            outRect.bottom = space;
        }
    }
}
