/*
 * Logs the result page's remove-ad tap as a named event with no parameters.
 */
package premium;

import java.util.HashMap;

import tracking.EventLogger;

/**
 * Result page "remove ad" events, written through EventLogger.
 */
public final class RemoveAdAnalytics {

    public static void trackClick() {
        EventLogger.logEvent("Result_RemoveAd_Click", new HashMap<>());
    }
}
