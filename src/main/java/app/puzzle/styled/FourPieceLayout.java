package app.puzzle.styled;

import com.xiaopo.flying.puzzle.a_2.a_3;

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
    public void h() {
        switch (theme) {
            case 0:
                r(0, a_3.HORIZONTAL, 0.5f);
                t(0, 2, a_3.VERTICAL);
                t(2, 3, a_3.VERTICAL);
                break;
            case 1:
                r(0, a_3.HORIZONTAL, 0.5f);
                t(0, 3, a_3.VERTICAL);
                t(3, 2, a_3.VERTICAL);
                break;
            case 2:
                r(0, a_3.VERTICAL, 0.5f);
                t(1, 3, a_3.HORIZONTAL);
                t(0, 2, a_3.HORIZONTAL);
                break;
            case 3:
                u(0);
                break;
            case 4:
                r(0, a_3.VERTICAL, 0.25f);
                r(1, a_3.VERTICAL, 2.0f / 3.0f);
                t(0, 2, a_3.HORIZONTAL);
                t(2, 2, a_3.HORIZONTAL);
                break;
            case 5:
                r(0, a_3.HORIZONTAL, 2.0f / 3.0f);
                t(1, 4, a_3.VERTICAL);
                break;
        }
    }
}
