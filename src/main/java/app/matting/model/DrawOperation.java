/*
 * Drawing contract for history entries that change the mask; the flags choose between the
 * checkerboard preview, the overlay over the photo and the plain alpha mask.
 */
package app.matting.model;

import android.graphics.Canvas;

/**
 * A history entry that draws onto the mask. edit: the preview is on (the canvas holds a
 * checkerboard that the mask cuts holes into); inverse: the canvas is the plain alpha mask.
 */
public interface DrawOperation {

    /** The mask colour shown over the photo while editing. */
    int OVERLAY_COLOR = 0x997A5FFF;

    void draw(Canvas canvas, boolean edit, boolean inverse);

    /**
     * Shorthand for the non-inverse cases.
     */
    default void draw(Canvas canvas, boolean edit) {
        draw(canvas, edit, false);
    }
}
