/*
 * Sends analytics events only to logcat at info level; the code sends nothing anywhere else.
 */
package tracking;

import android.util.Log;

import java.util.Map;

/**
 * Writes analytics events to the local log (logcat, tag "EventLogger").
 */
public final class EventLogger {

    public static final String TAG = "EventLogger";

    public static void logEvent(String name, Map<String, ?> params) {
        // A null or empty params map logs just the name. Otherwise the map's toString is appended,
        // for example "Cutout_Click {type=crop}".
        Log.i(TAG, params == null || params.isEmpty() ? name : name + " " + params);
    }
}
