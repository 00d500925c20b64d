package app.sticker.giphy;

import android.text.TextUtils;

import kotlin.text.StringsKt;

import com.blankj.utilcode.util.EncryptUtils;

/**
 * Every input that gets past both checks below is given the MD5 of the url and the text after its
 * last-found "." as extension.
 */
public final class UrlHelper {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public Companion() {
        }

        // File name for the url: the MD5 of the url followed by the url's extension
        public final String getFileName(String url) {
            // Null and empty input both give "".
            if (TextUtils.isEmpty(url)) {
                return "";
            }
            // When either check fails the url itself is used as the file name, unchanged.
            if (!StringsKt.contains(url, ".", false) || StringsKt.lastIndexOf(url, ".", StringsKt.getLastIndex(url), false) + 1 > url.length()) {
                return url;
            }
            String extension = url.substring(StringsKt.lastIndexOf(url, ".", StringsKt.getLastIndex(url), false) + 1);
            return EncryptUtils.encryptMD5ToString(url) + "." + extension;
        }
    }
}
