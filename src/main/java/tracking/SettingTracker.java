/*
 * Static helpers, one per settings-page action, each of which logs a fixed event name with no
 * parameters.
 */
package tracking;

import java.util.HashMap;

/**
 * Settings page events, written through EventLogger.
 */
public final class SettingTracker {

    public static void logPageShow() {
        // EventLogger treats an empty map like null and logs the bare event name, so a rate tap
        // shows only "Setting_Rate_Click" in logcat.
        EventLogger.logEvent("Setting_Page_Show", new HashMap<>());
    }

    public static void logRateClick() {
        EventLogger.logEvent("Setting_Rate_Click", new HashMap<>());
    }

    public static void logFeedbackClick() {
        EventLogger.logEvent("Setting_Feedback_Click", new HashMap<>());
    }

    public static void logShareClick() {
        EventLogger.logEvent("Setting_Share_Click", new HashMap<>());
    }

    public static void logVipClick() {
        EventLogger.logEvent("Setting_Vip_Click", new HashMap<>());
    }

    public static void logMoreAppClick() {
        EventLogger.logEvent("Setting_MoreApp_Click", new HashMap<>());
    }
}
