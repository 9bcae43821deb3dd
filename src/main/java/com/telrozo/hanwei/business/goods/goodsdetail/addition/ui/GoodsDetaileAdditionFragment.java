/*
 * Fills the goods-detail addition section: delivery address with a stock and delivery-range check,
 * promotion, coupons, banner, SKU summary, QR code and import tax. initContentView binds views,
 * shows optional rows from goodsDetail, gets the view model, registers LiveData observers and then
 * starts loads in initData and initEvent. The address comes from the first saved address of a
 * logged-in user; without one it comes from device location turned into a region, and on failure
 * from the address stored in preferences. Each of these paths ends in queryStockByRegion, whose
 * observer dispatches "distribution_range_end". The region form, region ids and address list are
 * shared with the host GoodsDetailActivity, so a refreshed page can restore them without asking
 * again.
 */
package com.telrozo.hanwei.business.goods.goodsdetail.addition.ui;

import b.s.CommonUtils;
import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;


import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.location.AMapLocationClient;
import com.aldetec.hanwei.common.base.ui.BaseActivity;
import com.aldetec.hanwei.common.base.viewmodel.BaseViewModel;
import com.aldetec.hanwei.common.widgets.flowlayout.TagFlowLayout;
import com.syverio.locationlib.bean.LocationFailedBean;
import com.syverio.locationlib.bean.LocationSuccessBean;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.goods.goodsdetail.addition.model.GoodsDetailBannerConfigBean;
import com.telrozo.hanwei.business.goods.goodsdetail.addition.model.GoodsDetailCouponListBean;
import com.telrozo.hanwei.business.goods.goodsdetail.addition.model.ReqGoodsDetailCouponListForm;
import com.telrozo.hanwei.business.goods.goodsdetail.addition.model.StockByRegionBean;
import com.telrozo.hanwei.business.goods.goodsdetail.event.AbsGoodsDetailEnvent;
import com.telrozo.hanwei.business.goods.goodsdetail.event.AddressEventBean;
import com.telrozo.hanwei.business.goods.goodsdetail.event.BaseEventBean;
import com.telrozo.hanwei.business.goods.goodsdetail.event.BaseGoodsDetaileEvent;
import com.telrozo.hanwei.business.goods.goodsdetail.event.DistributionRangeEventBean;
import com.telrozo.hanwei.business.goods.goodsdetail.event.EchoSelectedSkuInfoBean;
import com.telrozo.hanwei.business.goods.goodsdetail.event.SkuPickerChangeEventBean;
import com.telrozo.hanwei.business.goods.goodsdetail.model.GoodsDetailBean;
import com.telrozo.hanwei.business.goods.goodsdetail.model.RegionByCoordinateBean;
import com.telrozo.hanwei.business.goods.goodsdetail.model.ReqRegionByCoordinateForm;
import com.telrozo.hanwei.business.goods.goodsdetail.model.ReqStockByRegionForm;
import com.telrozo.hanwei.business.goods.goodsdetail.ui.GoodsDetailActivity;
import com.telrozo.hanwei.business.usercenter.addressmanager.myaddress.model.MyAddressBean;
import com.telrozo.hanwei.widget.addresspicker.bean.BaseAddressParam;
import com.telrozo.hanwei.widget.addresspicker.dialogfragment.AddressPickerDialogFragment;

import app.address.param.AddressParamHandler;
import app.device.DeviceHelper;
import app.goods.detail.viewmodel.GoodsDetailAdditionViewModel;
import app.goods.listener.CouponFlowAdapter;
import app.goods.listener.GoodsDetailAdditionCallback;
import app.imageloader.config.ImageRequest;
import app.logging.Logger;
import app.web.AboutUsUrls;
import app.util.ServiceFactory;
import app.common.util.SpHelper;
import location.callback.LocationCallback;
import location.core.LocationHelper;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情页附加信息（地址、促销、优惠券等）Fragment
 */
public class GoodsDetaileAdditionFragment extends GoodsDetaileAdditionBaseFragment {

    /**
     * Address list filled from the view model's result or restored from the host activity. Its
     * size decides whether the distribution row opens the range dialog or the address picker.
     * queryStockByRegion hands this same list object to the host.
     */
    public ArrayList<MyAddressBean.AddressListBean> addressList = new ArrayList<>();
    public TextView addressText;
    public TextView addressErrorText;
    public TextView skuValueText;
    public TextView skuTipText;
    public TextView promotionDescText;
    public TextView promotionNameText;
    public TextView freeShippingText;
    public ImageView bannerImage;
    public LinearLayout skuPickerLayout;
    public LinearLayout serviceExplainLayout;
    public LinearLayout distributionLayout;
    public LinearLayout promotionLayout;
    public LinearLayout couponLayout;
    public RelativeLayout freeShippingLayout;
    public LinearLayout qrCodeLayout;
    public LinearLayout importTaxLayout;
    public TextView importTaxText;
    public TagFlowLayout couponFlowLayout;
    public View couponDivider;
    /**
     * Assigned in initContentView before any observe or load method runs; those methods
     * dereference it directly.
     */
    public GoodsDetailAdditionViewModel goodsDetailViewModel;
    public AddressPickerDialogFragment addressPickerDialog;
    public ServiceExplainDialogFragment serviceExplainDialog;
    public DistributionRangeDialogFragment distributionRangeDialog;
    public CouponListDialogFragment couponListDialog;

    /**
     * Default quantity sent in the stock request when queryStockByRegion gets no skuQty. Nothing
     * in this class changes it.
     */
    public String qty = "0";

