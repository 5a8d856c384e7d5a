package z3.core.widget.crosshair.billing;

import android.os.Bundle;
import android.webkit.WebView;

import app.main.UrlLoadingWebViewClient;
import z3.core.widget.crosshair.R;
import z3.core.widget.crosshair.activity.base.BaseActivity;

/** The terms of the subscription, shipped with the app, in a WebView whose links open in it. */
public class BillingTermsActivity extends BaseActivity {
    public WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_billing_terms);
        webView = findViewById(R.id.termsWebView);
        webView.setWebViewClient(new UrlLoadingWebViewClient());
        webView.loadDataWithBaseURL(null, getString(R.string.billing_terms_html), "text/html", "utf-8", null);
    }
}
