/*
 * Keeps at most one blocking progress dialog in a static field, which can be shown and hidden from
 * anywhere.
 */
package loading;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * One loading dialog with a message at a time; showing another replaces it.
 */
public final class LoadingDialog {

    /**
     * Static, so the dialog holds its context until hide clears it.
     */
    private static ProgressDialog dialog;

    public static void show(Context context) {
        show(context, "");
    }

    public static void show(Context context, String message) {
        // Hiding first means two show calls never leave a second dialog open behind the first.
        hide();
        dialog = new ProgressDialog(context);
        dialog.setMessage(message);
        // Not cancelable, so only hide or dismiss closes it.
        dialog.setCancelable(false);
        dialog.show();
    }

    public static void hide() {
        if (dialog != null) {
            try {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            } catch (RuntimeException windowGone) {
                // the dialog of a screen that is gone (its window went with it) is only dropped
            }
            dialog = null;
        }
    }

    public static void dismiss() {
        hide();
    }
}
