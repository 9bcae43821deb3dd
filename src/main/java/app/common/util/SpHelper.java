/*
 * Stores app settings in one private SharedPreferences file named after the package. Typed getters
 * and setters pass straight through. put picks the editor method from the value's runtime type,
 * and lists or other objects go in as JSON text that getList parses back. Every write opens its
 * own editor and ends with apply, so the change is visible in memory at once and is written to
 * disk in the background.
 */
package app.common.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

/**
 * SharedPreferences 封装，数据存于以包名命名的文件；列表和对象以 JSON 文本保存
 */
public final class SpHelper {

    /**
     * Android returns the same SharedPreferences object for the same file name within a process,
     * so separate helpers see each other's writes.
     */
    public final SharedPreferences preferences;

    public SpHelper(Context context) {
        preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    public static SpHelper getInstance(Context context) {
        // Builds a new helper on every call instead of caching one.
        return new SpHelper(context);
    }

    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public long getLong(String key, long defValue) {
        return preferences.getLong(key, defValue);
    }

    public void putLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    /**
     * 按值的类型保存：文本（含输入框内容）、布尔、整数、长整数、浮点；其它对象保存为 JSON
     */
    public void put(String key, Object value) {
        SharedPreferences.Editor editor = preferences.edit();
        // CharSequence covers both String and Editable, so a text field's content can be passed
        // directly. Any value matching none of these checks, null included, ends in the JSON
        // branch.
        if (value instanceof CharSequence) {
            editor.putString(key, value.toString());
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            // An Integer is stored as an int; SharedPreferences throws ClassCastException if a key
            // is later read with a getter of another type, such as getLong.
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Lists, maps and beans become JSON text here, which is the form getList parses back.
            editor.putString(key, JSON.toJSONString(value));
        }
        editor.apply();
    }

    public void remove(String key) {
        preferences.edit().remove(key).apply();
    }

    public void putList(String key, List<?> list) {
        put(key, list);
    }

    /**
     * 读取字符串列表；未保存时返回空列表
     */
    public ArrayList<String> getList(String key) {
        return new ArrayList<>(getList(key, String.class));
    }

    /**
     * 读取对象列表；未保存时返回空列表
     */
    public <T> List<T> getList(String key, Class<T> type) {
        String json = getString(key, "");
        // A missing key yields the empty default, so nothing is parsed. For example, getList("k",
        // String.class) on a fresh install returns an empty list.
        if (json.isEmpty()) {
            return new ArrayList<>();
        }
        return JSON.parseArray(json, type);
    }
}
