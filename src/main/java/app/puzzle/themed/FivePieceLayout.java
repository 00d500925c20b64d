package app.puzzle.themed;

import com.xiaopo.flying.puzzle.a_2.a_3;
import themed.ThemePuzzleLayout;

/**
 * 六张图片的样式
 */
public class FivePieceLayout extends ThemePuzzleLayout {

    public FivePieceLayout(int theme) {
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
                u(0);
                r(3, a_3.HORIZONTAL, 0.5f);
                break;
            case 1:
                r(0, a_3.HORIZONTAL, 0.5f);
                t(0, 2, a_3.VERTICAL);
                t(2, 4, a_3.VERTICAL);
                break;
            case 2:
                r(0, a_3.VERTICAL, 0.5f);
                t(0, 2, a_3.HORIZONTAL);
                t(1, 4, a_3.HORIZONTAL);
                break;
            case 3:
                r(0, a_3.HORIZONTAL, 0.25f);
                r(1, a_3.HORIZONTAL, 2.0f / 3.0f);
                t(0, 2, a_3.VERTICAL);
                t(3, 3, a_3.VERTICAL);
                break;
        }
    }
}
