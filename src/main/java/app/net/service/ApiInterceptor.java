/*
 * Adds the token and device details as headers to each outgoing request, then lets the chain send
 * the rebuilt request.
 */
package app.net.service;

import app.account.TokenHolder;
import app.device.DeviceHelper;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 为每个请求加上登录 token 与设备信息的请求头；值为空的头不加
 */
public class ApiInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        // newBuilder starts from the original request, so its URL, body and other headers are
        // kept.
        Request.Builder builder = chain.request().newBuilder();
        // Values are read on every request, so a token set after login applies to the next call.
        addHeader(builder, "token", TokenHolder.token);
        addHeader(builder, "deviceId", DeviceHelper.deviceId);
        addHeader(builder, "deviceModel", DeviceHelper.deviceModel);
        addHeader(builder, "osVersion", DeviceHelper.osVersion);
        addHeader(builder, "appVersion", DeviceHelper.appVersionName);
        addHeader(builder, "channel", DeviceHelper.channel);
        return chain.proceed(builder.build());
    }

    public static void addHeader(Request.Builder builder, String name, String value) {
        if (value != null && !value.isEmpty()) {
            // header() replaces any header of the same name already on the request instead of
            // adding a second one.
            builder.header(name, value);
        }
    }
}
