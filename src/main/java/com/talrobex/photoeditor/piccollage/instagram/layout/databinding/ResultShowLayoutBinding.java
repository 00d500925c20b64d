/*
 * Gives typed access to the views of the result screen layout: a linear container, title, subtitle
 * and caption texts, two images and two relative layouts beside the root. The one-argument inflate
 * delegates with no parent, the three-argument inflate inflates and optionally attaches, and both
 * end in bind. bind resolves every child by ID in a fixed order and stops at the first one absent.
 * A binding is only constructed once all eight lookups succeed, so every field is non-null.
 */
package com.talrobex.photoeditor.piccollage.instagram.layout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrobex.photoeditor.piccollage.instagram.layout.R;

public final class ResultShowLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout linearContainer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final RelativeLayout panelLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView actionIcon;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final RelativeLayout footerLayout;

  public ResultShowLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout linearContainer, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull RelativeLayout panelLayout,
      @NonNull ImageView iconImage, @NonNull ImageView actionIcon, @NonNull TextView captionText,
      @NonNull RelativeLayout footerLayout) {
    this.rootView = rootView;
    this.linearContainer = linearContainer;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.panelLayout = panelLayout;
    this.iconImage = iconImage;
    this.actionIcon = actionIcon;
    this.captionText = captionText;
    this.footerLayout = footerLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResultShowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, the inflated root gets no parent-derived layout
    // parameters and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResultShowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps attachment under this method's control; when attachToParent is
    // true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.result_show_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResultShowLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A break from this labeled block skips the constructor and falls through to the throw, with
    // id still holding the resource ID whose lookup returned null.
    missingId: {
      id = R.id.linearContainer;
      LinearLayout linearContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearContainer == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.panelLayout;
      RelativeLayout panelLayout = ViewBindings.findChildViewById(rootView, id);
      if (panelLayout == null) {
        break missingId;
      }

      id = R.id.iconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.actionIcon;
      ImageView actionIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionIcon == null) {
        break missingId;
      }

      id = R.id.captionText;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = R.id.footerLayout;
      RelativeLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so binding a view whose root is another type throws
      // ClassCastException.
      return new ResultShowLayoutBinding((RelativeLayout) rootView, linearContainer, titleText,
          subtitleText, panelLayout, iconImage, actionIcon, captionText, footerLayout);
    }
    // getResourceName turns the numeric ID into its full resource name for the message; for
    // example, if the iconImage lookup returns null, the message names the iconImage resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
