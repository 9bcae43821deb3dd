package welritor.api;

import com.syverio.networklib.entity.GeneralEntity;
import com.telrozo.hanwei.common.welritor.model.WelriTorBean;

import io.reactivex.Observable;

import retrofit2.http.POST;

/**
 * VIP套装列表
 */

public interface WelriTorApi {
    //VIP套装列表
    @POST("/v1_user_MoreVip/list")
    Observable<GeneralEntity<WelriTorBean>> getWelriTorList();
}
