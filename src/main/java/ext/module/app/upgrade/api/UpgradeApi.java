package ext.module.app.upgrade.api;

import com.syverio.networklib.entity.GeneralEntity;
import com.telrozo.hanwei.upgrade.model.UpgradeResultBean;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * 应用升级接口
 */
public interface UpgradeApi {

    /**
     * 检查升级，action 为 "upgrade"
     */
    @POST("/app_index/{action}")
    Observable<GeneralEntity<UpgradeResultBean>> upgrade(@Path("action") String action);
}
