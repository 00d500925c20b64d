/*
 * The view type that StrokePresenter is parameterised with; it adds nothing to PresenterView.
 */
package strokes;

import mvp.PresenterView;

public interface StrokeView extends PresenterView {
}
