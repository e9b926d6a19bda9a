/*
 * Decides where a link clicked inside the page is opened. http and https links, compared without
 * regard to case, are loaded in the same WebView; any other scheme, including a link with no
 * scheme, is sent to the system as an ACTION_VIEW intent. Both branches return true, so the
 * WebView does not also handle the link.
 */
package com.lanrorex.basebiz.hybird.dsbridge;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.blankj.utilcode.util.ActivityUtils;

public class H5WebViewClient extends WebViewClient {

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Uri uri = request.getUrl();
        if (uri != null) {
            String scheme = uri.getScheme();
            if (scheme != null && ("http".equals(scheme.toLowerCase()) || "https".equals(scheme.toLowerCase()))) {
                view.loadUrl(uri.toString());
            } else {
                // 非 http/https 链接交给系统处理
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                ActivityUtils.startActivity(intent);
            }
            return true;
        }
        // Only a request without a URL falls through to the default handling.
        return super.shouldOverrideUrlLoading(view, request);
    }
}
