/*
 * Supplies the stroke colour cells by delegating to ColorPresenter with EDIT_MODE_OUTLINE_COLOR
 * and the current stroke colour.
 */
package strokes;

import java.util.List;

import mvp.BasePresenter;
import palette.ColorItem;
import palette.ColorPresenter;

/** Builds the stroke colour list: a NONE cell (no stroke) and the preset colours. */
public class StrokePresenter extends BasePresenter<StrokeView> {
    private static final int EDIT_MODE_OUTLINE_COLOR = 247;

    public StrokePresenter(StrokeView view) {
        super(view);
    }

    public List<ColorItem> getColorItems(int strokeColor) {
        // Each call builds a new ColorPresenter, constructed with null; only its createColorItems
        // result is kept.
        return new ColorPresenter(null).createColorItems(EDIT_MODE_OUTLINE_COLOR, strokeColor);
    }
}
