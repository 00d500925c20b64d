/*
 * Keeps observers without nulls or duplicates, judged by equals. Iteration walks a copy, so an
 * observer may register others while the list is being walked without a
 * ConcurrentModificationException.
 */
package observer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Observers registered with a controller, each once, in registration order.
 */
public class ObserverList<T> implements Iterable<T> {
    private final List<T> observers = new ArrayList<>();

    public void registerObserver(T observer) {
        if (observer != null && !observers.contains(observer)) {
            observers.add(observer);
        }
    }

    @Override
    public Iterator<T> iterator() {
        return new ArrayList<>(observers).iterator();
    }
}
