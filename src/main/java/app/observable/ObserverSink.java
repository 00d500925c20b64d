package app.observable;

import io.reactivex.Observable;

import io.reactivex.functions.Consumer;

/**
 * Acts as its own consumer, and accept discards every value.
 */
public final class ObserverSink<T> extends SourceObservable<T, T> implements Consumer<T> {
    public final Consumer<? super T> observer = this;

    public ObserverSink(Observable<T> source) {
        super(source);
    }

    @Override
    public void accept(T t) {
    }
}
