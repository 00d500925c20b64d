/*
 * Fragment that shows a web page in a WebView under a toolbar, with the page title and url taken
 * from its arguments. newInstance stores a Bundle whose title and url strings the Companion
 * getters read back. onCreateView inflates the binding, and onViewCreated then sets up the
 * toolbar, configures the WebView and loads the url in that order, since each step needs the
 * binding.
 */
package com.obvibex.editor.common.ui.ui.webview;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;

import com.obvibex.editor.common.arch.BaseFragment;
import com.talrobex.biz.setting.databinding.WebFragmentLayoutBinding;

public final class WebFragment extends BaseFragment {

    public static final Companion Companion = new Companion();

    public WebFragmentLayoutBinding viewBinding;

    public final void initToolbar() {
        // The toolbar's navigation button calls the fragment's goBack.
        viewBinding.toolbar.setNavigationOnClickListener(v -> onNavigationClick(this, v));
        viewBinding.toolbar.setTitle(Companion.getTitle(this));
    }

    public void initWebView() {
        viewBinding.webView.getSettings().setJavaScriptEnabled(true);
        viewBinding.webView.getSettings().setDomStorageEnabled(true);
        viewBinding.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // Cached content is used whenever it is present, even if stale, and the network is used
        // only on a cache miss.
        viewBinding.webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        viewBinding.webView.setBackgroundColor(Color.TRANSPARENT);

        viewBinding.webView.setWebViewClient(new WebViewClient());
        viewBinding.webView.setWebChromeClient(new ProgressChromeClient());
    }

    public final void loadUrl() {
        String url = Companion.getUrl(this);
        // A missing or empty url leaves the WebView blank instead of loading anything.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        viewBinding.webView.loadUrl(url);
    }

    public static final void onNavigationClick(WebFragment webFragment, View v) {
        webFragment.goBack();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This must run before onViewCreated, which dereferences viewBinding in every init step.
        this.viewBinding = WebFragmentLayoutBinding.inflate(inflater, container, false);
        return viewBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initToolbar();
        initWebView();
        loadUrl();
    }

    public static final class Companion {

        public final String getTitle(BaseFragment fragment) {
            // Returns an empty string when there are no arguments or no title entry.
            String title = "";
            Bundle arguments = fragment.getArguments();
            if (arguments != null) {
                String value = arguments.getString("title");
                if (value != null) {
                    title = value;
                }
                return title;
            } else {
                return "";
            }
        }

        public final String getUrl(BaseFragment fragment) {
            // Same empty-string fallback as getTitle, for the url key.
            String url = "";
            Bundle arguments = fragment.getArguments();
            if (arguments != null) {
                String value = arguments.getString("url");
                if (value != null) {
                    url = value;
                }
                return url;
            } else {
                return "";
            }
        }

        /**
         * The bundle should carry title and url strings for the getters above; neither is
         * required.
         */
        public final BaseFragment newInstance(Bundle bundle) {
            WebFragment fragment = new WebFragment();
            fragment.setArguments(bundle);
            return fragment;
        }
    }
}
