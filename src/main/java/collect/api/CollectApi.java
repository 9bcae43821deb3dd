package collect.api;

import com.syverio.networklib.entity.GeneralEntity;
import com.telrozo.hanwei.business.usercenter.collect.api.CollectListRequestForm;
import com.telrozo.hanwei.business.usercenter.collect.model.CollectEmptyBean;
import com.telrozo.hanwei.business.usercenter.collect.model.CollectListBean;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 *收藏性管理的网络接口请求API
 */
public interface CollectApi {

    /**
     * 获取用户收藏的商品列表
     */
    @POST("/v1_goods_index/getMyCollectedMerchandise")
    Observable<GeneralEntity<CollectListBean>> getCollectList();

    /**
     * 删除某个收藏商品
     *
     * @param requestForm 商品Id
     */
    @POST("/v1_goods_index/delMyCollectedMerchandise")
    Observable<GeneralEntity<CollectEmptyBean>> deleteCollected(@Body CollectListRequestForm requestForm);
}
