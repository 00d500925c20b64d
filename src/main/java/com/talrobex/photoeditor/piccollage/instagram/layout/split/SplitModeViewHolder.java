/*
 * Holds the inflated item binding for one split-mode cell, so SplitModesAdapter can set its image,
 * label and background without looking up views.
 */
package com.talrobex.photoeditor.piccollage.instagram.layout.split;

import androidx.recyclerview.widget.RecyclerView;

import com.talrobex.photoeditor.piccollage.instagram.layout.databinding.ItemSplitLayoutBinding;

import kotlin.jvm.internal.Intrinsics;

public final class SplitModeViewHolder extends RecyclerView.ViewHolder {
    public final ItemSplitLayoutBinding binding;

    public final ItemSplitLayoutBinding getBinding() {
        return this.binding;
    }

    public SplitModeViewHolder(ItemSplitLayoutBinding viewBinding) {
        super(viewBinding.getRoot());
        Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
        this.binding = viewBinding;
    }
}
