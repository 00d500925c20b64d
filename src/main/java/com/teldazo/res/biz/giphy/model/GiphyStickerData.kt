/*
 * Mutable sticker record of type, URLs, size and download flag; width and height default to 1.
 */
package com.teldazo.res.biz.giphy.model

data class GiphyStickerData(var curDataType: String? = null, var previewUrl: String? = null, var originalUrl: String? = null,
                            var downloadUrl: String? = null, var height: Int = 1, var width: Int = 1, var hasDownload: Boolean = false)
