/*
 * Binds a list item layout whose ConstraintLayout root contains an ImageView, a nested
 * ConstraintLayout and a TextView. inflate builds the tree and passes the root to bind. bind looks
 * up the three children in a fixed order and throws NullPointerException naming the first id it
 * cannot find, so a layout missing several views reports only one of them.
 */
package com.talrobex.photoeditor.piccollage.instagram.layout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemSplitLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView image;

    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final TextView text;

    public ItemSplitLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
            @NonNull ConstraintLayout layout, @NonNull TextView text) {
        this.rootView = rootView;
        this.image = image;
        this.layout = layout;
        this.text = text;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSplitLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false lets the parent supply layout parameters without
        // attaching the root; the root is added by hand below, and only when requested.
        View root = inflater.inflate(2131492970, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSplitLayoutBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first one missing is reported by its id.
        int id;
        missingId: {
            id = 2131296766;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = 2131296864;
            // This inner ConstraintLayout is a separate child of the root, found by its own id,
            // and is not the root itself.
            ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
            if (layout == null) {
                break missingId;
            }

            id = 2131297479;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            // The root must itself be a ConstraintLayout, because the cast throws
            // ClassCastException for any other view type.
            return new ItemSplitLayoutBinding((ConstraintLayout) rootView, image, layout, text);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
