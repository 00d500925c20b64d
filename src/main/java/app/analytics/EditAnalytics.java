/*
 * Logs paint and erase strokes of the cut-out brush under two event names, each carrying whether
 * feathering was on.
 */
package app.analytics;

import java.util.HashMap;
import java.util.Map;

import tracking.EventLogger;

/**
 * Cut-out brush events, written through EventLogger.
 */
public final class EditAnalytics {

    public static void logPaintBrush(boolean feathered) {
        EventLogger.logEvent("Cutout_Paint_Brush", feather(feathered));
    }

    public static void logEraseBrush(boolean feathered) {
        EventLogger.logEvent("Cutout_Erase_Brush", feather(feathered));
    }

    /**
     * Builds the single-entry parameter map, e.g. {feather=true}.
     */
    private static Map<String, String> feather(boolean feathered) {
        Map<String, String> map = new HashMap<>();
        map.put("feather", String.valueOf(feathered));
        return map;
    }
}
