/*
 * Lets callers know when a RecyclerView layout pass is running and notifies a listener at its
 * start and end. onLayoutChildren sets inLayout and calls onChildrenLayout before the normal
 * layout. onLayoutCompleted finishes the normal completion, clears the flag, then calls
 * onLayoutFinished. isInLayout reads the flag between those two points.
 */
package com.talrobex.photoeditor.piccollage.instagram.layout.puzzle.stitch;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class LinearLayoutManagerExt extends LinearLayoutManager {

    public LayoutCallback layoutListener;
    /**
     * True from the start of onLayoutChildren until the base completion work in onLayoutCompleted
     * has run.
     */
    public boolean inLayout = false;

    public LinearLayoutManagerExt(Context context) {
        super(context);
    }

    public LinearLayoutManagerExt(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // The flag is set before the listener runs, so code inside onChildrenLayout already sees
        // isInLayout as true.
        inLayout = true;
        if (layoutListener != null)
            layoutListener.onChildrenLayout(recycler, state);
        super.onLayoutChildren(recycler, state);
    }


    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        // The flag is cleared only after the base completion, so onLayoutFinished sees false.
        inLayout = false;
        if (layoutListener != null)
            layoutListener.onLayoutFinished(state);
    }

    public boolean isInLayout() {
        return inLayout;
    }

    public void setLayoutListener(LayoutCallback listener) {
        layoutListener = listener;
    }

    public interface LayoutCallback {
        void onLayoutFinished(RecyclerView.State state);

        void onChildrenLayout(RecyclerView.Recycler recycler, RecyclerView.State state);
    }
}
