/*
 * Logs the Save_Reward_Load_Start event with an empty parameter map; EditorAdManager calls it
 * before each reward-ad load it starts.
 */
package com.talrobex.photoeditor.piccollage.instagram.layout.ad;

import java.util.HashMap;

import tracking.EventLogger;

public final class RewardLoadTracker {

    public static final RewardLoadTracker INSTANCE = new RewardLoadTracker();

    public static final void logRewardLoadStart() {
        EventLogger.logEvent("Save_Reward_Load_Start", new HashMap());
    }
}
