/*
 * Records the three outcomes of the feedback prompt (shown, positive, negative) as separately
 * named events, each sent with an empty parameter map.
 */
package analytics;

import java.util.HashMap;

import tracking.EventLogger;

/**
 * Feedback prompt events, written through EventLogger.
 */
public final class FeedbackEvents {

    public static void onDialogShow() {
        EventLogger.logEvent("Feedback_Dialog_Show", new HashMap<>());
    }

    public static void onPositiveClick() {
        EventLogger.logEvent("Feedback_Positive_Click", new HashMap<>());
    }

    public static void onNegativeClick() {
        EventLogger.logEvent("Feedback_Negative_Click", new HashMap<>());
    }
}
