/*
 * Shows an about dialog as a DialogFragment. onCreateDialog builds a MaterialDialog on the host
 * activity with a title, a message body and a dismiss button. A view cache map is cleared each
 * time the fragment's view is destroyed.
 */
package com.afollestad.photoaffix.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.afollestad.materialdialogs.v2.MaterialDialog;
import com.afollestad.photoaffix.R;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AboutDialog extends DialogFragment {

    public static final Companion companion = new Companion(null);

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        FragmentActivity activity = getActivity();
        // Throws if the fragment is not attached, so the dialog can only be built while a host
        // activity exists.
        Intrinsics.checkNotNull(activity);
        MaterialDialog dialogBuilder = new MaterialDialog(activity);
        // The calls are nested so that the title is applied first, then the about_body message,
        // then the positive button labeled with the dismiss string.
        return MaterialDialog.positiveButton(MaterialDialog.message(MaterialDialog.title(dialogBuilder, R.string.about, null, 2, null), R.string.about_body, null, true, 1.4f, 2, null), R.string.dismiss, null, null, 6, null);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
    public Map<Integer, View> viewCache = new LinkedHashMap();

    public void clearViewCache() {
        viewCache.clear();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing after super.onDestroyView keeps the cache from holding views of a destroyed
        // hierarchy.
        clearViewCache();
    }

}
