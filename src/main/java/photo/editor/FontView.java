/*
 * Marker view contract for FontPresenter, adding nothing to PresenterView.
 */
package photo.editor;

import mvp.PresenterView;

public interface FontView extends PresenterView {
}
