package app.editor;

import com.xiaopo.flying.puzzle.PuzzleLayout;

import java.util.ArrayList;
import java.util.List;

import app.puzzle2.EightPieceLayout;
import app.puzzle2.SeventeenPieceLayout;

public class LayoutFactory {

    /**
     * 寻找对应的布局，找不到时返回第一个
     */
    public static PuzzleLayout findLayout(int line, int count, int index) {
        // Layouts are searched in list order, so the first match wins when several share line and
        // index.
        List<PuzzleLayout> layouts = getLayoutList(count);
        for (int i = 0; i < layouts.size(); i++) {
            PuzzleLayout layout = layouts.get(i);
            if (layout.g() == line && layout.n() == index) {
                return layout;
            }
        }
        // Falls back to the first app.puzzle2 layout if that catalog has any; an empty list throws
        // IndexOutOfBoundsException.
        return layouts.get(0);
    }

    /**
     * 按类别和图片数量创建布局
     */
    public static PuzzleLayout createLayout(int category, int size, int index) {
        // Category 1 selects app.puzzle1 layouts; any other value uses app.puzzle2.
        if (category == 1) {
            switch (size) {
                case 2:
                    return new app.puzzle1.TwoPieceLayout(index);
                case 3:
                    return new app.puzzle1.ThreePieceLayout(index);
                case 4:
                    return new app.puzzle1.FourPieceLayout(index);
                case 5:
                    return new app.puzzle1.FivePieceLayout(index);
                case 6:
                    return new app.puzzle1.SixPieceLayout(index);
                // Sizes below 2 or above 6 fall back to the default layout.
                default:
                    return new app.puzzle1.DefaultPieceLayout(index);
            }
        }
        switch (size) {
            case 2:
                return new app.puzzle2.TwoPieceLayout(index);
            case 3:
                return new app.puzzle2.ThreePieceLayout(index);
            case 4:
                return new app.puzzle2.FourPieceLayout(index);
            case 5:
                return new SeventeenPieceLayout(index);
            case 6:
                return new app.puzzle2.SixPieceLayout(index);
            case 7:
                return new app.puzzle2.SevenPieceLayout(index);
            case 8:
                return new EightPieceLayout(index);
            // Sizes below 2 or above 8 fall back to the default layout.
            default:
                return new app.puzzle2.DefaultPieceLayout(index);
        }
    }

    /**
     * 获取指定图片数量的全部布局
     */
    public static List<PuzzleLayout> getLayoutList(int lineAndIndex) {
        List<PuzzleLayout> layouts = new ArrayList<>();
        // The catalogs are indexed from zero, so a count of n reads entry n − 1; app.puzzle2
        // entries go first.
        layouts.addAll(app.puzzle2.LayoutCatalog.getLayouts(lineAndIndex - 1));
        layouts.addAll(app.puzzle1.LayoutCatalog.getLayouts(lineAndIndex - 1));
        return layouts;

    }

}
