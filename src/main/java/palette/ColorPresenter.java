/*
 * Creates the colour cells of a text colour list in display order and marks the ones that match
 * the current colour; the presenter itself keeps no list state.
 */
package palette;

import java.util.ArrayList;
import java.util.List;

import background.BackgroundResources;
import mvp.BasePresenter;

/**
 * Builds the text colour list: the preset colours, with a leading NONE cell for the outline
 * colour (edit mode 247). The cell equal to the current colour is selected.
 */
public class ColorPresenter extends BasePresenter<ColorView> {
    private static final int EDIT_MODE_OUTLINE_COLOR = 247;

    public ColorPresenter(ColorView view) {
        super(view);
    }

    public void detach() {
        release();
    }

    public List<ColorItem> createColorItems(int mode, int selection) {
        List<ColorItem> items = new ArrayList<>();
        // Only the outline-colour mode gets the NONE cell, and it is selected when selection is 0:
        // mode 247 with selection 0 marks NONE, while any other mode leaves the cell out.
        if (mode == EDIT_MODE_OUTLINE_COLOR) {
            items.add(new ColorItem(ColorType.NONE, new int[0], selection == 0));
        }
        for (int color : BackgroundResources.BACKGROUND_PURE_COLORS) {
            // A preset is selected only on an exact int match, so a selection equal to no preset
            // leaves every COLOR cell unselected.
            items.add(new ColorItem(ColorType.COLOR, new int[]{color}, color == selection));
        }
        return items;
    }
}
