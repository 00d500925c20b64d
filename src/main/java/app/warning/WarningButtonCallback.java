package app.warning;

import com.afollestad.materialdialogs.MaterialDialog;
import com.obvibex.editor.common.miss.WarningActivity;

/**
 * Button callback for a MaterialDialog that keeps the activity it acts on.
 */
public final class WarningButtonCallback implements MaterialDialog.SingleButtonCallback {
    public final WarningActivity activity;

    public WarningButtonCallback(WarningActivity activity) {
        this.activity = activity;
    }
}
