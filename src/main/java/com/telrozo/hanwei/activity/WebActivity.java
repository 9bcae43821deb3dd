/*
 * Hosts a WebView that loads the web_url intent extra, gives each request the OkHttp cookies whose
 * domain matches its host, and serves files listed under assets/offline_res from the APK instead
 * of the network. Pages talk back through a "purchase" JavaScript bridge and through alert/prompt
 * messages used as signal strings. These set pageType, the title bar's visibility and the shown
 * title, and the back button and back key read them to choose between going back in history and
 * finishing. The bridge's payment call fetches pay info, keeps it in payInfoBean and sends a
 * WeChat SDK pay request; the result later arrives as a PayStatusEvent that reads payInfoBean
 * again. File inputs open a chooser whose result is handed to the pending ValueCallback in
 * onActivityResult.
 */
package com.telrozo.hanwei.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telrozo.hanwei.IntentManager;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.bean.BaseCallModel;
import com.telrozo.hanwei.bean.PayInfoBean;
import com.telrozo.hanwei.bean.event.ConfirmOrderEvent;
import com.telrozo.hanwei.bean.event.PayStatusEvent;
import com.telrozo.hanwei.http.UserApi;
import com.telrozo.hanwei.http.interceptor.MyCallBack;
import com.telrozo.hanwei.util.LogUtil;
import com.telrozo.hanwei.util.RetrofitUtil;
import com.telrozo.hanwei.util.Utils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import okhttp3.Cookie;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Response;

public class WebActivity extends BaseActivity {
    @BindView(R.id.ll_title)
    View llTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    LinearLayout ivBack;
    @BindView(R.id.wv)
    WebView wv;
    private String url;
    // 当前页面地址：onPageStarted 写入，js 桥接方法在 JavaBridge 线程读取
    private volatile String pageUrl;
    /**
     * Filled only by a successful getPayInfo response; goToPay and payStatus both read it, so it
     * is null until the first fetch succeeds.
     */
    private PayInfoBean payInfoBean;
    //区分页面
    private static final int PAGE_DEFAULT = 3;
    private static final int PAGE_B2B_ORDER_DETAIL = 4;
    private int pageType;

    private UserApi mUserApi = RetrofitUtil.createApi(UserApi.class);
    /**
     * Maps a page URL to the title received while that URL loaded, so going back to a URL seen
     * before shows its title again even if no new title is stored for it.
     */
    private Map<String,String> titleMap = new HashMap<>();
    /**
     * Holds the latest received title until onPageFinished files it under the finished URL and
     * clears it.
     */
    private String pageTitle;

//  ------------------------------------js端传递过来的检测点---------------------------------------
    private static final String JS_AGENT_APPLY = "AGENTAPPLY";
    private static final String JS_ORDER_BACK = "ORDERBACK";
    private static final String JS_NO_HEAD = "NOHEAD";
    private static final String JS_NEED_HEAD = "NEEDHEAD";
    /**
     * Unlike the other signals, this one arrives through the bridge method getType, not through
     * alert or prompt.
     */
    private static final String JS_B2B_ORDER = "B2BORDER";
    @Override
    protected int getChileLayout() {
        return R.layout.activity_web;
    }
    /**
     * Holds bare file names only, and they are compared with the last path segment of each
     * request, so two URLs ending in the same name both map to one asset.
     */
    private final Set<String> offlineResources = new HashSet<>(); // 用来存放离线包资源列表
    @Override
    protected void initData() {
        // 读取 assets/offline_res 内的文件列表，存入offlineResources中
        fetchOfflineResources();
    }

