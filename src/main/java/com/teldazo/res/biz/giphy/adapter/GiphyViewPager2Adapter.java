/*
 * Backs a pager with one page per GiphyTypeData, each page holding an inner XRecyclerView, a
 * loading image and an empty-state layout. Per-type state lives on the GiphyTypeData rather than
 * the holder: its list adapter, column count, request status, offset and the list it was last
 * bound to. That lets a recycled holder show any page. Binding configures the inner list once per
 * holder, sets a layout manager for the type's column count and attaches the type's adapter. The
 * request status then picks which of the three views is shown, and an INIT page asks
 * PagerEventListener for its first data while moving to LOADING.
 */
package com.teldazo.res.biz.giphy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.blankj.utilcode.util.StringUtils;

import com.teldazo.biz.giphy.R;
import com.teldazo.res.biz.giphy.model.GiphyRequestStatus;
import com.teldazo.res.biz.giphy.model.GiphyTypeData;
import com.obvibex.editor.common.rcvwraper.XRecyclerView;
import com.obvibex.editor.common.rcvwraper.layoutmanager.BottomStaggeredGridLayoutManager;

import image.ImageLoader;

import java.util.List;

import sizeutil.SpaceHelper;

public final class GiphyViewPager2Adapter extends RecyclerView.Adapter<GiphyViewPager2Adapter.GiphySortViewHolder> {
    public final Context context;
    public final PagerEventListener listener;
    /**
     * One entry per page, in page order; the index of an entry is the position passed to
     * onRequestData.
     */
    public final List<GiphyTypeData> giphyTypeData;
    /**
     * Its space sets both page padding here and item spacing in GiphyViewItemDecoration.
     */
    public final SpaceHelper sizeHelper;

    public static final class GiphySortViewHolder extends RecyclerView.ViewHolder {
        public ImageView emptyIcon;
        public LinearLayout emptyLayout;
        public TextView emptyTextView;
        public ImageView loadingView;
        public XRecyclerView recyclerView;

        public GiphySortViewHolder(@NonNull View itemView) {
            super(itemView);
            this.recyclerView = itemView.findViewById(R.id.rv_giphy);
            this.loadingView = itemView.findViewById(R.id.iv_loading);
            this.emptyLayout = itemView.findViewById(R.id.ll_empty);
            this.emptyIcon = itemView.findViewById(R.id.iv_empty);
            this.emptyTextView = itemView.findViewById(R.id.xytv_empty);
        }

        public final XRecyclerView getRecyclerView() {
            return this.recyclerView;
        }

        public final ImageView getLoadingView() {
            return this.loadingView;
        }

        public final LinearLayout getEmptyLayout() {
            return this.emptyLayout;
        }

        public final ImageView getEmptyIcon() {
            return this.emptyIcon;
        }

        public final TextView getEmptyTextView() {
            return this.emptyTextView;
        }
    }

    public interface PagerEventListener {
        /**
         * Position is the page index, offset is the type's current offset, and typeName identifies
         * which type to fetch.
         */
        void onRequestData(int position, int offset, String typeName);
    }

    public GiphyViewPager2Adapter(Context context, List<GiphyTypeData> giphyTypeData, PagerEventListener listener) {
        this.context = context;
        this.giphyTypeData = giphyTypeData;
        this.listener = listener;
        this.sizeHelper = new SpaceHelper(context);
    }

    public final PagerEventListener getListener() {
        return this.listener;
    }

