/*
 * Singleton flag store: a key is read from the "remote_config" preferences once init has run,
 * otherwise from the built-in defaults, otherwise it yields an empty string. getInt and
 * isRemoveAdEnabled build on getString, and debug mode logs every lookup.
 */
package config;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's flags: local defaults, overridden by values stored in the "remote_config" preferences
 * once init has run.
 */
public final class RemoteConfig {
    public static final RemoteConfig INSTANCE = new RemoteConfig();

    private final Map<String, String> defaults = new HashMap<>();
    /**
     * volatile so a lookup on another thread sees the preferences once init stores them; before
     * init, only the defaults apply.
     */
    private volatile SharedPreferences stored;
    private boolean debugMode;

    private RemoteConfig() {
        defaults.put("ad_limit_home_page", "30000");
        defaults.put("isShowCutOut", "1");
        defaults.put("isShowGiphy", "1");
        defaults.put("isShowRemoveAd", "1");
    }

    public static RemoteConfig getInstance() {
        return INSTANCE;
    }

    public void init(Context context, RemoteConfigSettings settings) {
        debugMode = settings.isDebugMode();
        stored = context.getSharedPreferences("remote_config", Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        SharedPreferences sp = stored;
        String value = sp != null ? sp.getString(key, null) : null;
        if (value == null) {
            value = defaults.get(key);
        }
        if (debugMode) {
            Log.d("RemoteConfig", key + " = " + value);
        }
        // Never returns null, so callers can trim or compare the result without a null check.
        return value != null ? value : "";
    }

    public int getInt(String key, int defaultValue) {
        try {
            // A missing key gives an empty string, which fails to parse and returns defaultValue;
            // "ad_limit_home_page" gives 30000 unless a stored value overrides it.
            return Integer.parseInt(getString(key).trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public boolean isRemoveAdEnabled() {
        // Compares exactly, without the trim getInt applies, so only the string "1" enables it;
        // the built-in default is "1".
        return "1".equals(getString("isShowRemoveAd"));
    }
}
