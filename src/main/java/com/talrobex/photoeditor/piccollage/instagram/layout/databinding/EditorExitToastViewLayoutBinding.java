/*
 * Holds only the LinearLayout root of a layout as a ViewBinding; nothing here inflates it, so
 * callers must assign rootView themselves.
 */
package com.talrobex.photoeditor.piccollage.instagram.layout.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class EditorExitToastViewLayoutBinding implements ViewBinding {
    @NonNull
    public LinearLayout rootView;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
