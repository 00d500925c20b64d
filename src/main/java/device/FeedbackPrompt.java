/*
 * Shows the feedback dialog only when the activity is alive, the stored shown flag is unset and
 * AppConfig says to show it, returning whether it was shown. When shown, it sets the flag and logs
 * a show event. A satisfied answer logs a click and opens the app's store page, and an unsatisfied
 * one logs a click and starts an email.
 */
package device;

import android.app.Activity;

import analytics.FeedbackEvents;
import config.AppConfig;
import utils.StoreLinks;
import utils.EmailUtils;

import kotlin.jvm.internal.Intrinsics;

public final class FeedbackPrompt {
    public static final FeedbackPrompt INSTANCE = new FeedbackPrompt();

    public static final boolean showFeedbackPrompt(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        if (activity.isDestroyed()) {
            return false;
        }
        AppConfig appState = AppConfig.INSTANCE;
        if (appState.isFeedbackShown() || !appState.shouldShowFeedback()) {
            return false;
        }
        FeedbackDialog feedbackDialog = new FeedbackDialog(activity);
        feedbackDialog.setCallBack(new FeedbackDialog.ResultCallback() {
            @Override
            public void onResult(boolean isSatisfactory) {
                if (isSatisfactory) {
                    FeedbackEvents.onPositiveClick();
                    StoreLinks.openStorePage(activity, activity.getPackageName());
                    return;
                }
                FeedbackEvents.onNegativeClick();
                EmailUtils.sendEmail(activity, "feedback@mail.example", "CollagePlus", "", null);
            }
        });
        feedbackDialog.show();
        // The flag is set right after show and before any answer, so closing with the X still
        // counts as shown.
        appState.setFeedbackShown(true);
        FeedbackEvents.onDialogShow();
        return true;
    }
}
