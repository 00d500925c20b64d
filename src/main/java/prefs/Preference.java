/*
 * A typed setting, read with get and written with set.
 */
package prefs;

/**
 * One stored setting.
 */
public interface Preference<T> {

    T get();

    void set(T value);
}
