package app.point.exchange.api;

import com.syverio.networklib.entity.GeneralEntity;
import com.telrozo.hanwei.business.goods.goodsdetail.bottom.model.GoodsDetailAddCartBean;
import com.telrozo.hanwei.business.goods.goodsdetail.bottom.model.ReqGoodsDetailAddCartForm;
import com.telrozo.hanwei.business.home.model.HomeBannerBean;
import com.telrozo.hanwei.business.usercenter.point.mypoint.model.MyPointBean;
import com.telrozo.hanwei.business.usercenter.point.pointexchange.model.GoodsRecommendBean;
import com.telrozo.hanwei.business.usercenter.point.pointexchange.model.PointExchangeBannerForm;
import com.telrozo.hanwei.business.usercenter.point.pointexchange.model.PointGoodsListRequestForm;

import f.a.i_2;

import l.c0.a_2;
import l.c0.l_2;

public interface PointExchangeApi {
    @l_2("/v1_user_my/payPoints")
    i_2<GeneralEntity<MyPointBean>> getPayPoints();

    @l_2("/goods/v1/marketing/credit/exchange/goods")
    i_2<GeneralEntity<GoodsRecommendBean>> getGoodsList(@a_2 PointGoodsListRequestForm form);

    @l_2("/v1_index_index/slides")
    i_2<GeneralEntity<HomeBannerBean>> getBanners(@a_2 PointExchangeBannerForm form);

    @l_2("/v1_cart_index/addCart")
    i_2<GeneralEntity<GoodsDetailAddCartBean>> addCart(@a_2 ReqGoodsDetailAddCartForm form);

}
