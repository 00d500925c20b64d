package app.puzzle.styled;

import com.xiaopo.flying.puzzle.PuzzleLayout;

/**
 * 直线布局的基类：k 为主题，h() 按主题切分
 */
public abstract class StyledPuzzleLayout extends PuzzleLayout {

    protected int k;

    public StyledPuzzleLayout(int theme) {
        k = theme;
    }

    /**
     * Style 0; LayoutFactory.createLayout builds app.puzzle.styled layouts for any style but 1.
     */
    @Override
    public int g() {
        return 0;
    }

    @Override
    public int n() {
        return k;
    }

    /**
     * 主题数量
     */
    public abstract int A();
}
