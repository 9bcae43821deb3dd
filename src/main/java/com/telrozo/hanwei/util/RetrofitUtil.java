/*
 * Builds Retrofit service proxies over a shared OkHttpClient that has persistent cookies, header,
 * redirect and statistics network interceptors, and body logging. The constructor fills the static
 * client and cookie fields, so it must run before createApi, removeAllCookie or getAllCookie.
 * Building another instance replaces those fields for every later call. Download services get a
 * copy of the client with logging removed, and its response bodies report progress through
 * EventBus.
 */
package com.telrozo.hanwei.util;

import android.content.Context;

import com.franmontiel.persistentcookiejar.ClearableCookieJar;
import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.telrozo.hanwei.bean.event.ProgressEvent;
import com.telrozo.hanwei.http.DownloadApi;
import com.telrozo.hanwei.http.interceptor.AddHeadInterceptor;
import com.telrozo.hanwei.http.interceptor.MySPCookiePersistor;
import com.telrozo.hanwei.http.interceptor.ProgressResponseBody;
import com.telrozo.hanwei.http.interceptor.RedirectInterceptor;
import com.telrozo.hanwei.http.interceptor.StatisticsInterceptor;
import com.telrozo.hanwei.inter.ProgressListener;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Cookie;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitUtil {

    private static Retrofit retrofit;
    private static OkHttpClient okHttpClient;
    private static final long DEFAULT_TIMEOUT = 20L;
    private static String baseUrl = "https://api.app.example/";
    /**
     * The 'T' and 'Z' are quoted literals, so Z is matched as text and no zone offset is read from
     * it. serializeNulls makes null fields appear in the JSON that is written.
     */
    private static final Gson gson = new GsonBuilder()
            .setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
            .serializeNulls()
            .create();
    private static MySPCookiePersistor sharedPrefsCookiePersistor;
    private static ClearableCookieJar cookieJar;

    public static void setBaseUrl(String baseUrl) {
        RetrofitUtil.baseUrl = baseUrl;
    }

    public static String getBaseUrl() {
        return baseUrl;
    }

    /**
     * The first client carries only logging, cookies and timeouts, and here it is used only to
     * build the RedirectInterceptor. Network interceptors run in the order they are added:
     * headers, then redirect handling, then statistics.
     */
    public RetrofitUtil(Context context) {
        SetCookieCache cache = new SetCookieCache();

        sharedPrefsCookiePersistor = new MySPCookiePersistor(context);
        cookieJar = new PersistentCookieJar(cache, sharedPrefsCookiePersistor);

        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY))
                .cookieJar(cookieJar)
                .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .build();

        RedirectInterceptor redirectInterceptor = new RedirectInterceptor(client);
        AddHeadInterceptor addHeadInterceptor = new AddHeadInterceptor();
        StatisticsInterceptor statisticsInterceptor=new StatisticsInterceptor(context);
        okHttpClient = new OkHttpClient.Builder()
                .addNetworkInterceptor(addHeadInterceptor)
                .addNetworkInterceptor(redirectInterceptor)
                .addNetworkInterceptor(statisticsInterceptor)
                .addInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY))
                .cookieJar(cookieJar)
                .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .build();
    }

    /**
     * A new Retrofit is built on every call, so setBaseUrl affects services created afterwards but
     * not ones already created.
     */
    public static <T> T createApi(Class<T> clazz) {
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();

        // The proxy from create implements clazz, so this is true when clazz is DownloadApi or
        // extends it; in that case this first proxy is discarded.
        if (retrofit.create(clazz) instanceof DownloadApi) {
            OkHttpClient.Builder downloadBuilder = okHttpClient.newBuilder();
            // Only application interceptors are scanned here. This removes the BODY-level logger,
            // which reads a whole response body in order to print it.
            for (Iterator<Interceptor> it = downloadBuilder.interceptors().iterator(); it.hasNext(); ) {
                if (it.next() instanceof HttpLoggingInterceptor) {
                    it.remove();
                }
            }
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl).client(downloadBuilder
                            .addNetworkInterceptor(new Interceptor() {
                                @Override
                                public Response intercept(Chain chain) throws IOException {
                                    Response originalResponse = chain.proceed(chain.request());
                                    return originalResponse.newBuilder()
                                            .body(new ProgressResponseBody(originalResponse.body(), new ProgressListener() {
                                                @Override
                                                public void onProgress(long totalSize, long currentSize, boolean done) {
                                                    EventBus.getDefault().post(new ProgressEvent(currentSize, totalSize, done));
                                                }
                                            }))
                                            .build();
                                }
                            })
                            .build())
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build();
            return retrofit.create(clazz);
        }
        return retrofit.create(clazz);
    }

    /**
     * Clears both the jar's in-memory cache and its persisted store. Throws NullPointerException
     * if no instance was ever constructed.
     */
    public static void removeAllCookie() {
        cookieJar.clear();
    }

    /**
     * Reads cookies from the persistor rather than from the jar's in-memory cache.
     */
    public static List<Cookie> getAllCookie() {
        return sharedPrefsCookiePersistor.loadAll();
    }
}
