/*
 * Reads and writes simple values in the private SharedPreferences file named "config", and stores
 * or removes the signed-in user's fields there. Writes go through apply, which saves in the
 * background, while delete uses commit and reports success. For missing keys the getters return
 * fixed defaults: -1 for int and long, an empty string, and false.
 */
package com.telrozo.hanwei.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.telrozo.hanwei.bean.UserBean;

public class SPUtil {

    private static SharedPreferences getSP(Context context) {
        return context.getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    /**
     * 保存单个数据
     *
     * @param context 上下文
     * @param key     键
     * @param obj    值
     */
    public static void put(Context context, String key, Object obj) {
        SharedPreferences.Editor editor = getSP(context).edit();
        // Only Integer, String, Boolean, Long and Float values are stored. A null or any other
        // type leaves the editor empty, and apply still runs with nothing to write.
        if (obj instanceof Integer)
            editor.putInt(key, (int) obj);
        else if (obj instanceof String)
            editor.putString(key, (String) obj);
        else if (obj instanceof Boolean)
            editor.putBoolean(key, (boolean) obj);
        else if (obj instanceof Long)
            editor.putLong(key, (long) obj);
        else if (obj instanceof Float)
            editor.putFloat(key, (float) obj);
        editor.apply();

    }

    /**
     * 获取值
     */
    public static int getInt(Context context, String key) {
        return getSP(context).getInt(key, -1);
    }

    public static String getString(Context context, String key) {
        return getSP(context).getString(key, "");
    }

    public static boolean getBoolean(Context context, String key) {
        return getSP(context).getBoolean(key, false);
    }

    /**
     * 删除数据
     */
    public static boolean delete(Context context, String key) {
        // commit writes synchronously and returns whether the write succeeded, unlike the apply
        // calls elsewhere.
        return getSP(context).edit().remove(key).commit();
    }

    /**
     * 获取所有键值对
     */
    public static String getAll(Context context, String key) {
        // The key argument is not used; the whole map's toString is returned.
        return getSP(context).getAll().toString();
    }

    /**
     * 是否包含该键
     */
    public static boolean contains(Context context, String key) {
        return getSP(context).contains(key);
    }

    /**
     * 清除用户相关的数据
     */
    public static void clearAll(Context context) {
        // Each removal uses its own editor and apply. The has_base_test, has_pwd, hasIdentity,
        // isLighten and cpId keys written by saveUserInfo are left in place.
        getSP(context).edit().remove("phone").apply();
        getSP(context).edit().remove("shopId").apply();
        getSP(context).edit().remove("search_record").apply();
        getSP(context).edit().remove("userId").apply();
        getSP(context).edit().remove("push").apply();
        getSP(context).edit().remove("wx_name").apply();
        getSP(context).edit().remove("user_type").apply();
    }

    /**
     * 获取值
     */
    public static long getLong(Context context, String key) {
        return getSP(context).getLong(key, -1L);
    }

    /**
     * 保存用户信息
     */
    public static void saveUserInfo(Context context, UserBean it) {
        SPUtil.put(context, "userId", it.getId());
        SPUtil.put(context, "shopId", it.getShopId());
        // put skips a null type here. The second write below stores "DEFAULT" for a null or empty
        // type and also changes the bean that was passed in.
        SPUtil.put(context, "user_type", it.getType());
        SPUtil.put(context, "has_base_test", it.isHasProfile());
        SPUtil.put(context, "has_pwd", it.isHasPwd());
        SPUtil.put(context, "phone", it.getPhone());
        if (TextUtils.isEmpty(it.getType())) {
            it.setType("DEFAULT");
        }
        SPUtil.put(context, "user_type", it.getType());
        SPUtil.put(context, "hasIdentity", it.isHasIdentity());
        SPUtil.put(context, "isLighten", it.isLighten());
        SPUtil.put(context, "cpId", it.getCpId());
    }

}
