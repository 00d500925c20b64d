/*
 * Binds the split editing screen: header, content, toolbar, preview, bottom, grid and empty
 * layouts, a title, two icons, and an included banner wrapped in its own binding. inflate produces
 * the view tree, and bind walks the eleven required IDs in order, throwing on the first one
 * missing. Several fields take their views from IDs with other names, so the field a view lands in
 * is decided by bind rather than by the ID. getRoot returns the outer RelativeLayout.
 */
package com.talrobex.photoeditor.piccollage.instagram.layout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrobex.photoeditor.piccollage.instagram.layout.R;

public final class SplitEditLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RelativeLayout toolbarLayout;

  @NonNull
  public final RelativeLayout previewLayout;

  @NonNull
  public final IapNotifyBannerBinding iapBanner;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final RelativeLayout gridLayout;

  @NonNull
  public final RelativeLayout emptyLayout;

  public SplitEditLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout headerLayout, @NonNull ConstraintLayout contentLayout,
      @NonNull TextView titleText, @NonNull RelativeLayout toolbarLayout,
      @NonNull RelativeLayout previewLayout, @NonNull IapNotifyBannerBinding iapBanner,
      @NonNull ImageView closeIcon, @NonNull ImageView shareIcon,
      @NonNull RelativeLayout bottomLayout, @NonNull RelativeLayout gridLayout,
      @NonNull RelativeLayout emptyLayout) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.toolbarLayout = toolbarLayout;
    this.previewLayout = previewLayout;
    this.iapBanner = iapBanner;
    this.closeIcon = closeIcon;
    this.shareIcon = shareIcon;
    this.bottomLayout = bottomLayout;
    this.gridLayout = gridLayout;
    this.emptyLayout = emptyLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplitEditLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is neither attached nor given layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplitEditLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since the root is added with parent.addView
    // after inflation.
    View root = inflater.inflate(R.layout.split_edit_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplitEditLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Every id assignment comes before its lookup, so the exception below can name the exact child
    // that was null.
    missingId: {
      id = R.id.header_layout;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The title comes from the splitTitleText ID, not a titleText ID.
      id = R.id.splitTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // toolbarLayout is filled from the panelLayout ID.
      id = R.id.panelLayout;
      RelativeLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.previewLayout;
      RelativeLayout previewLayout = ViewBindings.findChildViewById(rootView, id);
      if (previewLayout == null) {
        break missingId;
      }

      id = R.id.iapBanner;
      View iapBanner = ViewBindings.findChildViewById(rootView, id);
      if (iapBanner == null) {
        break missingId;
      }
      // The banner is located as a plain View, then wrapped by IapNotifyBannerBinding.bind before
      // the remaining lookups run.
      IapNotifyBannerBinding binding_iapBanner = IapNotifyBannerBinding.bind(iapBanner);

      id = R.id.close_icon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      // shareIcon is filled from the actionIcon ID.
      id = R.id.actionIcon;
      ImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareIcon == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.gridLayout;
      RelativeLayout gridLayout = ViewBindings.findChildViewById(rootView, id);
      if (gridLayout == null) {
        break missingId;
      }

      // emptyLayout is filled from the footerLayout ID.
      id = R.id.footerLayout;
      RelativeLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      // All eleven children were found by this point; the root itself must be a RelativeLayout or
      // the cast throws ClassCastException.
      return new SplitEditLayoutBinding((RelativeLayout) rootView, headerLayout, contentLayout,
          titleText, toolbarLayout, previewLayout, binding_iapBanner, closeIcon, shareIcon,
          bottomLayout, gridLayout, emptyLayout);
    }
    // Reached only through a break; getResourceName converts the failing ID into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
