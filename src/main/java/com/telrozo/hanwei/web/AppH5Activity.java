/*
 * Hosts an H5 page in a bridge web view and connects it to native features. Once the view is
 * ready, named bridge handlers are registered. Two of them write state that this class reads
 * later: setNeedFinish sets needFinish, which the back key checks, and setTopRightBar configures
 * the title bar's right icon. Back handling walks the web history first and only then leaves the
 * page, sometimes routing to the main screen. Scanning runs as a chain: scanClick asks for
 * permissions, startScanner saves the orientation and opens the landscape scanner, and
 * onActivityResult restores the orientation and opens a result URL.
 */
package com.telrozo.hanwei.web;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.lifecycle.Lifecycle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.aldetec.hanwei.common.base.ui.H5Activity;
import com.aldetec.hanwei.common.webview.BaseWebView;
import com.aldetec.udesk.SnackBarUtil;
import com.syverio.jsbridge.BridgeHandler;
import com.syverio.jsbridge.BridgeWebView;
import com.syverio.networklib.network.GeneralObserverSubscriber;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.login.LoginEventBusBean;
import com.telrozo.hanwei.common.share.model.CommonShareBean;
import com.telrozo.hanwei.common.share.model.CommonShareForm;
import com.telrozo.hanwei.common.share.model.ShareReportBean;
import com.telrozo.hanwei.common.share.model.ShareReportForm;
import com.telrozo.hanwei.web.bean.RightTitleBarBean;
import com.telrozo.hanwei.web.jsapi.AppCommonShare;
import com.telrozo.hanwei.web.jsapi.ApplicationSettingBridge;
import com.telrozo.hanwei.web.jsapi.CallPhone;
import com.telrozo.hanwei.web.jsapi.FinishWeb;
import com.telrozo.hanwei.web.jsapi.GetAppId;
import com.telrozo.hanwei.web.jsapi.GetCameraPermission;
import com.telrozo.hanwei.web.jsapi.GetLocationPermission;
import com.telrozo.hanwei.web.jsapi.GetMapInfo;
import com.telrozo.hanwei.web.jsapi.GetStatusBarHeight;
import com.telrozo.hanwei.web.jsapi.GetStoragePermission;
import com.telrozo.hanwei.web.jsapi.GetUserInfo;
import com.telrozo.hanwei.web.jsapi.IsPushOpenBridge;
import com.telrozo.hanwei.web.jsapi.PopToHome;
import com.telrozo.hanwei.web.jsapi.PopToUser;
import com.telrozo.hanwei.web.jsapi.PushUpgrade;
import com.telrozo.hanwei.web.jsapi.SignInCompleteBridge;
import com.telrozo.hanwei.web.jsapi.ToUnionPay;
import com.telrozo.hanwei.web.jsapi.ToWxPay;
import com.telrozo.hanwei.web.jsapi.UpdateStatusBar;
import com.telrozo.hanwei.web.jsapi.VibrationFeedback;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.yzq.zxinglibrary.bean.ZxingConfig;

import app.share.api.ShareApi;
import app.web.AboutUsUrls;
import app.main.web.AppWebViewClient;
import app.main.web.LoginObserver;
import app.share2.ReportShareHandler;
import app.share2.WebPageShareHandler;
import app.share2.ShareLauncher;
import b.s.CommonUtils;
import app.util.ServiceFactory;
import app.common.util.SpHelper;
import common.lifecycle.LifecycleBinder;
import common.rx.RxHelper;
import com.uber.autodispose.ObservableSubscribeProxy;
import jsbridge.webview.MessageCallback;
import jsbridge.webview.chrome.TelWebViewClient;

/**
 * 自定义的webview代码;其中包括原生和h5的交互;
 * 继承基类的activity;
 * 复写相关方法,并进行业务定制;
 */
public class AppH5Activity extends H5Activity {
    /**
     * Filled by the generated injector from the launching intent. When true, pressing back with no
     * web history left routes to "/view/main" with selectTab 0 instead of the default back
     * behaviour.
     */
    @Autowired(name = "key_need_back_to_home")
    public boolean needBackToHome;
    /**
     * Gate that limits the "ask again in settings" toast to one per permission result, even if
     * several permissions were permanently denied. It is reset to true at the end of each result.
     */
    public boolean rationaleShown = true;

    /**
     * Written by the page through the setNeedFinish handler. A value of 1 makes the back key route
     * to the main screen even while web history exists. Any other value lets back step through the
     * history.
     */
    public int needFinish;

