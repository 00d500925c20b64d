/*
 * Detects an install whose manifest requires split APKs but has none installed, and then locks the
 * app down to one warning activity. isBlocked runs the check. On a hit it disables every other
 * declared activity, enables the warning activity and launches it in a fresh task. A true result
 * tells the caller that the warning screen has been launched.
 */
package guard;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Install-integrity check: an app published as a bundle declares that it needs its split APKs. When
 * such an install lacks them (a copied base APK), the app cannot work, so every other activity is
 * switched off and the warning screen is opened instead.
 */
public final class ActivityGuard {
    /**
     * Manifest meta-data key, read as a boolean; an absent key counts as false.
     */
    public static final String SPLITS_REQUIRED = "com.android.vending.splits.required";

    private final Context context;

    private ActivityGuard(Context context) {
        this.context = context;
    }

    /**
     * Each call wraps the given context; nothing is cached between guards.
     */
    public static ActivityGuard of(Context context) {
        return new ActivityGuard(context);
    }

    /**
     * True when the install is broken; the warning activity is then enabled and started, and the
     * app's other activities are disabled.
     */
    public boolean isBlocked(Class<? extends Activity> warningActivity) {
        if (!isMissingRequiredSplits()) {
            return false;
        }
        PackageManager pm = context.getPackageManager();
        ComponentName warning = new ComponentName(context, warningActivity);
        try {
            // Activity names here are fully qualified, like ComponentName.getClassName, so the
            // comparison below skips only the warning activity.
            PackageInfo info = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
            if (info.activities != null) {
                for (android.content.pm.ActivityInfo activity : info.activities) {
                    if (!activity.name.equals(warning.getClassName())) {
                        // DONT_KILL_APP keeps the running process alive while the components
                        // change state.
                        pm.setComponentEnabledSetting(new ComponentName(context, activity.name),
                                PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        // This runs even when the package lookup failed, so every blocked case still enables and
        // starts the warning activity.
        pm.setComponentEnabledSetting(warning, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
        // NEW_TASK is needed when the context is not an activity. CLEAR_TASK drops the existing
        // task, so back cannot return to a disabled screen.
        context.startActivity(new Intent(context, warningActivity)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        return true;
    }

    /** Splits are required by the manifest but none is installed. */
    boolean isMissingRequiredSplits() {
        try {
            ApplicationInfo app = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = app.metaData;
            if (meta == null || !meta.getBoolean(SPLITS_REQUIRED, false)) {
                return false;
            }
            String[] splits = app.splitSourceDirs;
            // Null or empty splitSourceDirs means only the base APK is installed.
            return splits == null || splits.length == 0;
        } catch (PackageManager.NameNotFoundException e) {
            // If the package cannot be looked up, the install is treated as not broken.
            return false;
        }
    }
}
