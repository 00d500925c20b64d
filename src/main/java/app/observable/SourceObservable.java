package app.observable;

import r8.Observable;

import z8.ObjectHelper;

public abstract class SourceObservable<T, R> extends Observable<R> {
    public final Observable<T> source;

    /**
     * A null source is rejected at construction through ObjectHelper.d.
     */
    public SourceObservable(Observable<T> source) {
        this.source = ObjectHelper.d(source, "source is null");
    }
}
