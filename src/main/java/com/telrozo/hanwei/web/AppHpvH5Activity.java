/*
 * Hosts a bridged web page and adds native features the page can call: a QR and bar code scanner,
 * share buttons backed by server requests, back-key rules and title-bar setup. onWebViewReady
 * registers named JavaScript handlers. The scanClick handler asks for camera and storage
 * permissions, startScanner opens the scanner in landscape, and onActivityResult reopens this
 * activity on a scan-result page. Page calls to setTopRightBar, or load errors on certain report
 * pages, reach setupTitleBar; its share button fetches share data and hands it to a share handler.
 * finishMode and needBackToHome, set by the page or by the launching route, decide where back
 * navigation goes.
 */
package com.telrozo.hanwei.web;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.aldetec.hanwei.common.base.ui.H5Activity;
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
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.yzq.zxinglibrary.bean.ZxingConfig;

import jsbridge.webview.MessageCallback;
import jsbridge.webview.chrome.TelWebViewClient;
import app.util.ServiceFactory;
import app.common.util.SpHelper;
import common.rx.RxHelper;
import app.share.api.ShareApi;
import app.web.AboutUsUrls;
import app.main.web.AppWebViewClient;
import app.main.web.LoginObserver;
import app.share2.ReportShareHandler;
import app.share2.WebPageShareHandler;
import app.share2.ShareLauncher;

import androidx.core.app.ActivityCompat;
import b.s.CommonUtils;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

public class AppHpvH5Activity extends H5Activity {
    /**
     * Lets onRequestPermissionsResult show at most one settings tip per callback. It is cleared
     * after the first tip and set true again when the loop ends.
     */
    public boolean permissionTipShown = true;
    /**
     * Filled by ARouter from the route extra key_need_back_to_home. When true, leaving the last
     * page goes to the main screen's first tab (selectTab 0).
     */
    @Autowired(name = "key_need_back_to_home")
    public boolean needBackToHome;
    /**
     * Set only by the page through setNeedFinish, and 0 by default. A value of 1 makes the back
     * key leave for the main screen instead of stepping back in web history.
     */
    public int finishMode;
    /**
     * Orientation saved by startScanner just before it forces landscape, so the scan result can
     * put it back.
     */
    private int orientationBeforeScan = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;

    @Override
    public void initContent() {
        super.initContent();
        // The observer is tied to this activity's lifecycle, so login events are delivered only
        // while the activity is active, and the observer is removed on destroy.
        LiveEventBus.get().with("event_bus_login", LoginEventBusBean.class).observe(this, new LoginObserver(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 200 is the request code used by startScanner.
        if (requestCode == 200) {
            // A page made anew while the scanner was open has set its own orientation already.
            if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                setRequestedOrientation(orientationBeforeScan);
            }
            // data is null when the scanner returns without an intent.
            if (data != null) {
                String code = data.getStringExtra("codedContent");
                String logText = code + "==============================";
                // This page is finished and a fresh instance is started for the result, so the
                // result page replaces the page that asked for the scan instead of stacking on it.
                // finish only schedules the close, so the startActivity call below still runs.
                finish();

                String url = AboutUsUrls.scanResultUrl;
                ArrayMap<String, String> urlParams = new ArrayMap<>();
                // The result URL carries the saved user token, the platform and the scanned text;
                // for example, a code reading ABC123 gives result=ABC123.
                urlParams.put("token", SpHelper.getInstance(this).getString("hanwei_user_token"));
                urlParams.put("type", "android");
                urlParams.put("result", code);

                String urlIn = AboutUsUrls.buildUrl(url, urlParams);
                Intent intent1 = new Intent(this, AppHpvH5Activity.class);
                Bundle bundle = new Bundle();
                bundle.putString("url", urlIn);
                intent1.putExtras(bundle);
                startActivity(intent1);

            } else {
                Toast.makeText(this, "无数据,请重新扫描", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the key, so the default handling does not close the activity.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            if (webView != null && webView.canGoBack()) {
                // Mode 1 navigates to the main screen even when web history exists, and leaves
                // that history untouched.
                if (finishMode == 1) {
                    RxHelper.navigate("/view/main");
                } else {
                    webView.goBack();
                }
                return true;
            }
            // Reached only when there is no web history. Unlike goBack, this path navigates home
            // without calling finish.
            if (needBackToHome) {
                RxHelper.navigate("/view/main", "selectTab", 0);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean flag = true;
        // grantResults lines up index for index with permissions, and -1 is
        // PackageManager.PERMISSION_DENIED.
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] == -1) {
                flag = false;
                // After a denial, a false rationale result means the user chose not to be asked
                // again. The only way forward is then the system settings, which the tip points
                // to.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                    if (permissionTipShown) {
                        Toast.makeText(this, getResources().getString(R.string.permission_open_tip),
                                Toast.LENGTH_SHORT).show();
                        // 关闭提示
                        permissionTipShown = false;
                    }
                }
            }
        }
        permissionTipShown = true;
        // The scanner starts only when no entry was denied. With the camera and storage request
        // made by scanClick (code 18), this continues the scan.
        if (flag) {//用户同意 允许操作
            startScanner();
        }
    }

