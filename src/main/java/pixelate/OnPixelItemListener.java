/*
 * Callbacks from the pixelate list for deleting a cell and for choosing one.
 */
package pixelate;

public interface OnPixelItemListener {
    void onDeleteClick(int position, PixelItem item);

    /** Returns true when the listener keeps the list's selection as it is. */
    boolean onItemSelect(int position, PixelItem item);
}
