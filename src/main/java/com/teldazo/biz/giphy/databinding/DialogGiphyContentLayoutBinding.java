/*
 * Exposes a RelativeLayout root through ViewBinding; getRoot returns whatever view was assigned to
 * the public rootView field.
 */
package com.teldazo.biz.giphy.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogGiphyContentLayoutBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
