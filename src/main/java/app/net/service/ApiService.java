/*
 * Hands out a cache and a converter factory, both built on first access through the two create
 * hooks. initialize is synchronized and guarded by a flag, so concurrent first calls build them
 * only once.
 */
package app.net.service;

import app.net.retrofit.ServiceConfig;

import okhttp3.Cache;

import retrofit2.Converter;

/**
 * 一个基地址的请求配置：HTTP 缓存与响应转换工厂，首次使用时各生成一次。
 * 默认不缓存，转换工厂为 null（ServiceCreator 改用 Gson）；子类覆写 createClient / createCallback。
 */
public class ApiService implements ServiceConfig {

    /**
     * null until initialize runs, and after that whatever createClient returned.
     */
    public Cache cache;
    public Converter.Factory converterFactory;
    /**
     * Set only after both hooks ran, and never cleared.
     */
    public boolean initialized;

    /**
     * 生成该配置的 HTTP 缓存
     */
    public Cache createClient() {
        return null;
    }

    /**
     * 生成该配置的响应转换工厂
     */
    public Converter.Factory createCallback() {
        return null;
    }

    /**
     * 生成缓存与转换工厂；只执行一次
     */
    public synchronized void initialize() {
        if (!initialized) {
            cache = createClient();
            converterFactory = createCallback();
            // A hook that returned null still counts as done and is not called again.
            initialized = true;
        }
    }

    @Override
    public Cache getCache() {
        // Initialising here means callers need no separate setup step before reading either value.
        initialize();
        return cache;
    }

    @Override
    public Converter.Factory getConverterFactory() {
        initialize();
        return converterFactory;
    }
}
