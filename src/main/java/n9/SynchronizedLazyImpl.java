package n9;

import java.io.Serializable;

import z9.g_2;
import z9.l_2;

public final class SynchronizedLazyImpl<T> implements Lazy<T>, Serializable {
    /**
     * Declared volatile so the lock-free read in getValue sees a fully assigned value. It holds
     * p_2.a until set.
     */
    public volatile Object _value;
    public y9.a_2<? extends T> initializer;
    public final Object lock;

	@Override
	public String toString() {
		return isInitialized() ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
	}

    public SynchronizedLazyImpl(y9.a_2<? extends T> initializer, Object lock) {
        l_2.f(initializer, "initializer");
        this.initializer = initializer;
        this._value = p_2.a;
        // A null lock makes the instance itself the monitor.
        this.lock = lock == null ? this : lock;
    }

    // Default-argument constructor: bit 2 defaults the lock to null
    public SynchronizedLazyImpl(y9.a_2 initializer, Object lock, int defaults, g_2 marker) {
        this(initializer, (defaults & 2) != 0 ? null : lock);
    }


	public boolean isInitialized() {
		return this._value != p_2.a;
	}

    @Override
    public T getValue() {
        T value = (T) this._value;
        if (value != p_2.a) {
            return value;
        }
        synchronized (this.lock) {
            T current = (T) this._value;
            // Rechecked under the lock so only one thread runs the initializer. If invoke throws,
            // _value stays p_2.a and a later call retries.
            if (current == p_2.a) {
                y9.a_2<? extends T> initializer = this.initializer;
                l_2.c(initializer);
                T created = (T) initializer.invoke();
                this._value = created;
                // Dropped after use so anything the initializer captured can be collected.
                this.initializer = null;
                current = created;
            }
            value = current;
        }
        return value;
    }

    /**
     * Serialization forces the value and writes an InitializedLazyImpl instead.
     */
    private final Object writeReplace() {
        return new InitializedLazyImpl<>(getValue());
    }
}
