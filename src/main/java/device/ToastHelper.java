/*
 * Keeps one shared toast for the save tip. Each show cancels the previous toast and reuses its
 * view, inflating the tip layout only when no earlier view exists. cancel clears the shared
 * reference, so the next show inflates afresh.
 */
package device;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SizeUtils;

public class ToastHelper {
    /**
     * Holds the last toast shown, or null before any show and after cancel.
     */
    public static Toast currentToast;

    public static void cancel() {
        Toast toast = currentToast;
        if (toast != null) {
            toast.cancel();
            currentToast = null;
        }
    }

    public static void show(@NonNull Context context) {
        View view;
        Toast toast = currentToast;
        if (toast != null) {
            // Reusing the old view skips another inflate; a toast without a custom view gives null
            // here, which the fallback below covers.
            view = toast.getView();
            currentToast.cancel();
        } else {
            view = null;
        }
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.toast_save_collage_tip_layout, null);
        }
        currentToast = new Toast(context);
        // The y offset is dp_54 plus 36dp.
        currentToast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, context.getResources().getDimensionPixelOffset(R.dimen.dp_54) + SizeUtils.dp2px(36.0f));
        currentToast.setDuration(Toast.LENGTH_SHORT);
        currentToast.setView(view);
        currentToast.show();
    }
}
