package app.net.retrofit;

import com.alibaba.fastjson.serializer.SerializerFeature;

import app.json.JsonUtils;
import app.login.LoginCallback;

import h.b0;
import h.e0;
import h.w;

import i.h_2;
import i.q;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import l.j_2;
import l.x;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 请求或响应的内容转换工厂
 */
public class ApiConverterFactory extends j_2.a_2 {

    /**
     * Null skips the code/msg check in ResponseConverter; create() passes null.
     */
    public final ApiErrorHandler errorHandler;

    public ApiConverterFactory(ApiErrorHandler errorHandler) {
        this.errorHandler = errorHandler;
    }

    /**
     * 生成默认的转换工厂
     */
    public static ApiConverterFactory create() {
        return new ApiConverterFactory(null);
    }

    /**
     * Every request body type gets the same JSON converter; type and annotations are ignored.
     */
    @Override
    public j_2<?, b0> a(
            Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, x retrofit) {
        return new RequestConverter<>();
    }

    @Override
    public j_2<e0, ?> a(
            Type type, Annotation[] annotations, x retrofit) {
        // Each response converter gets the return type so the body is parsed into it after any
        // error check.
        return new ResponseConverter<>(type, errorHandler);
    }

    /**
     * 对象转请求内容转换器
     */
    public static class RequestConverter<T> implements j_2<T, b0> {

        /**
         * Every request body is sent with this fixed JSON media type and UTF-8 charset.
         */
        public static final w JSON_TYPE = w.b("application/json; charset=UTF-8");

        /**
         * 构造函数
         */
        public RequestConverter() {

        }

        @Override
        public b0 a(T value) throws IOException {
            // No serializer features are passed, so JsonUtils defaults apply.
            String json = JsonUtils.toJson(value, new SerializerFeature[0]);
            return b0.create(JSON_TYPE, json);
        }
    }

    /**
     * 响应内容转对象转换器
     */
    public static class ResponseConverter<T> implements j_2<e0, T> {

        public final Type type;
        public final ApiErrorHandler errorHandler;

        /**
         * 构造函数
         *
         * @param type         返回数据类型
         * @param errorHandler 错误处理器
         */
        public ResponseConverter(Type type, ApiErrorHandler errorHandler) {
            this.type = type;
            this.errorHandler = errorHandler;
        }

        @Override
        public T a(e0 value) throws IOException {
            // The whole body is read into one string before closing, because it is parsed twice:
            // once for the error fields and once for the return type.
            h_2 bufferedSource = q.a(value.e());
            String json = bufferedSource.t();
            bufferedSource.close();

            // The check runs on every response, successful or not; the handler must also be a
            // LoginCallback.
            if (errorHandler != null) {
                try {
                    // 检测错误
                    JSONObject json_ret = new JSONObject(json);
                    // A missing "code" yields 0 and a missing "msg" yields "", and the callback
                    // still fires.
                    int ret = json_ret.optInt("code");
                    String msg = json_ret.optString("msg");
                    ((LoginCallback) errorHandler).onResult(ret, msg);
                } catch ( JSONException e) {
                    // A body that is not a JSON object only skips the callback; conversion to the
                    // return type still runs.
                    e.printStackTrace();
                }
            }
            // 转换响应内容
            return (T) JsonUtils.fromJson(json, type);
        }
    }
}
