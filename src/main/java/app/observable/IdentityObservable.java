package app.observable;

import io.reactivex.Observable;

/**
 * Wraps a source with the same type in and out and adds no state.
 */
public final class IdentityObservable<T> extends SourceObservable<T, T> {
    public IdentityObservable(Observable<T> source) {
        super(source);
    }
}
