/*
 * Caches the content image, delete icon and vipImage views of a gradient list cell, looked up by
 * id once in the constructor. The getters return the same final fields, so binding code needs no
 * repeated findViewById calls.
 */
package com.talrobex.photoeditor.piccollage.instagram.layout.puzzle.background;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

/*
 * 文件作用 背景梯度视图
 */

public final class GradientHolder extends RecyclerView.ViewHolder {

    public final ImageView contentImage;
    public final ImageView deleteImage;
    public final ImageView vipImage;

    public GradientHolder(View view) {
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
