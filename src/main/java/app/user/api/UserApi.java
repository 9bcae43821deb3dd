package app.user.api;

import com.aldetec.hanwei.common.base.model.BaseBean;
import com.syverio.networklib.entity.GeneralEntity;

import f.a.i_2;

import l.c0.l_2;

/**
 * 用户角色的Api
 */
public interface UserApi {

    /**
     * 退出登录
     */
    @l_2("/v1_user_login/logout")
    i_2<GeneralEntity<BaseBean>> logout();
}
