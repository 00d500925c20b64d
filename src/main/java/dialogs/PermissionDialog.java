/*
 * Builds an alert dialog that asks the user about a permission, using values stored by a builder.
 * build creates the dialog and applies the title, message and cancelable flag. It then wires the
 * positive button to the callback and the negative button to the dismiss listener, and both
 * receive the built dialog.
 */
package dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import app.dialog.DialogCallback;

/**
 * Explains why a permission is needed: a title, a message, a positive button that runs the
 * callback and a cancel button that runs the dismiss listener.
 */
public final class PermissionDialog extends AlertDialog {

    /**
     * Package-private, so code outside this package gets these dialogs only through Builder.build.
     */
    PermissionDialog(Context context) {
        super(context);
    }

    public static final class Builder {
        private final Context context;
        private DialogCallback dismissListener;
        private DialogCallback callback;
        private String title;
        private String message;
        private String positiveText;
        /**
         * Defaults to true, so the back key cancels the dialog unless setCancelable(false) is
         * called before build.
         */
        private boolean cancelable = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setDismissListener(DialogCallback listener) {
            this.dismissListener = listener;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setPositiveText(String text) {
            this.positiveText = text;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setCallback(DialogCallback callback) {
            this.callback = callback;
            return this;
        }

        /**
         * Each call makes a new dialog from the current values, so setters called later do not
         * reach dialogs already built.
         */
        public PermissionDialog build() {
            PermissionDialog dialog = new PermissionDialog(context);
            dialog.setTitle(title);
            dialog.setMessage(message);
            dialog.setCancelable(cancelable);
            // The lambda uses the local dialog rather than d, so the callback gets the
            // PermissionDialog itself. With no callback the click does nothing beyond
            // AlertDialog's own dismiss.
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, positiveText, (d, which) -> {
                if (callback != null) {
                    callback.configure(dialog);
                }
            });
            // The label is the platform's localized cancel string. Without a dismiss listener the
            // click just closes the dialog.
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, context.getString(android.R.string.cancel), (d, which) -> {
                if (dismissListener != null) {
                    dismissListener.configure(dialog);
                } else {
                    dialog.dismiss();
                }
            });
            return dialog;
        }
    }
}
