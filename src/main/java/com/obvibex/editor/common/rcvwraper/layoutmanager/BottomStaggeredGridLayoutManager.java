/*
 * Staggered grid layout manager that sets gap handling to none, so items already laid out are
 * never moved to another span to close gaps when more items arrive.
 */
package com.obvibex.editor.common.rcvwraper.layoutmanager;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Staggered grid whose items keep their column when the list grows, so appended pages do not
 * reshuffle the items already shown.
 */
public class BottomStaggeredGridLayoutManager extends StaggeredGridLayoutManager {
    public BottomStaggeredGridLayoutManager(int spanCount, int orientation) {
        super(spanCount, orientation);
        setGapStrategy(GAP_HANDLING_NONE);
    }
}
