/*
 * Builds the product part of the goods detail page from four child fragments: banner, advertising,
 * property and addition. Each one gets the goods detail bean and the event center, and most also
 * get the SkuPickerState. The setters must run before initContentView, because it reads the fields
 * they set. The activityType of the SkuPickerState chooses the advertising and property fragments.
 * Those choices are written back into the state object, which therefore carries the chosen
 * fragments.
 */
package com.telrozo.hanwei.business.goods.goodsdetail.ui;

import android.text.TextUtils;
import android.view.View;

import com.aldetec.hanwei.common.base.ui.BaseFragment;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.goods.goodsdetail.addition.ui.GoodsDetaileAdditionFragment;
import com.telrozo.hanwei.business.goods.goodsdetail.advertising.ui.GoodsDetailAdvertisingAgentFragment;
import com.telrozo.hanwei.business.goods.goodsdetail.advertising.ui.GoodsDetailAdvertisingBargainFragment;
import com.telrozo.hanwei.business.goods.goodsdetail.advertising.ui.GoodsDetailAdvertisingBaseFragment;
import com.telrozo.hanwei.business.goods.goodsdetail.advertising.ui.GoodsDetailAdvertisingExchangeFragment;
import com.telrozo.hanwei.business.goods.goodsdetail.advertising.ui.GoodsDetailAdvertisingFullPresellFragment;
import com.telrozo.hanwei.business.goods.goodsdetail.advertising.ui.GoodsDetailAdvertisingGroupFragment;
import com.telrozo.hanwei.business.goods.goodsdetail.advertising.ui.GoodsDetailAdvertisingSeckillFragment;
import com.telrozo.hanwei.business.goods.goodsdetail.advertising.ui.GoodsDetailAdvertisingSubHallFragment;
import com.telrozo.hanwei.business.goods.goodsdetail.advertising.ui.GoodsDetailAdvertisingVIPFragment;
import com.telrozo.hanwei.business.goods.goodsdetail.advertising.ui.GoodsDetailAdvertisingWelfareFragment;
import com.telrozo.hanwei.business.goods.goodsdetail.advertising.ui.GoodsDetailPointExchangeFragment;
import com.telrozo.hanwei.business.goods.goodsdetail.banner.GoodsDetaileBannerFragment;
import com.telrozo.hanwei.business.goods.goodsdetail.event.GoodsDetailEventCenter;
import com.telrozo.hanwei.business.goods.goodsdetail.model.GoodsDetailBean;
import com.telrozo.hanwei.business.goods.goodsdetail.property.ui.GoodsDetailProperBaseFragment;
import com.telrozo.hanwei.business.goods.goodsdetail.property.ui.GoodsDetailPropertyFragment;
import com.telrozo.hanwei.business.goods.goodsdetail.property.ui.GoodsDetailPropertyVipFragment;

import app.util.ServiceFactory;
import e.m.a.q.h.a.skupicker.SkuPickerState;

public class GoodsDetailProductFragment extends BaseFragment {

    public GoodsDetailBean goodsDetail;
    public GoodsDetailEventCenter eventCenter;

    //广告模块
    public GoodsDetailAdvertisingBaseFragment advertisingFragment;

    //Banner模块
    public GoodsDetaileBannerFragment bannerFragment;

    //属性模块
    public GoodsDetailProperBaseFragment properFragment;

    //增值模块
    public GoodsDetaileAdditionFragment additionFragment;

