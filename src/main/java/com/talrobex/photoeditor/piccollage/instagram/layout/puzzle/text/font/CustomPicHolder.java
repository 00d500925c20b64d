/*
 * Holds one font-list row and finds its icon, label and badge views once, at construction, so
 * binding code reaches them through the getters instead of searching the view tree on every bind.
 */
package com.talrobex.photoeditor.piccollage.instagram.layout.puzzle.text.font;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class CustomPicHolder extends RecyclerView.ViewHolder {
    public final ImageView imageContent;
    public final TextView textContent;
    public final ImageView vipImage;


    /**
     * The inflated view must contain all three ids, since a missing one leaves its field null.
     */
    public CustomPicHolder(View view) {
        super(view);

        this.vipImage = view.findViewById(R.id.vip_image);
        this.imageContent = view.findViewById(R.id.image_content);
        this.textContent = view.findViewById(R.id.tv_content);
    }

    public final ImageView getImageContent() {
        return this.imageContent;
    }

    public final TextView getTextContent() {
        return this.textContent;
    }

    public final ImageView getVipImage() {
        return this.vipImage;
    }
}
