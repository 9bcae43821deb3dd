package app.user.equities.api;

import com.syverio.networklib.entity.GeneralEntity;
import com.telrozo.hanwei.business.usercenter.equities.model.ReqVipEquitiesGoodsListForm;
import com.telrozo.hanwei.business.usercenter.equities.model.VipEquitiesGoodsListBean;
import com.telrozo.hanwei.business.usercenter.equities.model.VipEquitiesInfoBean;

import f.a.i_2;

import l.c0.a_2;
import l.c0.l_2;

/**
 * Endpoints for the member equities info and for recommended goods, which are selected by the
 * request form.
 */
public interface VipEquitiesApi {

    @l_2("/v1_user_MoreVip/list")
    i_2<GeneralEntity<VipEquitiesInfoBean>> fetchVipEquities();

    @l_2("/v1_activity_index/recommendGoods")
    i_2<GeneralEntity<VipEquitiesGoodsListBean>> fetchRecommendGoods(@a_2 ReqVipEquitiesGoodsListForm form);
}
