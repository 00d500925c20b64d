/*
 * Caches the three image views of a solid-color entry by the shared ids. The adapter creates this
 * holder for the color type, but binding only sets the row's selected state and click handler, so
 * these views stay as inflated.
 */
package com.talrobex.photoeditor.piccollage.instagram.layout.puzzle.pixel;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class PureColorHolder extends RecyclerView.ViewHolder {
   public final ImageView contentImage;
   public final ImageView deleteView;
   public final ImageView vipImage;

   public PureColorHolder(View view) {
      super(view);
      this.vipImage = (ImageView)view.findViewById(2131297574);
      this.deleteView = (ImageView)view.findViewById(2131296736);
      this.contentImage = (ImageView)view.findViewById(2131296676);
   }
}
