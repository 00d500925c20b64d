/*
 * Marker interface for the view ColorPresenter drives; it declares no methods.
 */
package palette;

import mvp.PresenterView;

public interface ColorView extends PresenterView {
}
