package app.user.api;

import com.aldetec.hanwei.common.base.model.BaseBean;
import com.syverio.networklib.entity.GeneralEntity;

import io.reactivex.Observable;

import retrofit2.http.POST;

/**
 * 用户角色的Api
 */
public interface UserApi {

    /**
     * 退出登录
     */
    @POST("/v1_user_login/logout")
    Observable<GeneralEntity<BaseBean>> logout();
}
