package border;

import mvp.PresenterView;

/**
 * The border stage as its loader sees it: sliders for inner padding, outer padding and corner radius.
 */
public interface BorderPanel extends PresenterView {
}
