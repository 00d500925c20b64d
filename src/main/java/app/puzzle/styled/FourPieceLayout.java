/*
 * Six layouts selected by theme, each built from straight lines, equal-part splits or a spiral.
 * The first argument of every call names the area to cut by its index among the areas made so far.
 */
package app.puzzle.styled;

import com.xiaopo.flying.puzzle.Line.Direction;

/**
 * 五张图片的样式
 */
public class FourPieceLayout extends StyledPuzzleLayout {

    public FourPieceLayout(int theme) {
        super(theme);
    }

    @Override
    public int getThemeCount() {
        return 6;
    }

    @Override
    public void layout() {
        // Calls within a case must stay in this order, since later indices refer to areas created
        // by earlier cuts; a theme outside 0 to 5 adds nothing.
        switch (theme) {
            case 0:
                addLine(0, Direction.HORIZONTAL, 0.5f);
                cutAreaEqualPart(0, 2, Direction.VERTICAL);
                cutAreaEqualPart(2, 3, Direction.VERTICAL);
                break;
            case 1:
                addLine(0, Direction.HORIZONTAL, 0.5f);
                cutAreaEqualPart(0, 3, Direction.VERTICAL);
                cutAreaEqualPart(3, 2, Direction.VERTICAL);
                break;
            case 2:
                addLine(0, Direction.VERTICAL, 0.5f);
                cutAreaEqualPart(1, 3, Direction.HORIZONTAL);
                cutAreaEqualPart(0, 2, Direction.HORIZONTAL);
                break;
            case 3:
                cutSpiral(0);
                break;
            case 4:
                addLine(0, Direction.VERTICAL, 0.25f);
                // The 2/3 is a fraction of area 1 as it stands after the first line, not of the
                // whole layout.
                addLine(1, Direction.VERTICAL, 2.0f / 3.0f);
                cutAreaEqualPart(0, 2, Direction.HORIZONTAL);
                cutAreaEqualPart(2, 2, Direction.HORIZONTAL);
                break;
            case 5:
                addLine(0, Direction.HORIZONTAL, 2.0f / 3.0f);
                cutAreaEqualPart(1, 4, Direction.VERTICAL);
                break;
        }
    }
}
