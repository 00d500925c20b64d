/*
 * Load-more callback tied to one Giphy type page and the holder that shows it: on load-more it
 * marks the type data as loading and asks the adapter's listener for data with the holder's
 * position, the type's current offset and its name. Nothing here resets the request status, so
 * only a change made elsewhere lets the next load-more through.
 */
package com.teldazo.res.biz.giphy.adapter;

import com.teldazo.res.biz.giphy.model.GiphyRequestStatus;
import com.teldazo.res.biz.giphy.model.GiphyTypeData;
import com.obvibex.editor.common.rcvwraper.XRecyclerView;

/**
 * Load-more callback for one page, created on each bind of a holder.
 */
public final class TypeRefreshListener
        implements XRecyclerView.LoadingListener {
  public final GiphyViewPager2Adapter adapter;

  public final GiphyViewPager2Adapter.GiphySortViewHolder holder;

  public final GiphyTypeData typeData;

  public TypeRefreshListener(
          GiphyTypeData giphyTypeData, GiphyViewPager2Adapter adapter, GiphyViewPager2Adapter.GiphySortViewHolder giphySortViewHolder) {

    {
      typeData = giphyTypeData;
      this.adapter = adapter;
      holder = giphySortViewHolder;
    }
  }

  // Requests the next page unless a request is already pending.
  @Override
  public void onLoadMore() {
    // INIT or LOADING means a request is already pending, so repeated load-more triggers are
    // dropped until the status changes.
    if (typeData.getRequestStatus() != GiphyRequestStatus.INIT &&
        typeData.getRequestStatus() != GiphyRequestStatus.LOADING) {
      // Set before the request goes out, so a load-more fired while the request runs is already
      // dropped.
      typeData.setRequestStatus(GiphyRequestStatus.LOADING);
      // The position is read at call time because the holder may have moved.
      adapter.getListener().onRequestData(
          holder.getLayoutPosition(),
          typeData.getCurOffset(),
          typeData.getTypeName());
    }
  }

  /**
   * Pull refresh is disabled for these lists, so nothing is done here.
   */
  @Override
  public void onRefresh() {}
}
