/*
 * ViewBinding with a FrameLayout root and no bound children; getRoot returns the public, non-final
 * rootView field directly.
 */
package com.talrobex.photoeditor.piccollage.instagram.layout.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class EditorItemSubtitleEditBinding implements ViewBinding {
    @NonNull
    public FrameLayout rootView;

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
