package app.puzzle.themed;

import com.xiaopo.flying.puzzle.a_2.a_3;
import themed.ThemePuzzleLayout;

/**
 * 七张图片的样式
 */
public class SixPieceLayout extends ThemePuzzleLayout {

    public SixPieceLayout(int theme) {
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
                r(0, a_3.HORIZONTAL, 1.0f / 3.0f);
                t(0, 3, a_3.VERTICAL);
                t(3, 4, a_3.VERTICAL);
                break;
            case 1:
                r(0, a_3.VERTICAL, 1.0f / 3.0f);
                t(0, 3, a_3.HORIZONTAL);
                t(1, 4, a_3.HORIZONTAL);
                break;
            case 2:
                u(0);
                r(0, a_3.VERTICAL, 0.5f);
                r(5, a_3.VERTICAL, 0.5f);
                break;
            case 3:
                o(0, 0.5f);
                s(0, 1, 1);
                break;
        }
    }
}
