/*
 * Cell kinds; getValue gives 0 for NONE and 1 for COLOR, the numbers a list adapter switches
 * layouts on.
 */
package palette;

/** Kinds of colour cells; the value is the adapter's view type. */
public enum ColorType {
    NONE(0),
    COLOR(1);

    private final int value;

    ColorType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
