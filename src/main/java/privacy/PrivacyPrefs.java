/*
 * Reads and writes flags and one timestamp in the "privacy" preferences file. The consent flags
 * are static, while the prompt time is reached through INSTANCE.
 */
package privacy;

import com.blankj.utilcode.util.SPUtils;

/**
 * The user's privacy choices and the VIP prompt time, kept in the "privacy" preferences.
 */
public final class PrivacyPrefs {
    public static final PrivacyPrefs INSTANCE = new PrivacyPrefs();

    private static SPUtils sp() {
        return SPUtils.getInstance("privacy");
    }

    public static boolean isPrivacyAccepted() {
        // False until setPrivacyAccepted(true) has been stored, so a fresh install starts as not
        // accepted.
        return sp().getBoolean("privacy_accepted", false);
    }

    public static void setPrivacyAccepted(boolean accepted) {
        sp().put("privacy_accepted", accepted);
    }

    public static void setAnalyticsEnabled(boolean enabled) {
        sp().put("analytics_enabled", enabled);
    }

    public static void setCrashlyticsEnabled(boolean enabled) {
        sp().put("crashlytics_enabled", enabled);
    }

    public long getLastPromptTime() {
        // 0 when no prompt was ever marked; markPrompted stores the device's current wall-clock
        // time in milliseconds.
        return sp().getLong("vip_prompt_time", 0L);
    }

    public void markPrompted() {
        sp().put("vip_prompt_time", System.currentTimeMillis());
    }
}
