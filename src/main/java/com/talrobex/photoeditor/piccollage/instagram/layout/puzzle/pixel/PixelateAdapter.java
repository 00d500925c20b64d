/*
 * Backs the horizontal pixelate list. It keeps its own list of the items, the index of the
 * highlighted one and an optional listener, and creates one holder class per item type. setItems
 * replaces the list and finds the flagged item. selectItem moves the highlight by clearing the old
 * item's flag and setting the new one, and sends Boolean payloads so that only the selected state
 * is rebound. Clicks go through the static helpers to the listener, which can claim a selection
 * and keep the highlight where it is.
 */
package com.talrobex.photoeditor.piccollage.instagram.layout.puzzle.pixel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.text.StringsKt;

import pixelate.OnPixelItemListener;
import pixelate.PixelItem;
import pixelate.PixelType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import premium.PremiumState;

import kotlin.collections.CollectionsKt;

import app.editor.GridItemSizer;

import image.ImageLoader;

public final class PixelateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
   /**
    * The helper keeps no state, so one shared instance serves every adapter.
    */
   public static final PixelateAdapter.AssetUrlHelper assetUrlHelper = new PixelateAdapter.AssetUrlHelper();
   public OnPixelItemListener listener;
   public final GridItemSizer itemSizer;
   /**
    * Index of the highlighted item, or -1 when there is none.
    */
   public int selectedPosition;
   /**
    * setItems copies references into this list, but the PixelItem objects are shared, so the
    * setSelected calls here also change the caller's items.
    */
   public ArrayList<PixelItem> items;
   public Context context;

   public PixelateAdapter(Context context) {
      super();
      this.context = context;
      this.items = new ArrayList<>();
      this.selectedPosition = -1;
      // itemSizer is applied to every new item view in onCreateViewHolder.
      this.itemSizer = new GridItemSizer(this.context, 6);
   }

   public static final void handleItemClick(int position, PixelateAdapter adapter, PixelItem newBgItemBean, View view) {
      // A click on the already highlighted item does nothing. Otherwise the listener decides
      // first: if it returns true, the highlight stays put, e.g. at 2 after a click on 5. If it
      // returns false, or no listener is set, selectItem(5) moves the highlight.
      if (position != adapter.selectedPosition) {
         OnPixelItemListener listener = adapter.listener;
         boolean handled = false;
         if (listener != null) {
            handled = listener.onItemSelect(position, newBgItemBean);
         }

         if (!handled) {
            adapter.selectItem(position);
         }

      }
   }

   /**
    * The adapter changes nothing itself on a delete click; it only forwards the click to the
    * listener, if one is set.
    */
   public static final void handleDeleteClick(PixelateAdapter adapter, int position, PixelItem newBgItemBean, View view) {
      OnPixelItemListener listener = adapter.listener;
      if (listener != null) {
         listener.onDeleteClick(position, newBgItemBean);
      }
   }

   public final void setItems(List<PixelItem> newBgItemBeans) {
      this.items.clear();
      this.items.addAll(newBgItemBeans);
      this.selectedPosition = -1;
      // If several items are flagged, the last one wins, e.g. flags at 1 and 4 give
      // selectedPosition 4. An empty or unflagged list leaves selectedPosition at -1.
      int index = 0;
      Iterator<PixelItem> iterator = newBgItemBeans.iterator();

      while(iterator.hasNext()) {
         PixelItem bgItemBean = iterator.next();
         if (bgItemBean.isSelected()) {
            this.selectedPosition = index;
         }
         index++;
      }

      // A full refresh is used because the count and the types of the items can all change.
      this.notifyDataSetChanged();
   }

   public final void setListener(OnPixelItemListener listener) {
      this.listener = listener;
   }

   public final int getSelectedPosition() {
      return this.selectedPosition;
   }

   public final void selectItem(int position) {
      // With selectedPosition at -1 there is no old item to clear. getOrNull returns null for an
      // index past the end, so no flag changes for such an index.
      if (this.selectedPosition >= 0) {
         PixelItem bgItemBean = (PixelItem) CollectionsKt.getOrNull(this.items, this.selectedPosition);
         if (bgItemBean != null) {
            bgItemBean.setSelected(false);
         }

         this.notifyItemChanged(this.selectedPosition, false);
      }

      // The true and false payloads reach the three-argument onBindViewHolder, which only toggles
      // the row's selected state.
      this.notifyItemChanged(position, true);
      PixelItem selectedItem = (PixelItem) CollectionsKt.getOrNull(this.items, position);
      if (selectedItem != null) {
         selectedItem.setSelected(true);
      }

      this.selectedPosition = position;
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      // The click listeners capture this bind's position and item, and report them until the
      // holder is bound again.
      final PixelItem newBgItemBean = this.items.get(position);
      // The item's flag, which selectItem keeps in step with selectedPosition, decides the row's
      // highlight.
      holder.itemView.setSelected(newBgItemBean.isSelected());
      // The VIP badge is hidden (GONE) for premium users.
      int isVip = PremiumState.isPremium() ? 8 : 0;
      holder.itemView.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
            handleItemClick(position, PixelateAdapter.this, newBgItemBean, view);
         }
      });
      // NoneViewHolder, GradientHolder and PureColorHolder match no branch, so they get only the
      // selected state and the click handler.
      if (holder instanceof BlurViewHolder) {
         ((BlurViewHolder)holder).getDeleteView().setVisibility(View.GONE);
         ((BlurViewHolder)holder).getVipImage().setVisibility(View.GONE);
      } else if (holder instanceof CustomPicEnterHolder) {
         ((CustomPicEnterHolder)holder).getVipImage().setVisibility(isVip);
      } else if (holder instanceof CustomPicHolder) {
         ((CustomPicHolder)holder).getVipImage().setVisibility(isVip);
         // Custom pictures are loaded from the item's path unchanged, unlike patterns, which go
         // through toAssetUrl.
         ImageLoader.load(newBgItemBean.getPath(), ((CustomPicHolder)holder).getContentImage());
         ((CustomPicHolder)holder).getDeleteView().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
               handleDeleteClick(PixelateAdapter.this, position, newBgItemBean, it);
            }
         });
      } else if (holder instanceof PatternHolder) {
         ((PatternHolder)holder).getDeleteView().setVisibility(View.GONE);
         ((PatternHolder)holder).getVipImage().setVisibility(View.GONE);
         ImageLoader.load(assetUrlHelper.toAssetUrl(newBgItemBean.getPath()), ((PatternHolder)holder).getContentImage());
      }

   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      RecyclerView.ViewHolder viewHolder;
      // NONE and any unmatched type get the none layout, and CUSTOM_PIC_ENTER has its own layout.
      // BLUR, CUSTOM_PICTURE, COLOR, GRADIENT and PATTERN share one layout and differ only in the
      // holder class.
      if (viewType == PixelType.NONE.getValue()) {
         View view = LayoutInflater.from(parent.getContext()).inflate(2131492974, parent, false);
         viewHolder = new NoneViewHolder(view);
      } else if (viewType == PixelType.BLUR.getValue()) {
         View view = LayoutInflater.from(parent.getContext()).inflate(2131492972, parent, false);
         viewHolder = new BlurViewHolder(view);
      } else if (viewType == PixelType.CUSTOM_PIC_ENTER.getValue()) {
         View view = LayoutInflater.from(parent.getContext()).inflate(2131492973, parent, false);
         viewHolder = new CustomPicEnterHolder(view);
      } else if (viewType == PixelType.CUSTOM_PICTURE.getValue()) {
         View view = LayoutInflater.from(parent.getContext()).inflate(2131492972, parent, false);
         viewHolder = new CustomPicHolder(view);
      } else if (viewType == PixelType.COLOR.getValue()) {
         View view = LayoutInflater.from(parent.getContext()).inflate(2131492972, parent, false);
         viewHolder = new PureColorHolder(view);
      } else if (viewType == PixelType.GRADIENT.getValue()) {
         View view = LayoutInflater.from(parent.getContext()).inflate(2131492972, parent, false);
         viewHolder = new GradientHolder(view);
      } else if (viewType == PixelType.PATTERN.getValue()) {
         View view = LayoutInflater.from(parent.getContext()).inflate(2131492972, parent, false);
         viewHolder = new PatternHolder(view);
      } else {
         View view = LayoutInflater.from(parent.getContext()).inflate(2131492974, parent, false);
         viewHolder = new NoneViewHolder(view);
      }

      // Sizing happens once, when the view is created; recycled holders keep the size they were
      // given here.
      this.itemSizer.fitToWidth(viewHolder.itemView);
      return viewHolder;
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
      Iterator<Object> iterator;
      // An empty payload list means a full rebind. Payloads from selectItem are Booleans, and any
      // other payload is ignored. Selecting the already highlighted index queues false then true
      // for one row, and applying them in order leaves the row selected.
      if (payloads.isEmpty()) {
         this.onBindViewHolder(holder, position);
      } else {
         // Boolean payloads only update the selection state.
         iterator = payloads.iterator();

         while(iterator.hasNext()) {
            Object payload = iterator.next();
            if (payload instanceof Boolean) {
               holder.itemView.setSelected((Boolean)payload);
            }
         }
      }

   }

   @Override
   public int getItemCount() {
      return this.items.size();
   }

   @Override
   public int getItemViewType(int position) {
      // The view type is the PixelType's int value, which onCreateViewHolder compares against each
      // type.
      return this.items.get(position).getType().getValue();
   }

   public static final class AssetUrlHelper {
      public AssetUrlHelper() {
      }

      public final String toAssetUrl(String originPath) {
         return "file:///android_asset/" + StringsKt.replace(originPath, "assets_android://", "", false);
      }
   }
}
