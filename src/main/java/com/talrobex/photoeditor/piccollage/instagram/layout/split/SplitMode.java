/*
 * Holds one split-grid choice: a drawable resource, a column and row count, and a selected flag
 * that can change. Equality covers all four fields.
 */
package com.talrobex.photoeditor.piccollage.instagram.layout.split;

public final class SplitMode {

    private final int drawableRes;
    private final int column;
    private final int row;
    /**
     * This is the only mutable field. Since equals and hashCode include it, toggling it while the
     * object sits in a hash-based set or map changes its hash.
     */
    private boolean selected;

    public SplitMode(int drawableRes, int col, int row, boolean selected) {
        this.drawableRes = drawableRes;
        this.column = col;
        this.row = row;
        this.selected = selected;
    }

    public final int getColumn() {
        return column;
    }

    public final int getDrawableRes() {
        return drawableRes;
    }

    public final int getRow() {
        return row;
    }

    public final boolean isSelected() {
        return selected;
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SplitMode)) {
            return false;
        }
        SplitMode other = (SplitMode) o;
        if (drawableRes != other.drawableRes) {
            return false;
        }
        if (column != other.column) {
            return false;
        }
        if (row != other.row) {
            return false;
        }
        return selected == other.selected;
    }

    @Override
    public int hashCode() {
        // Folds the three ints with the multiplier 31, then adds 1 when selected and 0 otherwise.
        // For example, drawableRes 0, column 3 and row 3 give ((0*31+3)*31+3)*31 = 2976, or 2977
        // when selected.
        int result = ((drawableRes * 31 + column) * 31 + row) * 31;
        int selectedValue = this.selected ? 1 : 0;
        return result + (selectedValue != 0 ? 1 : selectedValue);
    }

    @Override
    public String toString() {
        return "SplitModel(drawableRes=" + drawableRes + ", col=" + column + ", row=" + row + ", selected=" + selected + ")";
    }
}
