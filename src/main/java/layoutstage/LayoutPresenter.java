/*
 * Ties the layout stage view to BasePresenter and adds no behaviour beyond its constructor.
 */
package layoutstage;

import mvp.BasePresenter;

/**
 * Presenter of the layout stage; the stage lists the layouts itself, so the presenter holds only
 * its view between init and release.
 */
public class LayoutPresenter extends BasePresenter<LayoutStageContract> {

    public LayoutPresenter(LayoutStageContract view) {
        super(view);
    }
}
