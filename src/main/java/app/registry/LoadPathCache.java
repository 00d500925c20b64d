/*
 * Caches LoadPath objects per triple of data, resource and transcode class, and stores EMPTY_PATH
 * for triples known to have no path. Lookups reuse one spare MultiClassKey through keyHolder:
 * obtainKey takes it or allocates a new one, get fills it and queries the map under its lock, then
 * returns the key to keyHolder. put always stores a new key, because the spare keeps being
 * rewritten.
 */
package app.registry;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import com.bumptech.glide.load.engine.DecodePath;
import com.bumptech.glide.load.engine.LoadPath;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import com.bumptech.glide.load.resource.transcode.UnitTranscoder;
import com.bumptech.glide.util.MultiClassKey;

public class LoadPathCache {

    // Stored in place of a null load path, so that misses are cached too
    public static final LoadPath<?, ?, ?> EMPTY_PATH = new LoadPath<>(Object.class, Object.class, Object.class,
            Collections.singletonList(new DecodePath(Object.class, Object.class, Object.class,
                    Collections.emptyList(), new UnitTranscoder(),
                    null)), null);

    public final AtomicReference<MultiClassKey> keyHolder = new AtomicReference<>();
    public final ArrayMap<MultiClassKey, LoadPath<?, ?, ?>> loadPaths = new ArrayMap<>();

    @Nullable
    public <Data, TResource, Transcode> LoadPath<Data, TResource, Transcode> get(Class<Data> dataClass,
                                                                            Class<TResource> resourceClass, Class<Transcode> transcodeClass) {
        LoadPath<Data, TResource, Transcode> loadPath;
        MultiClassKey keyOfType = obtainKey(dataClass, resourceClass, transcodeClass);

        synchronized (loadPaths) {
            loadPath = (LoadPath<Data, TResource, Transcode>) loadPaths.get(keyOfType);
        }
        // If two gets overlap, the later set replaces the earlier one's key, and the replaced key
        // is just not reused.
        keyHolder.set(keyOfType);
        return loadPath;
    }

    public final MultiClassKey obtainKey(Class<?> dataClass, Class<?> resourceClass, Class<?> transcodeClass) {
        MultiClassKey key = keyHolder.getAndSet(null);
        if (key == null) {
            key = new MultiClassKey();
        }

        key.set(dataClass, resourceClass, transcodeClass);
        return key;
    }

    public void put(Class<?> dataClass, Class<?> resourceClass, Class<?> transcodeClass, @Nullable LoadPath<?, ?, ?> loadPath) {
        synchronized (loadPaths) {
            // Because of this substitution, get returns null only for a triple that was never put,
            // and a non-null result has to be checked with isEmptyPath before use.
            loadPaths.put(new MultiClassKey(dataClass, resourceClass, transcodeClass), loadPath == null ? EMPTY_PATH : loadPath);
        }
    }

    public boolean isEmptyPath(@Nullable LoadPath<?, ?, ?> loadPath) {
        return EMPTY_PATH.equals(loadPath);
    }
}
