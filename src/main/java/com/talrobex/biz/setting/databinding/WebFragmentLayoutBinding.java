/*
 * View binding for the web fragment layout: it finds the toolbar and the WebView by ID and keeps
 * them with the root, so callers reach them as fields. inflate always inflates without attaching,
 * adds the root itself when asked, and then hands the root to bind, which does the lookups and
 * fails loudly if either view is absent.
 */
package com.talrobex.biz.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.talrobex.biz.setting.R;

/**
 * Binds web_fragment_layout: a LinearLayout root with the toolbar and the WebView.
 */
public final class WebFragmentLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final WebView webView;

    public WebFragmentLayoutBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar toolbar,
            @NonNull WebView webView) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.webView = webView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WebFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false returns the layout's own root rather than the
        // parent, which bind needs; when attaching is asked for, parent must be non-null because
        // the root is added to it afterwards.
        View root = inflater.inflate(R.layout.web_fragment_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WebFragmentLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id before trying it, so after a break id names the first view that was
        // not found, and one failure path serves both lookups.
        missingId: {
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.webView;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout.
            return new WebFragmentLayoutBinding((LinearLayout) rootView, toolbar, webView);
        }
        // getResourceName turns the numeric ID into its resource name, so the message tells which
        // view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
