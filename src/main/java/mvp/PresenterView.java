package mvp;

/**
 * A view driven by a BasePresenter.
 */
public interface PresenterView {
}
