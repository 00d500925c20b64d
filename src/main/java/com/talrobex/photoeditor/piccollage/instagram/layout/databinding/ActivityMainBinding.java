/*
 * Binds the main activity layout to typed view references: inflate creates the view tree from
 * R.layout.activity_main, and bind looks up twenty-one child views by id, throwing a
 * NullPointerException that names the first id it cannot find. The root must be a
 * ConstraintLayout, because bind casts it and getRoot returns it. Every field is public and final
 * and is set once by the constructor, which bind calls only after every lookup has returned a
 * view.
 */
package com.talrobex.photoeditor.piccollage.instagram.layout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrobex.photoeditor.piccollage.instagram.layout.R;

public final class ActivityMainBinding implements ViewBinding {

    /**
     * Found by R.id.linear_layout; this is the first lookup in bind, so its absence is reported
     * before any other.
     */
    @NonNull
    public final LinearLayout linearLayout;

    /**
     * The inflated root itself, not looked up by id; bind casts rootView to ConstraintLayout, so
     * any other root type throws a ClassCastException.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ConstraintLayout topLayout;

    @NonNull
    public final ConstraintLayout bottomLayout;

    @NonNull
    public final ConstraintLayout middleLayout;

    @NonNull
    public final ConstraintLayout sideLayout;

    @NonNull
    public final ConstraintLayout panelLayout;

    /**
     * The icons come from first_icon through sixth_icon, looked up in that order, and then
     * seventh_icon, which bind looks up after action_layout.
     */
    @NonNull
    public final ImageView firstIcon;

    @NonNull
    public final ImageView secondIcon;

    @NonNull
    public final ImageView thirdIcon;

    @NonNull
    public final ImageView fourthIcon;

    @NonNull
    public final ImageView fifthIcon;

    @NonNull
    public final ImageView sixthIcon;

    /**
     * Looked up between sixth_icon and seventh_icon.
     */
    @NonNull
    public final ConstraintLayout actionLayout;

    @NonNull
    public final ImageView seventhIcon;

    /**
     * The only RelativeLayout in the binding; if its id resolves to another view type, the generic
     * lookup fails with a ClassCastException at the assignment.
     */
    @NonNull
    public final RelativeLayout headerLayout;

    /**
     * The six labels, first_label through sixth_label, are the last lookups in bind.
     */
    @NonNull
    public final TextView firstLabel;

    @NonNull
    public final TextView secondLabel;

    @NonNull
    public final TextView thirdLabel;

    @NonNull
    public final TextView fourthLabel;

    @NonNull
    public final TextView fifthLabel;

    @NonNull
    public final TextView sixthLabel;

