package app.main;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

// WebViewClient that loads URLs in the webview itself
public final class UrlLoadingWebViewClient extends WebViewClient {
    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // Returning true after loading keeps every navigation inside this WebView instead of
        // handing it to another app.
        view.loadUrl(request.getUrl().toString());
        return true;
    }
}
