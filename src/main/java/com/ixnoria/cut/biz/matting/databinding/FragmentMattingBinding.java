/*
 * Exposes a public ConstraintLayout as this ViewBinding's root. No code in this class assigns
 * rootView, so callers must set it before getRoot is used.
 */
package com.ixnoria.cut.biz.matting.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentMattingBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
