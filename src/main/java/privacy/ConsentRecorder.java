/*
 * Stores the paid state under "vip_user" in the "privacy" preferences, which PrivacyPrefs also
 * uses, and logs it as an event with a "vip" parameter.
 */
package privacy;

import java.util.Collections;

import com.blankj.utilcode.util.SPUtils;

import tracking.EventLogger;

/**
 * Records the user's paid state for the ad consent: a paying user gets no ads.
 */
public final class ConsentRecorder {
    public static final ConsentRecorder INSTANCE = new ConsentRecorder();

    public void record(boolean vip) {
        SPUtils.getInstance("privacy").put("vip_user", vip);
        EventLogger.logEvent("user_vip_state", Collections.singletonMap("vip", vip));
    }
}