    @Override
    public GiphySortViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_giphy_layout, parent, false);
        // Half the space as page padding plus the half-space side offset on edge items gives one
        // full space at the outer edges, matching the gap between neighbouring items.
        int padding = this.sizeHelper.getSpace() / 2;
        itemView.setPadding(padding, 0, padding, 0);
        return new GiphySortViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return this.giphyTypeData.size();
    }

    @Override
    public void onBindViewHolder(GiphySortViewHolder viewHolder, int position) {
        GiphyTypeData data = this.giphyTypeData.get(position);
        // The inner list is set up only once per holder.
        if (viewHolder.getRecyclerView().getAdapter() == null) {
            viewHolder.getRecyclerView().setPullRefreshEnabled(false);
            viewHolder.getRecyclerView().setLoadingMoreEnabled(true);
            // Added only on first setup so rebinding does not stack several decorations on one
            // list; the column count comes from the first type bound to this holder.
            viewHolder.getRecyclerView().addItemDecoration(new GiphyViewItemDecoration(this.context, data.getColumnCount()));
            // The loading animation is loaded once per holder and stays on the ImageView through
            // rebinds.
            ImageLoader.load(R.drawable.loading_icon, viewHolder.getLoadingView());
        }
        // Set on every bind, as a recycled holder may now show another page.
        viewHolder.getRecyclerView().setLoadingListener(new TypeRefreshListener(data, this, viewHolder));
        // Four columns use a plain vertical grid, and other counts use the
        // staggered manager. A new layout manager is set on every bind.
        if (data.getColumnCount() == 4) {
            viewHolder.getRecyclerView().setLayoutManager(new GridLayoutManager(this.context, data.getColumnCount(), RecyclerView.VERTICAL, false));
            viewHolder.getRecyclerView().setFootViewText("", StringUtils.getString(R.string.ve_template_list_no_more));
        } else {
            viewHolder.getRecyclerView().setLayoutManager(new BottomStaggeredGridLayoutManager(data.getColumnCount(), StaggeredGridLayoutManager.VERTICAL));
            viewHolder.getRecyclerView().setFootViewText("", StringUtils.getString(R.string.ve_template_list_no_more));
        }
        data.setRecyclerView(viewHolder.getRecyclerView());
        // Each type keeps its own adapter, so its loaded stickers survive recycling and are
        // reattached when the page is bound again.
        viewHolder.getRecyclerView().setAdapter(data.getGiphyAdapter());
        GiphyRequestStatus requestStatus = data.getRequestStatus();
        // Status decides which of the list, the loading image and the empty layout is visible;
        // each case sets all three so nothing left from a previous page's bind remains.
        switch (requestStatus) {
            case INIT:
                viewHolder.getRecyclerView().reset();
                viewHolder.getRecyclerView().setVisibility(View.GONE);
                viewHolder.getLoadingView().setVisibility(View.VISIBLE);
                viewHolder.getEmptyLayout().setVisibility(View.GONE);
                // Status moves to LOADING before the request goes out, so a rebind while waiting
                // takes the LOADING branch instead of requesting again.
                data.setRequestStatus(GiphyRequestStatus.LOADING);
                this.listener.onRequestData(position, data.getCurOffset(), data.getTypeName());
                break;
            // A page rebound while its first request is still pending shows its list rather than
            // the loading image.
            case LOADING:
                viewHolder.getRecyclerView().setVisibility(View.VISIBLE);
                viewHolder.getLoadingView().setVisibility(View.GONE);
                viewHolder.getEmptyLayout().setVisibility(View.GONE);
                break;
            case COMPLETE:
                viewHolder.getRecyclerView().setVisibility(View.VISIBLE);
                viewHolder.getLoadingView().setVisibility(View.GONE);
                viewHolder.getEmptyLayout().setVisibility(View.GONE);
                viewHolder.getRecyclerView().reset();
                break;
            // A failed request shows the no-network text and image in place of the list.
            case ERROR:
                viewHolder.getRecyclerView().setVisibility(View.GONE);
                viewHolder.getLoadingView().setVisibility(View.GONE);
                viewHolder.getEmptyLayout().setVisibility(View.VISIBLE);
                viewHolder.getEmptyTextView().setText(this.context.getString(R.string.ve_tool_noNet_title));
                ImageLoader.load(R.drawable.template_status_no_network_img, viewHolder.getEmptyIcon());
                break;
            // No results show the search-empty tip and image in place of the list.
            case EMPTY:
                viewHolder.getRecyclerView().setVisibility(View.GONE);
                viewHolder.getLoadingView().setVisibility(View.GONE);
                viewHolder.getEmptyLayout().setVisibility(View.VISIBLE);
                viewHolder.getEmptyTextView().setText(this.context.getString(R.string.editor_project_template_search_empty_tip));
                ImageLoader.load(R.drawable.editor_project_template_search_empty, viewHolder.getEmptyIcon());
                break;
            // Any other status leaves visibility as the holder's previous bind set it.
            default:
                break;
        }
    }
}
