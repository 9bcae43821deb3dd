package user.callback;

import com.aldetec.hanwei.common.user.bean.UserInfo;

/**
 * 用户信息的监听器
 */
public interface UserObserver {

    /**
     * 用户信息变化的回调函数
     */
    void onUserInfoChanged(UserInfo userInfo);
}
