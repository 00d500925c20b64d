/*
 * Holds the vipImage view of the cell that starts a custom picture pick, found once when the
 * holder is built so binding code can use getVipImage.
 */
package com.talrobex.photoeditor.piccollage.instagram.layout.puzzle.background;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class CustomPicEnterHolder extends RecyclerView.ViewHolder {

    public final ImageView vipImage;

    public CustomPicEnterHolder(View view) {
        super(view);
        this.vipImage = view.findViewById(R.id.vip_image);
    }

    public final ImageView getVipImage() {
        return this.vipImage;
    }
}
