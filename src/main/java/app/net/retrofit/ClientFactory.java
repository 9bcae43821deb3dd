/*
 * Builds the OkHttp clients behind the Retrofit services, with 20-second timeouts, an optional
 * cache and a logging interceptor that gathers each exchange's lines and passes them as one entry
 * to Logger.logError, with JSON bodies unescaped and indented. All calls are serialized on the
 * class lock. The config must be an ApiService or null, or the cast throws ClassCastException.
 * With a config, the first call builds a shared client with an extra ApiInterceptor, stores it
 * under that baseUrl and returns it from then on; without one, each call builds a fresh client
 * that is not stored.
 */
package app.net.retrofit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import app.logging.Logger;

import app.net.service.ApiInterceptor;
import app.net.service.ApiService;

import app.util.ServiceFactory;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * HTTP请求客户端工厂类
 */
public class ClientFactory {

    /**
     * Only the shared client is stored here, under the baseUrl of the call that built it.
     */
    public static Map<String, OkHttpClient> clients = new HashMap<>();
    public static OkHttpClient sharedClient = null;
    public static OkHttpClient unusedClient = null;

    /**
     * 从配置中生成可用的HTTP请求客户端
     *
     * @param baseUrl 基本URL
     * @param config 配置
     */
    public static OkHttpClient createClient(String baseUrl, ServiceConfig config) {
        synchronized (ClientFactory.class) {
            // A baseUrl already mapped returns its client at once and skips all of the setup
            // below.
            OkHttpClient client = clients.get(baseUrl);
            if (client != null) {
                return client;
            }

            // 生成客户端
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            // 配置必须为ApiService类型
            ApiService apiService = (ApiService) config;
            // 设置链接超时时长
            builder.connectTimeout(20L, TimeUnit.SECONDS);
            // 设置读取超时时长
            builder.readTimeout(20L, TimeUnit.SECONDS);
            // 设置另一项超时时长
            builder.writeTimeout(20L, TimeUnit.SECONDS);

            // 应用服务配置
            if (apiService != null) {
                // 设置主机名验证器
                String[] hosts = new String[0];
                if (hosts.length > 0) {
                    builder.hostnameVerifier(new TrustedHostVerifier(hosts));
                }
                // 设置缓存
                Cache cache = apiService.getCache();
                // Without a cache from the service, this client does not cache responses.
                if (cache != null) {
                    builder.cache(cache);
                }
            }

            // Every log line passes through here; lines shaped like a JSON object or array are
            // unescaped and pretty-printed before they are buffered.
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {

                // Lines of one exchange collect here and are logged together, so concurrent calls
                // through this client can interleave in it (one at a time: a StringBuilder is not thread-safe).
                public StringBuilder buffer = new StringBuilder();

                @Override
                public synchronized void log(String message) {

                    // Only a line starting with --> POST clears the buffer, so the lines of an
                    // exchange that starts any other way are added to what is already there.
                    if (message.startsWith("--> POST")) {
                        buffer.setLength(0);
                    }

                    // 将Unicode字符转为中文，并格式化JSON
                    if ((message.startsWith("{") && message.endsWith("}")) || (message.startsWith("[") && message.endsWith("]"))) {
                        // 解码转义字符
                        int length = message.length();
                        StringBuffer decoded = new StringBuffer(length);
                        int index = 0;
                        while (index < length) {
                            char ch = message.charAt(index++);
                            if (ch != '\\') {
                                decoded.append(ch);
                                continue;
                            }
                            char escaped = message.charAt(index++);
                            if (escaped == 'u') {
                                int value = 0;
                                for (int digit = 0; digit < 4; digit++) {
                                    char hex = message.charAt(index++);
                                    if (hex >= '0' && hex <= '9') {
                                        value = (value << 4) + hex - '0';
                                    } else if (hex >= 'A' && hex <= 'F') {
                                        value = (value << 4) + 10 + hex - 'A';
                                    } else if (hex >= 'a' && hex <= 'f') {
                                        value = (value << 4) + 10 + hex - 'a';
                                    } else {
                                        throw new IllegalArgumentException("Malformed   \\uxxxx   encoding.");
                                    }
                                }
                                decoded.append((char) value);
                            } else {
                                // The letters t, r, n and f map to control characters; any other
                                // escaped character, such as a quote or a backslash, is kept as
                                // itself without the backslash.
                                if (escaped == 't') {
                                    escaped = '\t';
                                } else if (escaped == 'r') {
                                    escaped = '\r';
                                } else if (escaped == 'n') {
                                    escaped = '\n';
                                } else if (escaped == 'f') {
                                    escaped = '\f';
                                }
                                decoded.append(escaped);
                            }
                        }

                        // 按括号和逗号换行缩进
                        String decodedText = decoded.toString();
                        if (decodedText != null && !"".equals(decodedText)) {
                            StringBuilder formatted = new StringBuilder();
                            char last = '\0';
                            int level = 0;
                            // Indents by bracket depth without tracking quotes, so brackets and
                            // commas inside string values also start new lines; for {"a":1,"b":2}
                            // the result is four lines: {, then "a":1, and "b":2 both at level 1,
                            // then } back at level 0.
                            for (int i = 0; i < decodedText.length(); i++) {
                                char current = decodedText.charAt(i);
                                switch (current) {
                                    case '{':
                                    case '[':
                                        formatted.append(current);
                                        formatted.append('\n');
                                        level++;
                                        ServiceFactory.appendTabs(formatted, level);
                                        break;
                                    case '}':
                                    case ']':
                                        formatted.append('\n');
                                        level--;
                                        ServiceFactory.appendTabs(formatted, level);
                                        formatted.append(current);
                                        break;
                                    case ',':
                                        formatted.append(current);
                                        if (last != '\\') {
                                            formatted.append('\n');
                                            ServiceFactory.appendTabs(formatted, level);
                                        }
                                        break;
                                    default:
                                        formatted.append(current);
                                        break;
                                }
                                last = current;
                            }
                            message = formatted.toString();
                        } else {
                            message = "";
                        }
                    }

                    // 将文本添加到缓冲区
                    buffer.append(message.concat("\n"));

                    // 输出日志
                    if (message.startsWith("<-- END HTTP")) {
                        // The end-of-response line sends everything gathered to the log; the
                        // buffer is not cleared here, only by the next POST line.
                        String content = buffer.toString();
                        Logger.logError(content);
                    }
                }
            });
            // 设置拦截器日志显示级别
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            // BODY level logs request and response lines, headers and bodies; since it is added
            // before ApiInterceptor, this interceptor runs outermost, so it sees the request
            // before ApiInterceptor does and the response after it.
            builder.addInterceptor(loggingInterceptor);

            // 有配置时使用共享的客户端，否则生成新的请求client
            if (apiService != null) {
                // 首次生成共享客户端时添加拦截器
                if (sharedClient == null) {
                    // ApiInterceptor is added only to the shared client and never to clients built
                    // without a config.
                    builder.addInterceptor(new ApiInterceptor());
                    sharedClient = builder.build();
                    clients.put(baseUrl, sharedClient);
                }
                // Once the shared client exists, every later call with a config gets it, whatever
                // baseUrl is passed, and the builder set up above is dropped.
                return sharedClient;
            } else {
                // Clients without a config are never stored, so each such call returns a new
                // client.
                return builder.build();
            }
        }
    }
}
