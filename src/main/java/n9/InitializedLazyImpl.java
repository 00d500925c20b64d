package n9;

import java.io.Serializable;

import kotlin.Lazy;

/**
 * A Lazy whose value is fixed at construction; SynchronizedLazyImpl serializes as one of these.
 */
public final class InitializedLazyImpl<T> implements Lazy<T>, Serializable {
    public final T value;

    public InitializedLazyImpl(T value) {
        this.value = value;
    }

    @Override
    public T getValue() {
        return this.value;
    }

    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public String toString() {
        return String.valueOf(getValue());
    }
}
