/*
 * Reports puzzle-editor events to EventLogger, always with an empty parameter map. Some methods
 * log a fixed event name. The rest fold their argument into the name itself, so each distinct
 * index, count or string becomes its own event name rather than a parameter. String arguments
 * first go through Intrinsics.checkNotNullParameter, which throws on null before anything is
 * logged. No state is shared, and calls may come in any order.
 */
package app.analytics;

import tracking.EventLogger;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class PuzzleAnalytics {
    public static final PuzzleAnalytics INSTANCE = new PuzzleAnalytics();

    public static final void trackCollageStageClick(int index) {
        HashMap eventMap = new HashMap<>();
        // The index is appended to the name: index 2 logs Collage_Stage_Click_2, and a negative
        // index keeps its sign, giving Collage_Stage_Click_-1.
        String key = "Collage_Stage_Click_" + index;
        EventLogger.logEvent(key, eventMap);
    }

    public static final void trackPreviewStageClick(int index) {
        HashMap eventMap = new HashMap<>();
        String key = "Preview_Stage_Click_" + index;
        EventLogger.logEvent(key, eventMap);
    }
    public static final void trackIapBackgroundImageEnter() {
        EventLogger.logEvent("Iap_Page_Enter_Background_Image", new HashMap<>());
    }
    public static final void trackTextStageClick(int index) {
        HashMap eventMap = new HashMap<>();
        String key = "Text_Stage_Click_" + index;
        EventLogger.logEvent(key, eventMap);
    }

    public static final void trackSaveClick() {
        EventLogger.logEvent("Puzzle_Save_Click", new HashMap<>());
    }

    public static final void trackSaveStart() {
        EventLogger.logEvent("Puzzle_Save_Start", new HashMap<>());
    }

    public static final void trackExitClick() {
        EventLogger.logEvent("Puzzle_Exit_Click", new HashMap<>());
    }

    public static final void trackSaveSuccess() {
        EventLogger.logEvent("Puzzle_Save_Success", new HashMap<>());
    }

    public static final void trackSaveFailed() {
        EventLogger.logEvent("Puzzle_Save_Failed", new HashMap<>());
    }

    public static final void trackSaveFailedWithMessage(String msg) {
        // Throws if msg is null, so no event is logged in that case.
        Intrinsics.checkNotNullParameter(msg, "msg");
        HashMap eventMap = new HashMap<>();
        // The whole message becomes part of the event name, e.g. msg "timeout" logs
        // Puzzle_Save_Failed_timeout.
        String key = "Puzzle_Save_Failed_" + msg;
        EventLogger.logEvent(key, eventMap);
    }


    /**
     * 选图数量
     *
     * @param count 选中的图片数量
     */
    public static final void trackPictureSelectorCount(int count) {
        HashMap eventMap = new HashMap<>();
        // Count 0 yields Picture_Selector_Count_0, and each count is a separate event name.
        String key = "Picture_Selector_Count_" + count;
        EventLogger.logEvent(key, eventMap);
    }

    public static final void trackPuzzlePageEnter() {
        EventLogger.logEvent("Puzzle_Page_Enter", new HashMap<>());
    }

    public static final void trackPuzzlePageExit() {
        EventLogger.logEvent("Puzzle_Page_Exit", new HashMap<>());
    }

    public static final void trackResultPageEnter() {
        EventLogger.logEvent("Result_Page_Enter", new HashMap<>());
    }

    public static final void trackStickerClickByName(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        HashMap eventMap = new HashMap<>();
        // Builds the same key as trackStickerClick, so for equal strings the two methods log an
        // identical event.
        String key = "Sticker_Click_" + name;
        EventLogger.logEvent(key, eventMap);
    }

    /**
     * @param itemName 被点击的贴纸名称
     */
    public static final void trackStickerClick(String itemName) {
        Intrinsics.checkNotNullParameter(itemName, "itemName");
        HashMap eventMap = new HashMap<>();
        String key = "Sticker_Click_" + itemName;
        EventLogger.logEvent(key, eventMap);
    }

    /**
     * @param tabName  背景分类标签
     * @param itemName 被点击的背景名称
     */
    public static final void trackBackgroundClick(String tabName, String itemName) {
        Intrinsics.checkNotNullParameter(tabName, "tabName");
        Intrinsics.checkNotNullParameter(itemName, "itemName");
        HashMap eventMap = new HashMap<>();
        // Tab and item are joined with underscores: tab Solid and item Red give
        // Background_Click_Solid_Red. trackBackgroundClickByName logs that same name for the input
        // Solid_Red.
        String key = "Background_Click_" + tabName + "_" + itemName;
        EventLogger.logEvent(key, eventMap);
    }

    public static final void trackBackgroundClickByName(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        HashMap eventMap = new HashMap<>();
        String key = "Background_Click_" + name;
        EventLogger.logEvent(key, eventMap);
    }


    public static final void trackLayoutApplyTheme(int themeIndex, int styleIndex, String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        HashMap eventMap = new HashMap<>();
        // Both indexes and the name go into the event name: theme 1, style 3 and name Grid give
        // Layout_Apply_Theme_1_Style_3_Grid.
        String key = "Layout_Apply_Theme_" + themeIndex + "_Style_" + styleIndex + "_" + name;
        EventLogger.logEvent(key, eventMap);
    }
}
