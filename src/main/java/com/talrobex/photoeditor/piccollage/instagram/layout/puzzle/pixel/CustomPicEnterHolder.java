/*
 * Wraps the entry that starts picking a custom picture; it keeps only the badge view, whose
 * visibility the adapter sets from the premium state on each bind.
 */
package com.talrobex.photoeditor.piccollage.instagram.layout.puzzle.pixel;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class CustomPicEnterHolder extends RecyclerView.ViewHolder {
   public final ImageView vipImage;

   public CustomPicEnterHolder(View view) {
      super(view);
      this.vipImage = (ImageView)view.findViewById(2131297574);
   }

   public final ImageView getVipImage() {
      return this.vipImage;
   }
}
