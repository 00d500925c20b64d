/*
 * Base adapter that places an optional header before a list of items and an optional footer after
 * it. It maps each adapter position to header, item or footer and routes holder creation and
 * binding to the matching abstract hook. Subclasses supply the items list and answer hasHeader and
 * hasFooter. View type 1 marks the header, 3 the footer and 2 an item.
 */
package com.talrobex.photoeditor.piccollage.instagram.layout.puzzle.background;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class RecyclerBaseAdpter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  public List<T> items;

  public abstract boolean hasFooter();

  public abstract boolean hasHeader();

  public abstract void onBindFooter(RecyclerView.ViewHolder recyclerViewHolder, int position);

  public abstract void onBindHeader(RecyclerView.ViewHolder recyclerViewHolder, int position);

  public abstract void onBindItem(RecyclerView.ViewHolder recyclerViewHolder, int position);

  public abstract RecyclerView.ViewHolder onCreateFooter(ViewGroup viewGroup, int viewType);

  public abstract RecyclerView.ViewHolder onCreateHeader(ViewGroup viewGroup, int viewType);

  public abstract RecyclerView.ViewHolder onCreateItem(ViewGroup viewGroup, int viewType);

  /**
   * Item hooks receive adapter positions, and this subtracts the header slot: with a header,
   * adapter position 1 is data index 0.
   */
  public int toDataPosition(int adapterPosition) {
    return adapterPosition - (hasHeader() ? 1 : 0);
  }

  public boolean isHeaderPosition(int position) {
    return hasHeader() && position == 0;
  }

  public boolean isFooterPosition(int position) {
    return hasFooter() && position == getItemCount() - 1;
  }

  public class SimpleViewHolder extends RecyclerView.ViewHolder {
    protected SimpleViewHolder() {
      super(null);
    }
  }

  @Override
  public int getItemCount() {
    // Example: a header, a footer and three items give 5, where position 0 is the header, 4 the
    // footer and 1 to 3 the items. A null list counts only the header and footer.
    int count = (hasHeader() ? 1 : 0) + (hasFooter() ? 1 : 0);
    return items != null ? count + items.size() : count;
  }

  @Override
  public int getItemViewType(int position) {
    if (isHeaderPosition(position)) {
      return 1;
    }
    if (isFooterPosition(position)) {
      return 3;
    }
    return 2;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder recyclerViewHolder, int position) {
    if (hasHeader() && position == 0) {
      onBindHeader(recyclerViewHolder, position);
    } else if (!hasFooter() || position != getItemCount() - 1) {
      onBindItem(recyclerViewHolder, position);
    } else {
      onBindFooter(recyclerViewHolder, position);
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
    // A type 1 or type 3 request creates a header or footer only when that slot is enabled; every
    // other type goes to onCreateItem.
    if (!hasHeader() || viewType != 1) {
      return (!hasFooter() || viewType != 3) ? onCreateItem(viewGroup, viewType) : onCreateFooter(viewGroup, viewType);
    }
    return onCreateHeader(viewGroup, viewType);
  }
}
