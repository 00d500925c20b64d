/*
 * Reads the app's version code and name from the package manager and caches them in static fields,
 * so later calls skip the lookup. If the lookup fails, the fields keep their defaults: 0 for the
 * code and null for the name.
 */
package appinfo;

import android.content.pm.PackageInfo;
import com.blankj.utilcode.util.Utils;

public class AppVersion {
    public static long versionCode;
    public static String versionName;
    public static long getVersionCode() {
        // A failed lookup also leaves 0, so a failed read is retried on the next call.
        if (versionCode != 0) {
            return versionCode;
        }
        try {
            PackageInfo pInfo = Utils.getApp().getPackageManager()
                    .getPackageInfo(Utils.getApp().getPackageName(), 0);
            versionCode = pInfo.versionCode;
            if (versionCode <= 0) {
                return 0;
            }
        } catch (Exception ignored) {

        }
        return versionCode;
    }


    public static String getVersionName() {
        if (versionName != null) {
            return versionName;
        }
        try {
            PackageInfo pInfo = Utils.getApp().getPackageManager()
                    .getPackageInfo(Utils.getApp().getPackageName(), 0);
            versionName = pInfo.versionName;
            // An empty name is still cached here, so later calls return it without another lookup.
            if (versionName == null || versionName.length() <= 0) {
                return "";
            }
        } catch (Exception ignored) {

        }
        return versionName;
    }

}
