package app.net.retrofit;

import okhttp3.Cache;

import retrofit2.Converter;

/**
 * 请求配置
 */
public interface ServiceConfig {
    /**
     * Null means ClientFactory sets no cache.
     */
    Cache getCache();

    /**
     * Null makes ServiceCreator build a factory from Gson.
     */
    Converter.Factory getConverterFactory();
}
