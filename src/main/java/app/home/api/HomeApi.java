package app.home.api;

import com.syverio.networklib.entity.GeneralEntity;
import com.telrozo.hanwei.business.home.api.HomeGoodsListForm;
import com.telrozo.hanwei.business.home.api.HomeMarketingForm;
import com.telrozo.hanwei.business.home.api.HomeMarketingGoodsForm;
import com.telrozo.hanwei.business.home.model.HomeAdvertisingBean;
import com.telrozo.hanwei.business.home.model.HomeBannerBean;
import com.telrozo.hanwei.business.home.model.HomeBigPromotionBean;
import com.telrozo.hanwei.business.home.model.HomeCategoryBean;
import com.telrozo.hanwei.business.home.model.HomeCommonMarketBean;
import com.telrozo.hanwei.business.home.model.HomeGoodListBean;
import com.telrozo.hanwei.business.home.model.HomeHeaderBean;
import com.telrozo.hanwei.business.home.model.HomeIconBean;
import com.telrozo.hanwei.business.home.model.HomeMarketingModuleBean;
import com.telrozo.hanwei.business.home.model.SignInfoBean;

import f.a.i_2;

import l.c0.a_2;
import l.c0.l_2;

/**
 * 首页模块网络请求
 */
public interface HomeApi {

    /**
     * 轮播图
     */
    @l_2("/v1_index_index/slides")
    i_2<GeneralEntity<HomeBannerBean>> fetchBanners();

    /**
     * 获取首页商品列表
     */
    @l_2("/v1_goods_search/index")
    i_2<GeneralEntity<HomeGoodListBean>> fetchGoodsList(@a_2 HomeGoodsListForm form);

    /**
     * 优惠活动接口
     */
    @l_2("/v1_index_index/getMarketing")
    i_2<GeneralEntity<HomeCommonMarketBean>> fetchMarketing(@a_2 HomeMarketingForm form);

    /**
     * 优惠活动配置接口
     */
    @l_2("/v1_index_index/getMarketingModule")
    i_2<GeneralEntity<HomeMarketingModuleBean>> fetchMarketingModule();


    /**
     * 大促活动配置
     */
    @l_2("/v1_activity_marketingHall/indexConfig")

    i_2<GeneralEntity<HomeBigPromotionBean>> fetchBigPromotion();

    /**
     * 获取对应位置的图标
     */
    @l_2("/v1_index_index/navIcon")
    i_2<GeneralEntity<HomeIconBean>> fetchNavIcons();

    /**
     * 获取首页头部信息
     */
    @l_2("/v1_index_index/header")
    i_2<GeneralEntity<HomeHeaderBean>> fetchHeader();

    /**
     * 获取所有首页分类
     */
    @l_2("/v1_goods_search/categoryList")
    i_2<GeneralEntity<HomeCategoryBean>> fetchCategories();

    /**
     * 获取签到信息
     */
    @l_2("/user/v1/task/ApiIndex/showSign")
    i_2<GeneralEntity<SignInfoBean>> fetchSignInfo();

    /**
     * 获取首页广告弹窗
     */
    @l_2("/goods/v1/marketing/home/popup")
    i_2<GeneralEntity<HomeAdvertisingBean>> fetchAdvertising();

    /**
     * 获取营销活动商品
     */
    @l_2("/goods/v1/marketing/home/goods")
    i_2<GeneralEntity<HomeCommonMarketBean>> fetchMarketingGoods(@a_2 HomeMarketingGoodsForm form);
}
