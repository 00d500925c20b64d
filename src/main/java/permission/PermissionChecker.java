/*
 * Checks runtime permissions through ContextCompat and returns false at the first one not granted;
 * an empty list gives true.
 */
package permission;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.util.List;

/**
 * Runtime-permission checks.
 */
public final class PermissionChecker {
    /** True when every listed permission is granted. */
    public static boolean hasAll(Context context, List<String> permissions) {
        // A null list throws NullPointerException when the loop starts.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
