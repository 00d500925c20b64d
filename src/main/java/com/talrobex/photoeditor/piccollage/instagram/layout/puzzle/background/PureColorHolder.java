package com.talrobex.photoeditor.piccollage.instagram.layout.puzzle.background;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder for a plain colour cell. The layout must provide vip_image, iv_delete and image_content
 * as ImageViews. A missing id leaves the field null, and a different view type throws
 * ClassCastException.
 */
public final class PureColorHolder extends RecyclerView.ViewHolder {

    public final ImageView vipImage;
    public final ImageView deleteImage;
    public final ImageView contentImage;

    public PureColorHolder(View itemView) {
        super(itemView);
        vipImage = itemView.findViewById(R.id.vip_image);
        deleteImage = itemView.findViewById(R.id.iv_delete);
        contentImage = itemView.findViewById(R.id.image_content);
    }

    public final ImageView getContentImage() {
        return contentImage;
    }

    public final ImageView getDeleteImage() {
        return deleteImage;
    }

    public final ImageView getVipImage() {
        return vipImage;
    }
}
