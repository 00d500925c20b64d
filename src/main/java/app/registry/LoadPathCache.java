package app.registry;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import f1.h_2;
import f1.s_2;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import q1.g_2;

public class LoadPathCache {

    // Stored in place of a null load path, so that misses are cached too
    public static final s_2<?, ?, ?> EMPTY_PATH = new s_2<>(Object.class, Object.class, Object.class,
            Collections.singletonList(new h_2(Object.class, Object.class, Object.class,
                    Collections.emptyList(), new g_2(),
                    null)), null);

    /**
     * One key object is kept here and reused across lookups to save allocation.
     */
    public final AtomicReference<y1.g_2> keyHolder = new AtomicReference<>();
    public final ArrayMap<y1.g_2, s_2<?, ?, ?>> loadPaths = new ArrayMap<>();

    @Nullable
    public <Data, TResource, Transcode> s_2<Data, TResource, Transcode> get(Class<Data> dataClass,
                                                                            Class<TResource> resourceClass, Class<Transcode> transcodeClass) {
        s_2<Data, TResource, Transcode> loadPath;
        y1.g_2 keyOfType = obtainKey(dataClass, resourceClass, transcodeClass);

        // Only the map access is locked, and only the key taken out of keyHolder is used, so no
        // two callers share a key.
        synchronized (loadPaths) {
            // null means never cached, while a cached miss comes back as EMPTY_PATH; check it with
            // isEmptyPath.
            loadPath = (s_2<Data, TResource, Transcode>) loadPaths.get(keyOfType);
        }
        // The key is handed back for the next lookup after the map access is done.
        keyHolder.set(keyOfType);
        return loadPath;
    }

    public final y1.g_2 obtainKey(Class<?> dataClass, Class<?> resourceClass, Class<?> transcodeClass) {
        // getAndSet(null) means a concurrent caller finds no key and builds its own.
        y1.g_2 key = keyHolder.getAndSet(null);
        if (key == null) {
            key = new y1.g_2();
        }

        key.b(dataClass, resourceClass, transcodeClass);
        return key;
    }

    public void put(Class<?> dataClass, Class<?> resourceClass, Class<?> transcodeClass, @Nullable s_2<?, ?, ?> loadPath) {
        synchronized (loadPaths) {
            // A fresh key is stored, because the pooled key gets reused after each get and must
            // not sit in the map.
            loadPaths.put(new y1.g_2(dataClass, resourceClass, transcodeClass), loadPath == null ? EMPTY_PATH : loadPath);
        }
    }

    public boolean isEmptyPath(@Nullable s_2<?, ?, ?> loadPath) {
        return EMPTY_PATH.equals(loadPath);
    }
}
