package app.puzzle.styled;

import com.xiaopo.flying.puzzle.a_2.a_3;

/**
 * 三张图片的样式
 */
public class TwoPieceLayout extends StyledPuzzleLayout {

    public TwoPieceLayout(int theme) {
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
                t(0, 3, a_3.VERTICAL);
                break;
            case 1:
                t(0, 3, a_3.HORIZONTAL);
                break;
            case 2:
                r(0, a_3.VERTICAL, 0.5f);
                r(1, a_3.HORIZONTAL, 0.5f);
                break;
            case 3:
                r(0, a_3.VERTICAL, 0.5f);
                r(0, a_3.HORIZONTAL, 0.5f);
                break;
            case 4:
                r(0, a_3.HORIZONTAL, 0.5f);
                r(0, a_3.VERTICAL, 0.5f);
                break;
            case 5:
                r(0, a_3.HORIZONTAL, 0.5f);
                r(1, a_3.VERTICAL, 0.5f);
                break;
        }
    }
}
