/*
 * Sends links to the app's own screens to ServiceFactory.openUrl from the activity and leaves
 * everything else to the parent web view client.
 */
package app.main.web;

import android.webkit.WebView;

import com.aldetec.hanwei.common.base.ui.BaseActivity;
import com.syverio.jsbridge.BridgeWebView;

import app.util.ServiceFactory;
import jsbridge.webview.chrome.TelWebViewClient;

/**
 * The app's web pages: links to the app's own screens (sample:// and hanwei://) open those
 * screens; every other link goes to the bridge and tel: handling of TelWebViewClient.
 */
public class AppWebViewClient extends TelWebViewClient {
    public final BaseActivity activity;

    public AppWebViewClient(BridgeWebView webView, BaseActivity activity) {
        super(webView);
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // The prefix check is case-sensitive, and a null URL goes to the parent client.
        if (url != null && (url.startsWith("sample://") || url.startsWith("hanwei://"))) {
            ServiceFactory.openUrl(activity, url, null);
            // Returning true stops the WebView from loading the link itself.
            return true;
        }
        return super.shouldOverrideUrlLoading(view, url);
    }
}
