/*
 * One colour cell whose kind and colours stay fixed; only its selected flag changes as the user
 * taps cells.
 */
package palette;

/** One colour cell: its kind, its colours (first one applied) and whether it is selected. */
public class ColorItem {
    private final ColorType type;
    private final int[] colors;
    private boolean selected;

    public ColorItem(ColorType type, int[] colors, boolean selected) {
        this.type = type;
        this.colors = colors;
        this.selected = selected;
    }

    public ColorType getType() {
        return type;
    }

    public int[] getColors() {
        // Returns the very array the constructor got, not a copy, so changes made through it show
        // in the cell.
        return colors;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
