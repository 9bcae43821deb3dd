package app.net.retrofit;

import h.m;

import l.j_2;

/**
 * 请求配置
 */
public interface ServiceConfig {
    /**
     * Null means ClientFactory sets no cache.
     */
    m getCache();

    /**
     * Null makes ServiceCreator build a factory from i_2.
     */
    j_2.a_2 getConverterFactory();
}
