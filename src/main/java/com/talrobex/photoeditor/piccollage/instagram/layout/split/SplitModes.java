/*
 * Supplies the five split grids offered to the user, all three columns wide with one to five rows.
 */
package com.talrobex.photoeditor.piccollage.instagram.layout.split;

import com.talrobex.photoeditor.piccollage.instagram.layout.R;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class SplitModes {
    public static final SplitModes INSTANCE = new SplitModes();

    /**
     * Each call builds a new mutable list, so changing selection flags on it touches no shared
     * state; the 3x3 grid starts selected.
     */
    public static final List<SplitMode> getAll() {
        return CollectionsKt.mutableListOf(new SplitMode[]{new SplitMode(R.drawable.grid3x1, 3, 1, false),
                new SplitMode(R.drawable.grid3x2, 3, 2, false),
                new SplitMode(R.drawable.grid3x3, 3, 3, true),
                new SplitMode(R.drawable.grid3x4, 3, 4, false),
                new SplitMode(R.drawable.grid3x5, 3, 5, false)});
    }
}
