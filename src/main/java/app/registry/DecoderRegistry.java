/*
 * Keeps Encoder entries in append order and returns the first one whose data class equals the
 * requested class or is a supertype of it; both methods lock on the registry.
 */
package app.registry;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Encoder;

import java.util.ArrayList;
import java.util.List;

public class DecoderRegistry {

    public final List<Entry<?>> entries = new ArrayList();

    public static final class Entry<T> {
        public final Encoder<T> decoder;
        public final Class<T> dataClass;

        public Entry(@NonNull Class<T> dataClass, @NonNull Encoder<T> decoder) {
            this.dataClass = dataClass;
            this.decoder = decoder;
        }

        public boolean handles(@NonNull Class<?> cls) {
            return this.dataClass.isAssignableFrom(cls);
        }
    }

    public synchronized <T> void append(@NonNull Class<T> dataClass, @NonNull Encoder<T> decoder) {
        this.entries.add(new Entry<>(dataClass, decoder));
    }

    @Nullable
    public synchronized <T> Encoder<T> getDecoder(@NonNull Class<T> dataClass) {
        for (Entry<?> entry : this.entries) {
            if (entry.handles(dataClass)) {
                // The cast is unchecked: a match only proves that the entry's class is the
                // requested class or a supertype of it.
                return (Encoder<T>) entry.decoder;
            }
        }
        // Also reached when nothing has been appended.
        return null;
    }
}
