package app.puzzle.styled;

import com.xiaopo.flying.puzzle.a_2.a_3;

/**
 * 八分图的样式
 */

public class EightPieceLayout extends StyledPuzzleLayout {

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



    @Override
    public void h() {

        // Calls within a case are order dependent. Later calls pass first arguments, such as 5 or
        // 7, that the case's opening calls never use.
        switch (theme) {
            case 0:
                s(0, 2, 2);
                break;
            case 1:
                r(0, a_3.VERTICAL, 0.75f);
                // The first argument is 0 again, with 1.0f / 3.0f as the fraction, right after the
                // 0.75f call with the same arguments.
                r(0, a_3.VERTICAL, 1.0f / 3.0f);
                t(2, 4, a_3.HORIZONTAL);
                t(0, 4, a_3.HORIZONTAL);
                break;
            case 2:
                r(0, a_3.HORIZONTAL, 0.75f);
                r(0, a_3.HORIZONTAL, 1.0f / 3.0f);
                t(2, 4, a_3.VERTICAL);
                t(0, 4, a_3.VERTICAL);
                break;
            case 3:
                r(0, a_3.HORIZONTAL, 0.75f);
                r(0, a_3.HORIZONTAL, 1.0f / 3.0f);
                t(2, 3, a_3.VERTICAL);
                r(1, a_3.VERTICAL, 0.75f);
                r(1, a_3.VERTICAL, 1.0f / 3.0f);
                t(0, 3, a_3.VERTICAL);
                break;
            case 4:
                r(0, a_3.VERTICAL, 0.75f);
                r(0, a_3.VERTICAL, 1.0f / 3.0f);
                t(2, 3, a_3.HORIZONTAL);
                r(1, a_3.HORIZONTAL, 0.75f);
                r(1, a_3.HORIZONTAL, 1.0f / 3.0f);
                t(0, 3, a_3.HORIZONTAL);
                break;
            case 5:
                t(0, 3, a_3.VERTICAL);
                r(2, a_3.HORIZONTAL, 0.75f);
                r(2, a_3.HORIZONTAL, 1.0f / 3.0f);
                t(1, 3, a_3.HORIZONTAL);
                r(0, a_3.HORIZONTAL, 0.75f);
                r(0, a_3.HORIZONTAL, 1.0f / 3.0f);
                break;
            case 6:
                t(0, 3, a_3.HORIZONTAL);
                r(2, a_3.VERTICAL, 0.75f);
                r(2, a_3.VERTICAL, 1.0f / 3.0f);
                t(1, 3, a_3.VERTICAL);
                r(0, a_3.VERTICAL, 0.75f);
                r(0, a_3.VERTICAL, 1.0f / 3.0f);
                break;
            case 7:
                // Cases 7 and 11 differ only in this fraction: 0.5f here, 1.0f / 3.0f in case 11.
                r(0, a_3.HORIZONTAL, 0.5f);
                s(1, 1, 3);
                break;
            case 8:
                t(0, 3, a_3.HORIZONTAL);
                r(0, a_3.VERTICAL, 0.5f);
                t(2, 3, a_3.VERTICAL);
                t(5, 4, a_3.VERTICAL);
                break;
            case 9:
                t(0, 3, a_3.HORIZONTAL);
                t(0, 3, a_3.VERTICAL);
                t(3, 2, a_3.VERTICAL);
                t(5, 4, a_3.VERTICAL);
                break;
            case 10:
                // This is the only call in this class where two fractions are given in one call.
                p(0, 0.5f, 2.0f / 3.0f);
                r(1, a_3.HORIZONTAL, 0.5f);
                s(3, 1, 1);
                r(5, a_3.HORIZONTAL, 0.5f);
                break;
            case 11:
                r(0, a_3.HORIZONTAL, 1.0f / 3.0f);
                s(1, 1, 3);
                break;
            case 12:
                r(0, a_3.VERTICAL, 2.0f / 3.0f);
                s(0, 3, 1);
                break;
            case 13:
                r(0, a_3.HORIZONTAL, 1.0f / 3.0f);
                t(0, 4, a_3.VERTICAL);
                r(4, a_3.VERTICAL, 0.25f);
                r(5, a_3.VERTICAL, 2.0f / 3.0f);
                r(4, a_3.HORIZONTAL, 0.5f);
                r(6, a_3.HORIZONTAL, 0.5f);
                break;
            case 14:
                r(0, a_3.HORIZONTAL, 0.25f);
                r(1, a_3.HORIZONTAL, 2.0f / 3.0f);
                r(0, a_3.VERTICAL, 0.25f);
                r(1, a_3.VERTICAL, 2.0f / 3.0f);
                r(3, a_3.VERTICAL, 0.25f);
                r(4, a_3.VERTICAL, 2.0f / 3.0f);
                r(6, a_3.VERTICAL, 0.25f);
                r(7, a_3.VERTICAL, 2.0f / 3.0f);
                break;
            case 15:
                r(0, a_3.HORIZONTAL, 2.0f / 3.0f);
                t(1, 4, a_3.VERTICAL);
                // Case 15 differs from case 16 from this point on. It makes one u(0) call instead
                // of six r calls.
                u(0);
                break;
            case 16:
                r(0, a_3.HORIZONTAL, 2.0f / 3.0f);
                t(1, 4, a_3.VERTICAL);
                r(0, a_3.VERTICAL, 0.25f);
                r(1, a_3.VERTICAL, 2.0f / 3.0f);
                r(0, a_3.HORIZONTAL, 0.5f);
                r(2, a_3.HORIZONTAL, 0.5f);
                break;
            case 17:
                r(0, a_3.HORIZONTAL, 0.25f);
                t(0, 3, a_3.VERTICAL);
                s(3, 2, 1);
                break;

            case 18:
                t(0, 4, a_3.VERTICAL);
                r(1, a_3.HORIZONTAL, 0.5f);
                r(2, a_3.HORIZONTAL, 0.5f);
                r(3, a_3.HORIZONTAL, 0.5f);
                r(4, a_3.HORIZONTAL, 0.5f);
                r(1, a_3.HORIZONTAL, 0.5f);
                break;

            case 19:
                // The fractions here, 0.4f and 0.6f, are not halves, thirds or quarters as used in
                // the other cases.
                r(0, a_3.HORIZONTAL, 0.4f);
                r(1, a_3.HORIZONTAL, 1.0f / 3.0f);
                r(0, a_3.VERTICAL, 0.4f);
                t(2, 5, a_3.VERTICAL);
                r(7, a_3.VERTICAL, 0.6f);
                break;
        }
    }
}
