/*
 * Groups ResourceDecoder entries into named buckets and answers queries by walking the buckets in
 * bucketOrder and each bucket's list in order. getOrCreateBucket is the only place a bucket gets
 * its list, and it adds a new name at the end of bucketOrder; append adds to the end of a bucket
 * and prepend to its front. setBucketPriority reorders only bucket names, never entries. Every
 * public method locks on the registry, and the nested getOrCreateBucket call reenters the same
 * lock.
 */
package app.registry;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.ResourceDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ModelLoaderRegistry {

    public static class Entry<Model, Data> {
        public final ResourceDecoder<Model, Data> factory;
        public final Class<Data> dataClass;
        public final Class<Model> modelClass;

        public Entry(@NonNull Class<Model> modelClass, @NonNull Class<Data> dataClass, ResourceDecoder<Model, Data> factory) {
            this.modelClass = modelClass;
            this.dataClass = dataClass;
            this.factory = factory;
        }

        /**
         * The model check runs one way and the data check the other: an entry with model Object
         * and data FileInputStream handles a request for String and InputStream, since Object
         * accepts String and InputStream accepts FileInputStream.
         */
        public boolean handles(@NonNull Class<?> modelType, @NonNull Class<?> dataType) {
            return this.modelClass.isAssignableFrom(modelType) && dataType.isAssignableFrom(this.dataClass);
        }
    }

    public final List<String> bucketOrder = new ArrayList();
    public final Map<String, List<Entry<?, ?>>> entries = new HashMap();

    public synchronized <Model, Data> void append(@NonNull String bucket, @NonNull ResourceDecoder<Model, Data> factory, @NonNull Class<Model> modelClass, @NonNull Class<Data> dataClass) {
        getOrCreateBucket(bucket).add(new Entry<>(modelClass, dataClass, factory));
    }

    @NonNull
    public synchronized <Model, Data> List<ResourceDecoder<Model, Data>> getModelLoaders(@NonNull Class<Model> modelClass, @NonNull Class<Data> dataClass) {
        ArrayList loaders;
        loaders = new ArrayList();

        for (String bucket : this.bucketOrder) {
            List<Entry<?, ?>> list = this.entries.get(bucket);
            // A name can sit in bucketOrder with no list after setBucketPriority adds one that was
            // never created, so a null list is skipped.
            if (list != null) {

                for (Entry<?, ?> entry : list) {
                    if (entry.handles(modelClass, dataClass)) {
                        loaders.add(entry.factory);
                    }
                }
            }
        }

        return loaders;
    }

    @NonNull
    public final synchronized List<Entry<?, ?>> getOrCreateBucket(@NonNull String bucket) {
        List<Entry<?, ?>> list;
        if (!this.bucketOrder.contains(bucket)) {
            this.bucketOrder.add(bucket);
        }

        list = this.entries.get(bucket);

        if (list == null) {
            list = new ArrayList<>();
            this.entries.put(bucket, list);
        }

        return list;
    }

    @NonNull
    public synchronized <Model, Data> List<Class<Data>> getDataClasses(@NonNull Class<Model> modelClass, @NonNull Class<Data> dataClass) {
        ArrayList dataClasses;
        dataClasses = new ArrayList();

        for (String bucket : this.bucketOrder) {
            List<Entry<?, ?>> list = this.entries.get(bucket);
            if (list != null) {

                for (Entry entry : list) {
                    // Each data class is listed once, in the order in which it is first matched.
                    if (entry.handles(modelClass, dataClass) && !dataClasses.contains(entry.dataClass)) {
                        dataClasses.add(entry.dataClass);
                    }
                }
            }
        }

        return dataClasses;
    }

    public synchronized <Model, Data> void prepend(@NonNull String bucket, @NonNull ResourceDecoder<Model, Data> factory, @NonNull Class<Model> modelClass, @NonNull Class<Data> dataClass) {
        getOrCreateBucket(bucket).add(0, new Entry<>(modelClass, dataClass, factory));
    }

    // Puts the given buckets first, keeping the remaining ones in their previous order
    public synchronized void setBucketPriority(@NonNull List<String> buckets) {
        ArrayList<String> previousOrder = new ArrayList<>(this.bucketOrder);
        this.bucketOrder.clear();
        this.bucketOrder.addAll(buckets);

        // For example, the order [a, b, c] with buckets [c, x] becomes [c, x, a, b].
        for (String bucket : previousOrder) {
            if (!buckets.contains(bucket)) {
                this.bucketOrder.add(bucket);
            }
        }
    }
}
