package pixelate;

import mvp.PresenterView;

/**
 * The pixelate stage's view for PixelPresenter.
 */
public interface PixelView extends PresenterView {
}
