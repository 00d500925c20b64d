/*
 * Caches lists of classes per pair of classes and reuses one spare MultiClassKey for lookups, so
 * get usually allocates nothing. get takes the spare from keyHolder, or makes a new key if another
 * thread holds it, sets it to the pair, reads the map under its lock and hands the key back.
 */
package app.registry;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import com.bumptech.glide.util.MultiClassKey;

public class ClassListCache {
    public final AtomicReference<MultiClassKey> keyHolder = new AtomicReference<>();
    public final ArrayMap<MultiClassKey, List<Class<?>>> cache = new ArrayMap<>();

    @Nullable
    public List<Class<?>> get(@NonNull Class<?> first, @NonNull Class<?> second) {
        List<Class<?>> list;
        MultiClassKey key = keyHolder.getAndSet(null);

        if (key == null) {
            key = new MultiClassKey(first, second);
        } else {
            key.set(first, second);
        }

        synchronized (cache) {
            list = this.cache.get(key);
        }

        keyHolder.set(key);
        return list;
    }

    public void put(@NonNull Class<?> first, @NonNull Class<?> second, @NonNull List<Class<?>> list) {
        synchronized (cache) {
            // A fresh key is stored because later calls to get keep rewriting the spare.
            this.cache.put(new MultiClassKey(first, second), list);
        }
    }
}
