/*
 * Exposes a public FrameLayout as this ViewBinding's root, and getRoot returns whatever the caller
 * assigned to rootView.
 */
package com.ixnoria.cut.biz.matting.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityMattingBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
