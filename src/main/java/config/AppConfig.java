/*
 * Singleton over app-wide flags: privacy acceptance is read from PrivacyPrefs, whether the
 * feedback prompt was shown is kept in the "app_config" preferences, and whether it may show at
 * all comes from RemoteConfig.
 */
package config;

import com.blankj.utilcode.util.SPUtils;

import privacy.PrivacyPrefs;

/**
 * App-wide state: the feedback prompt's flags, and the privacy acceptance (the same flag
 * PrivacyPrefs keeps).
 */
public final class AppConfig {
    public static final AppConfig INSTANCE = new AppConfig();

    public static boolean isPrivacyAccepted() {
        return PrivacyPrefs.isPrivacyAccepted();
    }

    public boolean isFeedbackShown() {
        return SPUtils.getInstance("app_config").getBoolean("feedback_shown", false);
    }

    public void setFeedbackShown(boolean shown) {
        SPUtils.getInstance("app_config").put("feedback_shown", shown);
    }

    /** The feedback prompt is on unless the config switches it off. */
    public boolean shouldShowFeedback() {
        // isShowFeedback has no built-in default in RemoteConfig, so until a value is stored
        // getString yields an empty string, getInt falls back to 1, and this returns true.
        return RemoteConfig.getInstance().getInt("isShowFeedback", 1) == 1;
    }
}
