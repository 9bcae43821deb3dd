/*
 * Retrofit interface for the VIP equities screen, both calls POST and return RxJava Observables
 * wrapping a GeneralEntity: one sends no body and returns the equities info, the other posts a
 * goods-list form and returns recommended goods.
 */
package app.user.equities.api;

import com.syverio.networklib.entity.GeneralEntity;
import com.telrozo.hanwei.business.usercenter.equities.model.ReqVipEquitiesGoodsListForm;
import com.telrozo.hanwei.business.usercenter.equities.model.VipEquitiesGoodsListBean;
import com.telrozo.hanwei.business.usercenter.equities.model.VipEquitiesInfoBean;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface VipEquitiesApi {

    @POST("/v1_user_MoreVip/list")
    Observable<GeneralEntity<VipEquitiesInfoBean>> fetchVipEquities();

    @POST("/v1_activity_index/recommendGoods")
    Observable<GeneralEntity<VipEquitiesGoodsListBean>> fetchRecommendGoods(@Body ReqVipEquitiesGoodsListForm form);
}
