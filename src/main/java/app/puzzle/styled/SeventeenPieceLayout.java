/*
 * Chooses one of seventeen fixed split patterns for a puzzle layout, numbered 0 through 16, from
 * the theme passed to the StyledPuzzleLayout constructor. layout() reads the inherited theme field
 * and makes a short, fixed series of inherited addCross, addLine, cutAreaEqualPart and cutAreaGrid
 * calls, each led by an int first argument. Any theme without its own case falls to the default
 * branch, so every theme value leads to some calls.
 */
package app.puzzle.styled;

import com.xiaopo.flying.puzzle.Line.Direction;

/**
 * 分成17片的样式
 */

public class SeventeenPieceLayout extends StyledPuzzleLayout{

    /**
     * Theme values outside 0 to 16 are accepted here; layout() later handles them through its
     * default branch.
     */
    public SeventeenPieceLayout(int theme) {
        super(theme);
    }

    /**
     * Fixed at 17 for every theme.
     */
    @Override
    public int getThemeCount() {
        return 17;
    }

    /**
     * Every fraction passed here is a float constant strictly between 0 and 1. Half is written
     * both as 0.5f and as 1.0f / 2.0f, and the two give the same float value.
     */
    @Override
    public void layout() {
        switch (theme) {
            // Cases 0 and 1 each make one cutAreaGrid call on index 0 with the last two arguments
            // swapped: 2, 1 here and 1, 2 in case 1.
            case 0:
                cutAreaGrid(0, 2, 1);
                break;
            case 1:
                cutAreaGrid(0, 1, 2);
                break;
            case 2:
                // Cases 2 through 5 each make one addCross call and then two addLine calls. Only the addCross
                // fractions, the indices and the directions differ from case to case.
                addCross(0, 2.0f / 3.0f, 0.5f);
                addLine(3, Direction.VERTICAL, 0.5f);
                addLine(2, Direction.VERTICAL, 0.5f);
                break;
            case 3:
                addCross(0, 1.0f / 2.0f, 2.0f / 3.0f);
                addLine(3, Direction.HORIZONTAL, 0.5f);
                addLine(1, Direction.HORIZONTAL, 0.5f);
                break;
            case 4:
                addCross(0, 1.0f / 2.0f, 1.0f / 3.0f);
                addLine(2, Direction.HORIZONTAL, 0.5f);
                addLine(0, Direction.HORIZONTAL, 0.5f);
                break;
            case 5:
                addCross(0, 1.0f / 3.0f, 1.0f / 2.0f);
                addLine(1, Direction.VERTICAL, 0.5f);
                addLine(0, Direction.VERTICAL, 0.5f);
                break;
            // 0.8f appears only in this case. The 5-part cut of index 1 that follows is the only
            // cutAreaEqualPart call in this class.
            case 6:
                addLine(0, Direction.HORIZONTAL, 0.8f);
                cutAreaEqualPart(1, 5, Direction.VERTICAL);
                break;
            // Cases 7 and 16 open with the same two HORIZONTAL lines, 0.25f on index 0 and then
            // 2.0f / 3.0f on index 1. Case 7 follows them with three VERTICAL lines, and case 16
            // with a single cutAreaGrid(1, 1, 1).
            case 7:
                addLine(0, Direction.HORIZONTAL, 0.25f);
                addLine(1, Direction.HORIZONTAL, 2.0f / 3.0f);
                addLine(1, Direction.VERTICAL, 0.25f);
                addLine(2, Direction.VERTICAL, 2.0f / 3.0f);
                addLine(4, Direction.VERTICAL, 0.5f);
                break;
            // From case 8 through case 12, each case's two addLine calls use one VERTICAL and one
            // HORIZONTAL line, both at 0.5f, while in cases 2 to 5 both lines share a direction.
            case 8:
                // Cases 8, 10 and 12 start with o instead of p, passing a single fraction.
                addCross(0, 1.0f / 3.0f);
                addLine(1, Direction.VERTICAL, 0.5f);
                addLine(4, Direction.HORIZONTAL, 0.5f);
                break;
            case 9:
                addCross(0, 2.0f / 3.0f, 1.0f / 3.0f);
                addLine(3, Direction.VERTICAL, 0.5f);
                addLine(0, Direction.HORIZONTAL, 0.5f);
                break;
            case 10:
                addCross(0, 2.0f / 3.0f);
                addLine(2, Direction.VERTICAL, 0.5f);
                addLine(1, Direction.HORIZONTAL, 0.5f);
                break;
            case 11:
                addCross(0, 1.0f / 3.0f, 2.0f / 3.0f);
                addLine(3, Direction.HORIZONTAL, 0.5f);
                addLine(0, Direction.VERTICAL, 0.5f);
                break;
            case 12:
                addCross(0, 1.0f / 3.0f);
                addLine(2, Direction.HORIZONTAL, 0.5f);
                addLine(1, Direction.VERTICAL, 0.5f);
                break;
            case 13:
                // Cases 13 and 15 share their first three calls and differ only in the last two.
                addLine(0, Direction.HORIZONTAL, 1.0f / 3.0f);
                addLine(1, Direction.HORIZONTAL, 0.5f);
                addLine(0, Direction.VERTICAL, 1.0f / 3.0f);
                addLine(2, Direction.VERTICAL, 0.5f);
                addLine(4, Direction.VERTICAL, 2.0f / 3.0f);
                break;
            // Case 14 starts with the 1.0f / 3.0f and 0.5f lines on indices 0 and 1 that cases 13
            // and 15 also start with, but drawn VERTICAL, and then adds three HORIZONTAL lines.
            case 14:
                addLine(0, Direction.VERTICAL, 1.0f / 3.0f);
                addLine(1, Direction.VERTICAL, 0.5f);
                addLine(0, Direction.HORIZONTAL, 1.0f / 3.0f);
                addLine(1, Direction.HORIZONTAL, 0.5f);
                addLine(2, Direction.HORIZONTAL, 2.0f / 3.0f);
                break;
            case 15:
                addLine(0, Direction.HORIZONTAL, 1.0f / 3.0f);
                addLine(1, Direction.HORIZONTAL, 0.5f);
                addLine(0, Direction.VERTICAL, 1.0f / 3.0f);
                addLine(1, Direction.VERTICAL, 0.5f);
                addLine(3, Direction.VERTICAL, 0.5f);
                break;
            case 16:
                addLine(0, Direction.HORIZONTAL, 0.25f);
                addLine(1, Direction.HORIZONTAL, 2.0f / 3.0f);
                cutAreaGrid(1, 1, 1);
                break;
            // The default branch repeats case 2 exactly, so an unknown theme still runs the case 2
            // calls.
            default:
                addCross(0, 2.0f / 3.0f, 0.5f);
                addLine(3, Direction.VERTICAL, 0.5f);
                addLine(2, Direction.VERTICAL, 0.5f);
                break;
        }
    }
}
