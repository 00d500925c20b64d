/*
 * Exposes a LinearLayout as the ViewBinding root; getRoot returns whatever has been assigned to
 * linearRoot, as nothing here sets it.
 */
package com.talrobex.photoeditor.piccollage.instagram.layout.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ContentProcessBinding implements ViewBinding {

    @NonNull
    public LinearLayout linearRoot;

    @NonNull
    public LinearLayout getRoot() {
        return this.linearRoot;
    }

}
