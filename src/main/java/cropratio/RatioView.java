/*
 * Marker view for RatioPresenter that adds nothing to PresenterView.
 */
package cropratio;

import mvp.PresenterView;

public interface RatioView extends PresenterView {
}
