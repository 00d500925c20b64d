/*
 * Holds the image views of one blur entry in the pixelate list. The constructor looks each view up
 * once, so that on every bind the adapter can hide the delete and badge views without searching
 * the layout again.
 */
package com.talrobex.photoeditor.piccollage.instagram.layout.puzzle.pixel;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class BlurViewHolder extends RecyclerView.ViewHolder {
   public final ImageView deleteView;
   public final ImageView vipImage;
   public final ImageView contentImage;

   /**
    * The ids are the same ones the custom picture, pattern, color and gradient holders use, since
    * those types all inflate one shared item layout.
    */
   public BlurViewHolder(View view) {
      super(view);
      this.vipImage = (ImageView)view.findViewById(2131297574);
      this.deleteView = (ImageView)view.findViewById(2131296736);
      this.contentImage = (ImageView)view.findViewById(2131296676);
   }

   public final ImageView getDeleteView() {
      return this.deleteView;
   }

   public final ImageView getVipImage() {
      return this.vipImage;
   }
}
