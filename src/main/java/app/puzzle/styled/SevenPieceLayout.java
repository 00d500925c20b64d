package app.puzzle.styled;

import com.xiaopo.flying.puzzle.a_2.a_3;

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
    public void h() {
        switch (theme) {
            case 0:
                s(0, 1, 3);
                break;
            case 1:
                s(0, 3, 1);
                break;
            case 2:
                r(0, a_3.HORIZONTAL, 0.5f);
                t(0, 3, a_3.VERTICAL);
                t(3, 5, a_3.VERTICAL);
                break;
            case 3:
                r(0, a_3.VERTICAL, 0.5f);
                s(0, 1, 1);
                t(2, 4, a_3.HORIZONTAL);
                break;
            case 4:
                r(0, a_3.HORIZONTAL, 0.25f);
                r(1, a_3.HORIZONTAL, 2.0f / 3.0f);
                t(0, 4, a_3.VERTICAL);
                t(5, 3, a_3.VERTICAL);
                break;
            case 5:
                u(0);
                r(0, a_3.VERTICAL, 0.5f);
                r(2, a_3.HORIZONTAL, 0.5f);
                r(6, a_3.VERTICAL, 0.5f);
                break;
        }
    }
}
