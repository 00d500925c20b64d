/*
 * Static accessors for feature flags and limits read from RemoteConfig; instance is a shared
 * object, but every accessor is static.
 */
package settings;

import android.text.TextUtils;

import config.RemoteConfig;

public final class AppSettings {
    public static final AppSettings instance = new AppSettings();

    public static final boolean isShowGiphy() {
        // Only the exact string "1" turns the flag on; any other value means off.
        return TextUtils.equals(RemoteConfig.getInstance().getString("isShowGiphy"), "1");
    }

    public static final int getAdLimitHomePage() {
        // 30000 is the default value passed to getInt.
        return RemoteConfig.getInstance().getInt("ad_limit_home_page", 30000);
    }

    public static final boolean isCutOutEnabled() {
        // The config value is read but ignored; cut-out is always enabled.
        RemoteConfig.getInstance().getString("isShowCutOut");
        return true;
    }
}
