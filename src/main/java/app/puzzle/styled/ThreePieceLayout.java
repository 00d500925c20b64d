package app.puzzle.styled;

import com.xiaopo.flying.puzzle.a_2.a_3;

/**
 * 四张图片的样式
 */
public class ThreePieceLayout extends StyledPuzzleLayout {

    public ThreePieceLayout(int theme) {
        super(theme);
    }

    @Override
    public int getThemeCount() {
        return 7;
    }

    @Override
    public void h() {
        switch (theme) {
            case 0:
                s(0, 1, 1);
                break;
            case 1:
                t(0, 4, a_3.VERTICAL);
                break;
            case 2:
                t(0, 4, a_3.HORIZONTAL);
                break;
            case 3:
                r(0, a_3.HORIZONTAL, 2.0f / 3.0f);
                t(1, 3, a_3.VERTICAL);
                break;
            case 4:
                r(0, a_3.VERTICAL, 2.0f / 3.0f);
                t(1, 3, a_3.HORIZONTAL);
                break;
            case 5:
                r(0, a_3.HORIZONTAL, 1.0f / 3.0f);
                t(0, 3, a_3.VERTICAL);
                break;
            case 6:
                o(0, 1.0f / 3.0f);
                break;
        }
    }
}
