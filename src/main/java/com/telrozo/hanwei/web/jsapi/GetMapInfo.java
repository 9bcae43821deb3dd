/*
 * Reports which of three map apps are installed. Each app is probed by its package name through
 * the package manager, and the three booleans are returned to the page as a JSON string.
 */
package com.telrozo.hanwei.web.jsapi;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.aldetec.hanwei.common.base.ui.BaseActivity;
import com.syverio.jsbridge.BridgeHandler;
import com.telrozo.hanwei.web.bean.MapBean;

import app.util.ServiceFactory;
import jsbridge.webview.MessageCallback;

public class GetMapInfo extends BridgeHandler {

    public BaseActivity activity;

    public GetMapInfo(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handle(String data, MessageCallback callback) {
        // Each flag is set independently, so one missing app does not affect the others.
        MapBean mapBean = new MapBean();
        mapBean.setGaodeMap(isAppInstalled("com.autonavi.minimap"));
        mapBean.setBaiduMap(isAppInstalled("com.baidu.BaiduMap"));
        mapBean.setQqMap(isAppInstalled("com.tencent.map"));
        callback.handle(ServiceFactory.toJsonString(mapBean));
    }

    /**
     * PackageManager throws NameNotFoundException for an absent package. The exception is
     * swallowed, packageInfo stays null, and the method returns false.
     */
    public final boolean isAppInstalled(String uri) {
        PackageInfo packageInfo = null;
        try {
            packageInfo = activity.getPackageManager().getPackageInfo(uri, 0);
        } catch (PackageManager.NameNotFoundException e) {
        }
        return packageInfo != null;
    }
}
