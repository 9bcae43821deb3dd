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

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 首页模块网络请求
 */
public interface HomeApi {

    /**
     * 轮播图
     */
    @POST("/v1_index_index/slides")
    Observable<GeneralEntity<HomeBannerBean>> fetchBanners();

    /**
     * 获取首页商品列表
     */
    @POST("/v1_goods_search/index")
    Observable<GeneralEntity<HomeGoodListBean>> fetchGoodsList(@Body HomeGoodsListForm form);

    /**
     * 优惠活动接口
     */
    @POST("/v1_index_index/getMarketing")
    Observable<GeneralEntity<HomeCommonMarketBean>> fetchMarketing(@Body HomeMarketingForm form);

    /**
     * 优惠活动配置接口
     */
    @POST("/v1_index_index/getMarketingModule")
    Observable<GeneralEntity<HomeMarketingModuleBean>> fetchMarketingModule();


    /**
     * 大促活动配置
     */
    @POST("/v1_activity_marketingHall/indexConfig")

    Observable<GeneralEntity<HomeBigPromotionBean>> fetchBigPromotion();

    /**
     * 获取对应位置的图标
     */
    @POST("/v1_index_index/navIcon")
    Observable<GeneralEntity<HomeIconBean>> fetchNavIcons();

    /**
     * 获取首页头部信息
     */
    @POST("/v1_index_index/header")
    Observable<GeneralEntity<HomeHeaderBean>> fetchHeader();

    /**
     * 获取所有首页分类
     */
    @POST("/v1_goods_search/categoryList")
    Observable<GeneralEntity<HomeCategoryBean>> fetchCategories();

    /**
     * 获取签到信息
     */
    @POST("/user/v1/task/ApiIndex/showSign")
    Observable<GeneralEntity<SignInfoBean>> fetchSignInfo();

    /**
     * 获取首页广告弹窗
     */
    @POST("/goods/v1/marketing/home/popup")
    Observable<GeneralEntity<HomeAdvertisingBean>> fetchAdvertising();

    /**
     * 获取营销活动商品
     */
    @POST("/goods/v1/marketing/home/goods")
    Observable<GeneralEntity<HomeCommonMarketBean>> fetchMarketingGoods(@Body HomeMarketingGoodsForm form);
}
