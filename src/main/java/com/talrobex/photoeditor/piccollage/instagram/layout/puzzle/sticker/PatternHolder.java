/*
 * Caches the content, delete and vip image views of one pattern cell by id, so a bind reuses them
 * instead of searching the view tree. StickerAdapter creates one per cell, hides both badges and
 * loads the sticker into the content image.
 */
package com.talrobex.photoeditor.piccollage.instagram.layout.puzzle.sticker;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.talrobex.photoeditor.piccollage.instagram.layout.R;

/**
 * Background Pattern holder
 */
public final class PatternHolder extends RecyclerView.ViewHolder {

  public final ImageView vipImage;
  public final ImageView deleteImage;
  public final ImageView contentImage;

  public PatternHolder(View view) {
    super(view);
    vipImage = view.findViewById(R.id.vip_image);
    deleteImage = view.findViewById(R.id.iv_delete);
    contentImage = view.findViewById(R.id.image_content);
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
