/*
 * Lists the layouts offered for one index by asking LayoutFactory for every theme of the matching
 * class.
 */
package app.puzzle.styled;

import com.xiaopo.flying.puzzle.PuzzleLayout;

import java.util.ArrayList;
import java.util.List;

import app.editor.LayoutFactory;

/**
 * app.puzzle.styled 的全部布局，按下标分组
 */
public class LayoutCatalog {

    /**
     * Every theme of the class LayoutFactory.createLayout builds for this index, that is for
     * index + 1 photos. DefaultPieceLayout serves two indices: theme 0 (the whole rectangle) for
     * one photo, its other themes for two.
     */
    public static List<PuzzleLayout> getLayouts(int index) {
        List<PuzzleLayout> layouts = new ArrayList<>();
        // Only indices 0 to 8 have layouts; anything else gives an empty list.
        if (index < 0 || index > 8) {
            return layouts;
        }
        int themes = ((StyledPuzzleLayout) LayoutFactory.createLayout(0, index, 0)).getThemeCount();
        // Index 0 takes only theme 0 and index 1 starts at theme 1, so DefaultPieceLayout's 7
        // themes give index 1 six layouts.
        for (int theme = index == 1 ? 1 : 0; theme < (index == 0 ? 1 : themes); theme++) {
            layouts.add(LayoutFactory.createLayout(0, index, theme));
        }
        return layouts;
    }
}
