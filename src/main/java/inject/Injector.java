/*
 * Contract for member injection: callers hand over the object to fill.
 */
package inject;

/**
 * Fills the @Inject members of the object it is given.
 */
public interface Injector {
    void inject(Object target);
}
