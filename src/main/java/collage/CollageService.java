package collage;

import mvp.PresenterView;

/**
 * The piece-tools stage (replace, rotate, flip, crop, delete, cutout, pixelate) as its loader sees it.
 */
public interface CollageService extends PresenterView {
}
