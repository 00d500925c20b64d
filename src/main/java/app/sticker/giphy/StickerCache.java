/*
 * Builds file paths under a .giphy folder inside the Sticker storage directory, and normalizes url
 * strings.
 */
package app.sticker.giphy;

import android.text.TextUtils;

import kotlin.text.Regex;
import kotlin.text.StringsKt;

import java.io.File;

import storage.StorageDirs;

public final class StickerCache {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public Companion() {
        }

        // Cuts the url off at "?cid" and rewrites "media\d" to "media"
        public final String normalizeUrl(String url) {
            if (url == null) {
                return "";
            }
            if (TextUtils.isEmpty(url)) {
                return "";
            }
            // A url lacking either "?cid" or "media" is returned unchanged; null and empty input
            // both give an empty string.
            if (!StringsKt.contains(url, "?cid", false) || !StringsKt.contains(url, "media", false)) {
                return url;
            }
            // Everything from the first "?cid" on is dropped, then each "media" followed by a
            // digit loses the digit: "x/media3/a.gif?cid=9" becomes "x/media/a.gif".
            String withoutQuery = url.substring(0, StringsKt.indexOf(url, "?cid", 0, false));
            return new Regex("media\\d").replace(withoutQuery, "media");
        }

        public final String getGiphyDir() {
            StringBuilder sb = new StringBuilder();
            sb.append(StorageDirs.getInstance().getDir("Sticker"));
            sb.append(File.separator);
            sb.append(".giphy");
            return sb.toString();
        }

        public final String getFilePath(String fileName) {
            StringBuilder sb = new StringBuilder();
            // fileName is appended as given, so an empty name yields the directory path with a
            // trailing separator.
            sb.append(getGiphyDir());
            sb.append(File.separator);
            sb.append(fileName);
            return sb.toString();
        }
    }
}
