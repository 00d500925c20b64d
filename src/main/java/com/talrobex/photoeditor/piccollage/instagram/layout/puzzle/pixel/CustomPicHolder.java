/*
 * Holds a user-picture entry. On bind, the adapter loads the item's path into contentImage
 * unchanged, sets the badge from the premium state, and wires deleteView to the listener's delete
 * callback for this position.
 */
package com.talrobex.photoeditor.piccollage.instagram.layout.puzzle.pixel;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class CustomPicHolder extends RecyclerView.ViewHolder {
   public final ImageView contentImage;
   public final ImageView deleteView;
   public final ImageView vipImage;

   public CustomPicHolder(View view) {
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
