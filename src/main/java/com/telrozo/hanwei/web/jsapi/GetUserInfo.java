/*
 * Sends the page a JSON object with the login token and basic profile fields.
 */
package com.telrozo.hanwei.web.jsapi;

import android.content.Context;

import com.aldetec.hanwei.common.user.bean.UserInfo;
import com.syverio.jsbridge.BridgeHandler;
import com.telrozo.hanwei.web.bean.WebUserInfoBean;

import app.util.ServiceFactory;
import app.common.util.SpHelper;
import jsbridge.webview.MessageCallback;
import user.data.UserManager;

public class GetUserInfo extends BridgeHandler {

    public Context context = null;

    public GetUserInfo(Context context) {
        this.context = context;
    }

    @Override
    public void handle(String data, MessageCallback callback) {
        WebUserInfoBean userInfoBean = new WebUserInfoBean();
        // The token is always read from shared preferences under this key, even when no user
        // profile is available.
        userInfoBean.setToken(SpHelper.getInstance(context).getString("hanwei_user_token"));
        UserInfo userInfo = UserManager.getInstance().getUserInfo(context);
        // With no stored user, only the token is filled in, and the avatar, nickname and user id
        // keep the bean's defaults.
        if (userInfo != null) {
            userInfoBean.setAvatarUrl(userInfo.getImgUrl());
            userInfoBean.setNickName(userInfo.getNickname());
            userInfoBean.setUserId(userInfo.getUserId());
        }
        // The reply is sent on both paths, so the page always gets an answer.
        callback.handle(ServiceFactory.toJsonString(userInfoBean));
    }
}
