/*
 * Minimal binding whose root view is a public mutable field that getRoot simply returns.
 */
package com.talrobex.photoeditor.piccollage.instagram.layout.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class SplitGridViewBinding implements ViewBinding {
  @NonNull
  public View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
