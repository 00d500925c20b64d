/*
 * Shows font choices in a RecyclerView, each row as an icon or as sample text drawn in that font,
 * and tracks which row is selected. setFontItems copies a list and finds its flagged row. A click
 * goes through onItemClick, where the listener may consume it before selectItem moves the flag.
 * selectItem sends Boolean payloads, so the partial bind only flips the row's selected state and
 * does not load the typeface again.
 */
package com.talrobex.photoeditor.piccollage.instagram.layout.puzzle.text.font;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.editor.GridItemSizer;

import com.blankj.utilcode.util.Utils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import font.FontItem;
import font.FontSelectionListener;

public final class FontAdapter extends RecyclerView.Adapter<CustomPicHolder> {
    public ArrayList<FontItem> fontItems = new ArrayList<>();
    public final GridItemSizer itemSizer;
    public FontSelectionListener listener;

    /**
     * Index of the selected row, or -1 when none; it is kept in step with the items' selected
     * flags.
     */
    public int selectedPosition = -1;


    public FontAdapter(Context context) {

        this.itemSizer = new GridItemSizer(context, 3);

    }

    /**
     * Clicking the row that is already selected does nothing. If the listener returns true it
     * consumes the click and the selection stays. If there is no listener, or it returns false,
     * selectItem marks the row.
     */
    public static final void onItemClick(int position, FontAdapter adapter, FontItem fontItem, View view) {

        if (position == adapter.selectedPosition) {
            return;
        }

        FontSelectionListener listener = adapter.listener;
        boolean handled = listener != null ? listener.onFontSelected(position, fontItem) : false;

        if (handled) {
            return;
        }

        adapter.selectItem(position);
    }

    @Override
    public void onBindViewHolder(CustomPicHolder holder, int position) {

        FontItem fontItem = this.fontItems.get(position);
        // On a full bind the selection comes from the model flag, which also resets a recycled
        // holder.
        holder.itemView.setSelected(fontItem.isSelected());
        holder.itemView.setOnClickListener(view -> onItemClick(position, FontAdapter.this, fontItem, view));
        holder.getVipImage().setVisibility(View.GONE);
        // A positive icon resource takes priority; otherwise the row shows the sample string in
        // the item's own font.
        if (fontItem.getIconRes() > 0) {
            holder.getImageContent().setImageResource(fontItem.getIconRes());
            holder.getImageContent().setVisibility(View.VISIBLE);
            holder.getTextContent().setVisibility(View.GONE);
        } else {
            loadTypeface(holder.getTextContent(), fontItem);
            holder.getImageContent().setVisibility(View.GONE);
            holder.getTextContent().setVisibility(View.VISIBLE);
            holder.getTextContent().setText(R.string.hello_font);
        }
        this.itemSizer.fitToWidth(holder.itemView);

    }

    @Override
    public void onBindViewHolder(CustomPicHolder holder, int i, List<Object> payloads) {

        // An empty payload list means a full rebind. Non-Boolean payloads are ignored, and for
        // payloads false then true the last one wins.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, i);
        } else {
            // Boolean payloads only toggle the selection state
            Iterator it = payloads.iterator();
            while (it.hasNext()) {
                Object next = it.next();
                if (next instanceof Boolean) {
                    holder.itemView.setSelected((Boolean) next);
                }
            }
        }
    }

    @Override
    public CustomPicHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.vertical_font_item_layout, parent, false);
        return new CustomPicHolder(view);

    }

    public final void setFontItems(List<FontItem> list) {

        // The items are copied, so later changes to the caller's list don't reach the adapter.
        this.fontItems.clear();
        this.fontItems.addAll(list);
        // The index is reset first so that a list with no flagged item leaves no selection. If
        // several items are flagged the last one wins: flags false, true, true give 2.
        this.selectedPosition = -1;
        Iterator<FontItem> it = list.iterator();
        int index = 0;

        while (it.hasNext()) {
            FontItem next = it.next();
            int nextIndex = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            if (next.isSelected()) {
                this.selectedPosition = index;
            }
            index = nextIndex;
        }

        notifyDataSetChanged();

    }


    /**
     * On any failure, such as a path with no matching asset, the error is printed and the view
     * keeps whatever typeface it already had.
     */
    public final void loadTypeface(TextView textView, FontItem fontItem) {

        try {
            AssetManager assets = Utils.getApp().getAssets();

            textView.setTypeface(Typeface.createFromAsset(assets, fontItem.getFontPath()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void selectItem(int newPosition) {

        // The old row is cleared in the model and refreshed with a false payload; getOrNull skips
        // the flag update when the index is past the end of the list.
        if (this.selectedPosition >= 0) {
            FontItem currentItem = CollectionsKt.getOrNull(this.fontItems, this.selectedPosition);
            if (currentItem != null) {
                currentItem.setSelected(false);
            }
            notifyItemChanged(this.selectedPosition, false);
        }

        // The payload carries the new state, so the payload branch of onBindViewHolder sets it
        // without calling loadTypeface.
        notifyItemChanged(newPosition, true);

        FontItem newlySelected = CollectionsKt.getOrNull(this.fontItems, newPosition);
        if (newlySelected != null) {
            newlySelected.setSelected(true);
        }

        this.selectedPosition = newPosition;
    }

    public final int getSelectedPosition() {
        return this.selectedPosition;
    }

    @Override
    public int getItemCount() {
        return this.fontItems.size();
    }

    public final void setOnItemSelectListener(FontSelectionListener fontSelectionListener) {
        this.listener = fontSelectionListener;
    }

}
