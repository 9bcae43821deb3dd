/*
 * Stores the current user's profile as a JSON string in preferences through SpHelper, reads it
 * back, and on clear wipes it together with the token and acting entries. Load and clear rely on
 * the empty string: a cleared entry reads back as no user.
 */
package user.data;

import android.content.Context;
import android.text.TextUtils;

import com.aldetec.hanwei.common.user.bean.UserInfo;

import common.data.json.JsonUtils;
import app.util.ServiceFactory;
import app.common.util.SpHelper;

/**
 * 用户资料操作模块
 */
public class UserInfoStore {

    /**
     * Serialization happens outside the try, so only write failures are caught. Those are printed,
     * and the call returns normally.
     */
    public void save(Context context, UserInfo info) {
        String json = ServiceFactory.toJsonString(info);
        try {
            SpHelper.getInstance(context).putString("hanwei_user_info", json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null when nothing is stored, when clear has emptied the entry, or when the JSON
     * fails to parse, so callers must handle null.
     */
    public UserInfo load(Context context) {
        String json = SpHelper.getInstance(context).getString("hanwei_user_info", "");
        UserInfo userInfo = null;
        if (!TextUtils.isEmpty(json)) {
            try {
                userInfo = JsonUtils.fromJson(json, UserInfo.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return userInfo;
    }

    /**
     * 清空用户数据信息
     * @param context 上下文对象
     */
    public void clear(Context context) {
        // Each key is overwritten with an empty string instead of being removed, and load treats
        // that the same as absent.
        SpHelper.getInstance(context).putString("hanwei_user_info", "");
        SpHelper.getInstance(context).putString("hanwei_user_token", "");
        SpHelper.getInstance(context).putString("hanwei_user_is_acting", "");
        SpHelper.getInstance(context).putString("hanwei_user_acting_id", "");
    }
}
