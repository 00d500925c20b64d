/*
 * Crop overlay that exposes the grid line counts its superclass keeps, so the split editor can
 * read how many tiles to cut.
 */
package com.talrobex.photoeditor.piccollage.instagram.layout.split;

import android.content.Context;
import android.util.AttributeSet;

import com.yalantis.ucrop.view.OverlayView;

/**
 * The split editor's crop overlay. Its grid line counts tell how many tiles the framed image is
 * cut into: one more than the lines in each direction.
 */
public class OverlayGridView extends OverlayView {

    public OverlayGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Horizontal grid lines. */
    public int getCropGridRowCount() {
        // For example, 2 horizontal and 2 vertical lines cut the framed image into a 3 by 3 grid
        // of tiles.
        return cropGridRowCount;
    }

    /** Vertical grid lines. */
    public int getCropGridColumnCount() {
        return cropGridColumnCount;
    }
}