    /**
     * Soft reference to the host, created in initContentView. The permission and location paths
     * read it and do nothing when it has been cleared.
     */
    public SoftReference<BaseActivity> activityRef;
    public FullGiftListDialogFragment fullGiftListDialog;
    public GoodsQRcodeDialogFragment qrCodeDialog;
    public GoodsImportTaxDialogFragment importTaxDialog;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_goods_detaile_addition;
    }

    @Override
    public void initContentView(View parentView) {
        try {
            // Must run first: every visibility toggle below and every later method uses the views
            // bound here.
            initView(parentView);


            // The free-shipping row is shown only when the goods activity flag equals 1. Otherwise
            // the row keeps its layout-defined visibility.
            if (goodsDetail != null && goodsDetail.getActivity() != null
                    && goodsDetail.getActivity().getFreeShipping() == 1) {
                freeShippingLayout.setVisibility(View.VISIBLE);
                freeShippingText.setText(R.string.goods_detail_addition_freight_info_tips);
            }

            // The QR row is shown for any non-empty QR string. A null string throws here, and the
            // catch below then leaves the page for the main screen.
            if (goodsDetail != null && !goodsDetail.getGoodsQRcode().equals("")) {
                qrCodeLayout.setVisibility(View.VISIBLE);
            }

            if (goodsDetail != null && goodsDetail.getIsStride() == 1) {
                importTaxLayout.setVisibility(View.VISIBLE);
            }

            // Clears the SKU hint when the current SKU has no spec package list, or an empty one.
            if (goodsDetail != null) {
                if (goodsDetail.getCurrGoodsSku().getGoodsSkuPackage() == null ||
                        goodsDetail.getCurrGoodsSku().getGoodsSkuPackage().size() == 0)
                    skuTipText.setText("");
            }

            // Scoped to this fragment, so the same view model instance and its LiveData survive
            // configuration changes.
            goodsDetailViewModel =
                    ViewModelProviders.of(this).get(GoodsDetailAdditionViewModel.class);
            activityRef = new SoftReference<>((BaseActivity) getActivity());
            // Observers are registered before initData starts the address load, so its result
            // reaches the address observer. observeBanner and initCouponList each register their
            // observer and start their own request.
            observeLiveData();
            observeBanner();
            initCouponList();
            initData();
            initEvent();

        } catch (Exception e) {
            // Any failure during setup sends the user to the main screen with tab 0. Most methods
            // in this class use the same fallback.
            Logger.logError(e.toString());
            ARouter.getInstance().build("/view/main").withInt("selectTab", 0).navigation();
        }
    }

    /**
     * 监听LiveData
     */
    public final void observeLiveData() {
        try {
            // Address-list observer. It uses the first address when one exists; otherwise it
            // starts the location flow so a region can still be found.
            goodsDetailViewModel.addressList.observe(this, new Observer<List<MyAddressBean.AddressListBean>>() {
                @Override
                public void onChanged(List<MyAddressBean.AddressListBean> addressListBeans) {

                    // Clears and refills in place rather than replacing the field. The object
                    // already given to the host and to the range dialog stays current.
                    addressList.clear();
                    addressList.addAll(addressListBeans);

                    // These locals shadow the region fields and stay 0 for an empty list. That
                    // forces the location branch below.
                    long provinceId = 0;
                    long cityId = 0;
                    long districtId = 0;
                    // Only the first entry counts. For example, a list [A(province 11, city 1101,
                    // district 110101), B] checks stock for A's three ids.
                    if (addressList.size() > 0) {
                        MyAddressBean.AddressListBean addressBean = addressList.get(0);
                        provinceId = addressBean.getProvinceId();
                        cityId = addressBean.getCityId();
                        districtId = addressBean.getDistrictId();
                        addressText.setText(addressBean.getProvinceName()
                                + " " + addressBean.getCityName() + " " + addressBean.getDistricName());
                        addressErrorText.setVisibility(View.INVISIBLE);
                    }

                    // Both conditions are needed. The text may already hold an address restored
                    // from the host while the ids are still 0, and that case still goes to
                    // location.
                    if (!TextUtils.isEmpty(addressText.getText()) && provinceId > 0) {
                        queryStockByRegion(provinceId, cityId, districtId, null);
                    } else {
                        try {
                            BaseActivity activity = activityRef.get();
                            if (activity != null) {
                                /**已有定位权限时直接定位，否则先申请权限*/
                                String[] permissions = new String[]{
                                        Manifest.permission.ACCESS_COARSE_LOCATION,
                                        Manifest.permission.ACCESS_FINE_LOCATION,
                                        Manifest.permission.READ_PHONE_STATE,
                                        Manifest.permission.READ_PHONE_NUMBERS
                                };
                                if (CommonUtils.hasPermissions((android.content.Context) activity, permissions)) {
                                    startLocating();
                                } else {
                                    try {
                                        // The callback object is given this fragment and the
                                        // activity. If the request itself throws, locating is
                                        // started anyway.
                                        CommonUtils.requestPermissions(activity,
                                                new GoodsDetailAdditionCallback(GoodsDetaileAdditionFragment.this, activity),
                                                permissions);
                                    } catch (Exception e) {
                                        Logger.logError(e.toString());
                                        startLocating();
                                    }
                                }
                            }
                        } catch (Exception e) {
                            Logger.logError(e.toString());
                            /**
                             * 跳转到首页
                             */
                            ARouter.getInstance().build("/view/main").withInt("selectTab", 0).navigation();
                        }
                    }
                }
            });

            // Coordinate-to-region result. It shows the region, writes the shared region fields
            // and starts the stock check for that region.
            goodsDetailViewModel.regionByCoordinate.observe(this, new Observer<RegionByCoordinateBean>() {
                @Override
                public void onChanged(RegionByCoordinateBean regionByCoordinateBean) {

                    String success = "GPS解析地址 : " + regionByCoordinateBean.toString();
                    Logger.logError(success);

                    addressText.setText(regionByCoordinateBean.getProvinceName() + " "
                            + regionByCoordinateBean.getCityName() + " "
                            + regionByCoordinateBean.getDistrictName());

                    // Writes the same fields the address-picker callback sets. Those fields are
                    // read again when the picker returns no parameter.
                    provinceId = regionByCoordinateBean.getProvinceId();
                    cityId = regionByCoordinateBean.getCityId();
                    districtId = regionByCoordinateBean.getDistrictId();
                    addressErrorText.setVisibility(View.INVISIBLE);
                    addressErrorText.setText("");
                    queryStockByRegion(regionByCoordinateBean.getProvinceId(),
                            regionByCoordinateBean.getCityId(), regionByCoordinateBean.getDistrictId(), null);
                }
            });


            // Stock and delivery-range result. It maps the response code to a range event for
            // other listeners on the event center.
            goodsDetailViewModel.stockByRegion.observe(this, new Observer<StockByRegionBean>() {
                @Override
                public void onChanged(StockByRegionBean stockStatusBean) {

                    // Hides the loading indicator before the early return, so a sold-out item does
                    // not leave it spinning. This `activity` is the inherited field, not the local
                    // declared below.
                    activity.hideCommonLoading();

                    // Sold-out goods skip the whole evaluation, and no range event is dispatched.
                    if (goodsDetail != null && goodsDetail.getIsSellOut() == 1) {
                        return;
                    }

                    // Stores the form on the host so a later queryStockByRegion or a refresh can
                    // reuse the same form.
                    GoodsDetailActivity activity = (GoodsDetailActivity) getActivity();
                    if (activity != null) {
                        activity.setRegionStockForm(stockByRegionForm);
                    }

                    // Stays null for code 9002 and for the suppressed bargain case. Either way, no
                    // event is sent.
                    DistributionRangeEventBean distributionRangeEventBean = null;

                    String success = "配送区域校验完成---> : " + stockStatusBean.toString();
                    Logger.logError(success);
                    // Code mapping: 9000 gives state 2 plus a toast. 9001 gives state 1 plus a
                    // toast and red error text. 9002 only logs. Any other code gives state 0.
                    if (stockStatusBean.getCode() == 9000) {
                        distributionRangeEventBean
                                = new DistributionRangeEventBean(2);
                        showCommonToast(stockStatusBean.getMsg());
                    } else if (stockStatusBean.getCode() == 9001) {

                        /**
                         * 砍价状态为2或5时不提示超出配送范围
                         */
                        if(!additionPresenter.isBargain()
                                ||!(goodsDetail.getCurrGoodsSku().getBargainStatus() ==
                                2||
                                goodsDetail.getCurrGoodsSku().getBargainStatus() ==
                                        5)) {
                            distributionRangeEventBean = new DistributionRangeEventBean(1);
                            showCommonToast(stockStatusBean.getMsg());
                            addressErrorText.setVisibility(View.VISIBLE);
                            addressErrorText.setTextColor(getResources().getColor(R.color.text_red));
                            addressErrorText.setText(stockStatusBean.getMsg());
                        }
                    } else if (stockStatusBean.getCode() == 9002) {
                        /**属于下架状态*/

                        Logger.logError("商品已下架");
                    } else {
                        distributionRangeEventBean
                                = new DistributionRangeEventBean(0);

                    }


                    if (distributionRangeEventBean != null) {
                        // Attaches the checked form so listeners know which region, SKU and
                        // quantity the state refers to.
                        distributionRangeEventBean.setReqStockByRegionForm(stockByRegionForm);
                        eventCenter.dispatchEvent("distribution_range_end", distributionRangeEventBean);
                    }
                }
            });
        } catch (Exception e) {
            Logger.logError(e.toString());
            ARouter.getInstance().build("/view/main").withInt("selectTab", 0).navigation();
        }
    }

    /**
     * Request form for the stock check. It is kept in sync with the host activity's copy by
     * queryStockByRegion and by the stock observer.
     */
    public ReqStockByRegionForm stockByRegionForm;

    /**
     * 根据区域查询库存校验是否可配送
     */
    public final void queryStockByRegion(long provinceId, long cityId, long districtId, String skuQty) {

        try {
            GoodsDetailActivity activity = (GoodsDetailActivity) getActivity();
            // Publishes the displayed address and list to the host. initData reads them back
            // through getSourceTag and getAddressList when the host needs a refresh.
            if (addressText != null && activity != null) {
                activity.setSourceTag(addressText.getText().toString());
                activity.setAddressList(addressList);
            }

            if (goodsDetail != null) {

                // A new form is made only when neither this fragment nor the host has one.
                // Otherwise the host's form object is reused, or a new one if the host has none.
                // Both branches then set the same six fields.
                if (stockByRegionForm == null && activity.getRegionStockForm() == null) {
                    stockByRegionForm = new ReqStockByRegionForm();
                    stockByRegionForm.setActivityType(additionPresenter.getActivityTypeName());
                    stockByRegionForm.setActivityId(additionPresenter.getActivityId2());
                    stockByRegionForm.setCityId(cityId);
                    stockByRegionForm.setProvinceId(provinceId);
                    stockByRegionForm.setDistrictId(districtId);
                    stockByRegionForm.setSkuId(String.valueOf(goodsDetail.getCurrGoodsSku().getSkuId()));
                } else {
                    stockByRegionForm = activity.getRegionStockForm();
                    if (stockByRegionForm == null) {
                        stockByRegionForm = new ReqStockByRegionForm();
                    }

                    stockByRegionForm.setActivityType(additionPresenter.getActivityTypeName());
                    stockByRegionForm.setActivityId(additionPresenter.getActivityId2());
                    stockByRegionForm.setCityId(cityId);
                    stockByRegionForm.setProvinceId(provinceId);
                    stockByRegionForm.setDistrictId(districtId);
                    stockByRegionForm.setSkuId(String.valueOf(goodsDetail.getCurrGoodsSku().getSkuId()));
                }
            }

            // A non-empty skuQty wins. Null or "" falls back to qty, so the refresh path in
            // initData, which passes "", also sends "0".
            if (!TextUtils.isEmpty(skuQty)) {
                stockByRegionForm.setQty(skuQty);
            } else {
                stockByRegionForm.setQty(qty);
            }

            String success = "-----> : " + stockByRegionForm.toString();
            Logger.logError(success);

            // Errors only log, hide the loading indicator and toast the server message. No range
            // event is dispatched on failure.
            goodsDetailViewModel.loadStockByRegion(stockByRegionForm, new BaseViewModel.OnErrorListener() {
                @Override
                public void onError(Throwable e, int code, String msg) {
                    String error = "配送区域校验失败--->" + msg;
                    Logger.logError(error);
                    GoodsDetaileAdditionFragment.this.activity.hideCommonLoading();
                    showCommonToast(msg);
                }
            });
        } catch (Exception e) {
            Logger.logError(e.toString());
            ARouter.getInstance().build("/view/main").withInt("selectTab", 0).navigation();
        }
    }

    /**
     * Region chosen in the picker or resolved from coordinates. The name fields are set only by
     * the picker callback, which also reads them back to build the address text.
     */
    public long provinceId;
    public long cityId;
    public long districtId;
    public long streetId;
    public String provinceName;
    public String cityName;
    public String districtName;
    public String streetName;

    /**
     * 根据经纬度查询所在区域
     *
     * @param longitude 经度
     * @param latitude  纬度
     */
    public final void requestRegionByCoordinate(double longitude, double latitude) {

        ReqRegionByCoordinateForm form = new ReqRegionByCoordinateForm();
        form.setLongitude(String.valueOf(longitude));
        form.setLatitude(String.valueOf(latitude));
        goodsDetailViewModel.loadRegionByCoordinate(form, new BaseViewModel.OnErrorListener() {
            @Override
            public void onError(Throwable e, int code, String msg) {
                loadSavedAddress();
            }
        });
    }

    //监听Banner
    public final void observeBanner() {
        try {
            // Loads the configured banner image and opens its link on tap. With no image URL, it
            // shows the default banner and link unless the goods are marked bought (isBuy 1).
            goodsDetailViewModel.bannerConfig.observe(this, new Observer<GoodsDetailBannerConfigBean>() {
                @Override
                public void onChanged(GoodsDetailBannerConfigBean config) {

                    if (!TextUtils.isEmpty(config.getGoodsDetailBannerImg())) {
                        ImageRequest.ImageRequestBuilder builder = new ImageRequest.ImageRequestBuilder();
                        builder.target = bannerImage;
                        builder.url = config.getGoodsDetailBannerImg();
                        builder.build().submit();

                        bannerImage.setOnClickListener((v) -> {
                            ServiceFactory.openLink(getActivity(), config.getLink(), Intent.FLAG_ACTIVITY_NEW_TASK);
                        });

                        bannerImage.setVisibility(View.VISIBLE);

                    } else {
                        /**只有商品未被购买时才显示默认Banner*/
                        if (goodsDetail.getIsBuy() != 1) {
                            bannerImage.setVisibility(View.VISIBLE);
                            bannerImage.setImageResource(R.drawable.img_goods_detail_default_banner);
                            bannerImage.setOnClickListener((v) -> {
                                ServiceFactory.openLink(getActivity(), AboutUsUrls.DEFAULT_BANNER_LINK, Intent.FLAG_ACTIVITY_NEW_TASK);
                            });
                        }
                    }
                }
            });

            // On error the banner view is made visible in every case. When isBuy is 1 it keeps
            // whatever image it already had and gets no new click target.
            goodsDetailViewModel.loadBannerConfig(new BaseViewModel.OnErrorListener() {
                @Override
                public void onError(Throwable e, int code, String msg) {
                    bannerImage.setVisibility(View.VISIBLE);
                    /**只有商品未被购买时才显示默认Banner*/
                    if (goodsDetail.getIsBuy() != 1) {
                        bannerImage.setImageResource(R.drawable.img_goods_detail_default_banner);
                        bannerImage.setOnClickListener((v) -> {
                            ServiceFactory.openLink(getActivity(), AboutUsUrls.DEFAULT_BANNER_LINK, Intent.FLAG_ACTIVITY_NEW_TASK);
                        });
                    }
                }
            });

        } catch (Exception e) {
            Logger.logError(e.toString());
            ARouter.getInstance().build("/view/main").withInt("selectTab", 0).navigation();
        }

    }


    //监听优惠券
    public final void initCouponList() {
        try {
            // The coupon row and divider appear only when at least one of the two lists is
            // non-empty. Otherwise they keep their layout visibility.
            goodsDetailViewModel.couponList.observe(this, new Observer<GoodsDetailCouponListBean>() {
                @Override
                public void onChanged(GoodsDetailCouponListBean couponListBean) {

                    if (couponListBean != null && (
                            (couponListBean.getCanReceiveList() != null && couponListBean.getCanReceiveList().size() > 0) ||
                                    (couponListBean.getHasReceiveList() != null && couponListBean.getHasReceiveList().size() > 0))) {
                        couponLayout.setVisibility(View.VISIBLE);
                        couponDivider.setVisibility(View.VISIBLE);


                        /**优惠券列表信息*/
                        ArrayList<GoodsDetailCouponListBean.ListBean> couponList = null;
                        try {
                            couponList = new ArrayList<>();

                            // Received coupons take precedence over claimable ones. For example, 2
                            // received and 5 claimable shows only the 2 received; 0 received shows
                            // all 5 claimable.
                            List<GoodsDetailCouponListBean.ListBean> hasReceiveList = couponListBean.getHasReceiveList();
                            if (hasReceiveList != null && hasReceiveList.size() > 0) {
                                for (GoodsDetailCouponListBean.ListBean bean : hasReceiveList) {
                                    couponList.add(bean);
                                }
                            } else {
                                for (GoodsDetailCouponListBean.ListBean bean : couponListBean.getCanReceiveList()) {
                                    couponList.add(bean);
                                }
                            }

                        } catch (Exception e) {
                            Logger.logError(e.toString());
                            ARouter.getInstance().build("/view/main").withInt("selectTab", 0).navigation();
                            // After a failure the adapter gets a null list, and the page is left
                            // for the main screen.
                            couponList = null;
                        }

                        couponFlowLayout.setAdapter(new CouponFlowAdapter(getActivity(), couponList));
                        // The chips are made non-interactive, so opening the coupon dialog is left
                        // to the row's click listener below.
                        couponFlowLayout.setEnabled(false);
                        couponFlowLayout.setClickable(false);
                    }
                }
            });

            ReqGoodsDetailCouponListForm reqGoodsDetailCouponListForm = new ReqGoodsDetailCouponListForm();
            // Activity id and type are added only when the goods carry an activity. Otherwise only
            // the SPU id is sent.
            reqGoodsDetailCouponListForm.setSpuId(goodsDetail.getSpuId());
            if (goodsDetail.getActivity() != null) {
                reqGoodsDetailCouponListForm.setActivityId(goodsDetail.getActivity().getActivityId());
                reqGoodsDetailCouponListForm.setActivityType(goodsDetail.getActivity().getActivityType());
            }


            // Errors are ignored, so on failure the coupon row keeps its current visibility.
            goodsDetailViewModel.loadCouponList(reqGoodsDetailCouponListForm,
                    new BaseViewModel.OnErrorListener() {
                        @Override
                        public void onError(Throwable e, int code, String msg) {


                        }
                    });

            couponLayout.setEnabled(true);
            couponLayout.setClickable(true);
            // Opening requires a login check. The dialog is created once, and its SPU and activity
            // arguments are refreshed on each tap.
            couponLayout.setOnClickListener((v) -> {
                if (ServiceFactory.checkLogin(getActivity())) {

                    if (couponListDialog == null) {
                        couponListDialog = new CouponListDialogFragment();
                    }
                    couponListDialog.setSpuId(goodsDetail.getSpuId());
                    if (goodsDetail.getActivity() != null) {
                        couponListDialog.setActivityId(goodsDetail.getActivity().getActivityId());
                        couponListDialog.setActivityType(goodsDetail.getActivity().getActivityType());
                    }
                    couponListDialog.show(getChildFragmentManager(), "222");
                }

            });

        } catch (Exception e) {
            Logger.logError(e.toString());
            ARouter.getInstance().build("/view/main").withInt("selectTab", 0).navigation();
        }

    }

    /**
     * 初始化数据
     */
    public final void initData() {
        try {
            // Runs before the goodsDetail null check below. Null goods data throws here and falls
            // to the catch.
            importTaxText.setText(getString(R.string.goods_price_unit_symbol) + goodsDetail.getCurrGoodsSku().getImportTax());

            if (additionPresenter != null && goodsDetail != null) {

                // Only the first promotion is shown in the row.
                List<GoodsDetailBean.PromotionsBean> promotions = goodsDetail.getPromotions();
                if (promotions != null && promotions.size() > 0) {// 有商品促销

                    // 加载第一条促销信息
                    GoodsDetailBean.PromotionsBean promotionsBean = promotions.get(0);
                    promotionNameText.setText(promotionsBean.getName());

                    StringBuilder builder = new StringBuilder();

                    // Non-empty description lines are joined, each followed by ";". For example,
                    // ["A", "", "B"] becomes "A;B;".
                    if (promotionsBean.getDescription() != null && promotionsBean.getDescription().size() > 0) {
                        List<String> stringList = promotionsBean.getDescription();
                        for (String s : stringList) {
                            if (TextUtils.isEmpty(s)) {
                                continue;
                            }

                            builder.append(s).append(";");
                        }
                    }

                    promotionLayout.setVisibility(View.VISIBLE);
                    promotionDescText.setText(builder.toString());

                    // The promotion id comes from the goods activity and stays 0 when there is
                    // none. "full_price_gift" opens the gift dialog after a login check; any other
                    // type opens the goods list filtered by promotion type and id.
                    promotionLayout.setOnClickListener((v) -> {
                        long promotionId = 0;
                        if (goodsDetail != null && goodsDetail.getActivity() != null) {
                            promotionId = goodsDetail.getActivity().getActivityId();
                        }

                        /**
                         * 满返赠
                         */

                        if (promotionsBean.getPromotionsType().equals("full_price_gift")) {
                            if (ServiceFactory.checkLogin(getActivity())) {
                                if (fullGiftListDialog == null) {
                                    fullGiftListDialog = new FullGiftListDialogFragment();
                                }
                                fullGiftListDialog.setGiftList(promotionsBean.getGiftList());

                                fullGiftListDialog.setActivityInfo(promotionsBean.getStartTime(),
                                        promotionsBean.getEndTime(), goodsDetail.getActivity() != null ? goodsDetail.getActivity().getActivityType() : "");

                                fullGiftListDialog.show(getChildFragmentManager(), "222");
                            }
                        } else {

                            ARouter.getInstance().build("/view/goodsList").withInt("goodsListMode", 1)
                                    .withString("promotions_type", promotionsBean.getPromotionsType())
                                    .withLong("promotions_id", promotionId).navigation();
                        }
                    });
                }
            }

            // The picker is created once. Its callback stores the choice in the region fields and
            // preferences, resets the host group number to -1, updates the address text, shows
            // loading and runs the stock check.
            if (addressPickerDialog == null) {
                addressPickerDialog = new AddressPickerDialogFragment.Builder().build();
                addressPickerDialog.setCallback(new AddressParamHandler() {
                    @Override
                    public void handleParam(BaseAddressParam param) {
                        if (param != null) {
                            provinceName = param.getProvinceName();
                            provinceId = param.getProvinceId();
                            cityName = param.getCityName();
                            cityId = param.getCityId();
                            districtName = param.getDistricName();
                            districtId = param.getDistrictId();
                            streetName = param.getStreetName();
                            streetId = param.getStreetId();

                            /**保存用户选择的地址*/
                            SpHelper.getInstance(getActivity()).put("user_selected_address_key", param);

                            GoodsDetailActivity activity = (GoodsDetailActivity) getActivity();
                            if (activity != null) {
                                activity.setGroupNum(-1);
                            }
                        }

                        // Built from the fields rather than the parameter, so a null parameter
                        // shows and checks the previously chosen region again.
                        addressText.setText(provinceName + " " + cityName + " " + districtName);
                        addressErrorText.setVisibility(View.INVISIBLE);
                        addressErrorText.setTextColor(getResources().getColor(R.color.text_grey));
                        addressErrorText.setText("");
                        activity.showCommonLoading();
                        queryStockByRegion(provinceId, cityId, districtId, null);
                    }
                });
            }

            showSkuPackage();

            // Refresh path: the host already holds the address text, list and form, so they are
            // restored and stock is checked again without loading addresses. addressList is
            // appended to, not cleared.
            GoodsDetailActivity activity = (GoodsDetailActivity) getActivity();
            if (activity != null && activity.isNeedRefresh()) {
                if (addressText != null) {
                    addressText.setText(activity.getSourceTag());
                    if (!TextUtils.isEmpty(addressText.getText().toString())) {
                        addressErrorText.setVisibility(View.INVISIBLE);
                        addressErrorText.setText("");
                    }

                    addressList.addAll(activity.getAddressList());
                    if (activity.getRegionStockForm() != null) {
                        queryStockByRegion(activity.getRegionStockForm().getProvinceId(),
                                activity.getRegionStockForm().getCityId(),
                                activity.getRegionStockForm().getDistrictId(),
                                "");
                    }
                }
            } else {
                /**用户已登录时加载地址列表*/
                if (ServiceFactory.isLoggedIn(getActivity())) {
                    goodsDetailViewModel.loadAddressList(new BaseViewModel.OnErrorListener() {
                        @Override
                        public void onError(Throwable e, int code, String msg) {
                            // The error is only logged; the loading indicator is not hidden here.
                            Logger.logError(msg);
                        }
                    });
                } else {
                    this.activity.hideCommonLoading();
                }
            }
        } catch (Exception e) {
            Logger.logError(e.toString());
            ARouter.getInstance().build("/view/main").withInt("selectTab", 0).navigation();
        }
    }


    /**
     * Fallback used when location fails or the coordinate lookup errors. It shows and checks the
     * address stored by the picker, or just hides the loading indicator when none can be parsed.
     */
    public final void loadSavedAddress() {

        try {
            String addressStr = SpHelper.getInstance(getActivity()).getString("user_selected_address_key");
            BaseAddressParam selectedAddress = ServiceFactory.fromJson(addressStr, BaseAddressParam.class);
            if (selectedAddress != null) {
                addressText.setText(selectedAddress.getProvinceName() + " " + selectedAddress.getCityName()
                        + " " + selectedAddress.getDistricName());
                addressErrorText.setVisibility(View.INVISIBLE);
                addressErrorText.setText("");
                queryStockByRegion(selectedAddress.getProvinceId(), selectedAddress.getCityId(),
                        selectedAddress.getDistrictId(), null);
            } else {
                activity.hideCommonLoading();
            }
        } catch (Exception e) {
            Logger.logError(e.toString());
            ARouter.getInstance().build("/view/main").withInt("selectTab", 0).navigation();
        }
    }

    /**
     * Starts one location request through the location helper. Success goes on to the
     * coordinate-to-region lookup, failure goes to the saved address, and the finished callback
     * does nothing.
     */
    public final void startLocating() {

        try {
            /**
             * 开始定位
             */
            BaseActivity activity = activityRef.get();
            if (activity != null) {

                // Marks the location SDK's privacy notice as shown and agreed before the helper
                // starts location.
                AMapLocationClient.updatePrivacyShow(DeviceHelper.application, true, true);
                AMapLocationClient.updatePrivacyAgree(DeviceHelper.application, true);

                LocationHelper.SingletonHolder.INSTANCE.startLocation(activity, new LocationCallback() {
                    @Override
                    public void onLocationSucceeded(LocationSuccessBean locationSuccessBean) {
                        String location = "定位成功 : " + locationSuccessBean.toString();
                        Logger.logError(location);
                        requestRegionByCoordinate(locationSuccessBean.getLocationLongitude(),
                                locationSuccessBean.getLocationLatitude());
                    }

                    @Override
                    public void onLocationFailed(LocationFailedBean locationFailedBean) {

                        loadSavedAddress();
                    }

                    @Override
                    public void onLocationFinished() {
                    }
                });
            }
        } catch (Exception e) {
            Logger.logError(e.toString());
            ARouter.getInstance().build("/view/main").withInt("selectTab", 0).navigation();
        }
    }

    public final void initEvent() {
        try {
            // Address chosen elsewhere on the page: shows it, clears the error, shows loading and
            // runs the stock check for its region ids. Event data that is not an AddressEventBean
            // throws and reaches the catch.
            eventCenter.addListener("address_selected_success", new AbsGoodsDetailEnvent() {
                @Override
                public void onEvent(Object eventData) {
                    AddressEventBean addressEventBean = (AddressEventBean) eventData;
                    BaseAddressParam addressBean = addressEventBean.getAddressListBean();
                    if (addressBean != null) {
                        addressText.setText(addressBean.getProvinceName()
                                + " " + addressBean.getCityName() + " " + addressBean.getDistricName());
                        addressErrorText.setVisibility(View.INVISIBLE);
                        addressErrorText.setText("");
                        String addressSelect = "选择的地址是 : " + addressEventBean.getAddressListBean();
                        Logger.logError(addressSelect);
                        activity.showCommonLoading();
                        queryStockByRegion(addressBean.getProvinceId(), addressBean.getCityId(), addressBean.getDistrictId(), null);
                    }
                }
            });

            // Opens the same picker instance the distribution row uses.
            eventCenter.addListener("click_open_address_wheel_picker", eventData -> {
                if (addressPickerDialog != null) {
                    addressPickerDialog.show(getChildFragmentManager(), "121");
                }
            });

            // After the SKU picker closes, rebuilds the SKU text from the new SKU's specs, each
            // followed by a space. For example, "Red" and "XL" become "Red XL ". The hint is
            // hidden in both branches.
            eventCenter.addListener("sku_picker_end", eventData -> {

                SkuPickerChangeEventBean changeEventBean = (SkuPickerChangeEventBean) eventData;
                if (changeEventBean != null) {
                    GoodsDetailBean goodsDetailBean = changeEventBean.getGoodsDetailBean();
                    if (goodsDetailBean != null) {
                        GoodsDetailBean.CurrGoodsSkuBean currGoodsSkuBean = goodsDetailBean.getCurrGoodsSku();
                        if (currGoodsSkuBean != null) {
                            List<GoodsDetailBean.CurrGoodsSkuBean.GoodsSkuPackageBean> list = currGoodsSkuBean.getGoodsSkuPackage();
                            if (list != null && list.size() > 0) {
                                StringBuilder stringBuilder = new StringBuilder();
                                for (GoodsDetailBean.CurrGoodsSkuBean.GoodsSkuPackageBean skuSelfBean : list) {
                                    stringBuilder.append(skuSelfBean.getSpecValue() + " ");
                                }
                                skuValueText.setText(stringBuilder.toString());
                                skuTipText.setVisibility(View.INVISIBLE);
                            } else {

                                skuTipText.setVisibility(View.INVISIBLE);
                            }
                        }
                    }
                }
            });


            // Echoes a chosen SKU. Null packages are skipped, and when isGroupOne is true, specs
            // containing "团" are skipped as well. For example, ["Red", "2人团"] then shows "Red ".
            eventCenter.addListener("echo_selected_sku_info", new BaseGoodsDetaileEvent() {
                @Override
                public void onEvent(Object eventData) {

                    EchoSelectedSkuInfoBean echoSelectedSkuInfoBean = (EchoSelectedSkuInfoBean) eventData;
                    if (echoSelectedSkuInfoBean == null ||
                            echoSelectedSkuInfoBean.getSelectedSku() == null ||
                            echoSelectedSkuInfoBean.getSelectedSku().getGoodsSkuPackage() == null) {
                        return;
                    }

                    List<GoodsDetailBean.CurrGoodsSkuBean.GoodsSkuPackageBean> list = echoSelectedSkuInfoBean.getSelectedSku().getGoodsSkuPackage();
                    StringBuilder stringBuilder = new StringBuilder();
                    for (GoodsDetailBean.CurrGoodsSkuBean.GoodsSkuPackageBean packageBean : list) {
                        if (packageBean == null) {
                            continue;
                        }

                        if (echoSelectedSkuInfoBean.isGroupOne() &&
                                packageBean.getSpecValue().contains("团")) {
                            continue;
                        }

                        stringBuilder.append(packageBean.getSpecValue() + " ");

                    }

                    if (skuValueText != null) {
                        skuValueText.setText(stringBuilder);

                        skuTipText.setVisibility(View.INVISIBLE);
                    }
                }
            });


            // With saved addresses, opens the range dialog. It is created once, so its argument
            // bundle holds the list as it was on the first tap. With no addresses, opens the
            // address picker instead.
            distributionLayout.setOnClickListener(v -> {
                if (addressList.size() != 0) {
                    if (distributionRangeDialog == null) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("address_list_bean_list", addressList);
                        distributionRangeDialog = new DistributionRangeDialogFragment();
                        distributionRangeDialog.setArguments(bundle);
                        distributionRangeDialog.setEventCenter(eventCenter);
                    }
                    distributionRangeDialog.show(getChildFragmentManager(), "service_explain_dialog_fragment_tag");
                } else {
                    if (addressPickerDialog != null) {
                        addressPickerDialog.show(getChildFragmentManager(), "121");
                    }
                }

            });

            skuPickerLayout.setOnClickListener((v) -> {
                // Only dispatches an event; the SKU picker itself is opened by a listener of
                // "click_open_sku_picker".
                eventCenter.dispatchEvent("click_open_sku_picker", new BaseEventBean());
            });

            serviceExplainLayout.setOnClickListener((v) -> {
                if (serviceExplainDialog == null) {
                    serviceExplainDialog = new ServiceExplainDialogFragment();
                }
                serviceExplainDialog.show(getChildFragmentManager(), "service_explain_dialog_fragment_tag");
            });

            qrCodeLayout.setOnClickListener((v) -> {
                if (qrCodeDialog == null) {
                    qrCodeDialog = new GoodsQRcodeDialogFragment();
                }
                // QR content is set again on every tap from the current goods data.
                qrCodeDialog.setQrContent(goodsDetail.getGoodsQRcode());
                qrCodeDialog.show(getChildFragmentManager(),"999");
            });

            importTaxLayout.setOnClickListener((v) -> {
                if (importTaxDialog == null) {
                    importTaxDialog = new GoodsImportTaxDialogFragment();
                }
                // The import-tax explanation is passed as HTML and refreshed on every tap.
                importTaxDialog.setHtml(goodsDetail.getImportTaxExplain());
                importTaxDialog.show(getChildFragmentManager(),"");
            });
        } catch (Exception e) {
            Logger.logError(e.toString());
            ARouter.getInstance().build("/view/main").withInt("selectTab", 0).navigation();
        }
    }

    /**
     * Binds every view field. It must run before any method that touches views, which
     * initContentView guarantees by calling it first.
     */
    public final void initView(View view) {
        distributionLayout = view.findViewById(R.id.goods_detail_distribution_layout);

        skuPickerLayout = view.findViewById(R.id.goods_detail_addition_sku_layout);
        serviceExplainLayout = view.findViewById(R.id.goods_detail_service_explain_layout);
        addressText = view.findViewById(R.id.goods_detail_address_value_text);
        addressErrorText = view.findViewById(R.id.goods_detail_error_hint_text);
        skuValueText = view.findViewById(R.id.goods_detail_addition_sku_value);
        skuTipText = view.findViewById(R.id.goods_detail_addition_sku_text);
        promotionLayout = view.findViewById(R.id.goods_detail_product_promotion_layout);
        promotionNameText = view.findViewById(R.id.goods_detail_promotion_name_text);
        promotionDescText = view.findViewById(R.id.goods_detail_promotion_desc_text);
        freeShippingLayout = view.findViewById(R.id.goods_detail_free_shipping_layout);
        freeShippingText = view.findViewById(R.id.goods_detail_free_shipping_text);
        bannerImage = view.findViewById(R.id.goods_detail_bottom_image);
        couponLayout = view.findViewById(R.id.goods_detail_coupon_layout);
        couponFlowLayout = view.findViewById(R.id.goods_detail_coupon_flow_layout);
        couponDivider = view.findViewById(R.id.goods_detail_coupon_divider);

        qrCodeLayout = view.findViewById(R.id.goods_detail_qrcode_layout);
        importTaxLayout = view.findViewById(R.id.goods_detail_import_tax_layout);
        importTaxText = view.findViewById(R.id.goods_detail_import_tax_sku_text);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the child fragment manager, where every dialog opened by this fragment is shown.
        ServiceFactory.removeFragments(getChildFragmentManager());
    }

    /**
     * Shows the current SKU's spec values, each followed by a space, from goodsDetail at load
     * time. An empty spec list only hides the hint.
     */
    public final void showSkuPackage() {
        try {
            if (goodsDetail != null) {
                GoodsDetailBean.CurrGoodsSkuBean currGoodsSkuBean = goodsDetail.getCurrGoodsSku();
                if (currGoodsSkuBean != null) {
                    List<GoodsDetailBean.CurrGoodsSkuBean.GoodsSkuPackageBean> list = currGoodsSkuBean.getGoodsSkuPackage();
                    if (list != null && list.size() > 0) {
                        StringBuilder stringBuilder = new StringBuilder();
                        for (GoodsDetailBean.CurrGoodsSkuBean.GoodsSkuPackageBean skuSelfBean : list) {
                            stringBuilder.append(skuSelfBean.getSpecValue() + " ");
                        }
                        skuValueText.setText(stringBuilder.toString());
                        skuTipText.setVisibility(View.INVISIBLE);
                    } else {
                        skuTipText.setVisibility(View.INVISIBLE);
                    }
                }
            }
        } catch (Exception e) {
            Logger.logError(e.toString());
            ARouter.getInstance().build("/view/main").withInt("selectTab", 0).navigation();
        }
    }
}
