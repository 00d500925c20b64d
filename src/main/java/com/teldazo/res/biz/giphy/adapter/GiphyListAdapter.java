/*
 * Shows Giphy sticker previews as animated GIFs in a column grid, each tile sized to a fixed width
 * and the sticker's aspect ratio. Items live in mList, which stays null until setItems or addItems
 * first runs, so getItemCount reports zero until then. setItems replaces the contents without
 * notifying the view, while addItems appends a page and notifies just the inserted range. Binding
 * loads each preview through Glide with a centre crop, rounded corners and a random-coloured
 * placeholder, shows a download badge for stickers not yet downloaded, and forwards taps to the
 * ItemClickListener.
 */
package com.teldazo.res.biz.giphy.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.teldazo.biz.giphy.R;
import com.teldazo.res.biz.giphy.model.GiphyStickerData;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import imageload.OptionsBuilder;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.random.Random;
import kotlin.ranges.RangesKt;

import sizeutil.LayoutHelper;

import com.blankj.utilcode.util.SizeUtils;
import ui.ViewClicks;

public final class GiphyListAdapter extends RecyclerView.Adapter<GiphyListAdapter.GiphyItemViewHolder> {
    /**
     * Passed to LayoutHelper, which supplies the width every tile is given when bound.
     */
    public final int columnCount;
    public final Context context;
    public final LayoutHelper layoutHelper;
    /**
     * Five hex colour strings, one of which fills each placeholder.
     */
    public final List<String> mColors;
    public final ItemClickListener listener;
    /**
     * Created lazily and then reused, so setItems and addItems mutate the same list object.
     */
    public List<GiphyStickerData> mList;

    public static final class GiphyItemViewHolder extends RecyclerView.ViewHolder {
        public final ImageView resourceView;
        public final ImageView downloadView;

        public GiphyItemViewHolder(View itemView) {
            super(itemView);
            this.resourceView = itemView.findViewById(R.id.iv_resource);
            this.downloadView = itemView.findViewById(R.id.iv_download);
        }

        public final ImageView getResourceView() {
            return this.resourceView;
        }

        public final ImageView getDownloadView() {
            return this.downloadView;
        }
    }

    // Default-arguments constructor: bit 2 of the mask selects the default column count.
    public GiphyListAdapter(Context context, int columnCount, ItemClickListener listener, int mask, DefaultConstructorMarker marker) {
        // With mask 2 and a requested columnCount of 5, the adapter gets 3 columns; with mask 0 it
        // keeps 5.
        this(context, (mask & 2) != 0 ? 3 : columnCount, listener);
    }

    public GiphyListAdapter(Context context, int columnCount, ItemClickListener listener) {
        this.context = context;
        this.columnCount = columnCount;
        this.listener = listener;
        this.layoutHelper = new LayoutHelper(context, columnCount);
        this.mColors = CollectionsKt.listOf(new String[]{"#FFF35C", "#7BF7A2", "#8E42F6", "#5FC9FA", "#EB6F6B"});
    }

    /**
     * Clears and refills the existing list in place but sends no change notification, so the view
     * shows the new contents only once it is notified or rebound elsewhere.
     */
    public final void setItems(List<GiphyStickerData> items) {
        List<GiphyStickerData> list = this.mList;
        if (list != null) {
            list.clear();
        }
        if (this.mList == null) {
            this.mList = new ArrayList<>();
        }
        List<GiphyStickerData> list2 = this.mList;
        if (list2 != null) {
            list2.addAll(items);
        }
    }

    /**
     * Appends a further page without clearing, creates the list on first use, and tells the list
     * view about the new items.
     */
    public final void addItems(List<GiphyStickerData> items) {
        if (this.mList == null) {
            this.mList = new ArrayList<>();
        }
        List<GiphyStickerData> list = this.mList;
        if (list != null) {
            int start = list.size();
            list.addAll(items);
            // Start is the size before appending: with 20 items held and 10 added, items 20 to 29
            // are reported as inserted.
            notifyItemRangeInserted(start, items.size());
        }
    }

    public interface ItemClickListener {
        void onItemClick(GiphyStickerData data);
    }

    @Override
    public GiphyItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_giphy_layout, parent, false);
        return new GiphyItemViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        List<GiphyStickerData> list = this.mList;
        return list != null ? list.size() : 0;
    }

    @Override
    public void onBindViewHolder(GiphyItemViewHolder holder, int position) {
        List<GiphyStickerData> list = this.mList;
        if (list != null) {
            GiphyStickerData data = list.get(position);
            int tempWidth = data.getWidth();
            int tempHeight = data.getHeight();
            ViewGroup.LayoutParams layoutParams = holder.getResourceView().getLayoutParams();
            layoutParams.width = this.layoutHelper.getItemWidth();
            // Keeps the sticker's aspect ratio at the fixed width, truncated to whole pixels: a
            // 200 by 100 sticker in a 300 px wide tile gets a height of 150.
            layoutParams.height = (int) (((float) layoutParams.width) * (((float) tempHeight) / ((float) tempWidth)));
            holder.getResourceView().setLayoutParams(layoutParams);
            // A fresh placeholder drawable is built for every bind, so a tile's placeholder colour
            // can change each time it is rebound.
            RequestOptions transformRequestOptions = OptionsBuilder.appendCommonRequestOptions(null, 999, new MultiTransformation<>(new CenterCrop(), new RoundedCorners(SizeUtils.dp2px(4.0f))))
                    .placeholder(createPlaceholderBackground());

            Glide.with(holder.getResourceView()).asGif().load(data.getPreviewUrl()).apply(transformRequestOptions).into(holder.getResourceView());
            // Stickers already downloaded hide the download badge; the others show it.
            if (data.getHasDownload()) {
                holder.getDownloadView().setVisibility(View.GONE);
            } else {
                holder.getDownloadView().setVisibility(View.VISIBLE);
            }
            // The lambda captures the data bound at this position, so a tap reports that sticker
            // even if the list changes later.
            ViewClicks.setClickListener(view -> this.listener.onItemClick(data), holder.itemView);
        }
    }

    // Rounded placeholder in a randomly picked colour.
    public final GradientDrawable createPlaceholderBackground() {
        GradientDrawable shapeDrawable = new GradientDrawable();
        // until(0, 5) excludes 5, so the random index falls in 0 to 4 and matches the five entries
        // in mColors.
        shapeDrawable.setColor(Color.parseColor(this.mColors.get(RangesKt.random(RangesKt.until(0, 5), Random.Default))));
        shapeDrawable.setCornerRadius(SizeUtils.dp2px(4.0f));
        // The corner radius above rounds the rectangle.
        shapeDrawable.setShape(GradientDrawable.RECTANGLE);
        return shapeDrawable;
    }
}