    /**
     * Saved by startScanner just before it forces landscape, and restored in onActivityResult.
     */
    private int orientationBeforeScan = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;


    @Override
    public void initContent() {
        // The login observer is registered with this activity as its lifecycle owner, so login
        // events reach LoginObserver only while the activity is alive.
        super.initContent();
        LiveEventBus
                .get()
                .with("event_bus_login", LoginEventBusBean.class)
                .observe(this, new LoginObserver(this));
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 200 is the code that startScanner uses to launch the scanner.
        super.onActivityResult(requestCode, resultCode, data);
        // 处理扫描结果
        if (requestCode == 200) {
            // A page made anew while the scanner was open has set its own orientation already.
            if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                setRequestedOrientation(orientationBeforeScan);
            }
            if (data != null) {

                // "codedContent" carries the decoded text from the scanner. It becomes the
                // "result" query parameter below.
                String content_result = data.getStringExtra("codedContent");
                String content = content_result + "==============================";
                // This activity closes itself, and the scan result page opens in its place through
                // ServiceFactory.openUrl, using this activity as the context.
                finish();
                String scanResultUrl = AboutUsUrls.scanResultUrl;
                ArrayMap<String, String> params = new ArrayMap<>();
                // The URL gets three parameters: the stored user token, type "android" and the raw
                // scan text. For example, scanning "ABC" gives token, type=android and result=ABC,
                // which buildUrl appends to scanResultUrl.
                params.put("token", SpHelper.getInstance(this).getString("hanwei_user_token"));
                params.put("type", "android");
                params.put("result", content_result);
                String url = AboutUsUrls.buildUrl(scanResultUrl, params);
                ServiceFactory.openUrl(this, url, null);

            } else
                Toast.makeText(AppH5Activity.this, "无数据,请重新扫描", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 硬件返回键处理;
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //回退
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            // Order matters. Web history is checked first, and needFinish only takes effect while
            // history exists. With no history and needBackToHome false, the key falls through to
            // the default handling.
            if (webView != null && webView.canGoBack()) {
                if (needFinish == 1) {
                    RxHelper.navigate("/view/main");
                    return true;
                } else {
                    webView.goBack();
                    return true;
                }
            } else {
                if (needBackToHome) {
                    RxHelper.navigate("/view/main", "selectTab", 0);
                    return true;
                }
            }
        }
        // Other keys, and a back press that none of the branches above handle, get the default
        // handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Starts as true and turns false on any denial. With an empty permissions array it stays
        // true, and the scanner starts.
        boolean granted = true;
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                granted = false;
                // A denial with no rationale allowed means the system will not prompt again. The
                // user can only grant the permission in settings, so the toast points there.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(AppH5Activity.this, permissions[i])) {
                    if (rationaleShown) {
                        Toast.makeText(this, getResources().getString(R.string.ask_again_settings), Toast.LENGTH_SHORT).show();
                        rationaleShown = false;
                    }
                }
            }
        }
        //将是否进行二次询问的变量进行还原
        rationaleShown = true;
        // Reached only when every requested permission was granted, which resumes the scan that
        // scanClick began.
        if (granted) {
            startScanner();
        }
    }

    @Override
    public void onPageError() {
        String url_1 = webView.getUrl() + "===============";
        String url = webView.getUrl();
        // The current URL is matched against fixed path fragments. A match turns on the share icon
        // bound to this URL. For example, ".../jk/index?sampleCode=A1" contains "jk/index", so
        // setupTitleBar(null, url) runs, and clicking the icon calls reportShareUrl with that URL.
        if (url.indexOf("mf/index") != -1 ||
                url.indexOf("jk/index") != -1 ||
                url.indexOf("new/nutrition/index") != -1 ||
                url.indexOf("sport/index") != -1 ||
                url.indexOf("children/index") != -1 ||
                url.indexOf("hw/new/slimming/index") != -1 ||
                url.indexOf("slimming/index") != -1 ||
                url.indexOf("new/nutrition/recommend/plan") != -1 ||
                url.indexOf("sc/index") != -1 ||
                url.indexOf("hr/index") != -1 ||
                url.indexOf("new/children/index") != -1
        ) {
            setupTitleBar(null, url);
        }
    }

    @Override
    public void onWebViewReady() {
        // Each string is the name the page uses to call native code. Most handlers receive this
        // activity so they can act on it.
        webView.registerHandler("getUserInfo", new GetUserInfo(this));
        webView.registerHandler("callPhone", new CallPhone(this));
        webView.registerHandler("getStatusBarHeight", new GetStatusBarHeight(this));
        webView.registerHandler("share", new AppCommonShare(this));
        webView.registerHandler("pop", new FinishWeb(this));
        webView.registerHandler("getLocationPermission", new GetLocationPermission(this));
        webView.registerHandler("getCameraPermission", new GetCameraPermission(this));
        webView.registerHandler("getStoragePermission", new GetStoragePermission(this));
        webView.registerHandler("getNativeMapInfo", new GetMapInfo(this));
        webView.registerHandler("toWxPay", new ToWxPay(this));
        webView.registerHandler("toUnionPay", new ToUnionPay(this));
        webView.registerHandler("getAppId", new GetAppId());
        webView.registerHandler("popToHome", new PopToHome());
        webView.registerHandler("popToUser", new PopToUser());
        webView.registerHandler("pushUpgrade", new PushUpgrade(this));
        webView.registerHandler("updateStatusBarStyle", new UpdateStatusBar(this));
        //震动
        webView.registerHandler("tapImpactFeedback", new VibrationFeedback(this));
        webView.registerHandler("userCheckInCompletion", new SignInCompleteBridge(this));
        webView.registerHandler("isPushOpen", new IsPushOpenBridge(this));
        webView.registerHandler("applicationSetting", new ApplicationSettingBridge(this));
        // The page sends the bar settings as JSON. Empty data, or data that parses to null, is
        // ignored. Only type 1 sets the bar, passing an empty URL so that a click calls
        // shareCommon with the info. The callback is never answered.
        webView.registerHandler("setTopRightBar", new BridgeHandler() {
            @Override
            public void handle(final String data, MessageCallback callBack) {
                if (TextUtils.isEmpty(data)) {
                    return;
                }
                final RightTitleBarBean titleBarBean = ServiceFactory.fromJson(data, RightTitleBarBean.class);
                if (titleBarBean == null) {
                    return;
                }
                if (titleBarBean.getType() == 1) {
                    setupTitleBar(titleBarBean.getInfo(), "");
                }

            }
        });
        webView.registerHandler("setNeedFinish", new BridgeHandler() {
            @Override
            public void handle(String data, MessageCallback callBack) {
                try {
                    // For example, "1" sets needFinish to 1. Data that is not a number leaves the
                    // current value unchanged.
                    needFinish = Integer.valueOf(data);
                } catch (Exception e) {

                }
            }
        });

        //扫一扫
        webView.registerHandler("scanClick", new BridgeHandler() {
            @Override
            public void handle(String data, MessageCallback callBack) {
                // Shows the reason for the permissions over the web view before asking for them.
                SnackBarUtil.show(AppH5Activity.this, getSnackBarWebView(AppH5Activity.this), "相机、媒体和文件权限使用说明", "相机用于拍照和录制视频；麦克风用于音频录制；媒体和文件用于选择选择图库文件。");
                // When this returns true, the scanner opens at once. Otherwise the scanner opens
                // only from the all-granted path in onRequestPermissionsResult.
                if (CommonUtils.hasOrRequestPermissions(AppH5Activity.this, 18, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE",
                        "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA"})) {
                    startScanner();
                }
            }
        });
    }

    /**
     * Gives the snackbar the activity's web view to attach to.
     */
    private static BaseWebView getSnackBarWebView(AppH5Activity activity) {
        return activity.webView;
    }

    @Override
    public void goBack() {
        // Unlike onKeyDown, this ignores needFinish and always finishes the activity once history
        // runs out, after routing home if needBackToHome is set.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            if (needBackToHome) {
                RxHelper.navigate("/view/main", "selectTab", 0);
            }
            finish();
        }
    }

    /**
     * 打开扫描界面;
     */
    public final void startScanner() {
        //设置扫描界面横屏
        orientationBeforeScan = getRequestedOrientation();
        // The previous orientation is saved first so that onActivityResult can put it back.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        Intent intent = new Intent(this, CaptureActivity.class);
        ZxingConfig config = new ZxingConfig();
        // Scanner options: no album picker, no shake, barcode decoding on, and a scan frame rather
        // than full-screen scanning.
        config.setShowAlbum(false);
        config.setShake(false);
        config.setDecodeBarCode(true);
        config.setFullScreenScan(false);
        intent.putExtra("zxingConfig", config);
        // Launched with request code 200, which onActivityResult matches.
        startActivityForResult(intent, 200);
    }

    /**
     * 设置标题栏;
     */
    public final void setupTitleBar(final RightTitleBarBean.InfoBean data, final String url) {
        //更多弹窗
        binding.rightIcon.setVisibility(View.VISIBLE);
        // The icon is a text glyph taken from a string resource and sized at 21dp.
        binding.rightIcon.setText(getString(R.string.ic_more));
        binding.rightIcon.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 21);
        // Callers set exactly one of the two arguments: setTopRightBar passes info with an empty
        // URL, and onPageError passes null with the page URL. Info makes a click call shareCommon,
        // and a non-empty URL makes it call reportShareUrl. The URL check runs second.
        if (data != null) {
            binding.setRightClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    shareCommon(data);
                }
            });
        }
        if (!url.equals("")) {
            binding.setRightClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    reportShareUrl(url);
                }
            });
        }

    }

    public final void shareCommon(final RightTitleBarBean.InfoBean data) {
        // The form copies the page's params and share type. The request runs on the helper's
        // schedulers, and handleResult unwraps the response. The subscription is tied to
        // ON_DESTROY, so it is disposed when the activity is destroyed.
        ShareApi api = ServiceFactory.create(ShareApi.class);
        CommonShareForm commonShareForm = new CommonShareForm();
        commonShareForm.setParams(data.getParams());
        commonShareForm.setShareType(data.getShareParamType());
        showCommonLoading();
        Object proxy =
                RxHelper.handleResult(
                        RxHelper.applySchedulers(api.fetchCommonShare(commonShareForm))
                ).as(LifecycleBinder.bind(AndroidLifecycleScopeProvider
                        .from(this, Lifecycle.Event.ON_DESTROY)));
        // as() is given back here as Object, so it is cast before subscribing.
        ObservableSubscribeProxy subscribeProxy = (ObservableSubscribeProxy) proxy;
        subscribeProxy.subscribe(new GeneralObserverSubscriber<CommonShareBean>() {
            @Override
            public void handleServerSuccess(CommonShareBean data1) {
                hideCommonLoading();
                // Business type 5 goes to WebPageShareHandler and type 6 to ShareLauncher. For any
                // other type, only the loading indicator is hidden.
                if (data.getBusinessType() == 5) {
                    new WebPageShareHandler(AppH5Activity.this).share(data, data1);
                } else if (data.getBusinessType() == 6) {
                    new ShareLauncher(AppH5Activity.this)
                            .share(data, data1);
                }
            }

            @Override
            public void handleServerFailure(Throwable throwable, int errorCode, String msg) {
                // On failure the loading indicator is hidden, and nothing else is shown.
                hideCommonLoading();
            }

        });
    }

    /**
     * 分享h5页面;
     */
    public final void reportShareUrl(String url) {
        // For the nutrition plan page, sampleCode stays empty. For other pages it comes from the
        // query, and a missing parameter gives null. For example, "...?sampleCode=A1" gives "A1".
        String sampleCode = "";
        if (url.indexOf("new/nutrition/recommend/plan") != -1) {
        } else {
            Uri uri = Uri.parse(url);
            sampleCode = uri.getQueryParameter("sampleCode");
        }
        ShareApi api = ServiceFactory.create(ShareApi.class);
        ShareReportForm shareReportForm = new ShareReportForm();
        shareReportForm.setSampleCode(sampleCode);
        shareReportForm.setReportUrl(url);
        showCommonLoading();
        // Same request pipeline as shareCommon: shared schedulers, an unwrapped result, and
        // disposal on ON_DESTROY.
        Object proxy =
                RxHelper.handleResult(
                        RxHelper.applySchedulers(api.fetchShareReport(shareReportForm))
                ).as(LifecycleBinder.bind(AndroidLifecycleScopeProvider
                        .from(this, Lifecycle.Event.ON_DESTROY)));
        ObservableSubscribeProxy subscribeProxy = (ObservableSubscribeProxy) proxy;
        subscribeProxy.subscribe(new GeneralObserverSubscriber<ShareReportBean>() {
            @Override
            public void handleServerSuccess(ShareReportBean data) {
                hideCommonLoading();
                // The report share data from the server is passed to ReportShareHandler, which
                // shares it.
                new ReportShareHandler(AppH5Activity.this).share(data);
            }

            @Override
            public void handleServerFailure(Throwable throwable, int errorCode, String msg) {
                hideCommonLoading();
            }

        });
    }

    @Override
    public TelWebViewClient createWebViewClient(BridgeWebView webView) {
        // The client receives both the web view and this activity.
        return new AppWebViewClient(webView, this);
    }
}
