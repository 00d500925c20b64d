/*
 * Presenter bound to the BASE stage's view. It adds nothing to BasePresenter beyond taking that
 * view.
 */
package editor;

import mvp.BasePresenter;

/**
 * Presenter of the BASE stage's tool bar; the tools themselves come from ToolItemFactory.
 */
public class PreviewPresenter extends BasePresenter<StageLifecycleListener> {
    public PreviewPresenter(StageLifecycleListener view) {
        super(view);
    }
}
