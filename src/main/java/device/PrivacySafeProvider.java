/*
 * Implements a privacy hook that answers device-identifier lookups in place of the system. Most
 * telephony, Bluetooth, Wi-Fi MAC and hardware-address methods return null, an empty string or an
 * empty array, and input streams are never opened. Only android_id and the running-process list
 * depend on AppConfig.isPrivacyAccepted(). Contact and phone-number queries are refused, and other
 * queries go to the given resolver.
 */
package device;

import android.app.ActivityManager;
import android.bluetooth.BluetoothAdapter;
import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.io.InputStream;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.List;

import com.blankj.utilcode.util.Utils;
import config.AppConfig;

// Hands out empty values for device identifiers and blocks contact queries.
public final class PrivacySafeProvider implements privacysdk.PrivacyHook {
    @Override
    public String getSecureString(ContentResolver contentResolver, String name) {
        // The name argument and the given resolver are ignored: after consent this reads
        // android_id through the app's own resolver, and before consent it returns an empty
        // string.
        if (AppConfig.isPrivacyAccepted()) {
            return Settings.Secure.getString(Utils.getApp().getContentResolver(), "android_id");
        }
        return "";
    }

    @Override
    public InputStream openInputStream(ContentResolver contentResolver, Uri uri, boolean flag) {
        // Returns null for every Uri, so callers must handle a missing stream.
        return null;
    }

    @Override
    public String c(TelephonyManager telephonyManager, int slot) {
        return "";
    }

    @Override
    public String d(TelephonyManager telephonyManager, int slot) {
        return null;
    }

    @Override
    public String e(TelephonyManager telephonyManager) {
        return null;
    }

    @Override
    public String g(TelephonyManager telephonyManager, int slot) {
        return null;
    }

    @Override
    public String h(TelephonyManager telephonyManager) {
        return null;
    }

    @Override
    public String getBluetoothAddress(BluetoothAdapter bluetoothAdapter) {
        return null;
    }

    @Override
    public String j(TelephonyManager telephonyManager) {
        return "";
    }

    @Override
    public String k(TelephonyManager telephonyManager) {
        return null;
    }

    @Override
    public String l(TelephonyManager telephonyManager, int slot) {
        return null;
    }

    @Override
    public Cursor query(ContentResolver contentResolver, Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Uris are compared by value, so an equal Uri built elsewhere is blocked too.
        if (ContactsContract.Contacts.CONTENT_URI.equals(uri) || ContactsContract.CommonDataKinds.Phone.CONTENT_URI.equals(uri)) {
            // Returns null rather than an empty cursor, so callers must null-check the result.
            return null;
        }
        return contentResolver.query(uri, projection, selection, selectionArgs, sortOrder);
    }

    @Override
    public int q(String first, String second) {
        return 0;
    }

    @Override
    public String r(TelephonyManager telephonyManager, int slot) {
        return null;
    }

    @Override
    public List<ActivityManager.RunningAppProcessInfo> getRunningAppProcesses(ActivityManager activityManager) {
        if (AppConfig.isPrivacyAccepted()) {
            return activityManager.getRunningAppProcesses();
        }
        // Before consent the list holds one entry for the current process, so code looking for its
        // own process still finds it but sees no others.
        ArrayList<ActivityManager.RunningAppProcessInfo> processes = new ArrayList<>();
        processes.add(ProcessUtils.createCurrentProcessInfo(Utils.getApp()));
        return processes;
    }

    @Override
    public String t(TelephonyManager telephonyManager) {
        return null;
    }

    @Override
    public String u(TelephonyManager telephonyManager, int slot) {
        return "";
    }

    @Override
    public String getMacAddress(WifiInfo wifiInfo) {
        return null;
    }

    @Override
    public String x(TelephonyManager telephonyManager) {
        return null;
    }

    @Override
    public byte[] getHardwareAddress(NetworkInterface networkInterface) {
        // An empty array rather than null, so callers can read its length without a null check.
        return new byte[0];
    }
}
