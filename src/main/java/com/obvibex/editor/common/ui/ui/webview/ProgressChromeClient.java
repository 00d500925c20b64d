/*
 * Chrome client whose progress callback only defers to the default WebChromeClient behaviour.
 */
package com.obvibex.editor.common.ui.ui.webview;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

public final class ProgressChromeClient extends WebChromeClient {
    @Override
    public void onProgressChanged(WebView webView, int newProgress) {
        super.onProgressChanged(webView, newProgress);
    }
}
