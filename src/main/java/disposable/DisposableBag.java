/*
 * Collects Rx subscriptions in one CompositeDisposable so they can all be disposed at once.
 */
package disposable;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * The subscriptions a controller owns, disposed together when it is released.
 */
public class DisposableBag {
    private final CompositeDisposable disposables = new CompositeDisposable();

    public boolean add(Disposable disposable) {
        return disposables.add(disposable);
    }

    public boolean isDisposed() {
        return disposables.isDisposed();
    }

    /**
     * After this the bag stays disposed: a later add disposes the new item at once and returns
     * false.
     */
    public void disposeAll() {
        disposables.dispose();
    }
}
