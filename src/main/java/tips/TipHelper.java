/*
 * Shows a short toast from a string resource. The call must run on a thread with a Looper,
 * normally the main thread.
 */
package tips;

import android.content.Context;
import android.widget.Toast;

/**
 * Short tips shown as a toast.
 */
public final class TipHelper {
    public static void showTip(Context context, int messageRes) {
        Toast.makeText(context, messageRes, Toast.LENGTH_SHORT).show();
    }
}
