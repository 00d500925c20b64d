/*
 * Exposes a public plain View as this ViewBinding's root, and getRoot returns the rootView that
 * the caller assigned.
 */
package com.ixnoria.cut.biz.matting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CustomSeekbarBinding implements ViewBinding {
  @NonNull
  public View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
