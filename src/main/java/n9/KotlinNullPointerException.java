package n9;

/**
 * Extends NullPointerException, so existing NullPointerException handlers also catch it.
 */
public class KotlinNullPointerException extends NullPointerException {
}
