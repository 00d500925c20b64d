/*
 * Builder gathers up to four optional callbacks, and show builds and displays the dialog in one
 * step. show inflates the layout, sets the title, formats the body around the policy and terms
 * names, and wires both buttons. Each name found in the body becomes a ClickableSpan that runs its
 * callback. The acceptance flag lives in PrivacyPrefs, which is written only on Agree. Both
 * buttons dismiss the dialog before their callback runs, so a callback never finds it still on
 * screen.
 */
package ui;

import android.app.Dialog;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;

import com.talrobex.photoeditor.piccollage.instagram.layout.R;
import com.talrobex.photoeditor.piccollage.instagram.layout.databinding.DialogAgreementBaseLayoutBinding;

import privacy.PrivacyPrefs;

/**
 * First-start privacy dialog: the policy and terms as links; Agree records the acceptance and runs
 * the agree callback, Disagree runs the exit callback. Only these buttons close it.
 */
public final class PrivacyDialog extends Dialog {

    public interface ActionCallback {
        void onAction();
    }

    /**
     * Private, so dialogs come only from Builder.show.
     */
    private PrivacyDialog(Context context) {
        super(context);
    }

    public static final class Builder {
        private final Context context;
        private ActionCallback exitCallback;
        private ActionCallback agreeCallback;
        private ActionCallback privacyCallback;
        private ActionCallback protocolCallback;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setExitCallback(ActionCallback callback) {
            exitCallback = callback;
            return this;
        }

        public Builder setAgreeCallback(ActionCallback callback) {
            agreeCallback = callback;
            return this;
        }

        public Builder setPrivacyCallback(ActionCallback callback) {
            privacyCallback = callback;
            return this;
        }

        public Builder setProtocolCallback(ActionCallback callback) {
            protocolCallback = callback;
            return this;
        }

        /**
         * Every call creates and shows a new dialog. The dialog it returns is already on screen,
         * and the builder's callbacks are captured at this moment.
         */
        public PrivacyDialog show() {
            PrivacyDialog dialog = new PrivacyDialog(context);
            DialogAgreementBaseLayoutBinding binding = DialogAgreementBaseLayoutBinding.inflate(LayoutInflater.from(context), null, false);
            dialog.setContentView(binding.getRoot());
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            binding.titleText.setText(R.string.privacy_dialog_title);
            String privacy = context.getString(R.string.privacy_policy);
            String protocol = context.getString(R.string.protocol);
            // privacy_dialog_body is a format string that takes both names as arguments, so they
            // appear verbatim in body and indexOf in link can find them.
            String body = context.getString(R.string.privacy_dialog_body, privacy, protocol);
            SpannableString text = new SpannableString(body);
            link(text, body, privacy, privacyCallback);
            link(text, body, protocol, protocolCallback);
            binding.contentText.setText(text);
            // Without LinkMovementMethod, the ClickableSpans would still draw but would not
            // receive taps.
            binding.contentText.setMovementMethod(LinkMovementMethod.getInstance());
            binding.agreeText.setOnClickListener(v -> {
                // The acceptance is stored before the dismiss and the callback, so the agree
                // callback already sees it saved.
                PrivacyPrefs.setPrivacyAccepted(true);
                dialog.dismiss();
                run(agreeCallback);
            });
            binding.cancelText.setOnClickListener(v -> {
                // Disagree writes nothing to PrivacyPrefs, so the acceptance flag keeps whatever
                // value it had before.
                dialog.dismiss();
                run(exitCallback);
            });
            dialog.show();
            return dialog;
        }

        /**
         * Only the first occurrence of part is linked, and nothing is linked if part is absent.
         * For example, body "Read Privacy Policy and Terms" with part "Terms" gives start 24 and a
         * span over 24..29.
         */
        private static void link(SpannableString text, String body, String part, ActionCallback callback) {
            int start = body.indexOf(part);
            if (start < 0) {
                return;
            }
            text.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    run(callback);
                }
            }, start, start + part.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        /**
         * Checks for null, so every Builder callback is optional.
         */
        private static void run(ActionCallback callback) {
            if (callback != null) {
                callback.onAction();
            }
        }
    }
}
