/*
 * Connects a Giphy sticker picker sheet to the Giphy HTTP API and to a local sticker file cache,
 * then hands the chosen sticker's local file path to a GiphyListener. showDialog opens the sheet,
 * and the sheet's callbacks call loadStickers or searchStickers. Those build a URL, run the
 * request and parseStickers on the io scheduler, and deliver the list on the main thread. A picked
 * sticker goes to selectSticker, which reports a cached file at once or downloads it first behind
 * a loading dialog. As a lifecycle observer, onDestroy drops the listener and closes any open
 * sheet.
 */
package com.teldazo.res.biz.giphy

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.teldazo.res.biz.giphy.model.GiphyStickerData
import com.teldazo.res.biz.giphy.ui.GiphyBottomSheetDialog
import loading.LoadingDialog as ProgressHelper
import java.io.File
import download.DownloadListener
import download.DownloadManager
import org.json.JSONException
import org.json.JSONObject
import callback.GiphyListener
import io.reactivex.Observable
import io.reactivex.Observer
import app.api.ApiClient
import app.api.HttpMethod
import app.sticker.giphy.StickerCache.Companion as stickerCache
import app.sticker.giphy.UrlHelper.Companion as urlHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import storage.StorageDirs
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LanguageUtils

class GiphyManager(val context: Context, var listener: GiphyListener?) :
    LifecycleObserver {
    /**
     * Set by showDialog and cleared by the sheet's onDismiss or by onDestroy, so it is non-null
     * only while a sheet opened here has not been dismissed or destroyed.
     */
    var bottomSheetDialog: GiphyBottomSheetDialog? = null

    /**
     * The "emoji" tag gets a URL without the /trending segment. Any other tag, e.g. "stickers",
     * becomes .../v1/stickers/trending?... and a null tag is inserted as the text "null". The lang
     * parameter comes from the app context language.
     */
    fun buildTrendingUrl(tag: String?): String {
        val url =
            if (tag == "emoji") "https://api.giphy.com/v1/${tag}?api_key=YOUR_GIPHY_API_KEY&lang=${LanguageUtils.getAppContextLanguage().language}"
            else "https://api.giphy.com/v1/${tag}/trending?api_key=YOUR_GIPHY_API_KEY&lang=${LanguageUtils.getAppContextLanguage().language}"
        return url
    }

    /**
     * A second call replaces the field with a new sheet without cancelling the earlier one.
     */
    fun showDialog(activity: FragmentActivity?) {
        if (activity == null || activity.isFinishing) return
        bottomSheetDialog =
            GiphyBottomSheetDialog(activity, object : GiphyBottomSheetDialog.StickerListener {

                override fun onStickerSelected(stickerData: GiphyStickerData) {
                    // The picker closes first, and the result reaches the listener later through
                    // selectSticker, possibly after a download.
                    bottomSheetDialog?.cancel()
                    selectSticker(stickerData, activity)
                }

                override fun fetchStickers(
                    resultCallback: Observer<List<GiphyStickerData>>,
                    offset: Int,
                    tag: String
                ) {
                    loadStickers(tag, offset, resultCallback)
                }

                override fun searchStickers(
                    resultCallback: Observer<List<GiphyStickerData>>,
                    offset: Int,
                    tag: String,
                    keywords: String
                ) {
                    this@GiphyManager.searchStickers(resultCallback, offset, tag, keywords)
                }

                override fun onDismiss() {
                    // Clearing the reference on dismiss keeps onDestroy from cancelling a sheet
                    // that is already gone.
                    bottomSheetDialog = null
                }
            })
        bottomSheetDialog?.show()
    }

    /**
     * Paging works by appending the offset to the trending URL. The caller's Observer receives
     * either the parsed list or any request or parse error, on the main thread.
     */
    fun loadStickers(tag: String, offset: Int, resultCallback: Observer<List<GiphyStickerData>>) {
        ApiClient.request(HttpMethod.GET, buildTrendingUrl(tag) + "&offset=$offset", null)
            .flatMap { responseJson: String -> parseStickerResponse(tag, responseJson) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(resultCallback)
    }

    /**
     * Same pipeline as loadStickers, but with the search URL, where buildSearchUrl URL-encodes the
     * keyword.
     */
    fun searchStickers(resultCallback: Observer<List<GiphyStickerData>>, offset: Int, tag: String, keyword: String) {
        ApiClient.request(HttpMethod.GET, buildSearchUrl(tag, keyword) + "&offset=$offset", null)
            .flatMap { responseJson: String -> parseSearchResponse(tag, responseJson) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(resultCallback)
    }

    /**
     * Parsing happens inside flatMap, so a JSONException from parseStickers reaches the Observer
     * as onError instead of crashing the caller.
     */
    private fun parseStickerResponse(tag: String, responseJson: String): Observable<List<GiphyStickerData>> {
        return Observable.just(parseStickers(responseJson, tag))
    }

    private fun parseSearchResponse(tag: String, responseJson: String): Observable<List<GiphyStickerData>> {
        return Observable.just(parseStickers(responseJson, tag))
    }

    /**
     * A null or empty response yields an empty list. A non-empty response that is not a JSON
     * object with a "data" array throws JSONException from here rather than returning empty. Each
     * entry needs images.original, images.preview_gif and images.downsized, each with a url. An
     * entry missing any of these keys is dropped by the catch below.
     */
    fun parseStickers(response: String?, tag: String?): ArrayList<GiphyStickerData> {
        val giphyStickerDataArrayList = ArrayList<GiphyStickerData>()
        if (TextUtils.isEmpty(response)) return giphyStickerDataArrayList
        val jsonObject = JSONObject(response!!)
        val jsonArray = jsonObject.getJSONArray("data")
        if (jsonArray.length() <= 0) return giphyStickerDataArrayList
        val count = jsonArray.length()
        for (i in 0 until count) {
            try {
                val json = jsonArray[i] as JSONObject
                val images = json.getJSONObject("images")
                val giphyItemData = GiphyStickerData()
                giphyItemData.curDataType = tag
                val originalImg = images.getJSONObject("original")
                val previewImg = images.getJSONObject("preview_gif")
                val downloadImg = images.getJSONObject("downsized")
                giphyItemData.originalUrl = originalImg.getString("url")
                giphyItemData.height = originalImg.getInt("height")
                giphyItemData.width = originalImg.getInt("width")
                // The preview falls back to the original URL when the preview_gif URL is empty.
                giphyItemData.previewUrl = if (TextUtils.isEmpty(previewImg.getString("url"))) {
                    originalImg.getString("url")
                } else {
                    previewImg.getString("url")
                }
                // The download URL prefers the downsized rendition. hasDownload is looked up only
                // in that branch, using the same cache-path rule as isDownloaded.
                if (TextUtils.isEmpty(downloadImg.getString("url"))) {
                    giphyItemData.downloadUrl = originalImg.getString("url")
                } else {
                    giphyItemData.downloadUrl = downloadImg.getString("url")
                    giphyItemData.hasDownload = isDownloaded(giphyItemData.downloadUrl)
                }
                giphyStickerDataArrayList.add(giphyItemData)
            } catch (e: JSONException) {
                // malformed entries are skipped
            }
        }
        return giphyStickerDataArrayList
    }

    /**
     * Maps a URL to its cache file through normalizeUrl, getFileName and getFilePath. This is the
     * same chain selectSticker uses, so both agree on whether a sticker is already cached. It
     * returns false when either URL is empty.
     */
    fun isDownloaded(url: String?): Boolean {
        if (TextUtils.isEmpty(url)) return false
        val mediaUrl = stickerCache.normalizeUrl(url)
        if (TextUtils.isEmpty(mediaUrl)) return false
        val fileName = urlHelper.getFileName(mediaUrl)
        val path = stickerCache.getFilePath(fileName)
        return FileUtils.isFileExists(path)
    }

    private fun selectSticker(data: GiphyStickerData, activity: FragmentActivity?) {
        if (activity == null || activity.isFinishing) return
        val downloadUrl = data.downloadUrl
        if (TextUtils.isEmpty(downloadUrl)) return
        // The file name comes from the normalized URL, but the download below is given the raw
        // downloadUrl.
        val mediaUrl = stickerCache.normalizeUrl(downloadUrl)
        if (TextUtils.isEmpty(mediaUrl)) return
        val fileName = urlHelper.getFileName(mediaUrl)
        val path = stickerCache.getFilePath(fileName)
        // A cached file is reported immediately. Otherwise the loading dialog stays up until
        // downloadSticker's callback hides it and reports the same path.
        if (FileUtils.isFileExists(path)) {
            listener?.onGifSelected(path)
        } else {
            ProgressHelper.show(activity)
            downloadSticker(downloadUrl, data.curDataType, fileName)
        }
    }

    /**
     * Saves to the cache path for fileName under the "Giphy_Sticker" label. Both outcomes hide the
     * loading dialog, but only success reports the path; a failure message is dropped. The
     * listener is read when the callback fires, so after onDestroy nothing is reported.
     */
    fun downloadSticker(url: String?, tag: String?, fileName: String?, append: Boolean = false) {
        val path = stickerCache.getFilePath(fileName)
        DownloadManager.getInstance().download("Giphy_Sticker", url, path, object : DownloadListener.Callback {
            override fun onSuccess() {
                ProgressHelper.hide()
                listener?.onGifSelected(path)
            }

            override fun onProgress(progress: Long, total: Long) {}

            override fun onFailure(message: String) {
                ProgressHelper.hide()
            }
        })
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {}

    /**
     * Nulling the listener first means downloads that finish afterwards reach no one. Cancelling
     * the sheet then closes a picker that is still open.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        listener = null
        bottomSheetDialog?.cancel()
        bottomSheetDialog = null
    }

    /**
     * For example, tag "gifs" and keyword "happy cat" give .../v1/gifs/search?...&q=happy%20cat,
     * because Uri.encode escapes the space. A null keyword is passed to Uri.encode as it stands.
     */
    fun buildSearchUrl(tag: String?, keyword: String?): String {
        return "https://api.giphy.com/v1/$tag/search?api_key=YOUR_GIPHY_API_KEY&lang=${LanguageUtils.getAppContextLanguage().language}&q=${Uri.encode(keyword)}"
    }
}
