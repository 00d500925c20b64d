/*
 * The two filter kinds a FilterConfig or FilterItem can carry.
 */
package filter;

/**
 * Kind of a piece filter: NONE shows the untouched photo again.
 */
public enum FilterType {
    NONE,
    PIXELATE
}
