package n9;

import java.io.Serializable;

import kotlin.Lazy;
import kotlin.UNINITIALIZED_VALUE;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SynchronizedLazyImpl<T> implements Lazy<T>, Serializable {
    /**
     * Declared volatile so the lock-free read in getValue sees a fully assigned value. It holds
     * UNINITIALIZED_VALUE.INSTANCE until set.
     */
    public volatile Object _value;
    public Function0<? extends T> initializer;
    public final Object lock;

	@Override
	public String toString() {
		return isInitialized() ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
	}

    public SynchronizedLazyImpl(Function0<? extends T> initializer, Object lock) {
        Intrinsics.checkNotNullParameter(initializer, "initializer");
        this.initializer = initializer;
        this._value = UNINITIALIZED_VALUE.INSTANCE;
        // A null lock makes the instance itself the monitor.
        this.lock = lock == null ? this : lock;
    }

    // Default-argument constructor: bit 2 defaults the lock to null
    public SynchronizedLazyImpl(Function0 initializer, Object lock, int defaults, DefaultConstructorMarker marker) {
        this(initializer, (defaults & 2) != 0 ? null : lock);
    }


	public boolean isInitialized() {
		return this._value != UNINITIALIZED_VALUE.INSTANCE;
	}

    @Override
    public T getValue() {
        T value = (T) this._value;
        if (value != UNINITIALIZED_VALUE.INSTANCE) {
            return value;
        }
        synchronized (this.lock) {
            T current = (T) this._value;
            // Rechecked under the lock so only one thread runs the initializer. If invoke throws,
            // _value stays UNINITIALIZED_VALUE.INSTANCE and a later call retries.
            if (current == UNINITIALIZED_VALUE.INSTANCE) {
                Function0<? extends T> initializer = this.initializer;
                Intrinsics.checkNotNull(initializer);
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
