/*
 * An OkHttp interceptor that rewrites each outgoing request's User-Agent by appending a fixed app
 * tag to the existing value, then passes the request down the chain.
 */
package com.telrozo.hanwei.http.interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class AddHeadInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request srcRequest = chain.request();
        String UA = srcRequest.header("User-Agent");
        // The tag is appended with no separator, so an agent okhttp/3 becomes
        // okhttp/3healthsource-b2b-app.
        UA = UA + "healthsource-b2b-app";
        Request request = srcRequest.newBuilder()
                .removeHeader("User-Agent")//移除旧的
                .addHeader("User-Agent", UA)//添加真正的头部
                .build();
        return chain.proceed(request);
    }
}
