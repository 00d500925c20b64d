// Stand-in for a privacy SDK's sensitive-API hook interface (not served): the members PrivacySafeProvider implements.
package privacysdk;

import android.app.ActivityManager;
import android.bluetooth.BluetoothAdapter;
import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.telephony.TelephonyManager;

import java.io.InputStream;
import java.net.NetworkInterface;
import java.util.List;

/** What the SDK would call instead of each device-identifier or content API. */
public interface PrivacyHook {
    String getSecureString(ContentResolver contentResolver, String name);

    InputStream openInputStream(ContentResolver contentResolver, Uri uri, boolean flag);

    String c(TelephonyManager telephonyManager, int slot);

    String d(TelephonyManager telephonyManager, int slot);

    String e(TelephonyManager telephonyManager);

    String g(TelephonyManager telephonyManager, int slot);

    String h(TelephonyManager telephonyManager);

    String getBluetoothAddress(BluetoothAdapter bluetoothAdapter);

    String j(TelephonyManager telephonyManager);

    String k(TelephonyManager telephonyManager);

    String l(TelephonyManager telephonyManager, int slot);

    byte[] getHardwareAddress(NetworkInterface networkInterface);

    Cursor query(ContentResolver contentResolver, Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder);

    int q(String first, String second);

    String r(TelephonyManager telephonyManager, int slot);

    List<ActivityManager.RunningAppProcessInfo> getRunningAppProcesses(ActivityManager activityManager);

    String t(TelephonyManager telephonyManager);

    String u(TelephonyManager telephonyManager, int slot);

    String getMacAddress(WifiInfo wifiInfo);

    String x(TelephonyManager telephonyManager);
}