    /**
     * AssetManager.list returns the names of the folder's direct entries; on IOException the set
     * stays empty and every request goes to the network.
     */
    private void fetchOfflineResources() {
        AssetManager am = getAssets();
        try {
            String[] offlineRes = am.list("offline_res");
            if (offlineRes != null) Collections.addAll(offlineResources, offlineRes);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    @Override
    protected void initView() {
        ivBack.setClickable(true);
        // Loaded at the end of initWebView and also used by isPageOfOpenedOrigin as the reference
        // origin; null when the extra is absent.
        url = getIntent().getStringExtra("web_url");
        initWebView();
    }

    @SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled"})
    private void initWebView() {
        WebSettings wSet = wv.getSettings();
        //设置是否可以缓存
        if (Utils.isNetworkAvailable(getApplicationContext())) {
            //有网络时使用缓存
            wSet.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            //没有网络时
            wSet.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        wSet.setSupportZoom(true);
        wSet.setUseWideViewPort(true);
        // The marker is appended straight onto the existing agent string, with no space in
        // between.
        wSet.setUserAgentString(wSet.getUserAgentString() + "healthsource-b2b-app");
        wSet.setDefaultTextEncodingName("utf-8");
        wSet.setJavaScriptEnabled(true);
        wSet.setJavaScriptCanOpenWindowsAutomatically(true);
        wSet.setLoadsImagesAutomatically(true);

        final CookieManager cookieManager = CookieManager.getInstance();
        // Fetched once here and reused by both callbacks below for every URL this WebView loads.
        final List<Cookie> allCookie = RetrofitUtil.getAllCookie();

        // 覆写 WebViewClient 的 shouldInterceptRequest() 方法拦截网络请求，使用离线包返回本地文件
        wv.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtil.i("shouldOverrideUrlLoading     url："+url);
                // The WebView cookie store is wiped before each navigation, then only cookies
                // passing cookieMatchesHost are re-added as bare name=value pairs, so path, expiry
                // and secure flags are not carried over.
                cookieManager.removeAllCookie();
                for (Cookie checkCookie : allCookie) {
                    if (!cookieMatchesHost(checkCookie, url)) continue;
                    String ss = checkCookie.name() + "=" + checkCookie.value();
                    cookieManager.setCookie(url, ss);
                }
                // Loading the URL here and returning true keeps navigation inside this WebView,
                // after the cookies for its host are in place.
                view.loadUrl(url);
                return true;
            }
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                //这里再重新设置次cookie
                cookieManager.removeAllCookie();
                for (Cookie checkCookie : allCookie) {
                    if (!cookieMatchesHost(checkCookie, url)) continue;
                    String ss = checkCookie.name() + "=" + checkCookie.value();
                    cookieManager.setCookie(url, ss);
                }
                int i = url.lastIndexOf("/");
                if (i != -1) {
                    String resName = url.substring(i + 1);
                    i = resName.indexOf("?");
                    if (i != -1) resName = resName.substring(0, i);
                    if (offlineResources.contains(resName)) {
                        String mime = "text/html";
                        if (resName.endsWith(".js")) mime = "application/x-javascript";
                        else if (resName.endsWith(".css")) mime = "text/css";
                        InputStream is = null;
                        try {
                            is = getAssets().open("offline_res/" + resName);
                            LogUtil.i("网络：" + "shouldInterceptRequest   use offline resource for: " + url);
                            // If the asset cannot be opened, the IOException is logged and the
                            // request falls through to the network load below.
                            return new WebResourceResponse(mime, "UTF-8", is);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                LogUtil.i("网络：" + "shouldInterceptRequest  load resource from internet, url: " + url);
                return super.shouldInterceptRequest(view, url);
            }
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Recorded before the page's scripts run, so bridge calls are checked against the
                // page now loading; pageType is reset so each new page starts with the default
                // back behaviour.
                pageUrl = url;
                pageType = PAGE_DEFAULT;
            }
            @Override
            public void onPageFinished(WebView view, String url) {
                // wv is nulled in onDestroy, so a load finishing after that does nothing.
                if(wv == null)return;
                // Calls a global getPurchase function in the loaded page after every load.
                wv.loadUrl("javascript:getPurchase()");
                //记录标题信息
                if (!TextUtils.isEmpty(pageTitle)){
                    titleMap.put(url, pageTitle);
                    pageTitle = "";
                }
                tvTitle.setText(titleMap.get(url));
            }
        });
        wv.addJavascriptInterface(new JavascriptHandler(),"purchase");
        wv.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Guards against the bound views being gone before the title arrives.
                if (tvTitle == null) return;
                // This page hides the whole title bar, and its title is not recorded.
                if ("收货地址".equals(title)) {
                    llTitle.setVisibility(View.GONE);
                } else {
                    pageTitle = title;
                }
            }

            //使用js传值：alert(检测点)
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                LogUtil.i("传递onJsAlert："+message);
                // Alert messages act as commands: AGENTAPPLY is consumed without showing anything;
                // ORDERBACK finishes the screen only on an order-detail page and otherwise falls
                // through to default; any other message gets the normal alert.
                switch (message){
                    case JS_AGENT_APPLY:
                        return true;
                    case JS_ORDER_BACK:
                       if (pageType == PAGE_B2B_ORDER_DETAIL) {
                        finish();
                        result.cancel();
                        return true;
                    }
                    default:
                        return super.onJsAlert(view, url, message, result);
                }
            }
            //使用js传值：prompt(检测点)
            @Override
            public boolean onJsPrompt(WebView view, String url, String message,String defaultValue, JsPromptResult result) {
                // Every prompt is cancelled and consumed, so the page's prompt() never gets a
                // typed value. NEEDHEAD drops the pending title, goes back and shows the title bar
                // again; NOHEAD hides it.
                switch (message){
                    case JS_NEED_HEAD:
                        pageTitle = "";
                        wv.goBack();
                        llTitle.setVisibility(View.VISIBLE);
                        break;
                    case JS_NO_HEAD:
                        llTitle.setVisibility(View.GONE);
                        break;
                }
                result.cancel();
                return true;
            }

