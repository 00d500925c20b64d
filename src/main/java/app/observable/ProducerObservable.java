package app.observable;

import io.reactivex.Observable;
import io.reactivex.Observer;

public final class ProducerObservable<T> extends Observable<T> {
    public final Observable<T> producer;

    /**
     * Stores the producer as given, with no null check.
     */
    public ProducerObservable(Observable<T> producer) {
        this.producer = producer;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        this.producer.subscribe(observer);
    }
}
