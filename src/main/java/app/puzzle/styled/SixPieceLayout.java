package app.puzzle.styled;

import com.xiaopo.flying.puzzle.a_2.a_3;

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
    public void h() {
        switch (theme) {
            case 0:
                r(0, a_3.HORIZONTAL, 0.5f);
                t(0, 3, a_3.VERTICAL);
                t(3, 4, a_3.VERTICAL);
                break;
            case 1:
                r(0, a_3.VERTICAL, 0.5f);
                t(1, 4, a_3.HORIZONTAL);
                t(0, 3, a_3.HORIZONTAL);
                break;
            case 2:
                r(0, a_3.HORIZONTAL, 1.0f / 3.0f);
                s(1, 1, 2);
                break;
            case 3:
                o(0, 0.5f);
                s(3, 1, 1);
                break;
            case 4:
                r(0, a_3.HORIZONTAL, 0.25f);
                r(1, a_3.HORIZONTAL, 2.0f / 3.0f);
                t(0, 3, a_3.VERTICAL);
                t(4, 3, a_3.VERTICAL);
                break;
            case 5:
                u(0);
                r(0, a_3.VERTICAL, 0.5f);
                r(5, a_3.VERTICAL, 0.5f);
                break;
        }
    }
}
