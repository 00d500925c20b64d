/*
 * Mutable holder of a single public int, which code can share and update in place.
 */
package background;

public class ValueHolder {
    public int value;
};