    @Override
    public void onPageError() {
        String dd = webView.getUrl() + "===============";
        String urll = webView.getUrl();
        // A load error on one of these section index or plan pages still gets a share button,
        // which shares the failed page as a report through requestShareReport.
        if (urll.indexOf("mf/index") != -1 || urll.indexOf("jk/index") != -1 || urll.indexOf(
                "new/nutrition/index") != -1 || urll.indexOf("sport/index") != -1
                || urll.indexOf("children/index") != -1 || urll.indexOf("hw/new/slimming/index") != -1
                || urll.indexOf("slimming/index") != -1 || urll.indexOf("new/nutrition/recommend/plan") != -1
                || urll.indexOf("sc/index") != -1 || urll.indexOf("hr/index") != -1 || urll.indexOf("new/children/index") != -1) {
            // Passing null info means no common-share listener is set; the non-empty URL sets the
            // report listener.
            setupTitleBar(null, urll);
        }
    }


    @Override
    public void onWebViewReady() {
        // Each name is the string the page's JavaScript uses to call that handler. Most handlers
        // receive this activity so they can act on it.
        webView.registerHandler("getUserInfo", new GetUserInfo(this));
        webView.registerHandler("callPhone", new CallPhone(this));//打电话
        webView.registerHandler("getStatusBarHeight", new GetStatusBarHeight(this));//get statusBarHeight
        webView.registerHandler("share", new AppCommonShare(this));//分享
        webView.registerHandler("pop", new FinishWeb(this));//返回

        webView.registerHandler("getLocationPermission", new GetLocationPermission(this));//请求定位权限
        webView.registerHandler("getCameraPermission", new GetCameraPermission(this));//请求相机权限
        webView.registerHandler("getStoragePermission", new GetStoragePermission(this));//请求文件存储权限
        webView.registerHandler("getNativeMapInfo", new GetMapInfo(this));//本地地图地址

        webView.registerHandler("toWxPay", new ToWxPay(this));//微信支付
        webView.registerHandler("toUnionPay", new ToUnionPay(this));//银联支付
        webView.registerHandler("getAppId", new GetAppId());

        webView.registerHandler("popToHome", new PopToHome());
        webView.registerHandler("popToUser", new PopToUser());

        webView.registerHandler("pushUpgrade", new PushUpgrade(this));
        webView.registerHandler("updateStatusBarStyle", new UpdateStatusBar(this));
        webView.registerHandler("tapImpactFeedback", new VibrationFeedback(this));

        webView.registerHandler("userCheckInCompletion", new SignInCompleteBridge(this));
        webView.registerHandler("isPushOpen", new IsPushOpenBridge(this));
        webView.registerHandler("applicationSetting", new ApplicationSettingBridge(this));


        webView.registerHandler("setTopRightBar", new BridgeHandler() {
            @Override
            public void handle(String data, MessageCallback callback) {
                // Empty or unparsable JSON, or a type other than 1, leaves the title bar
                // unchanged.
                if (TextUtils.isEmpty(data)) {
                    return;
                }
                RightTitleBarBean rightTitleBarBean = ServiceFactory.fromJson(data, RightTitleBarBean.class);
                if (rightTitleBarBean == null) {
                    return;
                }
                if (rightTitleBarBean.getType() == 1) {
                    RightTitleBarBean.InfoBean info = rightTitleBarBean.getInfo();
                    // The empty report URL keeps setupTitleBar to the common-share listener only.
                    setupTitleBar(info, "");
                }

            }
        });

        webView.registerHandler("setNeedFinish", new BridgeHandler() {
            @Override
            public void handle(String data, MessageCallback callback) {
                try {
                    // A non-numeric or null payload throws and is swallowed, so the previous
                    // finishMode stays.
                    int mode = Integer.valueOf(data);
                    finishMode = mode;
                } catch (Exception e) {
                }
            }
        });


        webView.registerHandler("scanClick", new BridgeHandler() {
            @Override
            public void handle(String data, MessageCallback callback) {
                // The explanation is shown before the system permission dialog, so the user sees
                // why access is needed.
                SnackBarUtil.show(AppHpvH5Activity.this, webView, "相机、媒体和文件权限使用说明",
                        "相机用于拍照和录制视频；麦克风用于音频录制；媒体和文件用于选择选择图库文件。");
                String[] permissions = {
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                };
                // Uses request code 18. When the call returns true the scanner opens at once;
                // otherwise starting it is left to onRequestPermissionsResult.
                if (CommonUtils.hasOrRequestPermissions(AppHpvH5Activity.this, 18, permissions)) {
                    startScanner();
                }
            }
        });


    }

