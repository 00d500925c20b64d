/*
 * RecyclerView holder for a list cell that exposes one image view, looked up once by id when the
 * holder is created.
 */
package com.talrobex.photoeditor.piccollage.instagram.layout.puzzle.background;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class NoneViewHolder extends RecyclerView.ViewHolder {
  public final ImageView tryView;

  public NoneViewHolder(View itemView) {
    super(itemView);
    tryView = itemView.findViewById(R.id.iv_try);
  }

  public final ImageView getTryView() {
    return tryView;
  }
}
