/*
 * Shows a list of SplitMode entries as icon-and-label cells, keeping the selection as a flag on
 * each entry rather than in the adapter. setSelectedIndex rewrites those flags and rebinds every
 * cell. Each bind installs a click listener that reports the position, the entry and the item view
 * to the optional ItemClickListener.
 */
package com.talrobex.photoeditor.piccollage.instagram.layout.split;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.talrobex.photoeditor.piccollage.instagram.layout.databinding.ItemSplitLayoutBinding;

import listener.ItemClickListener;

import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import ui.ViewClicks;

public final class SplitModesAdapter extends RecyclerView.Adapter<SplitModeViewHolder> {
    /**
     * The list passed in is used directly; setSelectedIndex writes selection flags into its
     * entries.
     */
    public final List<SplitMode> modes;
    public final ItemClickListener<SplitMode> clickListener;

    public SplitModesAdapter(List<SplitMode> list, ItemClickListener<SplitMode> itemClickListener) {
        Intrinsics.checkNotNullParameter(list, "modes");
        this.modes = list;
        this.clickListener = itemClickListener;
    }

    /**
     * Marks only the entry at selectedIndex as selected and clears all the others; an index
     * outside the list clears every flag. The negative-index check catches the counter wrapping
     * past Integer.MAX_VALUE.
     */
    public final void setSelectedIndex(int selectedIndex) {
        Iterator<SplitMode> it = this.modes.iterator();
        int index = 0;
        while (it.hasNext()) {
            SplitMode next = it.next();
            int nextIndex = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            next.setSelected(index == selectedIndex);
            index = nextIndex;
        }
        notifyDataSetChanged();
    }

    /**
     * With a null listener, clicks do nothing.
     */
    public static final void onModeClick(SplitModesAdapter this$0, int position, SplitMode this_apply, SplitModeViewHolder holder, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(this_apply, "$this_apply");
        Intrinsics.checkNotNullParameter(holder, "$holder");
        ItemClickListener<SplitMode> itemClickListener = this$0.clickListener;
        if (itemClickListener != null) {
            itemClickListener.onItemClick(position, this_apply, holder.itemView);
        }
    }

    @Override
    public int getItemCount() {
        return this.modes.size();
    }

    @Override
    public void onBindViewHolder(final SplitModeViewHolder holder, final int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        final SplitMode splitModel = this.modes.get(position);
        holder.getBinding().image.setImageResource(splitModel.getDrawableRes());
        holder.getBinding().text.setText(splitModel.getColumn() + "x" + splitModel.getRow());
        if (splitModel.isSelected()) {
            holder.getBinding().layout.setBackgroundResource(2131165846);
        } else {
            holder.getBinding().layout.setBackgroundResource(2131165847);
        }
        ViewClicks.setClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                SplitModesAdapter.onModeClick(SplitModesAdapter.this, position, splitModel, holder, view);
            }
        }, holder.itemView);
    }

    @Override
    public SplitModeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        ItemSplitLayoutBinding inflate = ItemSplitLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.f\u2026.context), parent, false)");
        return new SplitModeViewHolder(inflate);
    }
}
