/*
 * Binds a banner layout whose ConstraintLayout root contains two TextViews and exposes them as
 * final fields. There is no inflate here, so bind must be given a view tree that already exists,
 * as PuzzleEditLayoutBinding does for its included banner.
 */
package com.talrobex.photoeditor.piccollage.instagram.layout.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IapNotifyBannerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView primaryText;

    @NonNull
    public final TextView vipButton;

    /**
     * The secondaryText argument is stored in the vipButton field, so callers read the second
     * TextView through vipButton.
     */
    public IapNotifyBannerBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView primaryText, @NonNull TextView secondaryText) {
        this.rootView = rootView;
        this.primaryText = primaryText;
        this.vipButton = secondaryText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IapNotifyBannerBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first one missing is reported by its id.
        int id;
        missingId: {
            id = 2131296773;
            TextView primaryText = ViewBindings.findChildViewById(rootView, id);
            if (primaryText == null) {
                break missingId;
            }

            id = 2131297202;
            TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
            if (secondaryText == null) {
                break missingId;
            }

            // Both children have been found at this point; the root is cast to ConstraintLayout,
            // and any other root type throws ClassCastException.
            return new IapNotifyBannerBinding((ConstraintLayout) rootView, primaryText,
                    secondaryText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
