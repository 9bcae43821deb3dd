/*
 * Static helpers that turn JSON text into lists, beans or maps with Gson, read a single field
 * through org.json, and turn a map back into JSON. Each helper stands alone and builds its own
 * parser. On failure they print the stack trace and return null, except getFieldValue, which
 * returns an empty string.
 */
package com.telrozo.hanwei.business.udesk.util;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GsonUtil {

    /**
     * Parses the text once as a tree, then converts each array element into clazz one at a time,
     * keeping element order. A syntax error throws away any partial list and yields null.
     */
    public static <T> List<T> fromJsonArray(String json,Class<T> clazz) {
        List<T> lst = null;
        try {
            lst = new ArrayList<T>();
            JsonArray array = new JsonParser().parse(json).getAsJsonArray();
            for (final JsonElement elem : array) {
                T obj = new Gson().fromJson(elem, clazz);
                lst.add(obj);
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            return null;
        }
        return lst;
    }

    /**
     * 获取josn字符串中某个字段的值
     *
     * @param json      json字符串
     * @param fieldName 字段名称
     */
    public static String getFieldValue(String json, String fieldName) {
        if (TextUtils.isEmpty(json))
            return null;

        // A plain substring test runs before parsing. A name found anywhere in the text, even
        // inside a value, still goes on to the parse. A name that is absent returns "" without
        // parsing.
        if (!json.contains(fieldName)) {
            return "";
        }

        try {
            JSONObject obj = new JSONObject(json);

            // getString also renders non-string values as text, so {"code":1} with "code" gives
            // "1". A missing key throws and ends in the catch below.
            String value = obj.getString(fieldName);

            return value;

        } catch (JSONException e) {
            e.printStackTrace();
            return "";
        }
    }


    public static <T> T parseJsonToBean(String json, Class<T> cls) {
        Gson gson = new Gson();
        try {
            return gson.fromJson(json, cls);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static HashMap<String, Object> parseJsonToMap(String json) {
        Gson gson = new Gson();
        // The TypeToken keeps the generic map type. Gson fills Object values with its default
        // types, so a JSON number such as 1 comes back as the Double 1.0.
        Type type = new TypeToken<HashMap<String, Object>>() {
        }.getType();
        try {
            return gson.fromJson(json, type);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String parseMapToJson(Map<?, ?> map) {
        try {
            Gson gson = new Gson();
            return gson.toJson(map);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
