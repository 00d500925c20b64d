package editor;

import mvp.PresenterView;

/**
 * A stage view driven by a presenter that follows the stage's life (PreviewPresenter).
 */
public interface StageLifecycleListener extends PresenterView {
}
