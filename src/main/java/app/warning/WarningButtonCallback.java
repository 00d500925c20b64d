package app.warning;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.obvibex.editor.common.miss.WarningActivity;

import utils.StoreLinks;

/**
 * Button callback for a MaterialDialog that keeps the activity it acts on: OK sends the user to
 * the store page to install the app properly, then closes the warning screen.
 */
public final class WarningButtonCallback implements MaterialDialog.SingleButtonCallback {
    public final WarningActivity activity;

    public WarningButtonCallback(WarningActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        StoreLinks.openStorePage(activity, activity.getPackageName());
        activity.finish();
    }
}
