/*
 * Holds one font entry of a list. Path and icon are fixed, and only the selection changes.
 */
package font;

/**
 * One font of the font list: its asset path, a preview icon (or -1 to preview with the font
 * itself) and whether it is the selected one.
 */
public class FontItem {
    private final String fontPath;
    private final int iconRes;
    /**
     * The only mutable field. setSelected changes it in place, so one item object can be marked
     * and unmarked without being rebuilt.
     */
    private boolean selected;

    public FontItem(String fontPath, int iconRes, boolean selected) {
        this.fontPath = fontPath;
        this.iconRes = iconRes;
        this.selected = selected;
    }

    public String getFontPath() {
        return fontPath;
    }

    public int getIconRes() {
        return iconRes;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
