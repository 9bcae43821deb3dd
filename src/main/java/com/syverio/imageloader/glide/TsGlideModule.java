/*
 * Makes Glide fetch GlideUrl models through OkHttp. The client is kept in the static
 * CacheRegistry.client field, so it is built once, with a ProgressInterceptor, and reused on later
 * registrations. If other code has already set that field, its client is used unchanged and no
 * interceptor is added here.
 */
package com.syverio.imageloader.glide;

import android.content.Context;

import com.bumptech.glide.Registry;

import app.imageloader.cache.CacheRegistry;
import app.imageloader.cache.ProgressInterceptor;

import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;

import okhttp3.OkHttpClient;

import java.io.InputStream;

public class TsGlideModule extends AppGlideModule {

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        if (CacheRegistry.client == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.addInterceptor(new ProgressInterceptor());
            CacheRegistry.client = builder.build();
        }
        OkHttpClient client = CacheRegistry.client;
        OkHttpUrlLoader.Factory factory = new OkHttpUrlLoader.Factory(client);
        // replace drops Glide's default loaders for this model and data pair, so every GlideUrl
        // goes through this client.
        registry.replace(GlideUrl.class,InputStream.class,factory);
    }



}
