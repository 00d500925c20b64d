/*
 * Background view contract that declares nothing beyond what PresenterView provides.
 */
package background;

import mvp.PresenterView;

public interface BackgroundView extends PresenterView {

}
