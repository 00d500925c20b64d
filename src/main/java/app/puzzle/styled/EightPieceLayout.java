/*
 * Builds one of twenty fixed split patterns for a puzzle layout, picked by the theme number that
 * the constructor hands to StyledPuzzleLayout. layout() reads the inherited theme field and, for
 * values 0 through 19, makes a fixed series of inherited calls (addLine, addCross,
 * cutAreaEqualPart, cutAreaGrid and cutSpiral), each led by an int first argument. There is no
 * default branch, so a theme outside 0 to 19 matches no case and layout() makes no call at all.
 */
package app.puzzle.styled;

import com.xiaopo.flying.puzzle.Line.Direction;

/**
 * 八分图的样式
 */

public class EightPieceLayout extends StyledPuzzleLayout {

    /**
     * Passes theme straight to the superclass constructor; nothing here checks that it falls
     * within the cases layout() handles.
     */
    public EightPieceLayout(int theme) {
        super(theme);
    }

    /**
     * Fixed at 8 for every theme.
     */
    @Override
    public int getThemeCount() {
        return 8;
    }



    /**
     * Each case only calls inherited methods and returns nothing. The fractions are float
     * constants, so 1.0f / 3.0f and 2.0f / 3.0f are float quotients of about 0.3333f and 0.6667f,
     * folded at compile time.
     */
    @Override
    public void layout() {

        // Calls within a case are order dependent. Later calls pass first arguments, such as 5 or
        // 7, that the case's opening calls never use.
        switch (theme) {
            case 0:
                cutAreaGrid(0, 2, 2);
                break;
            // Cases 1 and 2 are the same sequence with every direction swapped: VERTICAL lines and
            // HORIZONTAL equal parts here, HORIZONTAL lines and VERTICAL equal parts in case 2.
            case 1:
                addLine(0, Direction.VERTICAL, 0.75f);
                // The first argument is 0 again, with 1.0f / 3.0f as the fraction, right after the
                // 0.75f call with the same arguments.
                addLine(0, Direction.VERTICAL, 1.0f / 3.0f);
                cutAreaEqualPart(2, 4, Direction.HORIZONTAL);
                cutAreaEqualPart(0, 4, Direction.HORIZONTAL);
                break;
            case 2:
                addLine(0, Direction.HORIZONTAL, 0.75f);
                addLine(0, Direction.HORIZONTAL, 1.0f / 3.0f);
                cutAreaEqualPart(2, 4, Direction.VERTICAL);
                cutAreaEqualPart(0, 4, Direction.VERTICAL);
                break;
            // Cases 3 and 4 mirror each other the same way, as do cases 5 and 6: the indices,
            // fractions and part counts are identical, and the two directions are exchanged in
            // every call.
            case 3:
                addLine(0, Direction.HORIZONTAL, 0.75f);
                addLine(0, Direction.HORIZONTAL, 1.0f / 3.0f);
                cutAreaEqualPart(2, 3, Direction.VERTICAL);
                addLine(1, Direction.VERTICAL, 0.75f);
                addLine(1, Direction.VERTICAL, 1.0f / 3.0f);
                // Index 0 is cut into 3 equal parts last here, after index 2 has been cut and
                // index 1 has had its two lines.
                cutAreaEqualPart(0, 3, Direction.VERTICAL);
                break;
            case 4:
                addLine(0, Direction.VERTICAL, 0.75f);
                addLine(0, Direction.VERTICAL, 1.0f / 3.0f);
                cutAreaEqualPart(2, 3, Direction.HORIZONTAL);
                addLine(1, Direction.HORIZONTAL, 0.75f);
                addLine(1, Direction.HORIZONTAL, 1.0f / 3.0f);
                cutAreaEqualPart(0, 3, Direction.HORIZONTAL);
                break;
            // Unlike cases 3 and 4, case 5 begins with the three-way equal cut of index 0 and adds
            // its line pairs afterwards, with index 0 handled last.
            case 5:
                cutAreaEqualPart(0, 3, Direction.VERTICAL);
                addLine(2, Direction.HORIZONTAL, 0.75f);
                addLine(2, Direction.HORIZONTAL, 1.0f / 3.0f);
                cutAreaEqualPart(1, 3, Direction.HORIZONTAL);
                addLine(0, Direction.HORIZONTAL, 0.75f);
                addLine(0, Direction.HORIZONTAL, 1.0f / 3.0f);
                break;
            case 6:
                cutAreaEqualPart(0, 3, Direction.HORIZONTAL);
                addLine(2, Direction.VERTICAL, 0.75f);
                addLine(2, Direction.VERTICAL, 1.0f / 3.0f);
                cutAreaEqualPart(1, 3, Direction.VERTICAL);
                addLine(0, Direction.VERTICAL, 0.75f);
                addLine(0, Direction.VERTICAL, 1.0f / 3.0f);
                break;
            case 7:
                // Cases 7 and 11 differ only in this fraction: 0.5f here, 1.0f / 3.0f in case 11.
                addLine(0, Direction.HORIZONTAL, 0.5f);
                cutAreaGrid(1, 1, 3);
                break;
            // Cases 8 and 9 share their first call, cutAreaEqualPart(0, 3, HORIZONTAL), and their
            // last, cutAreaEqualPart(5, 4, VERTICAL), and differ only in the two calls between
            // them.
            case 8:
                cutAreaEqualPart(0, 3, Direction.HORIZONTAL);
                addLine(0, Direction.VERTICAL, 0.5f);
                cutAreaEqualPart(2, 3, Direction.VERTICAL);
                cutAreaEqualPart(5, 4, Direction.VERTICAL);
                break;
            case 9:
                cutAreaEqualPart(0, 3, Direction.HORIZONTAL);
                cutAreaEqualPart(0, 3, Direction.VERTICAL);
                cutAreaEqualPart(3, 2, Direction.VERTICAL);
                cutAreaEqualPart(5, 4, Direction.VERTICAL);
                break;
            case 10:
                // This is the only call in this class where two fractions are given in one call.
                addCross(0, 0.5f, 2.0f / 3.0f);
                addLine(1, Direction.HORIZONTAL, 0.5f);
                cutAreaGrid(3, 1, 1);
                addLine(5, Direction.HORIZONTAL, 0.5f);
                break;
            case 11:
                addLine(0, Direction.HORIZONTAL, 1.0f / 3.0f);
                cutAreaGrid(1, 1, 3);
                break;
            // cutAreaGrid here takes 3 then 1 as its last two arguments, while cases 7 and 11 pass
            // 1 then 3.
            case 12:
                addLine(0, Direction.VERTICAL, 2.0f / 3.0f);
                cutAreaGrid(0, 3, 1);
                break;
            case 13:
                addLine(0, Direction.HORIZONTAL, 1.0f / 3.0f);
                cutAreaEqualPart(0, 4, Direction.VERTICAL);
                addLine(4, Direction.VERTICAL, 0.25f);
                addLine(5, Direction.VERTICAL, 2.0f / 3.0f);
                addLine(4, Direction.HORIZONTAL, 0.5f);
                addLine(6, Direction.HORIZONTAL, 0.5f);
                break;
            case 14:
                // Each pair of calls here puts 0.25f on one index and then 2.0f / 3.0f on the next
                // index up. Case 13 and case 16 use the same pairing for their VERTICAL lines.
                addLine(0, Direction.HORIZONTAL, 0.25f);
                addLine(1, Direction.HORIZONTAL, 2.0f / 3.0f);
                addLine(0, Direction.VERTICAL, 0.25f);
                addLine(1, Direction.VERTICAL, 2.0f / 3.0f);
                addLine(3, Direction.VERTICAL, 0.25f);
                addLine(4, Direction.VERTICAL, 2.0f / 3.0f);
                addLine(6, Direction.VERTICAL, 0.25f);
                addLine(7, Direction.VERTICAL, 2.0f / 3.0f);
                break;
            case 15:
                addLine(0, Direction.HORIZONTAL, 2.0f / 3.0f);
                cutAreaEqualPart(1, 4, Direction.VERTICAL);
                // Case 15 differs from case 16 from this point on. It makes one cutSpiral(0) call instead
                // of six addLine calls.
                cutSpiral(0);
                break;
            case 16:
                addLine(0, Direction.HORIZONTAL, 2.0f / 3.0f);
                cutAreaEqualPart(1, 4, Direction.VERTICAL);
                addLine(0, Direction.VERTICAL, 0.25f);
                addLine(1, Direction.VERTICAL, 2.0f / 3.0f);
                addLine(0, Direction.HORIZONTAL, 0.5f);
                addLine(2, Direction.HORIZONTAL, 0.5f);
                break;
            case 17:
                addLine(0, Direction.HORIZONTAL, 0.25f);
                cutAreaEqualPart(0, 3, Direction.VERTICAL);
                cutAreaGrid(3, 2, 1);
                break;

            // Index 1 gets a 0.5f HORIZONTAL line twice, once before indices 2 to 4 and once after
            // them. All five lines in this case use 0.5f.
            case 18:
                cutAreaEqualPart(0, 4, Direction.VERTICAL);
                addLine(1, Direction.HORIZONTAL, 0.5f);
                addLine(2, Direction.HORIZONTAL, 0.5f);
                addLine(3, Direction.HORIZONTAL, 0.5f);
                addLine(4, Direction.HORIZONTAL, 0.5f);
                addLine(1, Direction.HORIZONTAL, 0.5f);
                break;

            case 19:
                // The fractions here, 0.4f and 0.6f, are not halves, thirds or quarters as used in
                // the other cases.
                addLine(0, Direction.HORIZONTAL, 0.4f);
                addLine(1, Direction.HORIZONTAL, 1.0f / 3.0f);
                addLine(0, Direction.VERTICAL, 0.4f);
                // Five is the largest part count passed to cutAreaEqualPart in this class.
                cutAreaEqualPart(2, 5, Direction.VERTICAL);
                addLine(7, Direction.VERTICAL, 0.6f);
                break;
        }
    }
}
