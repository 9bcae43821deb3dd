/*
 * Implements the upgrade library's HttpManager. checkUpdate fetches upgrade info through the
 * Retrofit UpgradeApi and returns it as a JSON string, and downloadApk fetches the file with
 * OkHttp. Results reach callers only through the callbacks they pass in. The API service and the
 * main-looper Handler are created once per instance, while each download builds its own
 * OkHttpClient.
 */
package com.telrozo.hanwei.upgrade;

import android.os.Handler;
import android.os.Looper;

import com.syverio.networklib.network.GeneralObserverSubscriber;
import com.syverio.upgrade.HttpManager;
import com.telrozo.hanwei.upgrade.model.UpgradeResultBean;

import app.util.ServiceFactory;
import app.net.retrofit.ServiceCreator;
import app.upgrade.DownloadCallback;
import app.upgrade.DownloadCallbackRunnable;
import ext.module.app.upgrade.api.UpgradeApi;
import app.net.service.ApiService;
import common.rx.RxHelper;

import okhttp3.Request;
import okhttp3.Call;
import okhttp3.OkHttpClient;

import java.util.Map;

public class UpdateAppHttpUtil implements HttpManager {

    /**
     * Built once, when the object is constructed, against ServiceFactory.baseUrl.
     */
    public UpgradeApi upgradeApi = ServiceCreator.createService(ServiceFactory.baseUrl, UpgradeApi.class);
    public Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void checkUpdate(String newOrder, Map<String, String> map, final HttpManager.Callback listener1) {
        ApiService apiService = new ApiService();
        // Registers a new ApiService in the shared ServiceCreator.providers under the newOrder key
        // before the request starts.
        ServiceCreator.providers.put(newOrder, apiService);
        // 请求升级信息，结果序列化为字符串后回调
        RxHelper.handleResult(RxHelper.applySchedulers(upgradeApi.upgrade("upgrade")))
                .subscribe(new GeneralObserverSubscriber() {
            @Override
            public void handleServerSuccess(Object resultBean) {
                // The cast assumes the handled result is an UpgradeResultBean. It is serialized
                // again so the callback receives a string.
                String data = ServiceFactory.toJsonString((UpgradeResultBean) resultBean);
                listener1.onResponse(data);
            }

            @Override
            public void handleServerFailure(Throwable e, int errorCode, String errorMsg) {
                // Only the message reaches the listener; the Throwable and error code are not
                // passed on.
                listener1.onError(errorMsg);
            }
        });
    }

    @Override
    public void downloadApk(String uri, String path, String jsonStr, HttpManager.FileCallback fileCallback) {
        Request.Builder builder = new Request.Builder();
        builder.url(uri);
        Request request = builder.build();
        OkHttpClient client = new OkHttpClient();
        // 开始下载前先在主线程通知回调
        mainHandler.post(new DownloadCallbackRunnable(fileCallback));
        Call call = client.newCall(request);
        // enqueue returns at once and runs the request on OkHttp's worker threads.
        // DownloadCallback receives this manager together with path and jsonStr.
        call.enqueue(new DownloadCallback(this, fileCallback, path, jsonStr));
    }
}
