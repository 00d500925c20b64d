package com.teldazo.res.biz.giphy.adapter;

import com.teldazo.res.biz.giphy.model.GiphyRequestStatus;
import com.teldazo.res.biz.giphy.model.GiphyTypeData;
import com.obvibex.editor.common.rcvwraper.XRecyclerView;

/**
 * Load-more callback for one page, created on each bind of a holder.
 */
public final class GiphyViewPager2Adapter$TypeRefreshListener
        implements XRecyclerView.LoadingListener {
  public final GiphyViewPager2Adapter val$adapter;

  public final GiphyViewPager2Adapter.GiphySortViewHolder val$holder;

  public final GiphyTypeData val$typeData;

  public GiphyViewPager2Adapter$TypeRefreshListener(
          GiphyTypeData giphyTypeData, GiphyViewPager2Adapter adapter, GiphyViewPager2Adapter.GiphySortViewHolder giphySortViewHolder) {

    {
      val$typeData = giphyTypeData;
      val$adapter = adapter;
      val$holder = giphySortViewHolder;
    }
  }

  // Requests the next page unless a request is already pending.
  @Override
  public void onLoadMore() {
    // INIT or LOADING means a request is already pending, so repeated load-more triggers are
    // dropped until the status changes.
    if (val$typeData.getRequestStatus() != GiphyRequestStatus.INIT &&
        val$typeData.getRequestStatus() != GiphyRequestStatus.LOADING) {
      val$typeData.setRequestStatus(GiphyRequestStatus.LOADING);
      // The position is read at call time because the holder may have moved.
      val$adapter.getListener().onRequestData(
          val$holder.getLayoutPosition(),
          val$typeData.getCurOffset(),
          val$typeData.getTypeName());
    }
  }

  /**
   * Pull refresh is disabled for these lists, so nothing is done here.
   */
  @Override
  public void onRefresh() {}
}
