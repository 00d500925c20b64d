/*
 * Binds a stitch photo item: a photo image plus an overlay view inside a ConstraintLayout root.
 * inflate creates the layout and passes it to bind, which checks both child IDs before building
 * the binding.
 */
package com.talrobex.photoeditor.piccollage.instagram.layout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrobex.photoeditor.piccollage.instagram.layout.R;

public final class StitchPhotoItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView photoImage;

  @NonNull
  public final View overlayView;

  public StitchPhotoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView photoImage, @NonNull View overlayView) {
    this.rootView = rootView;
    this.photoImage = photoImage;
    this.overlayView = overlayView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StitchPhotoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout parameters here; the root is attached below only when
    // attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.stitch_photo_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StitchPhotoItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.photoImage;
      ImageView photoImage = ViewBindings.findChildViewById(rootView, id);
      if (photoImage == null) {
        break missingId;
      }

      id = R.id.overlayView;
      // The overlay is bound as a plain View, so any view type with this ID is accepted.
      View overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      return new StitchPhotoItemBinding((ConstraintLayout) rootView, photoImage, overlayView);
    }
    // Reached when either lookup returns null; id holds photoImage's or overlayView's resource ID
    // depending on which one failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
