/*
 * Serializes Retrofit request bodies to JSON and parses response bodies from JSON, with JsonUtils
 * doing both conversions. Both factory methods return a converter for every type, so when this
 * factory is registered it takes every body the built-in converters leave. A response converter
 * reads the whole body as text, hands its code and msg fields to the ApiErrorHandler if one is
 * set, then maps the same text to the requested type.
 */
package app.net.retrofit;

import com.alibaba.fastjson.serializer.SerializerFeature;

import common.data.json.JsonUtils;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okhttp3.MediaType;

import okio.BufferedSource;
import okio.Okio;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Converter;
import retrofit2.Retrofit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 请求或响应的内容转换工厂
 */
public class ApiConverterFactory extends Converter.Factory {

    public final ApiErrorHandler errorHandler;

    public ApiConverterFactory(ApiErrorHandler errorHandler) {
        this.errorHandler = errorHandler;
    }

    /**
     * 生成默认的转换工厂
     */
    public static ApiConverterFactory create() {
        // With no handler, responses are only converted and never checked.
        return new ApiConverterFactory(null);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(
            Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        return new RequestConverter<>();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(
            Type type, Annotation[] annotations, Retrofit retrofit) {
        return new ResponseConverter<>(type, errorHandler);
    }

    /**
     * 对象转请求内容转换器
     */
    public static class RequestConverter<T> implements Converter<T, RequestBody> {

        public static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=UTF-8");

        /**
         * 构造函数
         */
        public RequestConverter() {

        }

        @Override
        public RequestBody convert(T value) throws IOException {
            // The value is serialized with no extra fastjson features and sent under JSON_TYPE.
            String json = JsonUtils.toJson(value, new SerializerFeature[0]);
            return RequestBody.create(JSON_TYPE, json);
        }
    }

    /**
     * 响应内容转对象转换器
     */
    public static class ResponseConverter<T> implements Converter<ResponseBody, T> {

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
        public T convert(ResponseBody value) throws IOException {
            // The whole body is read into one string because it is parsed twice, once for the
            // error check and once for the result; closing the source releases the response.
            BufferedSource bufferedSource = Okio.buffer(value.source());
            String json = bufferedSource.readUtf8();
            bufferedSource.close();

            // The check runs on every response, successful or not.
            if (errorHandler != null) {
                try {
                    // 检测错误
                    JSONObject json_ret = new JSONObject(json);
                    // Missing fields fall back to the org.json defaults, code 0 and an empty msg;
                    // a body that is not a JSON object, such as a top-level array, throws
                    // JSONException, which is printed and skipped so conversion still goes ahead.
                    int ret = json_ret.optInt("code");
                    String msg = json_ret.optString("msg");
                    errorHandler.onError(ret, msg);
                } catch ( JSONException e) {
                    e.printStackTrace();
                }
            }
            // 转换响应内容
            return JsonUtils.fromJson(json, type);
        }
    }
}
