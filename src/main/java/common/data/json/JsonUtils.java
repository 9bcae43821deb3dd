/*
 * Passes serialization options straight to fastjson's JSON.toJSONString and the target type to
 * JSON.parseObject, adding nothing of its own.
 */
package common.data.json;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.lang.reflect.Type;

/**
 * fastjson 的序列化与反序列化入口
 */
public final class JsonUtils {

    /**
     * 对象转 JSON 字符串
     */
    public static String toJson(Object value, SerializerFeature... features) {
        // With no features given, fastjson's default output settings apply.
        return JSON.toJSONString(value, features);
    }

    /**
     * JSON 字符串转对象；type 可以是 Class，也可以是带泛型参数的类型（如 GeneralEntity&lt;T&gt;）
     */
    public static <T> T fromJson(String json, Type type) {
        return JSON.parseObject(json, type);
    }
}
