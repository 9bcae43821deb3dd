/*
 * Handles taps on the WeChat entry using the userInfo captured when the listener was created, not
 * a fresh copy. A bound user (getIsBindWeChat() equal to 1) is sent to the user page. Otherwise a
 * resource string is toasted when the WeChat app is missing, and when it is installed an auth
 * request is sent through the fragment's wxApi.
 */
package app.usercenter.mine.listener;

import android.view.View;

import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.usercenter.mine.model.MineCenterUserInfoBean;
import com.telrozo.hanwei.business.usercenter.mine.ui.UserCenterFragment;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

public class WeChatBindClickListener implements View.OnClickListener {
    public final UserCenterFragment fragment;
    public final MineCenterUserInfoBean.UserInfoBean userInfo;

    public WeChatBindClickListener(UserCenterFragment fragment, MineCenterUserInfoBean.UserInfoBean userInfo) {
        this.fragment = fragment;
        this.userInfo = userInfo;
    }

    @Override
    public void onClick(View view) {
        if (userInfo.getIsBindWeChat() == 1) {
            fragment.openUserPage(userInfo);
        } else {
            if (!fragment.wxApi.isWXAppInstalled()) {
                fragment.showCommonToast(fragment.getResources().getString(R.string.disable_mine_wxpay));
            } else {
                // The request is built once and stored on the fragment, so later taps resend the
                // same object with the same scope and state.
                if (fragment.wxAuthRequest == null) {
                    fragment.wxAuthRequest = new SendAuth.Req();
                    fragment.wxAuthRequest.scope = "snsapi_userinfo";
                    fragment.wxAuthRequest.state = "hwsc";
                }
                // Sets a flag on the fragment saying an auth reply is pending; nothing in this
                // listener clears it.
                fragment.awaitingWeChatAuth = true;
                fragment.wxApi.sendReq(fragment.wxAuthRequest);
            }
        }
    }
}
