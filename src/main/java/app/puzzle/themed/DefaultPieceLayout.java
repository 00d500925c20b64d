package app.puzzle.themed;

import com.xiaopo.flying.puzzle.a_2.a_3;
import themed.ThemePuzzleLayout;

/**
 * 一张或两张图片的样式：主题 0 为整张，其余切成两块
 */
public class DefaultPieceLayout extends ThemePuzzleLayout {

    public DefaultPieceLayout(int theme) {
        super(theme);
    }

    @Override
    public int getThemeCount() {
        return 5;
    }

    @Override
    public void h() {
        switch (theme) {
            case 1:
                r(0, a_3.VERTICAL, 0.4f);
                break;
            case 2:
                r(0, a_3.VERTICAL, 0.6f);
                break;
            case 3:
                r(0, a_3.HORIZONTAL, 0.4f);
                break;
            case 4:
                r(0, a_3.HORIZONTAL, 0.6f);
                break;
        }
    }
}
