/*
 * Creates Retrofit service proxies for a base URL and caches both the proxies and the Retrofit
 * instances. createService keeps the proxy cached for a service type only when it was made for the
 * same baseUrl; otherwise it takes the Retrofit for that baseUrl or builds one from the
 * ServiceConfig registered in providers, using ClientFactory for the HTTP client. The config
 * decides the converter and is initialized as an ApiService before the Retrofit is built.
 */
package app.net.retrofit;

import android.text.TextUtils;

import app.net.service.ApiService;

import com.google.gson.Gson;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 服务生成器
 */
public class ServiceCreator {

    /**
     * Configs keyed by baseUrl; one must be registered before the first createService for that
     * URL, or the URL is set up with no config.
     */
    public static Map<String, ServiceConfig> providers = new HashMap<>();
    /**
     * Service 缓存
     */
    public static HashMap<Class, Object> services = new HashMap<>();
    /**
     * Service 对应的 baseUrl
     */
    private static final Map<Class, String> serviceBaseUrls = new HashMap<>();
    /**
     * Built Retrofit instances by baseUrl, shared by every service type that uses that URL.
     */
    public static Map<String, Retrofit> retrofits = new HashMap<>();

    /**
     * 生成请求服务
     *
     * @param baseUrl     基本路径
     * @param serviceType 服务类型
     * @param <T>         服务泛型
     */
    @SuppressWarnings("unchecked")
    public static <T> T createService(String baseUrl, Class<T> serviceType) {
        // TextUtils.isEmpty treats both null and an empty string as empty, so neither reaches
        // HttpUrl.
        if (TextUtils.isEmpty(baseUrl)) {
            throw new IllegalStateException("baseUrl can not be null");
        }
        // Services are cached by type and reused only for the baseUrl they were created for.
        T service = (T) services.get(serviceType);
        // A type last created for another baseUrl is rebuilt and its cache entry replaced, so
        // switching one type between URLs creates the proxy again each time.
        if (service == null || !baseUrl.equals(serviceBaseUrls.get(serviceType))) {
            Retrofit retrofit = retrofits.get(baseUrl);
            if (retrofit == null) {
                ServiceConfig config = providers.get(baseUrl);
                // 生成Retrofit对象

                // 生成数据适配器列表
                List<Converter.Factory> converterFactories = new ArrayList<>();
                List<CallAdapter.Factory> adapterFactories = new ArrayList<>();

                // 设置基础路径
                Objects.requireNonNull(baseUrl, "baseUrl == null");
                // HttpUrl.get throws IllegalArgumentException for text that is not a valid http or
                // https URL.
                HttpUrl httpUrl = HttpUrl.get(baseUrl);
                Objects.requireNonNull(httpUrl, "baseUrl == null");
                // 校验基本路径
                List<String> pathSegments = httpUrl.pathSegments();
                if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
                    throw new IllegalArgumentException("baseUrl must end in /: " + httpUrl);
                }

                // With a config, this may be the shared client built for an earlier baseUrl.
                OkHttpClient client = ClientFactory.createClient(baseUrl, config);
                Objects.requireNonNull(client, "client == null");
                Objects.requireNonNull(client, "factory == null");

                // 选择转换器工厂
                Converter.Factory converterFactory = config == null ? null : config.getConverterFactory();
                // A null config gets ApiConverterFactory with no error handler; a config without
                // its own factory gets one built from Gson.
                if (config == null) {
                    // 生成默认转换工厂
                    Converter.Factory apiConverterFactory = ApiConverterFactory.create();
                    Objects.requireNonNull(apiConverterFactory, "factory == null");
                    converterFactories.add(apiConverterFactory);
                } else {
                    if (converterFactory != null) {
                        Objects.requireNonNull(converterFactory, "factory == null");
                        converterFactories.add(converterFactory);
                    } else {
                        Gson gson = new Gson();
                        Converter.Factory converterFactory1 = GsonConverterFactory.create(gson);
                        Objects.requireNonNull(converterFactory1, "factory == null");
                        converterFactories.add(converterFactory1);
                    }
                }

                // 应用服务的基本配置
                if (config != null) {
                    ((ApiService) config).initialize();
                }

                // 生成回调工厂
                RxJava2CallAdapterFactory callAdapterFactory = RxJava2CallAdapterFactory.create();
                Objects.requireNonNull(callAdapterFactory, "factory == null");
                // RxJava2CallAdapterFactory lets service methods return RxJava 2 types such as
                // Observable or Single.
                adapterFactories.add(callAdapterFactory);

                // The builder puts the built-in converters first, then the chosen factory, then the
                // platform's; the explicit adapter factory comes ahead of the platform defaults, and
                // callbacks run on the platform's default executor.
                Retrofit.Builder retrofitBuilder = new Retrofit.Builder().client(client).baseUrl(httpUrl);
                for (Converter.Factory factory : converterFactories) {
                    retrofitBuilder.addConverterFactory(factory);
                }
                for (CallAdapter.Factory factory : adapterFactories) {
                    retrofitBuilder.addCallAdapterFactory(factory);
                }
                // The Retrofit is cached only after a successful build, so a failure in any step
                // above leaves nothing stored for the URL.
                retrofit = retrofitBuilder.build();
                retrofits.put(baseUrl, retrofit);
            }
            // Retrofit.create returns a proxy that implements serviceType; it is stored with its
            // baseUrl so the check above can reuse it.
            service = retrofit.create(serviceType);
            services.put(serviceType, service);
            serviceBaseUrls.put(serviceType, baseUrl);
        }
        return service;
    }
}
