/*
 * Handles the user-info result that follows a login. It hides the loading indicator, copies the
 * returned user fields into a new UserInfo and stores it through the UserManager singleton, then
 * finishes the login. finishLogin is reached whether or not user info was present.
 */
package login.listener;

import androidx.lifecycle.Observer;

import com.aldetec.hanwei.common.user.bean.UserInfo;
import com.telrozo.hanwei.business.login.ui.LoginActivity;
import com.telrozo.hanwei.business.usercenter.mine.model.MineCenterUserInfoBean;

import user.data.UserManager;

//用户登录获取用户信息的监听
public class LoginUserInfoObserver implements Observer<MineCenterUserInfoBean> {

    public final LoginActivity activity;

    public LoginUserInfoObserver(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(MineCenterUserInfoBean mineCenterUserInfoBean) {
        // Hidden first so the indicator goes away even when no user info came back.
        activity.hideCommonLoading();
        // When getUserInfo() returns null nothing is stored, and this observer leaves UserManager
        // untouched.
        if (mineCenterUserInfoBean.getUserInfo() != null){
            //用户基本信息
            UserInfo userInfo = new UserInfo();
            userInfo.setNickname(mineCenterUserInfoBean.getUserInfo().getNickname());
            userInfo.setImgUrl(mineCenterUserInfoBean.getUserInfo().getImgUrl());
            userInfo.setLevel(mineCenterUserInfoBean.getUserInfo().getLevel());
            userInfo.setLevelName(mineCenterUserInfoBean.getUserInfo().getLevelName());
            userInfo.setPhone(mineCenterUserInfoBean.getUserInfo().getPhone());
            userInfo.setUserId(mineCenterUserInfoBean.getUserInfo().getUserId());
            userInfo.setPhoneUnencrypted(mineCenterUserInfoBean.getUserInfo().getPhoneUnencrypted());
            userInfo.setUserId(mineCenterUserInfoBean.getUserInfo().getUserId());

            userInfo.setChildrenCount(mineCenterUserInfoBean.getUserInfo().getChildrenCount());
            userInfo.setIsParent(mineCenterUserInfoBean.getUserInfo().getIsParent());
            userInfo.setIsBuyQuanyi(mineCenterUserInfoBean.getUserInfo().getIsBuyQuanyi());
            userInfo.setIsPlacement(mineCenterUserInfoBean.getUserInfo().getIsPlacement());

            // Only the fields copied above are set, so any other UserInfo field keeps its default
            // in the stored object.
            UserManager.getInstance().updateUserInfo(activity, userInfo);
        }
        if (mineCenterUserInfoBean.getUserInfo() != null) {
            mineCenterUserInfoBean.getUserInfo().getAlertTitle();
        }

        // A static call reached on every path, including the null-info case.
        LoginActivity.finishLogin(activity);
    }
}
