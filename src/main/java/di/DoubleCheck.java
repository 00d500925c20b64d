package di;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DoubleCheck<T> implements Provider<T> {
    /**
     * Sentinel for the unset state, so null can be cached as a real instance.
     */
    public static final Object UNINITIALIZED = new Object();
    public volatile Provider<T> delegate;
    public volatile Object instance;

    public DoubleCheck(Provider<T> delegate) {
        this.instance = UNINITIALIZED;
        this.delegate = delegate;
    }

    /**
     * A delegate that calls get() again on the same thread may set instance first; a differing
     * result then means a cycle.
     */
    public static Object checkReentrant(Object currentInstance, Object newInstance) {
        if ((currentInstance != UNINITIALIZED) && currentInstance != newInstance) {
            throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + currentInstance + " & " + newInstance + ". This is likely due to a circular dependency.");
        }
        return newInstance;
    }

    public static <P extends Provider<T>, T> Provider<T> wrapProvider(P provider) {
        Preconditions.checkNotNull(provider);
        // Avoids wrapping twice.
        if (provider instanceof DoubleCheck) {
            return provider;
        }
        return new DoubleCheck<>(provider);
    }

    // Double-checked locking: the delegate is asked at most once.
    @Override
    public T get() {
        Object result = this.instance;
        Object uninitialized = UNINITIALIZED;
        // Both fields are volatile so the unlocked read sees a fully set instance.
        if (result == uninitialized) {
            synchronized (this) {
                result = this.instance;
                if (result == uninitialized) {
                    result = this.delegate.get();
                    this.instance = checkReentrant(this.instance, result);
                    // Dropped once cached; it is read only while instance is unset.
                    this.delegate = null;
                }
            }
        }
        return (T) result;
    }
}