    @Override
    public void goBack() {
        // Used for in-app back, not the hardware key. It ignores finishMode, and once history runs
        // out it always finishes, after first navigating home when needBackToHome is set.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {

            if (needBackToHome) {
                RxHelper.navigate("/view/main", "selectTab", 0);
            }
            finish();
        }
    }

    public final void startScanner() {
        // Must be saved before the landscape request below, or onActivityResult would restore
        // landscape.
        orientationBeforeScan = getRequestedOrientation();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        Intent intent = new Intent(this, CaptureActivity.class);
        ZxingConfig config = new ZxingConfig();
        // The scanner has no album picker and no vibration on a hit. It decodes bar codes as well
        // as QR codes and scans only the framed area, not the full screen.
        config.setShowAlbum(false);
        config.setShake(false);
        config.setDecodeBarCode(true);
        config.setFullScreenScan(false);
        intent.putExtra("zxingConfig", config);
        // The result comes back in onActivityResult under code 200.
        startActivityForResult(intent, 200);
    }

    @Override
    public TelWebViewClient createWebViewClient(BridgeWebView bridgeWebView) {
        // AppWebViewClient receives this activity as well as the view.
        return new AppWebViewClient(bridgeWebView, this);
    }

    public final void setupTitleBar(RightTitleBarBean.InfoBean infoBean, final String shareReportUrl) {
        // The right icon is a text view that shows a share glyph string at 21dp.
        binding.rightIcon.setVisibility(View.VISIBLE);
        binding.rightIcon.setText(getString(R.string.share_res_str));
        binding.rightIcon.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 21.f);
        // Callers set only one of the two arguments. If both were set, the second
        // setRightClickListener call below would replace the first binding value, so the report
        // listener would win.
        if (infoBean != null) {
            binding.setRightClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    requestCommonShare(infoBean);
                }
            });
        }

        // shareReportUrl must not be null; pass "" to skip the report listener.
        if (!shareReportUrl.equals("")) {
            binding.setRightClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    requestShareReport(shareReportUrl);
                }
            });
        }
    }

    public final void requestCommonShare(RightTitleBarBean.InfoBean infoBean) {
        CommonShareForm form = new CommonShareForm();
        form.setParams(infoBean.getParams());
        form.setShareType(infoBean.getShareParamType());
        // Both the success and failure callbacks hide the loading indicator, so every request
        // leaves it off.
        showCommonLoading();
        ShareApi shareApi = ServiceFactory.create(ShareApi.class);
        // applySchedulers and handleResult wrap the request. autoDisposable ends the subscription
        // at ON_DESTROY, so no callback touches a destroyed activity.
        Object proxy = RxHelper.handleResult(RxHelper.applySchedulers(shareApi.fetchCommonShare(form)))
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)));
        ObservableSubscribeProxy subscribeProxy = (ObservableSubscribeProxy) proxy;
        subscribeProxy.subscribe(new GeneralObserverSubscriber<CommonShareBean>() {
            @Override
            public void handleServerSuccess(CommonShareBean data) {
                hideCommonLoading();
                // Business type 5 shares as a web page and type 6 through ShareLauncher. Any other
                // type only hides the loader.
                if (infoBean.getBusinessType() == 5) {
                    new WebPageShareHandler(AppHpvH5Activity.this).share(infoBean, data);
                } else if (infoBean.getBusinessType() == 6) {
                    new ShareLauncher(AppHpvH5Activity.this).share(infoBean, data);
                }
            }

            @Override
            public void handleServerFailure(Throwable e, int code, String msg) {
                hideCommonLoading();
            }
        });
    }

    public final void requestShareReport(String shareReportUrl) {
        String sampleCode = "";
        // Recommendation-plan pages send an empty sample code. Other pages take it from the query:
        // a URL ending in ?sampleCode=A1&x=2 gives A1, and a URL without the parameter gives null.
        if (shareReportUrl.indexOf("new/nutrition/recommend/plan") != -1) {
            sampleCode = "";
        } else {
            sampleCode = Uri.parse(shareReportUrl).getQueryParameter("sampleCode");
        }

        ShareApi shareApi = ServiceFactory.create(ShareApi.class);
        ShareReportForm form = new ShareReportForm();
        form.setSampleCode(sampleCode);
        form.setReportUrl(shareReportUrl);
        showCommonLoading();
        Object proxy = RxHelper.handleResult(RxHelper.applySchedulers(shareApi.fetchShareReport(form)))
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)));
        ObservableSubscribeProxy subscribeProxy = (ObservableSubscribeProxy) proxy;
        subscribeProxy.subscribe(new GeneralObserverSubscriber<ShareReportBean>() {
            @Override
            public void handleServerSuccess(ShareReportBean data) {
                hideCommonLoading();
                // The fetched report data is handed to ReportShareHandler, which does the sharing.
                ReportShareHandler handler = new ReportShareHandler(AppHpvH5Activity.this);
                handler.share(data);
            }

            @Override
            public void handleServerFailure(Throwable e, int code, String msg) {
                hideCommonLoading();
            }
        });

    }

}
