/*
 * Generic over the list's item type, so handlers get a typed item.
 */
package listener;

import android.view.View;

/**
 * Click on one row of a list: its position, its item and the row's view.
 */
public interface ItemClickListener<T> {
    void onItemClick(int position, T item, View view);
}
