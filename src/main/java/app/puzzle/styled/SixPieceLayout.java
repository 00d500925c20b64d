/*
 * Six themes that divide the base area with lines, a cross, grids, equal parts or a spiral, picked
 * by theme.
 */
package app.puzzle.styled;

import com.xiaopo.flying.puzzle.Line.Direction;

/**
 * 七张图片的样式
 */
public class SixPieceLayout extends StyledPuzzleLayout {

    public SixPieceLayout(int theme) {
        super(theme);
    }

    @Override
    public int getThemeCount() {
        return 6;
    }

    @Override
    public void layout() {
        // Later calls name areas by their index after the earlier cuts, so the steps must keep
        // this order; theme values outside 0 to 5 add nothing.
        switch (theme) {
            case 0:
                addLine(0, Direction.HORIZONTAL, 0.5f);
                cutAreaEqualPart(0, 3, Direction.VERTICAL);
                cutAreaEqualPart(3, 4, Direction.VERTICAL);
                break;
            case 1:
                addLine(0, Direction.VERTICAL, 0.5f);
                cutAreaEqualPart(1, 4, Direction.HORIZONTAL);
                cutAreaEqualPart(0, 3, Direction.HORIZONTAL);
                break;
            case 2:
                addLine(0, Direction.HORIZONTAL, 1.0f / 3.0f);
                cutAreaGrid(1, 1, 2);
                break;
            case 3:
                // The cross at 0.5 divides area 0 through its middle before the area at index 3 is
                // cut as a grid.
                addCross(0, 0.5f);
                cutAreaGrid(3, 1, 1);
                break;
            case 4:
                addLine(0, Direction.HORIZONTAL, 0.25f);
                addLine(1, Direction.HORIZONTAL, 2.0f / 3.0f);
                cutAreaEqualPart(0, 3, Direction.VERTICAL);
                cutAreaEqualPart(4, 3, Direction.VERTICAL);
                break;
            case 5:
                cutSpiral(0);
                // These two lines split areas 0 and 5 of the spiral result in half vertically.
                addLine(0, Direction.VERTICAL, 0.5f);
                addLine(5, Direction.VERTICAL, 0.5f);
                break;
        }
    }
}
