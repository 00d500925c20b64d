package layoutstage;

import mvp.PresenterView;

/**
 * The layout stage as its presenter sees it: the list of layouts for the project's piece count.
 */
public interface LayoutStageContract extends PresenterView {
}
