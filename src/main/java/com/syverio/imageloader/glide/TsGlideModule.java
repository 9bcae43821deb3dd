package com.syverio.imageloader.glide;

import android.content.Context;

import com.bumptech.glide.Registry;

import app.imageloader.cache.CacheRegistry;
import app.imageloader.cache.ProgressInterceptor;

import e.e.a.e_2;
import e.e.a.n.a.c_2;
import e.e.a.o.k.g_2;
import e.e.a.q.a_2;

import h.y;

import java.io.InputStream;

public class TsGlideModule extends a_2 {

    @Override
    public void a(Context context, e_2 glide, Registry registry) {
        // One client is created lazily and stored in CacheRegistry, so later calls reuse it with
        // its ProgressInterceptor.
        if (CacheRegistry.client == null) {
            y.b_2 builder = new y.b_2();
            builder.a(new ProgressInterceptor());
            CacheRegistry.client = new y(builder);
        }
        y client = CacheRegistry.client;
        c_2.a_2 factory = new c_2.a_2(client);
        registry.a.b(g_2.class,InputStream.class,factory);
    }



}
