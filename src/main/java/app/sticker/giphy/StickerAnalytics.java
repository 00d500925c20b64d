/*
 * Sends three sticker-browse events to EventLogger.logEvent, each with a map of string parameters.
 * A null type is logged as an empty string, and isDownload as "true" or "false". logClickItem adds
 * keyword only when it is non-null, while logSearch puts keyword in the map whatever its value.
 */
package app.sticker.giphy;

import tracking.EventLogger;

import java.util.HashMap;

import kotlin.TuplesKt;

import kotlin.collections.MapsKt;

public final class StickerAnalytics {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public Companion() {
        }

        public final void logSearch(String type, String keyword) {
            EventLogger.logEvent("VE_Sticker_Browse_Search", MapsKt.hashMapOf(TuplesKt.to("type", type == null ? "" : type), TuplesKt.to("keyword", keyword)));
        }

        public final void logClickItem(String type, boolean isDownload, String keyword) {
            HashMap params = MapsKt.hashMapOf(TuplesKt.to("type", type == null ? "" : type), TuplesKt.to("isDownload", String.valueOf(isDownload)));
            if (keyword != null) {
                params.put("keyword", keyword);
            }
            EventLogger.logEvent("VE_Sticker_Browse_Click_Item", params);
        }

        public final void logSelectTab(String type) {
            EventLogger.logEvent("VE_Sticker_Browse_Select_Tab", MapsKt.hashMapOf(TuplesKt.to("type", type == null ? "" : type)));
        }
    }
}
