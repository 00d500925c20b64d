package app.observable;

import r8.Observable;
import r8.h_2;

public final class ProducerObservable<T> extends Observable<T> {
    public final h_2<T> producer;

    /**
     * Stores the producer as given, with no null check.
     */
    public ProducerObservable(h_2<T> producer) {
        this.producer = producer;
    }
}
