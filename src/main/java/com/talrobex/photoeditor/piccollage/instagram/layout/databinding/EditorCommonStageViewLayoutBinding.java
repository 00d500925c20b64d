/*
 * Minimal ViewBinding whose root is typed as a plain View; getRoot returns the public rootView
 * field as assigned.
 */
package com.talrobex.photoeditor.piccollage.instagram.layout.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class EditorCommonStageViewLayoutBinding implements ViewBinding {
    @NonNull
    public View rootView;

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
