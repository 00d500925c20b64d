/*
 * Feeds a list of color cells to a RecyclerView and tracks which one is selected. setColorItems
 * replaces the list and takes the selected index from the items' own isSelected flags. A tap goes
 * through handleItemClick, which asks the listener first and only moves the selection when the
 * listener returns false. Selection changes are sent as Boolean payloads, so the partial bind only
 * toggles the view's selected state. Items of type NONE get a separate none cell, every other type
 * uses PureColorHolder, and each created cell is sized by itemSizer.
 */
package com.talrobex.photoeditor.piccollage.instagram.layout.puzzle.text.color;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.talrobex.photoeditor.piccollage.instagram.layout.puzzle.R;
import com.talrobex.photoeditor.piccollage.instagram.layout.puzzle.background.NoneViewHolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import premium.PremiumState;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

import palette.ColorItem;
import palette.ColorSelectionListener;
import palette.ColorType;

import app.editor.GridItemSizer;

public final class FontColorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final Companion Companion = new Companion();
    public ColorSelectionListener listener;
    public Context context;
    public ArrayList<ColorItem> colorItems;
    /**
     * Index of the selected item, or -1 when there is none; selectItem keeps it in step with the
     * items' selected flags.
     */
    public int selectedPosition;

    public final GridItemSizer itemSizer;

    /**
     * Tapping the position that is already selected does nothing. A listener that returns true
     * claims the tap and leaves the selection unchanged; with no listener the adapter selects the
     * item itself.
     */
    public static void handleItemClick(int position, FontColorAdapter adapter, ColorItem colorItem, View view) {
        if (position == adapter.selectedPosition) return;

        boolean intercepted = adapter.listener != null ? adapter.listener.onItemSelected(position, colorItem) : false;
        if (!intercepted) {
            adapter.selectItem(position);
        }
    }

    public static final class Companion {
        public Companion() {
        }
    }

    public final void setColorItems(List<ColorItem> colorItems) {
        this.colorItems.clear();
        this.colorItems.addAll(colorItems);
        // Reset first, so a list with no flagged item leaves -1. If several items are flagged, the
        // last one wins: flags at 1 and 4 give 4.
        this.selectedPosition = -1;
        int index = 0;

        for (Object t : colorItems) {
            // Guard from Kotlin's indexed iteration; index can only turn negative after wrapping
            // past Integer.MAX_VALUE.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }

            ColorItem item = (ColorItem) t;
            if (item.isSelected()) {
                this.selectedPosition = index;
            }
            ++index;
        }

        this.notifyDataSetChanged();
    }

    /**
     * Clears the old item's flag and sends it a false payload, then sends the new position a true
     * payload. getOrNull makes an out-of-range index skip the flag update instead of throwing.
     */
    public final void selectItem(int selectedPosition) {
        if (this.selectedPosition >= 0) {
            ColorItem lastSelectedItem = CollectionsKt.getOrNull(colorItems, this.selectedPosition);
            if (lastSelectedItem != null) {
                lastSelectedItem.setSelected(false);
            }
            this.notifyItemChanged(this.selectedPosition, false);
        }

        this.notifyItemChanged(selectedPosition, true);
        ColorItem selectedItem = CollectionsKt.getOrNull(colorItems, selectedPosition);
        if (selectedItem != null) {
            selectedItem.setSelected(true);
        }

        this.selectedPosition = selectedPosition;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ColorItem colorItem = this.colorItems.get(position);
        holder.itemView.setSelected(colorItem.isSelected());
        PremiumState.refresh();
        // The click listener captures the position passed in at bind time.
        holder.itemView.setOnClickListener(v -> {
            handleItemClick(position, this, colorItem, v);
        });
        if (holder instanceof PureColorHolder) {
            ((PureColorHolder) holder).getDeleteImage().setVisibility(View.GONE);
            ((PureColorHolder) holder).getVipImage().setVisibility(View.GONE);

            int[] colors = colorItem.getColors();
            if (colors != null) {
                // Only the first color of the array is shown; a null or empty array leaves the
                // image untouched.
                Integer firstColor = ArraysKt.getOrNull(colors, 0);
                if (firstColor != null) {
                    int color = firstColor.intValue();
                    ColorDrawable drawable = new ColorDrawable(color);

                    ((PureColorHolder) holder).getContentImage().setImageDrawable(drawable);
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // The view type is the ColorType value returned by getItemViewType, so NONE items get the
        // none layout and every other type gets the plain swatch layout.
        if (viewType == ColorType.NONE.getValue()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_color_view_none, parent, false);
            holder = new NoneViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_color_view, parent, false);
            holder = new PureColorHolder(view);
        }

        RecyclerView.ViewHolder viewHolder = holder;
        this.itemSizer.fitToWidth(viewHolder.itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // An empty payload list means a full bind. Otherwise only the Boolean payloads sent by
        // selectItem are applied, toggling the selected state without resetting the click listener
        // or the drawable.
        if (payloads.isEmpty()) {
            this.onBindViewHolder(holder, position);
        } else {
            Iterator<Object> iterator = payloads.iterator();

            while (iterator.hasNext()) {
                Object obj = iterator.next();
                if (obj instanceof Boolean) {
                    holder.itemView.setSelected((Boolean) obj);
                }
            }
        }
    }

    public final void setSelectionListener(ColorSelectionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return this.colorItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        return this.colorItems.get(position).getType().getValue();
    }

    public FontColorAdapter(Context context) {
        this.context = context;
        this.colorItems = new ArrayList<>();
        this.selectedPosition = -1;
        // The sizer is built once with 6 and applied by fitToWidth to every cell created in
        // onCreateViewHolder.
        this.itemSizer = new GridItemSizer(this.context, 6);
    }
}
