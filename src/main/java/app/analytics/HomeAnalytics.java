/*
 * Reports home-screen taps and the page entry by passing a fixed event name and an empty parameter
 * map to EventLogger.logEvent. Every method is static and self-contained, so they share no state
 * and may be called in any order. INSTANCE is the one instance, created when the class loads.
 */
package app.analytics;

import tracking.EventLogger;

import java.util.HashMap;

public final class HomeAnalytics {
    public static final HomeAnalytics INSTANCE = new HomeAnalytics();

    public static final void trackFreeClick() {

        final String eventName = "Home_Free_Click";
        // A new empty map is built on every call, so no two events ever share a parameter map.
        HashMap eventMap = new HashMap();

        EventLogger.logEvent(eventName, eventMap);
    }

    public static final void trackGridClick() {
        final String eventName = "Home_Grid_Click";
        HashMap eventMap = new HashMap();
        EventLogger.logEvent(eventName, eventMap);

    }

    public static final void trackStitchClick() {
        final String eventName = "Home_Stitch_Click";
        HashMap eventMap = new HashMap();
        EventLogger.logEvent(eventName, eventMap);

    }

    public static final void trackCutoutClick() {
        final String eventName = "Home_Cutout_Click";
        HashMap eventMap = new HashMap();
        EventLogger.logEvent(eventName, eventMap);

    }

    public static final void trackCollageClick() {
        final String eventName = "Home_Collage_Click";
        HashMap eventMap = new HashMap();

        EventLogger.logEvent(eventName, eventMap);

    }

    public static final void trackEditClick() {
        final String eventName = "Home_Edit_Click";
        HashMap eventMap = new HashMap();

        EventLogger.logEvent(eventName, eventMap);

    }

    public static final void trackSettingClick() {
        final String eventName = "Home_Setting_Click";
        HashMap eventMap = new HashMap();

        EventLogger.logEvent(eventName, eventMap);

    }

    /**
     * Unlike the other methods here, which report taps, this one logs the event named for entering
     * the page.
     */
    public static final void trackPageEnter() {
        final String eventName = "Home_Page_Enter";
        HashMap eventMap = new HashMap();
        EventLogger.logEvent(eventName, eventMap);
    }

}
