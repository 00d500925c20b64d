package app.puzzle.themed;

import com.xiaopo.flying.puzzle.a_2.a_3;
import themed.ThemePuzzleLayout;

/**
 * 三张图片的样式
 */
public class TwoPieceLayout extends ThemePuzzleLayout {

    public TwoPieceLayout(int theme) {
        super(theme);
    }

    @Override
    public int getThemeCount() {
        return 4;
    }

    @Override
    public void h() {
        switch (theme) {
            case 0:
                r(0, a_3.VERTICAL, 0.6f);
                r(1, a_3.HORIZONTAL, 0.5f);
                break;
            case 1:
                r(0, a_3.HORIZONTAL, 0.6f);
                r(1, a_3.VERTICAL, 0.5f);
                break;
            case 2:
                r(0, a_3.VERTICAL, 0.25f);
                r(1, a_3.VERTICAL, 2.0f / 3.0f);
                break;
            case 3:
                r(0, a_3.HORIZONTAL, 0.25f);
                r(1, a_3.HORIZONTAL, 2.0f / 3.0f);
                break;
        }
    }
}
