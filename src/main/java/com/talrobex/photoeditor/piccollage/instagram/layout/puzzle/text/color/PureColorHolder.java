/*
 * Holds the three image views of a plain color swatch cell. They are looked up once by id so that,
 * on each bind, FontColorAdapter can put the color into the content image and hide the delete and
 * vip images.
 */
package com.talrobex.photoeditor.piccollage.instagram.layout.puzzle.text.color;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.talrobex.photoeditor.piccollage.instagram.layout.puzzle.R;

public final class PureColorHolder extends RecyclerView.ViewHolder {

    public final ImageView contentImage;

    public final ImageView deleteImage;

    public final ImageView vipImage;

    public final ImageView getVipImage() {
        return this.vipImage;
    }

    public final ImageView getContentImage() {
        return this.contentImage;
    }

    public final ImageView getDeleteImage() {
        return this.deleteImage;
    }

    public PureColorHolder(View view) {
        super(view);
        // Each cast expects the view with that id to be an ImageView in the inflated
        // item_color_view layout.
        View found = view.findViewById(R.id.vip_image);
        this.vipImage = (ImageView) found;
        found = view.findViewById(R.id.iv_delete);
        this.deleteImage = (ImageView) found;
        found = view.findViewById(R.id.image_content);
        this.contentImage = (ImageView) found;
    }
}
