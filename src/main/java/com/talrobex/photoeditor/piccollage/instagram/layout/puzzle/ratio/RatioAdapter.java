/*
 * Binds each crop ratio to a list cell: a label, an optional icon and a frame drawn in the ratio's
 * own proportions, highlighted when the item's selected flag is set. The adapter keeps the list it
 * is given and stores the selection in the items' own flags. setSelectedPosition flips those flags
 * and then asks the list to redraw the old and new cells. Clicks only report the ratio and
 * position to the listener, and the owner decides whether to move the highlight.
 */
package com.talrobex.photoeditor.piccollage.instagram.layout.puzzle.ratio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.talrobex.photoeditor.piccollage.instagram.layout.R;
import com.talrobex.photoeditor.piccollage.instagram.layout.databinding.RatioItemLayoutBinding;

import cropratio.Ratio;

import java.util.List;

import kotlin.collections.CollectionsKt;

import com.blankj.utilcode.util.SizeUtils;
import ui.ViewClicks;

/**
 * Adapter for [RatioView]
 */
public final class RatioAdapter extends RecyclerView.Adapter<RatioAdapter.ViewHolder> {

  public final List<Ratio> ratios;
  public OnRatioClickListener listener;
  public int selectedPosition;

  public RatioAdapter(List<Ratio> ratios, OnRatioClickListener listener) {
    this.ratios = ratios;
    this.listener = listener;
    this.selectedPosition = -1;
  }

  @Override
  public void onBindViewHolder(ViewHolder holder, final int position) {
    Ratio item = ratios.get(position);
    holder.getBinding().label.setText(item.getDescription());
    if (item.isSelected()) {
      holder.getBinding().secondImage.setBackgroundResource(
          R.drawable.bg_cropratio_view
      );
    } else {
      holder.getBinding().secondImage.setBackgroundResource(
          R.drawable.bg_cropratio_view_default);
    }
    ViewGroup.LayoutParams lp = holder.getBinding().secondImage.getLayoutParams();
    if (lp != null) {
      int width = ratios.get(position).getWidth();
      int height = ratios.get(position).getHeight();
      // The longer side is fixed at 38dp and the other is scaled to match the ratio. On a 3x
      // screen, where 38dp is 114px, 16:9 gives 114x64 (114*9/16 = 64.1, truncated), 3:4 gives
      // 85x114, and 1:1 gives 114x114.
      if (width >= height) {
        lp.width = SizeUtils.dp2px(38f);
        lp.height =
            (int) (lp.width * height * 1.0f / width);

      } else {
        lp.height = SizeUtils.dp2px(38f);
        lp.width =
            (int) (lp.height * width * 1.0f / height);
      }
    }
    // Zero or less means no icon; clearing and hiding the view keeps a recycled cell from showing
    // an earlier item's icon.
    if (item.getIconRes() > 0) {
      holder.getBinding().firstImage.setImageResource(item.getIconRes());
      holder.getBinding().firstImage.setVisibility(View.VISIBLE);
    } else {
      holder.getBinding().firstImage.setImageDrawable(null);
      holder.getBinding().firstImage.setVisibility(View.GONE);
    }
    ViewClicks.setOnClickListener(v -> {
      if (listener != null) {
        listener.onRatioSelected(ratios.get(position), position);
      }
    }, holder.itemView);
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    RatioItemLayoutBinding binding =
        RatioItemLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    return new ViewHolder(binding);
  }

  @Override
  public int getItemCount() {
    return ratios.size();
  }

  /**
   * The old item's flag is cleared before the new one is set, so picking the same position again
   * leaves it selected. getOrNull skips the flag change for an index outside the list.
   */
  public final void setSelectedPosition(int pos) {
    if (selectedPosition >= 0) {
      Ratio item = CollectionsKt.getOrNull(ratios, selectedPosition);
      if (item != null) {
        item.setSelected(false);
      }
      // The Boolean payload is not read by this adapter, because the full bind rereads
      // isSelected(). That is why each flag is changed before its notify.
      notifyItemChanged(selectedPosition, false);
    }
    Ratio item = CollectionsKt.getOrNull(ratios, pos);
    if (item != null) {
      item.setSelected(true);
    }
    selectedPosition = pos;
    notifyItemChanged(pos, true);
  }

  public interface OnRatioClickListener {

    void onRatioSelected(Ratio ratio, int position);
  }

  public static final class ViewHolder extends RecyclerView.ViewHolder {

    public final RatioItemLayoutBinding binding;

    public ViewHolder(RatioItemLayoutBinding item) {
      super(item.getRoot());
      binding = item;
    }

    public final RatioItemLayoutBinding getBinding() {
      return binding;
    }
  }

}
