/*
 * Holds one static, mutable OkHttp client field, which is null until assigned.
 */
package app.imageloader.cache;

import okhttp3.OkHttpClient;

/**
 * The OkHttp client that image downloads share; TsGlideModule creates it on first use.
 */
public class CacheRegistry {
    public static OkHttpClient client;
}
