/*
 * Exposes a ConstraintLayout as the ViewBinding root; getRoot returns whatever has been assigned
 * to constraintRoot, since no constructor or bind sets it.
 */
package com.talrobex.photoeditor.piccollage.instagram.layout.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ContentProcessMainBinding implements ViewBinding {

    @NonNull
    public ConstraintLayout constraintRoot;

    @NonNull
    public ConstraintLayout getRoot() {
        return this.constraintRoot;
    }

}
