/*
 * Title listener that copies a loaded page's title into the H5Activity's label.
 */
package app.ui.web;

import android.text.TextUtils;
import android.webkit.WebView;

import com.aldetec.hanwei.common.base.ui.H5Activity;

import jsbridge.webview.chrome.BridgeChromeClient;

public class WebTitleUpdater implements BridgeChromeClient.TitleListener {

    public final H5Activity activity;

    public WebTitleUpdater(H5Activity activity) {
        this.activity = activity;
    }

    public void updateTitle(WebView webView, String title) {
        // The label changes only when the title is non-empty, the page has a URL, and the URL
        // doesn't contain the title, so a title such as "site.example/page" on that same address
        // is skipped.
        if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(webView.getUrl()) && !webView.getUrl().contains(title)) {
            activity.binding.label.setText(title);
        }
    }

}
