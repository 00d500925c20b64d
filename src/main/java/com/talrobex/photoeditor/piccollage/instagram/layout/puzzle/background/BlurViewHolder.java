/*
 * Caches three views of one list cell (the content image, the delete icon and vipImage), found
 * once by id in the constructor. Binding code reads them through the getters without repeated
 * findViewById calls.
 */
package com.talrobex.photoeditor.piccollage.instagram.layout.puzzle.background;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class BlurViewHolder extends RecyclerView.ViewHolder {

    public final ImageView contentImage;
    public final ImageView deleteImage;
    public final ImageView vipImage;

    public BlurViewHolder(View view) {
        super(view);
        this.vipImage = view.findViewById(R.id.vip_image);
        this.deleteImage = view.findViewById(R.id.iv_delete);
        this.contentImage = view.findViewById(R.id.image_content);
    }

    public final ImageView getContentImage() {
        return this.contentImage;
    }

    public final ImageView getDeleteImage() {
        return this.deleteImage;
    }

    public final ImageView getVipImage() {
        return this.vipImage;
    }
}
