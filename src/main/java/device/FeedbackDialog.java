/*
 * Builds a feedback dialog that the user cannot cancel, with three buttons that each dismiss it.
 * Confirm reports true and deny reports false to an optional ResultCallback before dismissing,
 * while close dismisses without reporting. The callback is read at click time, so setCallBack may
 * be called any time before a button is pressed.
 */
package device;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class FeedbackDialog extends Dialog {
    /**
     * Stays null until setCallBack runs, and the click handlers skip the report while it is null.
     */
    public ResultCallback callBack;

    public interface ResultCallback {
        void onResult(boolean satisfied);
    }

    public FeedbackDialog(Context context) {
        super(context, R.style.FeedbackDialog);
        Intrinsics.checkNotNullParameter(context, "context");
        // Back presses and outside touches do nothing, so from the user's side only the three
        // buttons close the dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        View content = LayoutInflater.from(context).inflate(R.layout.dialog_feedback, null);
        setContentView(content);
        // The handlers are static and take the dialog as a parameter, so each lambda passes this
        // dialog instance in explicitly.
        content.findViewById(R.id.iv_close).setOnClickListener((v) -> onCancelClick(this, v));
        content.findViewById(R.id.tv_yes).setOnClickListener((v) -> onConfirmClick(this, v));
        content.findViewById(R.id.tv_no).setOnClickListener((v) -> onDenyClick(this, v));
    }

    public static final void onConfirmClick(FeedbackDialog feedbackDialog, View view) {
        Intrinsics.checkNotNullParameter(feedbackDialog, "this$0");
        ResultCallback resultCallback = feedbackDialog.callBack;
        if (resultCallback != null) {
            resultCallback.onResult(true);
        }
        feedbackDialog.dismiss();
    }

    public static final void onDenyClick(FeedbackDialog feedbackDialog, View view) {
        Intrinsics.checkNotNullParameter(feedbackDialog, "this$0");
        ResultCallback resultCallback = feedbackDialog.callBack;
        if (resultCallback != null) {
            resultCallback.onResult(false);
        }
        feedbackDialog.dismiss();
    }

    /**
     * Close reports nothing, so a callback cannot tell it apart from the dialog never being
     * answered.
     */
    public static final void onCancelClick(FeedbackDialog feedbackDialog, View view) {
        Intrinsics.checkNotNullParameter(feedbackDialog, "this$0");
        feedbackDialog.dismiss();
    }

    public final void setCallBack(ResultCallback callbackFunction) {
        Intrinsics.checkNotNullParameter(callbackFunction, "callBack");
        this.callBack = callbackFunction;
    }
}
