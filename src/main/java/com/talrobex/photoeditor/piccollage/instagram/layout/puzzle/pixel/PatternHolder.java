/*
 * Holds a pattern entry. On bind, the adapter hides its delete and badge views and loads the
 * item's path into contentImage after rewriting it into an android_asset URL.
 */
package com.talrobex.photoeditor.piccollage.instagram.layout.puzzle.pixel;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class PatternHolder extends RecyclerView.ViewHolder {
   public final ImageView contentImage;
   public final ImageView deleteView;
   public final ImageView vipImage;

   public PatternHolder(View view) {
      super(view);
      this.vipImage = (ImageView)view.findViewById(2131297574);
      this.deleteView = (ImageView)view.findViewById(2131296736);
      this.contentImage = (ImageView)view.findViewById(2131296676);
   }

   public final ImageView getContentImage() {
      return this.contentImage;
   }

   public final ImageView getDeleteView() {
      return this.deleteView;
   }

   public final ImageView getVipImage() {
      return this.vipImage;
   }
}
