/*
 * Handles a user-info result in three steps. It hides the loading indicator, copies the returned
 * fields into a fresh UserInfo and saves that through UserManager. It then always navigates away.
 * With an empty jump URL the main view opens on tab 0. Otherwise the URL is opened in
 * AppH5Activity with a flag to return home.
 */
package usercenter.member.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.Observer;

import com.aldetec.hanwei.common.user.bean.UserInfo;
import com.telrozo.hanwei.business.usercenter.member.ui.ActingMemberActivity;
import com.telrozo.hanwei.business.usercenter.mine.model.MineCenterUserInfoBean;
import com.telrozo.hanwei.web.AppH5Activity;

import common.rx.RxHelper;
import user.data.UserManager;

public class ActingMemberLoginObserver implements Observer<MineCenterUserInfoBean> {

    public final ActingMemberActivity activity;

    public ActingMemberLoginObserver(ActingMemberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(MineCenterUserInfoBean bean) {
        // Runs first, so the indicator clears even when getUserInfo() is null.
        activity.hideCommonLoading();
        // A null userInfo skips the update, but navigation below still happens.
        if (bean.getUserInfo() != null) {
            // A new UserInfo is filled field by field, so only the fields set here reach
            // UserManager.updateUserInfo.
            UserInfo userInfo = new UserInfo();
            userInfo.setNickname(bean.getUserInfo().getNickname());
            userInfo.setImgUrl(bean.getUserInfo().getImgUrl());
            userInfo.setLevel(bean.getUserInfo().getLevel());
            userInfo.setLevelName(bean.getUserInfo().getLevelName());
            userInfo.setPhone(bean.getUserInfo().getPhone());
            userInfo.setUserId(bean.getUserInfo().getUserId());
            userInfo.setPhoneUnencrypted(bean.getUserInfo().getPhoneUnencrypted());
            userInfo.setUserId(bean.getUserInfo().getUserId());
            userInfo.setChildrenCount(bean.getUserInfo().getChildrenCount());
            userInfo.setIsParent(bean.getUserInfo().getIsParent());
            userInfo.setIsBuyQuanyi(bean.getUserInfo().getIsBuyQuanyi());
            userInfo.setIsPlacement(bean.getUserInfo().getIsPlacement());

            //更新用户信息
            UserManager.getInstance().updateUserInfo(activity, userInfo);
        }

        // equals("") is called on the returned value, so getJumpUrl must not return null here or
        // this throws NullPointerException.
        if (ActingMemberActivity.getJumpUrl(activity).equals("")) {
            // 跳转主页
            RxHelper.navigate("/view/main", "selectTab", 0);
        } else {
            String url = ActingMemberActivity.getJumpUrl(activity);
            Intent intent = new Intent(activity, AppH5Activity.class);
            Bundle bundle = new Bundle();
            bundle.putString("url", url);
            // Passed in the same Bundle as the url extra, for AppH5Activity to read.
            bundle.putBoolean("key_need_back_to_home", true);
            intent.putExtras(bundle);
            activity.startActivity(intent);
        }
    }

}
