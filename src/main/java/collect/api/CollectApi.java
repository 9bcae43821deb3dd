package collect.api;

import com.syverio.networklib.entity.GeneralEntity;
import com.telrozo.hanwei.business.usercenter.collect.api.CollectListRequestForm;
import com.telrozo.hanwei.business.usercenter.collect.model.CollectEmptyBean;
import com.telrozo.hanwei.business.usercenter.collect.model.CollectListBean;

import f.a.i_2;

import l.c0.a_2;
import l.c0.l_2;

/**
 *收藏性管理的网络接口请求API
 */
public interface CollectApi {

    /**
     * 获取用户收藏的商品列表
     */
    @l_2("/v1_goods_index/getMyCollectedMerchandise")
    i_2<GeneralEntity<CollectListBean>> getCollectList();

    /**
     * 删除某个收藏商品
     *
     * @param requestForm 商品Id
     */
    @l_2("/v1_goods_index/delMyCollectedMerchandise")
    i_2<GeneralEntity<CollectEmptyBean>> deleteCollected(@a_2 CollectListRequestForm requestForm);
}
