/*
 * Kinds of background items, each with a fixed int code from getValue, numbered 0 to 7 in
 * declaration order.
 */
package background;

public enum BackgroundType {
    NONE(0),
    BLUR(1),
    CUSTOM_PIC_ENTER(2),
    CUSTOM_PICTURE(3),
    COLOR(4),
    GRADIENT(5),
    PATTERN(6),
    BLUR_NONE(7);

    private final int value;

    BackgroundType(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }
}
