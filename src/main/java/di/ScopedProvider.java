package di;

/**
 * Adds no members; it serves only as a type tag.
 */
public interface ScopedProvider<T> extends m9.a_2<T> {
}
