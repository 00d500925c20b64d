/*
 * Exposes a LinearLayout root through ViewBinding; getRoot returns whatever view was assigned to
 * the public rootView field.
 */
package com.teldazo.biz.giphy.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class EditorReverseDialogLayoutBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
