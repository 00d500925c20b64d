/*
 * ViewBinding carrying only a RelativeLayout root; getRoot returns the public rootView field,
 * which this class itself never assigns.
 */
package com.talrobex.photoeditor.piccollage.instagram.layout.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class PhotoSplitLayoutBinding implements ViewBinding {
    @NonNull
    public RelativeLayout rootView;

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
