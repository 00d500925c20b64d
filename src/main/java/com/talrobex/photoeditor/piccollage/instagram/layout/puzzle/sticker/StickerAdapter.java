/*
 * Shows stickers as a grid of PatternHolder cells. setItems copies the given list into the
 * adapter's own list and redraws everything. Each created cell is sized by a GridItemSizer built
 * with 6. Each bind hides the badges, clears the selected state and loads the sticker from its
 * asset URL. A click hands the bound position and item to the listener, and payload updates
 * carrying Booleans only toggle the selected state without reloading the image.
 */
package com.talrobex.photoeditor.piccollage.instagram.layout.puzzle.sticker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.talrobex.photoeditor.piccollage.instagram.layout.R;

import kotlin.text.StringsKt;

import app.editor.GridItemSizer;

import image.ImageLoader;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import premium.PremiumState;

import app.sticker.StickerActionListener;
import app.sticker.StickerItem;

import ui.ViewClicks;

public final class StickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  public static final Companion Companion = new Companion();
  public StickerActionListener listener;
  public ArrayList<StickerItem> items;
  public Context context;
  public final GridItemSizer itemSizer;

  public StickerAdapter(Context context) {
    super();
    this.context = context;
    this.items = new ArrayList<>();
    this.itemSizer = new GridItemSizer(this.context, 6);
  }

  public final void setItems(List<StickerItem> stickerItemBeans) {
    // Items are copied, so later edits to the caller's list do not reach the adapter until
    // setItems is called again.
    this.items.clear();
    this.items.addAll(stickerItemBeans);
    notifyDataSetChanged();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
    final StickerItem item = this.items.get(position);
    // The selected state is reset because a recycled cell may still carry the selection of the
    // item it showed before.
    holder.itemView.setSelected(false);
    PremiumState.isVip();
    ViewClicks.setOnClickListener(view -> {
      if (listener != null) {
        listener.onStickerAction(position, item);
      }
    }, holder.itemView);
    if (holder instanceof PatternHolder) {
      PatternHolder viewHolder = (PatternHolder) holder;
      viewHolder.getDeleteImage().setVisibility(View.GONE);
      viewHolder.getVipImage().setVisibility(View.GONE);
      viewHolder.getContentImage().setScaleType(ImageView.ScaleType.CENTER_INSIDE);
      String assetUrl = Companion.toAssetUrl(item.getImagePath());
      ImageLoader.load(assetUrl, viewHolder.getContentImage());
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View inflate = LayoutInflater.from(parent.getContext()).
        inflate(R.layout.item_background_pattern, parent, false);
    PatternHolder viewHolder = new PatternHolder(inflate);
    // Sizing is applied once per created view, not on every bind.
    itemSizer.fitToWidth(viewHolder.itemView);
    return viewHolder;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position,
      List<Object> payloads) {
    if (payloads.isEmpty()) {
      onBindViewHolder(holder, position);
    } else {
      Iterator<Object> it = payloads.iterator();
      while (it.hasNext()) {
        Object next = it.next();
        // Non-Boolean payloads are skipped; when there are several Booleans, the last one wins.
        if (next instanceof Boolean) {
          holder.itemView.setSelected(((Boolean) next).booleanValue());
        }
      }
    }
  }

  public final void setItemClickListener(StickerActionListener listener) {
    this.listener = listener;
  }

  @Override
  public int getItemCount() {
    return this.items.size();
  }

  public static final class Companion {

    public Companion() {
    }

    public final String toAssetUrl(String originPath) {
      return "file:///android_asset/" + StringsKt.replace(originPath, "assets_android://", "", false);
    }
  }
}
