/*
 * Binds the puzzle editing screen: a RelativeLayout root with eleven required children, one of
 * which is an included banner that is itself bound as an IapNotifyBannerBinding. Callers use
 * either inflate overload, which builds the tree and delegates to bind, or call bind on a tree
 * they already have. bind finds each child by id in a fixed order and stops at the first missing
 * one, throwing NullPointerException with that id's resource name. The banner's own children are
 * checked only after the banner view itself is found.
 */
package com.talrobex.photoeditor.piccollage.instagram.layout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PuzzleEditLayoutBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout boardContainer;

    @NonNull
    public final ConstraintLayout panel2;

    @NonNull
    public final TextView label;

    @NonNull
    public final RelativeLayout panel3;

    @NonNull
    public final RelativeLayout contentLayout;

    /**
     * Holds a nested binding rather than a view; the banner's root and TextViews are reached
     * through it.
     */
    @NonNull
    public final IapNotifyBannerBinding iapBanner;

    @NonNull
    public final ImageView iconLeft;

    @NonNull
    public final ImageView iconRight;

    @NonNull
    public final RelativeLayout playerContainer;

    @NonNull
    public final RelativeLayout stageContainer;

    @NonNull
    public final RelativeLayout panel7;

    /**
     * Several parameters are stored under different field names: panel1 goes to boardContainer,
     * panel4 to contentLayout, panel5 to playerContainer and panel6 to stageContainer, while the
     * rest keep their names.
     */
    public PuzzleEditLayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout panel1, @NonNull ConstraintLayout panel2,
            @NonNull TextView label, @NonNull RelativeLayout panel3, @NonNull RelativeLayout panel4,
            @NonNull IapNotifyBannerBinding iapBanner, @NonNull ImageView iconLeft,
            @NonNull ImageView iconRight, @NonNull RelativeLayout panel5,
            @NonNull RelativeLayout panel6, @NonNull RelativeLayout panel7) {
        this.rootView = rootView;
        this.boardContainer = panel1;
        this.panel2 = panel2;
        this.label = label;
        this.panel3 = panel3;
        this.contentLayout = panel4;
        this.iapBanner = iapBanner;
        this.iconLeft = iconLeft;
        this.iconRight = iconRight;
        this.playerContainer = panel5;
        this.stageContainer = panel6;
        this.panel7 = panel7;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience form with no parent, so the root gets no layout parameters from a container and
     * this call never attaches it.
     */
    @NonNull
    public static PuzzleEditLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PuzzleEditLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToParent false; the addView call below attaches the root only
        // when requested, so it is added once.
        View root = inflater.inflate(2131493087, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PuzzleEditLayoutBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first one missing is reported by its id.
        int id;
        missingId: {
            id = 2131296405;
            RelativeLayout panel1 = ViewBindings.findChildViewById(rootView, id);
            if (panel1 == null) {
                break missingId;
            }

            id = 2131296409;
            ConstraintLayout panel2 = ViewBindings.findChildViewById(rootView, id);
            if (panel2 == null) {
                break missingId;
            }

            id = 2131296458;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            id = 2131296517;
            RelativeLayout panel3 = ViewBindings.findChildViewById(rootView, id);
            if (panel3 == null) {
                break missingId;
            }

            id = 2131296652;
            RelativeLayout panel4 = ViewBindings.findChildViewById(rootView, id);
            if (panel4 == null) {
                break missingId;
            }

            id = 2131296660;
            View iapBanner = ViewBindings.findChildViewById(rootView, id);
            if (iapBanner == null) {
                break missingId;
            }
            // Delegating to IapNotifyBannerBinding.bind checks the banner's two TextViews as well;
            // if either is missing, that inner bind throws its own NullPointerException before the
            // remaining children here are looked up.
            IapNotifyBannerBinding binding_iapBanner = IapNotifyBannerBinding.bind(iapBanner);

            id = 2131296674;
            ImageView iconLeft = ViewBindings.findChildViewById(rootView, id);
            if (iconLeft == null) {
                break missingId;
            }

            id = 2131296730;
            ImageView iconRight = ViewBindings.findChildViewById(rootView, id);
            if (iconRight == null) {
                break missingId;
            }

            id = 2131296957;
            RelativeLayout panel5 = ViewBindings.findChildViewById(rootView, id);
            if (panel5 == null) {
                break missingId;
            }

            id = 2131297146;
            RelativeLayout panel6 = ViewBindings.findChildViewById(rootView, id);
            if (panel6 == null) {
                break missingId;
            }

            id = 2131297227;
            RelativeLayout panel7 = ViewBindings.findChildViewById(rootView, id);
            if (panel7 == null) {
                break missingId;
            }

            // All eleven children have been found; the root is cast to RelativeLayout, so a root
            // of another type throws ClassCastException.
            return new PuzzleEditLayoutBinding((RelativeLayout) rootView, panel1, panel2, label,
                    panel3, panel4, binding_iapBanner, iconLeft, iconRight, panel5, panel6, panel7);
        }
        // id still holds the last value assigned before the break, which is the id whose lookup
        // returned null; getResourceName turns it into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
