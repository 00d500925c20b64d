package app.puzzle.themed;

import com.xiaopo.flying.puzzle.a_2.a_3;
import themed.ThemePuzzleLayout;

/**
 * 五张图片的样式
 */
public class FourPieceLayout extends ThemePuzzleLayout {

    public FourPieceLayout(int theme) {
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
                o(0, 0.5f);
                r(3, a_3.VERTICAL, 0.5f);
                break;
            case 1:
                r(0, a_3.HORIZONTAL, 0.4f);
                t(1, 3, a_3.VERTICAL);
                r(0, a_3.VERTICAL, 0.5f);
                break;
            case 2:
                r(0, a_3.VERTICAL, 0.4f);
                t(1, 3, a_3.HORIZONTAL);
                r(0, a_3.HORIZONTAL, 0.5f);
                break;
            case 3:
                r(0, a_3.HORIZONTAL, 0.2f);
                r(1, a_3.HORIZONTAL, 0.75f);
                t(1, 3, a_3.VERTICAL);
                break;
        }
    }
}
