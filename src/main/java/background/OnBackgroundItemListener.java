/*
 * Callback for a tapped or long-pressed background item, tagged with its category position.
 */
package background;

public interface OnBackgroundItemListener {

    void onItemSelected(int categoryPosition, BackgroundItem backgroundItem);

    boolean onItemLongClick(int categoryPosition, BackgroundItem item);
}