    public SkuPickerState productInfo;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_goods_detail_product;
    }

    @Override
    public void initContentView(View view) {

        //清空布局
        ServiceFactory.clearFragments(getChildFragmentManager());

        //加载广告Banner
        bannerFragment = new GoodsDetaileBannerFragment();
        bannerFragment.setGoodsDetail(goodsDetail);
        // The banner is always added, and it receives productInfo even when that is null.
        bannerFragment.setBannerInfo(productInfo);
        bannerFragment.setEventCenter(eventCenter);
        ServiceFactory.replaceFragment(getChildFragmentManager(), R.id.goods_detail_banner_container, bannerFragment, false);

        if (productInfo != null) {
            //加载广告
            if (!TextUtils.isEmpty(productInfo.activityType)) {
                //判断需要展示哪个广告样式
                switch (productInfo.activityType) {
                    case "group_buying"://拼团
                        productInfo.advertisingFragment = new GoodsDetailAdvertisingGroupFragment();
                        break;
                    case "seckill"://秒 杀
                        productInfo.advertisingFragment = new GoodsDetailAdvertisingSeckillFragment();
                        break;
                    case "bargain"://砍价
                        productInfo.advertisingFragment = new GoodsDetailAdvertisingBargainFragment();
                        break;
                    case "welfare":///福利购
                        productInfo.advertisingFragment = new GoodsDetailAdvertisingWelfareFragment();
                        break;
                    case "sub_hall"://分 销
                        productInfo.advertisingFragment = new GoodsDetailAdvertisingSubHallFragment();
                        break;
                    case "exchange"://兑 换
                        productInfo.advertisingFragment = new GoodsDetailAdvertisingExchangeFragment();
                        break;
                    case "pay_point_exchange"://积分兑换
                        productInfo.advertisingFragment = new GoodsDetailPointExchangeFragment();
                        break;
                    case "vip"://会员商品
                        productInfo.advertisingFragment = new GoodsDetailAdvertisingVIPFragment();
                        break;
                    case "full_presell"://全款预售
                        productInfo.advertisingFragment = new GoodsDetailAdvertisingFullPresellFragment();
                        break;
                    case "zero_presell"://0元预售
                        break;
                    case "give_above_buy"://满赠
                        break;
                    case "discount"://满减
                        break;
                    case "hv_agent"://推荐赚钱金额
                        productInfo.advertisingFragment = new GoodsDetailAdvertisingAgentFragment();
                        break;
                    case "probation_agent"://0元试用金额
                        productInfo.advertisingFragment = new GoodsDetailAdvertisingAgentFragment();
                        break;
                }
            }

            // Read back from the state object, so it also picks up a fragment that was stored
            // there before this call.
            advertisingFragment = productInfo.advertisingFragment;
            if (advertisingFragment != null) {
                advertisingFragment.setGoodsDetail(goodsDetail);
                advertisingFragment.setEventCenter(eventCenter);
                // The SkuPickerState acts as the advertising fragment's listener.
                advertisingFragment.setListener(productInfo);
                ServiceFactory.replaceFragment(getChildFragmentManager(), R.id.goods_detail_advertising_container, advertisingFragment, false);
            }
        }

        //加载商品属性
        if (productInfo != null) {

            //加载属性
            if (!TextUtils.isEmpty(productInfo.activityType)) {

                // -1 marks every activity type that is not one of the four cases below.
                int type = -1;
                //判断需要展示哪个属性样式
                switch (productInfo.activityType) {
                    case "exchange"://兑 换
                        type = 0;
                        break;
                    case "vip"://会员商品
                        type = 1;
                        break;
                    case "hv_agent"://推荐赚钱金额
                        type = 2;
                        break;
                    case "probation_agent"://0元试用金额
                        type = 3;
                        break;
                }

                // Types 0 to 3 select the VIP-style property fragment. For example, "vip" gives 1
                // and the VIP variant, while "seckill" keeps -1 and the plain property fragment.
                if (type != 0
                        && type != 1
                        && type != 2
                        && type != 3) {//普通商品属性
                    productInfo.propertyFragment = new GoodsDetailPropertyFragment();
                } else {//限定了会员商品属性
                    productInfo.propertyFragment = new GoodsDetailPropertyVipFragment();
                }
                properFragment = productInfo.propertyFragment;


            } else {//普通商品属性
                // With no activity type, the plain property fragment is used, but unlike the
                // branch above it is not stored in productInfo.
                properFragment = new GoodsDetailPropertyFragment();
            }

            if (properFragment != null) {
                properFragment.setGoodsDetail(goodsDetail);
                properFragment.setEventCenter(eventCenter);
                // The property fragment reads its selection state from the same SkuPickerState
                // object the advertising fragment listens through.
                properFragment.setPropertyState(productInfo);
                ServiceFactory.replaceFragment(getChildFragmentManager(), R.id.goods_detail_property_container, properFragment, false);
            }
        }


        //加载商品服务
        additionFragment = new GoodsDetaileAdditionFragment();
        if (additionFragment != null) {
            additionFragment.setGoodsDetail(goodsDetail);
            additionFragment.setEventCenter(eventCenter);
            additionFragment.setAdditionPresenter(productInfo);
            ServiceFactory.replaceFragment(getChildFragmentManager(), R.id.goods_detaile_addition_container, additionFragment, false);
        }

    }

    /**
     * Must be set before initContentView, which hands this bean to every child fragment.
     */
    public void setGoodsDetail(GoodsDetailBean goodsDetail) {
        this.goodsDetail = goodsDetail;
    }

    public void setEventCenter(GoodsDetailEventCenter eventCenter) {
        this.eventCenter = eventCenter;
    }


    /**
     * A null state skips the advertising and property fragments, leaving only the banner and the
     * addition fragment.
     */
    public void setProductInfo(SkuPickerState productInfo) {
        this.productInfo = productInfo;
    }

}
