package loading;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * One loading dialog with a message at a time; showing another replaces it.
 */
public final class LoadingDialog {

    private static ProgressDialog dialog;

    public static void show(Context context) {
        show(context, "");
    }

    public static void show(Context context, String message) {
        hide();
        dialog = new ProgressDialog(context);
        dialog.setMessage(message);
        dialog.setCancelable(false);
        dialog.show();
    }

    public static void hide() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
        }
    }

    public static void dismiss() {
        hide();
    }
}
