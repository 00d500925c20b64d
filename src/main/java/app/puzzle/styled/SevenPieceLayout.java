/*
 * Six themes, each a fixed sequence of grid, equal-part, line and spiral cuts on the base area.
 */
package app.puzzle.styled;

import com.xiaopo.flying.puzzle.Line.Direction;

/**
 * 八张图片的样式
 */
public class SevenPieceLayout extends StyledPuzzleLayout {

    public SevenPieceLayout(int theme) {
        super(theme);
    }

    @Override
    public int getThemeCount() {
        return 6;
    }

    @Override
    public void layout() {
        // Each later call names an area by its index after the earlier cuts, so the steps must
        // keep this order; theme values outside 0 to 5 add nothing.
        switch (theme) {
            case 0:
                // Themes 0 and 1 are the same grid call with its two size arguments swapped.
                cutAreaGrid(0, 1, 3);
                break;
            case 1:
                cutAreaGrid(0, 3, 1);
                break;
            case 2:
                addLine(0, Direction.HORIZONTAL, 0.5f);
                cutAreaEqualPart(0, 3, Direction.VERTICAL);
                cutAreaEqualPart(3, 5, Direction.VERTICAL);
                break;
            case 3:
                addLine(0, Direction.VERTICAL, 0.5f);
                cutAreaGrid(0, 1, 1);
                cutAreaEqualPart(2, 4, Direction.HORIZONTAL);
                break;
            case 4:
                addLine(0, Direction.HORIZONTAL, 0.25f);
                addLine(1, Direction.HORIZONTAL, 2.0f / 3.0f);
                cutAreaEqualPart(0, 4, Direction.VERTICAL);
                cutAreaEqualPart(5, 3, Direction.VERTICAL);
                break;
            case 5:
                cutSpiral(0);
                // Runs after the spiral, so areas 0, 2 and 6 are counted among the spiral's areas
                // and those these lines add.
                addLine(0, Direction.VERTICAL, 0.5f);
                addLine(2, Direction.HORIZONTAL, 0.5f);
                addLine(6, Direction.VERTICAL, 0.5f);
                break;
        }
    }
}
