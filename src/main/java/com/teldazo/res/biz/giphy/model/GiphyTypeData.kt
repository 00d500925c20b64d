package com.teldazo.res.biz.giphy.model

import com.teldazo.res.biz.giphy.adapter.GiphyListAdapter
import com.obvibex.editor.common.rcvwraper.XRecyclerView

/**
 * Giphy Type Data
 */
data class GiphyTypeData(val typeName: String, val giphyType: String, val giphyAdapter: GiphyListAdapter,
                         var curOffset: Int = 0, var requestStatus: GiphyRequestStatus = GiphyRequestStatus.NONE,
                         var recyclerView: XRecyclerView? = null, var searchKey: String? = null, var columnCount: Int = 3) {

}
