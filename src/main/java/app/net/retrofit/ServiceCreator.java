package app.net.retrofit;

import android.text.TextUtils;

import app.net.service.ApiService;

import e.j.b.i_2;

import h.u;
import h.y;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

import l.a0.a.g_2;
import l.j_2;
import l.t;
import l.x;
import l.z;

/**
 * 服务生成器
 */
public class ServiceCreator {

    public static Map<String, ServiceConfig> providers = new HashMap<>();
    /**
     * Service 缓存
     */
    public static HashMap<Class, Object> services = new HashMap<>();
    /**
     * One Retrofit object is kept per baseUrl, so the config is read only the first time that URL
     * is used.
     */
    public static Map<String, x> retrofits = new HashMap<>();

    /**
     * 生成请求服务
     *
     * @param baseUrl     基本路径
     * @param serviceType 服务类型
     * @param <T>         服务泛型
     */
    @SuppressWarnings("unchecked")
    public static <T> T createService(String baseUrl, Class<T> serviceType) {
        if (TextUtils.isEmpty(baseUrl)) {
            throw new IllegalStateException("baseUrl can not be null");
        }
        // Services are cached by type alone, so a type created for one baseUrl is returned for any
        // other.
        T service = (T) services.get(serviceType);
        if (service == null) {
            x retrofit = retrofits.get(baseUrl);
            if (retrofit == null) {
                // No entry means a null config: default converter, unshared client, and no
                // initialize().
                ServiceConfig config = providers.get(baseUrl);
                // 生成Retrofit对象

                // 配置平台
                t platform = t.a;

                // 生成数据适配器列表
                List<j_2.a_2> converterFactories = new ArrayList<>();
                List adapterFactories = new ArrayList<>();

                // 设置基础路径
                z.a(baseUrl, "baseUrl == null");
                u httpUrl = u.d(baseUrl);
                z.a(httpUrl, "baseUrl == null");
                // 校验基本路径
                List<String> pathSegments = httpUrl.f;
                if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
                    throw new IllegalArgumentException("baseUrl must end in /: " + httpUrl);
                }

                // Any non-null config must be an ApiService, or the cast in createClient throws.
                y client = ClientFactory.createClient(baseUrl, config);
                z.a(client, "client == null");
                z.a(client, "factory == null");

                // 选择转换器工厂
                j_2.a_2 converterFactory = config == null ? null : config.getConverterFactory();
                // A null config gets ApiConverterFactory with no error handler; a config without
                // its own factory gets one built from i_2.
                if (config == null) {
                    // 生成默认转换工厂
                    j_2.a_2 apiConverterFactory = ApiConverterFactory.create();
                    z.a(apiConverterFactory, "factory == null");
                    converterFactories.add(apiConverterFactory);
                } else {
                    if (converterFactory != null) {
                        z.a(converterFactory, "factory == null");
                        converterFactories.add(converterFactory);
                    } else {
                        i_2 gson = new i_2();
                        j_2.a_2 converterFactory1 = new l.b0.a.a_2(gson);
                        z.a(converterFactory1, "factory == null");
                        converterFactories.add(converterFactory1);
                    }
                }

                // 应用服务的基本配置
                if (config != null) {
                    ((ApiService) config).initialize();
                }

                // 生成回调工厂
                g_2 callAdapterFactory = new g_2(null, false);
                z.a(callAdapterFactory, "factory == null");
                adapterFactories.add(callAdapterFactory);

                // 获取平台默认的回调执行器
                Executor callbackExecutor = platform.a();

                // 生成平台默认的请求类型的回调工厂
                List adapterFactoryList = new ArrayList<>(adapterFactories);
                // The explicit adapter factory comes first, ahead of the platform defaults.
                adapterFactoryList.addAll(platform.a(callbackExecutor));

                // 内建转换器
                l.a_2 builtInConverters = new l.a_2();

                // 生成数据适配列表
                List<j_2.a_2> converterFactoryList =
                        new ArrayList<>(1 + converterFactories.size() + platform.c());

                // Order matters: built-in converters first, then the chosen factory, then the
                // platform's. The capacity 1 + n + platform.c() matches these three parts.
                converterFactoryList.add(builtInConverters);
                converterFactoryList.addAll(converterFactories);
                converterFactoryList.addAll(platform.b());

                List<j_2.a_2> unmodifiableConverterFactories =
                        Collections.unmodifiableList(converterFactoryList);

                List unmodifiableAdapterFactories =
                        Collections.unmodifiableList(adapterFactoryList);

                retrofit = new x(
                        client, httpUrl, unmodifiableConverterFactories, unmodifiableAdapterFactories, callbackExecutor, false);
                // Cached only after it is built successfully; a bad URL throws before anything is
                // stored here.
                retrofits.put(baseUrl, retrofit);
            }
            service = retrofit.a(serviceType);
            services.put(serviceType, service);
        }
        return service;
    }
}
