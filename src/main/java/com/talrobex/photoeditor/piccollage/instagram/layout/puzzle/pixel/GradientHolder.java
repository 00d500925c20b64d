/*
 * Caches the three image views of a gradient entry by the shared ids. The adapter creates this
 * holder for the gradient type, but binding only sets the row's selected state and click handler
 * on it, so these views stay as inflated.
 */
package com.talrobex.photoeditor.piccollage.instagram.layout.puzzle.pixel;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class GradientHolder extends RecyclerView.ViewHolder {
   public final ImageView deleteView;
   public final ImageView vipImage;
   public final ImageView contentImage;

   public GradientHolder(View view) {
      super(view);
      this.vipImage = (ImageView)view.findViewById(2131297574);
      this.deleteView = (ImageView)view.findViewById(2131296736);
      this.contentImage = (ImageView)view.findViewById(2131296676);
   }
}
