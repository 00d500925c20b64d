package app.puzzle.themed;

import com.xiaopo.flying.puzzle.a_2.a_3;
import themed.ThemePuzzleLayout;

/**
 * 四张图片的样式
 */
public class ThreePieceLayout extends ThemePuzzleLayout {

    public ThreePieceLayout(int theme) {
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
                p(0, 0.4f, 0.6f);
                break;
            case 1:
                p(0, 0.6f, 0.4f);
                break;
            case 2:
                r(0, a_3.VERTICAL, 0.5f);
                r(0, a_3.HORIZONTAL, 0.6f);
                r(1, a_3.HORIZONTAL, 0.4f);
                break;
            case 3:
                r(0, a_3.HORIZONTAL, 0.5f);
                r(0, a_3.VERTICAL, 0.6f);
                r(2, a_3.VERTICAL, 0.4f);
                break;
        }
    }
}
