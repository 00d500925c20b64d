/*
 * Holds the inflated binding of a stitch row and gives its root view to RecyclerView, so the
 * adapter reaches the row's views through getBinding.
 */
package com.talrobex.photoeditor.piccollage.instagram.layout.puzzle.stitch;

import androidx.recyclerview.widget.RecyclerView;

import com.talrobex.photoeditor.piccollage.instagram.layout.databinding.StitchPhotoItemBinding;

public final class StitchViewHolder extends RecyclerView.ViewHolder {
    public final StitchPhotoItemBinding binding;

    public StitchViewHolder(StitchPhotoItemBinding stitchPhotoItemBinding) {
        super(stitchPhotoItemBinding.getRoot());
        this.binding = stitchPhotoItemBinding;
    }

    public final StitchPhotoItemBinding getBinding() {
        return this.binding;
    }
}
