/*
 * Binds nothing beyond a ConstraintLayout root; because there is no inflate or bind method here,
 * the caller must set rootView before calling getRoot.
 */
package com.talrobex.photoeditor.piccollage.instagram.layout.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class EditorLevelViewLayoutBinding implements ViewBinding {
    @NonNull
    public ConstraintLayout rootView;

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