            // For Android < 5.0    --- 5.0以下调用打开文件选择
            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
                // A callback still pending from an earlier chooser is completed with null before
                // being replaced, so each callback gets exactly one answer.
                if (mUploadMessage != null) {
                    mUploadMessage.onReceiveValue(null);
                }
                mUploadMessage = valueCallback;
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType(TextUtils.isEmpty(acceptType) ? "*/*" : acceptType);
                // The picked file comes back in onActivityResult under REQUEST_CODE_ICE_CREAM as a
                // single Uri.
                startActivityForResult(Intent.createChooser(intent, "File Chooser"), REQUEST_CODE_ICE_CREAM);
            }

            // For Android 5.0------------------5.0以上调用相册
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                if (mFilePathCallback != null) {
                    mFilePathCallback.onReceiveValue(null);
                }
                mFilePathCallback = filePathCallback;

                // Create the camera capture Intent
                Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // The camera is offered only when some app handles image capture; the photo file
                // is created up front and its "file:" path kept so the result can be recovered
                // when the camera returns no data.
                if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
                    File photoFile = null;
                    try {
                        photoFile = createImageFile();
                        takePictureIntent.putExtra("PhotoPath", mCameraPhotoPath);
                    } catch (IOException ex) {
                        // Error occurred while creating the File
                    }

                    // Continue only if the File was successfully created
                    if (photoFile != null) {
                        mCameraPhotoPath = "file:" + photoFile.getAbsolutePath();
                        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                                Uri.fromFile(photoFile));
                    } else {
                        // If the file could not be created, the camera option is dropped and only
                        // the gallery picker is shown.
                        takePictureIntent = null;
                    }
                }

                // Create file chooser intent
                Intent contentSelectionIntent = new Intent(Intent.ACTION_GET_CONTENT);
                contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE);
                contentSelectionIntent.setType("image/*");

                // Set camera intent to be launched with file chooser
                Intent[] intentArray;
                if (takePictureIntent != null) {
                    intentArray = new Intent[]{takePictureIntent};
                } else {
                    intentArray = new Intent[0];
                }

                // The gallery picker is the chooser's main intent, and the camera intent, when
                // present, is added as an extra initial choice.
                Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
                chooserIntent.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent);
                chooserIntent.putExtra(Intent.EXTRA_TITLE, "Image Chooser");
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray);

                startActivityForResult(chooserIntent, REQUEST_CODE_LOLIPOP);

                // Returning true tells the WebView that filePathCallback will be answered, which
                // onActivityResult does.
                return true;
            }
        });
        wv.loadUrl(url);
    }

    public static final int REQUEST_CODE_ICE_CREAM = 2;
    public static final int REQUEST_CODE_LOLIPOP = 1;
    /**
     * Kept until the next camera launch and never cleared, so getResultsFromIntent can fall back
     * to it when a picker returns no data.
     */
    private String mCameraPhotoPath;
    private ValueCallback<Uri[]> mFilePathCallback;
    private ValueCallback<Uri> mUploadMessage;
    private void showApplySuccessDialog(){
        AlertDialog.Builder alertDialog  = new AlertDialog.Builder(this);
        alertDialog.setMessage(getString(R.string.agent_apply_success_please_wait));
        alertDialog.setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        AlertDialog dialog = alertDialog.create();
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                finish();
            }
        });
        dialog.show();
    }
    /**
     * The host is lowercased and must equal the cookie's domain or, for a cookie not marked
     * host-only, end with "." plus that domain. Domain "example.com" matches "a.example.com" but
     * not "badexample.com", and a URL with no host never matches.
     */
    private static boolean cookieMatchesHost(Cookie cookie, String targetUrl) {
        String host = Uri.parse(targetUrl).getHost();
        if (host == null) return false;
        host = host.toLowerCase(Locale.US);
        String domain = cookie.domain();
        return host.equals(domain) || (!cookie.hostOnly() && host.endsWith("." + domain));
    }
    /**
     * The bridge's native methods serve only pages of the origin this screen was opened with
     * (its web_url); a page of another origin reached by a followed link gets none.
     */
    private boolean isPageOfOpenedOrigin() {
        Uri page = Uri.parse(String.valueOf(pageUrl));
        Uri opened = Uri.parse(String.valueOf(url));
        return opened.getHost() != null && opened.getHost().equalsIgnoreCase(page.getHost())
                && TextUtils.equals(opened.getScheme(), page.getScheme()) && opened.getPort() == page.getPort();
    }
    /**
     * The file is created in the public Pictures directory; createTempFile puts random digits
     * between the timestamped prefix and ".jpg". An IOException reaches the caller, which then
     * drops the camera option.
     */
    private File createImageFile() throws IOException {

        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES);
        return File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );
    }

    /**
     * Returns null unless the result is RESULT_OK. A returned data string wins; otherwise the
     * stored camera path is used. For example, OK with no intent and a stored path "file:/x.jpg"
     * gives that single Uri.
     */
    private Uri[] getResultsFromIntent(int resultCode, Intent data) {
        Uri[] results = null;
        if (resultCode == RESULT_OK) {
            if (data == null) {
                // 没有返回数据时使用相机拍摄的照片
                if (mCameraPhotoPath != null) {
                    results = new Uri[]{Uri.parse(mCameraPhotoPath)};
                }
            } else {
                String dataString = data.getDataString();
                if (dataString != null) {
                    results = new Uri[]{Uri.parse(dataString)};
                } else if (mCameraPhotoPath != null) {
                    results = new Uri[]{Uri.parse(mCameraPhotoPath)};
                }
            }
        }
        return results;
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_LOLIPOP: //打开相机
                // A cancelled result yields null, which still completes the callback so the page's
                // file input is released.
                Uri[] results = getResultsFromIntent(resultCode, data);
                if (mFilePathCallback != null) {
                    mFilePathCallback.onReceiveValue(results);
                    mFilePathCallback = null;
                }
                break;
            case REQUEST_CODE_ICE_CREAM://打开相册
                // Both a null intent and an intent without data hand null to the callback.
                Uri uri = (data != null) ? data.getData() : null;
                if (mUploadMessage != null) {
                    mUploadMessage.onReceiveValue(uri);
                    mUploadMessage = null;
                }
                break;
        }
    }


    /**
     * OnClick事件
     */
    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        // With history, a default page steps back while an order-detail page closes the screen;
        // with no history the screen always closes.
        switch (view.getId()) {
            case R.id.iv_back:
                if (wv.canGoBack()) {
                    switch (pageType){
                        case PAGE_DEFAULT:
                            wv.goBack();
                            break;
                        case PAGE_B2B_ORDER_DETAIL:
                            finish();
                            break;
                    }
                }else{
                    finish();
                }
                break;
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onResume() {
        super.onResume();
        // JavaScript is turned back on when the screen returns, as onPause turns it off.
        wv.getSettings().setJavaScriptEnabled(true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        wv.getSettings().setJavaScriptEnabled(false);
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only back presses with history are handled here; all others go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && wv.canGoBack()) {
            // Going back from the address page also restores the title bar that onReceivedTitle
            // hid.
            if ("收货地址".equals(pageTitle)) {
                pageTitle = "";
                wv.goBack();
                llTitle.setVisibility(View.VISIBLE);
                return true;
            }
            switch (pageType) {
                case PAGE_DEFAULT:
                    wv.goBack();
                    return true;
                case PAGE_B2B_ORDER_DETAIL:
                    // On an order-detail page the screen finishes, and the key is still passed on
                    // to the default handling below.
                    finish();
                    break;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
    @Override
    protected void onDestroy() {
        if (wv != null) {
            //销毁webView
            final ViewGroup mContainer = (ViewGroup) wv.getParent();
            if (mContainer != null) {
                mContainer.removeView(wv);
            }
            wv.removeAllViews();
            wv.destroy();
            wv = null;
        }
        super.onDestroy();
    }

    /**
     * Exposed to pages as window.purchase. Its methods are called on the WebView's JavaBridge
     * thread rather than the UI thread, and each one except the empty shareWechat returns without
     * effect unless the current page shares the opened URL's scheme, host and port.
     */
    private class JavascriptHandler {

        @JavascriptInterface
        public void getType(String type){
            // Only "B2BORDER" changes anything, marking the current page as an order detail for
            // back handling; every other string is ignored.
            if (!isPageOfOpenedOrigin()) return;
            int x=-1;
            switch (type) {
                case JS_B2B_ORDER:
                    x = 0;
                    break;
            }
            switch (x) {
                case 0:
                    pageType = PAGE_B2B_ORDER_DETAIL;
                    break;
            }
        }

        /**
         * 微信分享
         */
        @JavascriptInterface
        public void shareWechat(String shareTitle, String shareInfo, String sharePicUrl) {

        }

        /**
         * 关闭当前页面
         */
        @JavascriptInterface
        public void finishH5() {
           if (!isPageOfOpenedOrigin()) return;
           finish();
        }


        /**
         * 微信支付
         */
        @JavascriptInterface
        public void tenpayApp(final String orderNo) {
            if (!isPageOfOpenedOrigin()) return;
            // Starts the asynchronous pay-info request; the payment itself begins only when it
            // succeeds.
            getPayInfo(orderNo);
        }


        /**
         * 确认订单
         */
        @JavascriptInterface
        public void confirmOrder() {
            if (!isPageOfOpenedOrigin()) return;
            // Marks the page as an order detail, then posts ConfirmOrderEvent to any EventBus
            // subscriber.
            pageType = PAGE_B2B_ORDER_DETAIL;
            EventBus.getDefault().post(new ConfirmOrderEvent());
        }


    }

    private void getPayInfo(String orderNo){
        // On success the response data replaces payInfoBean and payment starts at once; on failure
        // the error message is shown as a toast.
        mUserApi.getPayInfo(orderNo).enqueue(new MyCallBack<BaseCallModel<PayInfoBean>>(this) {
            @Override
            public void onSuccess(Response<BaseCallModel<PayInfoBean>> response) {
                payInfoBean = response.body().getData();
                goToPay();
            }
            @Override
            public void onFail(String eMsg) {
                showToast(eMsg);
            }
        });
    }
    /**
     * Copies the server-issued fields from payInfoBean into the pay request, so payInfoBean must
     * already be set.
     */
    public void goToPay() {


        PayReq req = new PayReq();
        req.appId = "YOUR_WECHAT_APP_ID";
        req.partnerId = payInfoBean.getPartnerid();
        req.prepayId = payInfoBean.getPrepayid();
        req.nonceStr = payInfoBean.getNoncestr();
        req.timeStamp = payInfoBean.getTimestamp();
        req.packageValue = payInfoBean.getPackageX();
        req.sign = payInfoBean.getSign();
        req.extData = "app data"; // optional
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.sendReq(req);

    }
    // 使用EventBus接收微信支付的返回状态
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void payStatus(PayStatusEvent event) {
        // Runs on the main thread. Success opens a success page carrying the order id, failure
        // reopens the order's trade URL, and either way this screen then closes.
        if (event.isStatus()){
            IntentManager.toWebActivity(this,"https://api.example//pay/success?orderId="+payInfoBean.getOrderId());
        }else {
            IntentManager.toWebActivity(this,payInfoBean.getTrade_url());
        }
        finish();
    }
}
