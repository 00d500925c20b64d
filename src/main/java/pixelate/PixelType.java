/*
 * Pixelate cell kinds numbered 0 to 6 in declaration order. PixelItems builds only NONE and
 * PATTERN cells, and FilterControl treats every kind other than NONE as pixelation.
 */
package pixelate;

/**
 * Kind of a pixelate item; the values are the list's view types (the same as BackgroundType's).
 */
public enum PixelType {
    NONE(0),
    BLUR(1),
    CUSTOM_PIC_ENTER(2),
    CUSTOM_PICTURE(3),
    COLOR(4),
    GRADIENT(5),
    PATTERN(6);

    private final int value;

    PixelType(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }
}