    /**
     * Parameters follow bind's lookup order after the root; bind passes only non-null views
     * because it exits on the first null.
     */
    public ActivityMainBinding(@NonNull ConstraintLayout rootLayout, @NonNull LinearLayout linearLayout, @NonNull ConstraintLayout topLayout, @NonNull ConstraintLayout bottomLayout, @NonNull ConstraintLayout middleLayout, @NonNull ConstraintLayout sideLayout, @NonNull ConstraintLayout panelLayout, @NonNull ImageView firstIcon, @NonNull ImageView secondIcon, @NonNull ImageView thirdIcon, @NonNull ImageView fourthIcon, @NonNull ImageView fifthIcon, @NonNull ImageView sixthIcon, @NonNull ConstraintLayout actionLayout, @NonNull ImageView seventhIcon, @NonNull RelativeLayout headerLayout, @NonNull TextView firstLabel, @NonNull TextView secondLabel, @NonNull TextView thirdLabel, @NonNull TextView fourthLabel, @NonNull TextView fifthLabel, @NonNull TextView sixthLabel) {
        this.rootLayout = rootLayout;
        this.linearLayout = linearLayout;
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.middleLayout = middleLayout;
        this.sideLayout = sideLayout;
        this.panelLayout = panelLayout;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.fourthIcon = fourthIcon;
        this.fifthIcon = fifthIcon;
        this.sixthIcon = sixthIcon;
        this.actionLayout = actionLayout;
        this.seventhIcon = seventhIcon;
        this.headerLayout = headerLayout;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.fourthLabel = fourthLabel;
        this.fifthLabel = fifthLabel;
        this.sixthLabel = sixthLabel;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // Returns the same ConstraintLayout that bind received as rootView.
        return rootLayout;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false so the returned View is the layout root, then attaches
        // it by hand; passing true with a null parent throws a NullPointerException at addView.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the exception can name the missing view.
        int id;
        // Labeled block: any null lookup breaks out with id still holding the failed id and skips
        // the return; completing the block returns the binding.
        missingId: {
            id = R.id.linear_layout;
            LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            // Example: if the layout has linear_layout but not top_layout, the block exits here
            // with id = R.id.top_layout and every later lookup is skipped.
            id = R.id.top_layout;
            ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
            if (topLayout == null) {
                break missingId;
            }

            id = R.id.bottom_layout;
            ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.middle_layout;
            ConstraintLayout middleLayout = ViewBindings.findChildViewById(rootView, id);
            if (middleLayout == null) {
                break missingId;
            }

            id = R.id.side_layout;
            ConstraintLayout sideLayout = ViewBindings.findChildViewById(rootView, id);
            if (sideLayout == null) {
                break missingId;
            }

            id = R.id.panel_layout;
            ConstraintLayout panelLayout = ViewBindings.findChildViewById(rootView, id);
            if (panelLayout == null) {
                break missingId;
            }

            id = R.id.first_icon;
            ImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
            if (firstIcon == null) {
                break missingId;
            }

            id = R.id.second_icon;
            ImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
            if (secondIcon == null) {
                break missingId;
            }

            id = R.id.third_icon;
            ImageView thirdIcon = ViewBindings.findChildViewById(rootView, id);
            if (thirdIcon == null) {
                break missingId;
            }

            id = R.id.fourth_icon;
            ImageView fourthIcon = ViewBindings.findChildViewById(rootView, id);
            if (fourthIcon == null) {
                break missingId;
            }

            id = R.id.fifth_icon;
            ImageView fifthIcon = ViewBindings.findChildViewById(rootView, id);
            if (fifthIcon == null) {
                break missingId;
            }

            id = R.id.sixth_icon;
            ImageView sixthIcon = ViewBindings.findChildViewById(rootView, id);
            if (sixthIcon == null) {
                break missingId;
            }

            // Looked up between the icons so that action_layout is reported before seventh_icon
            // when both are absent.
            id = R.id.action_layout;
            ConstraintLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
            if (actionLayout == null) {
                break missingId;
            }

            id = R.id.seventh_icon;
            ImageView seventhIcon = ViewBindings.findChildViewById(rootView, id);
            if (seventhIcon == null) {
                break missingId;
            }

            id = R.id.header_layout;
            RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.first_label;
            TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
            if (firstLabel == null) {
                break missingId;
            }

            id = R.id.second_label;
            TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
            if (secondLabel == null) {
                break missingId;
            }

            id = R.id.third_label;
            TextView thirdLabel = ViewBindings.findChildViewById(rootView, id);
            if (thirdLabel == null) {
                break missingId;
            }

            id = R.id.fourth_label;
            TextView fourthLabel = ViewBindings.findChildViewById(rootView, id);
            if (fourthLabel == null) {
                break missingId;
            }

            id = R.id.fifth_label;
            TextView fifthLabel = ViewBindings.findChildViewById(rootView, id);
            if (fifthLabel == null) {
                break missingId;
            }

            id = R.id.sixth_label;
            TextView sixthLabel = ViewBindings.findChildViewById(rootView, id);
            if (sixthLabel == null) {
                break missingId;
            }

            // Reached only when all twenty-one lookups succeeded.
            return new ActivityMainBinding((ConstraintLayout) rootView, linearLayout, topLayout,
                    bottomLayout, middleLayout, sideLayout, panelLayout, firstIcon, secondIcon,
                    thirdIcon, fourthIcon, fifthIcon, sixthIcon, actionLayout, seventhIcon,
                    headerLayout, firstLabel, secondLabel, thirdLabel, fourthLabel, fifthLabel,
                    sixthLabel);
        }
        // getResourceName gives the full package:type/entry name, so the message names the id
        // resource rather than its number; an id with no resource throws
        // Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
