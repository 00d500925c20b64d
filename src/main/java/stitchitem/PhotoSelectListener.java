/*
 * A single-method callback, so callers can supply it as a lambda.
 */
package stitchitem;

/**
 * Told the position of the tapped photo.
 */
public interface PhotoSelectListener<T> {
    void onItemClick(int position);
}
