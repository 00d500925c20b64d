/*
 * Supplies puzzle layouts for a photo count from two families, app.puzzle.styled and
 * app.puzzle.themed. getLayoutList merges both catalogs for one count, and findLayout searches
 * that merged list by style and theme id. createLayout builds a fresh instance directly by family
 * and count without consulting the catalogs.
 */
package app.editor;

import com.xiaopo.flying.puzzle.PuzzleLayout;

import java.util.ArrayList;
import java.util.List;

import app.puzzle.styled.EightPieceLayout;
import app.puzzle.styled.SeventeenPieceLayout;

public class LayoutFactory {

    /**
     * 寻找对应的布局，找不到时返回第一个
     */
    public static PuzzleLayout findLayout(int line, int count, int index) {
        List<PuzzleLayout> layouts = getLayoutList(count);
        for (int i = 0; i < layouts.size(); i++) {
            PuzzleLayout layout = layouts.get(i);
            // The first match wins. Because styled entries are added first, a styled layout
            // shadows a themed one with the same id pair.
            if (layout.getStyleId() == line && layout.getThemeId() == index) {
                return layout;
            }
        }
        // Falls back to the first app.puzzle.styled layout if that catalog has any; an empty list throws
        // IndexOutOfBoundsException.
        return layouts.get(0);
    }

    /**
     * 按类别和图片数量创建布局
     */
    public static PuzzleLayout createLayout(int category, int size, int index) {
        // Category 1 selects app.puzzle.themed layouts; any other value uses app.puzzle.styled.
        if (category == 1) {
            // Themed layouts cover 2 to 6 pieces. Any other size, including 7, 8 or values below
            // 2, gets the themed default layout.
            switch (size) {
                case 2:
                    return new app.puzzle.themed.TwoPieceLayout(index);
                case 3:
                    return new app.puzzle.themed.ThreePieceLayout(index);
                case 4:
                    return new app.puzzle.themed.FourPieceLayout(index);
                case 5:
                    return new app.puzzle.themed.FivePieceLayout(index);
                case 6:
                    return new app.puzzle.themed.SixPieceLayout(index);
                default:
                    return new app.puzzle.themed.DefaultPieceLayout(index);
            }
        }
        // Styled layouts cover 2 to 8 pieces. A size of 5 builds SeventeenPieceLayout, and sizes
        // outside 2–8 get the styled default.
        switch (size) {
            case 2:
                return new app.puzzle.styled.TwoPieceLayout(index);
            case 3:
                return new app.puzzle.styled.ThreePieceLayout(index);
            case 4:
                return new app.puzzle.styled.FourPieceLayout(index);
            case 5:
                return new SeventeenPieceLayout(index);
            case 6:
                return new app.puzzle.styled.SixPieceLayout(index);
            case 7:
                return new app.puzzle.styled.SevenPieceLayout(index);
            case 8:
                return new EightPieceLayout(index);
            default:
                return new app.puzzle.styled.DefaultPieceLayout(index);
        }
    }

    /**
     * 获取指定图片数量的全部布局
     */
    public static List<PuzzleLayout> getLayoutList(int lineAndIndex) {
        // A new list is built on each call, so callers can add or remove entries without changing
        // the catalogs' own lists.
        List<PuzzleLayout> layouts = new ArrayList<>();
        // The catalogs are indexed from zero, so a count of n reads entry n − 1; app.puzzle.styled
        // entries go first.
        layouts.addAll(app.puzzle.styled.LayoutCatalog.getLayouts(lineAndIndex - 1));
        layouts.addAll(app.puzzle.themed.LayoutCatalog.getLayouts(lineAndIndex - 1));
        return layouts;

    }

}
