/*
 * OkHttp interceptor whose intercept forwards the original request to the next link in the chain
 * and returns its response unchanged.
 */
package app.imageloader.cache;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Interceptor of the image download client. No download progress is observed by the app, so it
 * passes each request through unchanged.
 */
public class ProgressInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
