/*
 * Keeps navigation inside the invoice WebView and hides the activity's back and loading layouts as
 * pages start, finish or fail.
 */
package app.order.invoice.listener;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.telrozo.hanwei.business.order.invoice.ui.ViewInvoiceWebActivity;

public class InvoiceWebViewClient extends WebViewClient {

    public final ViewInvoiceWebActivity activity;

    public InvoiceWebViewClient(ViewInvoiceWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // This class never makes backLayout visible; it hides it on start, finish and error alike.
        this.activity.backLayout.setVisibility(View.GONE);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        this.activity.backLayout.setVisibility(View.GONE);
        this.activity.loadingLayout.setVisibility(View.GONE);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        this.activity.loadingLayout.setVisibility(View.GONE);
        this.activity.backLayout.setVisibility(View.GONE);
    }
}
