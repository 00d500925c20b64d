package app.observable;

import io.reactivex.Observable;
import io.reactivex.Observer;

import io.reactivex.internal.functions.ObjectHelper;

public abstract class SourceObservable<T, R> extends Observable<R> {
    public final Observable<T> source;

    /**
     * A null source is rejected at construction through ObjectHelper.requireNonNull.
     */
    public SourceObservable(Observable<T> source) {
        this.source = ObjectHelper.requireNonNull(source, "source is null");
    }

    // Subclasses add no operator logic of their own, so a subscriber gets the source's events as they are.
    @Override
    protected void subscribeActual(Observer<? super R> observer) {
        ((Observable<R>) this.source).subscribe(observer);
    }
}
