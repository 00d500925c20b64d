/*
 * Layout with at most one dividing line: theme 0 adds no line, and every other theme splits the
 * single starting area once.
 */
package app.puzzle.styled;

import com.xiaopo.flying.puzzle.Line.Direction;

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
    public void layout() {
        // Themes 1 and 2 split at the middle, 3 and 4 vertically at 1/3 and 2/3, and 5 and 6
        // horizontally at 1/3 and 2/3; theme 0 and any value past 6 match no case.
        switch (theme) {
            case 1:
                addLine(0, Direction.VERTICAL, 0.5f);
                break;
            case 2:
                addLine(0, Direction.HORIZONTAL, 0.5f);
                break;
            case 3:
                addLine(0, Direction.VERTICAL, 1.0f / 3.0f);
                break;
            case 4:
                addLine(0, Direction.VERTICAL, 2.0f / 3.0f);
                break;
            case 5:
                addLine(0, Direction.HORIZONTAL, 1.0f / 3.0f);
                break;
            case 6:
                addLine(0, Direction.HORIZONTAL, 2.0f / 3.0f);
                break;
        }
    }
}
