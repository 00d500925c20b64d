package n9;

import z9.l_2;

public class LazyKt {
    public static final <T> Lazy<T> lazy(y9.a_2<? extends T> initializer) {
        l_2.f(initializer, "initializer");
        // Mask 2 defaults the lock to null, so the lazy synchronizes on itself.
        return new SynchronizedLazyImpl<>(initializer, null, 2, null);
    }
}
