/*
 * Sets up a BridgeWebView the same way from every constructor by calling initWebView. That method
 * installs a BridgeChromeClient and sets the cookie, mixed-content, zoom, viewport, storage, cache
 * and user-agent options. It also swallows long presses and turns the back key into page-back
 * navigation. The chromeClient field is shared with the three listener setters at the end, which
 * pass progress, title and file-chooser listeners into that client, so they rely on construction
 * having created it.
 */
package com.aldetec.hanwei.common.webview;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebSettings;

import com.syverio.jsbridge.BridgeWebView;

import app.device.DeviceHelper;
import jsbridge.webview.chrome.BridgeChromeClient;

import java.util.Map;

/***
 * 1、关闭长按文本选择
 * 2、允许第三方Cookie
 * 3、混合内容按兼容模式加载：https网页不加载http脚本和框架
 */
public class BaseWebView extends BridgeWebView {

    public BridgeChromeClient chromeClient;

    public BaseWebView(Context context) {
        super(context);
        initWebView();
    }

    public BaseWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWebView();
    }

    public BaseWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initWebView();
    }

    private void initWebView() {
        chromeClient = new BridgeChromeClient();
        setWebChromeClient(chromeClient);
        WebSettings settings = this.getSettings();
        // Third-party cookies and mixed-content mode are set only on Lollipop and above, where
        // these WebView calls exist. Older devices keep their default behaviour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(this, true);
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        settings.setSupportZoom(false);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // 关闭长按文本选择功能
        this.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        // 按返回键时网页后退
        this.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down event is handled, so one press of back moves the history back
                // one page, not two. Key-up events fall through unhandled.
                if (event.getAction() != KeyEvent.ACTION_DOWN) {
                    return false;
                }
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (canGoBack()) {
                        goBack();
                        return true;
                    }
                }
                // Returning false when there is no history lets the back key reach the hosting
                // window, so the screen can close as usual.
                return false;
            }
        });
        settings.setAppCachePath(getContext().getFilesDir().getAbsolutePath() + "cache/");
        settings.setAppCacheEnabled(true);
        // 开启localStorage数据持久存储功能
        settings.setDomStorageEnabled(true);
        settings.setAppCacheEnabled(true);
        settings.setAllowFileAccess(true);
        // LOAD_NO_CACHE makes every page load go to the network instead of the HTTP cache.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // The app version from DeviceHelper is appended in parentheses to the default user agent,
        // so pages can tell this client apart from a plain browser.
        settings.setUserAgentString(settings.getUserAgentString() + "(hanwei-Android-" + DeviceHelper.appVersionName + ")");
        setLayerType(View.LAYER_TYPE_HARDWARE, null);
    }

    @Override
    public void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
        super.loadUrl(url, additionalHttpHeaders);
        StringBuilder sb = new StringBuilder();
        for (String key : additionalHttpHeaders.keySet()) {
            sb.append(key).append(":").append(additionalHttpHeaders.get(key)).append(",");
        }
        String format = String.format("loadUrl() called with: url = [%s], additionalHttpHeaders = [%s]", url, sb);
    }

    /**
     * Replaces any earlier progress listener on the shared chromeClient. The title and
     * file-chooser setters below work the same way.
     */
    public void setOnProgressChangedListener(BridgeChromeClient.ProgressListener listener) {
        chromeClient.progressListener = listener;
    }
    public void setOnReceivedTitleListener(BridgeChromeClient.TitleListener listener) {
        chromeClient.titleListener = listener;
    }
    public void setOpenFileChooserCallBack(BridgeChromeClient.FileChooserListener listener) {
        chromeClient.fileChooserListener = listener;
    }
}
