package app.puzzle.styled;

import com.xiaopo.flying.puzzle.a_2.a_3;

/**
 * 一张或两张图片的样式：主题 0 为整张，其余切成两块
 */
public class DefaultPieceLayout extends StyledPuzzleLayout {

    public DefaultPieceLayout(int theme) {
        super(theme);
    }

    @Override
    public int getThemeCount() {
        return 7;
    }

    @Override
    public void h() {
        switch (theme) {
            case 1:
                r(0, a_3.VERTICAL, 0.5f);
                break;
            case 2:
                r(0, a_3.HORIZONTAL, 0.5f);
                break;
            case 3:
                r(0, a_3.VERTICAL, 1.0f / 3.0f);
                break;
            case 4:
                r(0, a_3.VERTICAL, 2.0f / 3.0f);
                break;
            case 5:
                r(0, a_3.HORIZONTAL, 1.0f / 3.0f);
                break;
            case 6:
                r(0, a_3.HORIZONTAL, 2.0f / 3.0f);
                break;
        }
    }
}
