/*
 * An abstract layout base that passes the theme up to StyledPuzzleLayout and fixes the style id at
 * 1.
 */
package themed;

import app.puzzle.styled.StyledPuzzleLayout;

/**
 * app.puzzle.themed 布局的基类，样式 1
 */
public abstract class ThemePuzzleLayout extends StyledPuzzleLayout {

    public ThemePuzzleLayout(int theme) {
        super(theme);
    }

    /**
     * Subclasses report 1 unless they override this method again.
     */
    @Override
    public int getStyleId() {
        return 1;
    }
}
