/*
 * Wraps the "none" entry and any unknown item type, and looks up no child views.
 */
package com.talrobex.photoeditor.piccollage.instagram.layout.puzzle.pixel;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class NoneViewHolder extends RecyclerView.ViewHolder {
   public NoneViewHolder(View view) {
      super(view);
   }
}
