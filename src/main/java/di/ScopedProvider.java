package di;

import javax.inject.Provider;

/**
 * Adds no members; it serves only as a type tag.
 */
public interface ScopedProvider<T> extends Provider<T> {
}
