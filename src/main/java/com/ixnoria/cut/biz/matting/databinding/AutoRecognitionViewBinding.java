/*
 * Exposes a public TextView as this ViewBinding's root, and getRoot returns whatever the caller
 * last assigned to rootView.
 */
package com.ixnoria.cut.biz.matting.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class AutoRecognitionViewBinding implements ViewBinding {
  @NonNull
  public TextView rootView;

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }
}
