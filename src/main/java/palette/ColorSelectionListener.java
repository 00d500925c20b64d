/*
 * Callback for a tapped colour cell, given its position and the cell.
 */
package palette;

/** Told when a colour cell is tapped; returning true keeps the list's selection. */
public interface ColorSelectionListener {
    boolean onItemSelected(int position, ColorItem colorItem);
}
