/*
 * Exposes a CoordinatorLayout as the ViewBinding root; getRoot returns whatever has been assigned
 * to the public coordinatorRoot field, since no constructor or bind sets it.
 */
package com.talrobex.photoeditor.piccollage.instagram.layout.databinding;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityProcessBinding implements ViewBinding {

    @NonNull
    public CoordinatorLayout coordinatorRoot;

    @NonNull
    public CoordinatorLayout getRoot() {
        return this.coordinatorRoot;
    }

}
