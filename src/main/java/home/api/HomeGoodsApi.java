package home.api;

import com.syverio.networklib.entity.GeneralEntity;
import com.telrozo.hanwei.business.home.api.HomeMarketingGoodsForm;
import com.telrozo.hanwei.business.home.model.HomeGoodListBean;

import f.a.i_2;

import l.c0.a_2;
import l.c0.l_2;

public interface HomeGoodsApi {

    // 首页 商品列表
    @l_2("/goods/v1/marketing/home/goods")
    public i_2<GeneralEntity<HomeGoodListBean>> fetchHomeGoods(@a_2 HomeMarketingGoodsForm homeMarketingGoodsForm);
}
