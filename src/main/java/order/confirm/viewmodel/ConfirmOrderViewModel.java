/*
 * Drives an order-confirmation screen: it sends three server requests (settlement preview, order
 * creation and coupon matching) and publishes each success into its own LiveData field. Every
 * failure goes straight to the listener the caller passes in. Each request is wrapped by
 * RxHelper's scheduler and result handling and passed through LifecycleBinder.bind with this view
 * model before it is subscribed. The rest are pure conversions. One flattens the settlement's
 * shops into typed rows for a multi-type list, two turn coupon lists into rows with a selection
 * flag, and one checks whether a chosen coupon is flagged best.
 */
package order.confirm.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.aldetec.hanwei.common.base.viewmodel.BaseViewModel;
import com.syverio.networklib.network.GeneralObserverSubscriber;
import com.telrozo.hanwei.business.order.confirmorder.model.MatchCouponBean;
import com.telrozo.hanwei.business.order.confirmorder.model.MatchCouponForm;
import com.telrozo.hanwei.business.order.confirmorder.model.MatchCouponNewBean;
import com.telrozo.hanwei.business.order.confirmorder.model.OrderConfirmBean;
import com.telrozo.hanwei.business.order.confirmorder.model.OrderConfirmForm;
import com.telrozo.hanwei.business.order.confirmorder.model.OrderConfirmShopNewBean;
import com.telrozo.hanwei.business.order.confirmorder.model.OrderCreatBean;
import com.telrozo.hanwei.business.order.confirmorder.model.OrderCreateForm;

import app.request.RequestObservable;
import app.request.RequestPair;
import common.lifecycle.LifecycleBinder;
import app.util.ServiceFactory;
import common.rx.RxHelper;
import order.confirm.api.OrderConfirmApi;

import java.util.ArrayList;
import java.util.List;

public class ConfirmOrderViewModel extends BaseViewModel {

    /**
     * Written only on server success, so a failed request leaves the previous value in place.
     * LiveData.setValue may only be called on the main thread, and the same holds for the two
     * fields below.
     */
    public MutableLiveData<OrderConfirmBean> orderConfirmLiveData = new MutableLiveData<>();
    public MutableLiveData<OrderCreatBean> orderCreateLiveData = new MutableLiveData<>();
    public MutableLiveData<MatchCouponBean> matchCouponLiveData = new MutableLiveData<>();
    /**
     * Created once per view model and shared by all three requests.
     */
    public OrderConfirmApi orderApi = ServiceFactory.create(OrderConfirmApi.class);

    public ConfirmOrderViewModel(Application application) {
        super(application);
    }

    /**
     * 结算页面接口
     */
    public void requestOrderConfirm(OrderConfirmForm orderConfirmForm, OnErrorListener onErrorListener) {
        // Order of wrapping: the API observable gets schedulers, then result handling, then the
        // lifecycle binding. The object that binding returns is cast to RequestPair, and its
        // upstream and scope build the RequestObservable that is actually subscribed.
        RequestPair requestPair = (RequestPair) RxHelper.handleResult(RxHelper.applySchedulers(orderApi.confirmProducts(orderConfirmForm)))
                .as(LifecycleBinder.bind(this));
        new RequestObservable<>(requestPair.upstream, requestPair.scope)
                .subscribe(new GeneralObserverSubscriber<OrderConfirmBean>(){

                    @Override
                    public void handleServerSuccess(OrderConfirmBean orderConfirmBean) {
                        orderConfirmLiveData.setValue(orderConfirmBean);
                    }

                    @Override
                    public void handleServerFailure(Throwable e, int errorStatus, String errorMsgString) {
                        // The listener is called without a null check, so callers must always pass
                        // one.
                        onErrorListener.onError(e, errorStatus, errorMsgString);
                    }
                });
    }

    /**
     * 生成订单
     */
    public void createOrder(OrderCreateForm orderCreateForm, OnErrorListener onErrorListener) {
        RequestPair requestPair = (RequestPair) RxHelper.handleResult(RxHelper.applySchedulers(orderApi.createOrder(orderCreateForm)))
                .as(LifecycleBinder.bind(this));
        new RequestObservable<>(requestPair.upstream, requestPair.scope)
                .subscribe(new GeneralObserverSubscriber<OrderCreatBean>(){

                    @Override
                    public void handleServerSuccess(OrderCreatBean orderCreatBean) {
                        // The pay type is copied from the request form into the response before
                        // publishing. Observers can then read it from the bean alone, and never
                        // see a bean without it.
                        orderCreatBean.setPayType(orderCreateForm.getPayType());
                        orderCreateLiveData.setValue(orderCreatBean);
                    }

                    @Override
                    public void handleServerFailure(Throwable e, int errorStatus, String errorMsgString) {
                        onErrorListener.onError(e, errorStatus, errorMsgString);
                    }
                });
    }

    /**
     * 匹配订单可用优惠券
     */
    public void requestMatchCoupon(MatchCouponForm param, OnErrorListener onErrorListener) {
        RequestPair requestPair = (RequestPair) RxHelper.handleResult(RxHelper.applySchedulers(orderApi.matchCoupons(param)))
                .as(LifecycleBinder.bind(this));
        new RequestObservable<>(requestPair.upstream, requestPair.scope)
                .subscribe(new GeneralObserverSubscriber<MatchCouponBean>() {

                    @Override
                    public void handleServerSuccess(MatchCouponBean matchCouponBean) {
                        // Consumers turn this response into rows with buildUsableCoupons and
                        // buildUnusableCoupons.
                        matchCouponLiveData.setValue(matchCouponBean);
                    }

                    @Override
                    public void handleServerFailure(Throwable e, int errorStatus, String errorMsgString) {
                        // Failures reach the caller only through this listener, since
                        // matchCouponLiveData is left untouched.
                        onErrorListener.onError(e, errorStatus, errorMsgString);
                    }
                });
    }

    /**
     * 订单转化订单list
     */
    public List<OrderConfirmShopNewBean> convertShopList(List<OrderConfirmBean.ShopListBean> orderConfirmBeans) {
        // Builds rows per shop in this order: a type 0 header, then each gift as type 3 followed
        // by one type 4 row if any gifts exist, then each item as type 1, then a type 2 footer.
        // For example, a shop with 2 gifts and 1 item yields rows 0,3,3,4,1,2. An empty input
        // returns an empty list; a null input throws.
        List<OrderConfirmShopNewBean> list = new ArrayList<>();

        for (int i = 0; i < orderConfirmBeans.size(); i++) {
            OrderConfirmShopNewBean orderConfirmShopNewBean0 = new OrderConfirmShopNewBean();
            orderConfirmShopNewBean0.setItemType(0);
            // Concatenating with "" turns the id into a string whatever its type; a null object id
            // would become "null".
            orderConfirmShopNewBean0.setShopId("" + orderConfirmBeans.get(i).getShopId());
            orderConfirmShopNewBean0.setShopName(orderConfirmBeans.get(i).getShopName());
            list.add(orderConfirmShopNewBean0);
            List<OrderConfirmBean.ShopListBean.GiftListBean> giftListBeans = orderConfirmBeans.get(i).getGiftList();
            if (giftListBeans != null && giftListBeans.size() > 0) {
                for (int j = 0; j < giftListBeans.size(); j++) {
                    OrderConfirmShopNewBean orderConfirmShopNewBean1 = new OrderConfirmShopNewBean();
                    orderConfirmShopNewBean1.setItemType(3);
                    orderConfirmShopNewBean1.setSpuId(giftListBeans.get(j).getSpuId());
                    orderConfirmShopNewBean1.setSkuId(giftListBeans.get(j).getSkuId());
                    orderConfirmShopNewBean1.setGoodsName(giftListBeans.get(j).getGoodsName());
                    orderConfirmShopNewBean1.setPrice(giftListBeans.get(j).getPrice());
                    orderConfirmShopNewBean1.setInitialPrice(giftListBeans.get(j).getInitialPrice());
                    // Quantity and cpSeq are stored as strings, built by concatenation in the same
                    // way as the shop id.
                    orderConfirmShopNewBean1.setQty(giftListBeans.get(j).getQty() + "");
                    orderConfirmShopNewBean1.setDiscount(giftListBeans.get(j).getDiscount());
                    orderConfirmShopNewBean1.setPicUrl(giftListBeans.get(j).getPicUrl());
                    orderConfirmShopNewBean1.setCpSeq(giftListBeans.get(j).getCpSeq() + "");
                    orderConfirmShopNewBean1.setCombineId(giftListBeans.get(j).getCombineId());

                    // With specs "Red" and "XL" the rule becomes "规格：Red XL " with a trailing
                    // space. With no specs, or a null list, it stays empty.
                    String goodsRule = "";
                    List<OrderConfirmBean.ShopListBean.GiftListBean.SkuSpecsBean> skuSpecs = giftListBeans.get(j).getSkuSpec();
                    if (skuSpecs != null && skuSpecs.size() != 0) {
                        StringBuffer sb = new StringBuffer();
                        sb.append("规格：");
                        for (int k = 0; k < skuSpecs.size(); k++) {
                            sb.append(skuSpecs.get(k).getSpecValue());
                            sb.append(" ");
                        }
                        goodsRule = sb.toString();
                    }
                    orderConfirmShopNewBean1.setGoodsRule(goodsRule);
                    // Activity type is always set to 0 here, whatever the source row holds.
                    orderConfirmShopNewBean1.setGoodsActivityType(0);
                    orderConfirmShopNewBean1.setEnable(giftListBeans.get(j).getEnable());
                    // Gift price and sub-items are copied only for gift rows; type 1 item rows
                    // never set them.
                    orderConfirmShopNewBean1.setGiftPrice(giftListBeans.get(j).getGiftPrice());
                    orderConfirmShopNewBean1.setIsSelfSupport(giftListBeans.get(j).getIsSelfSupport());
                    orderConfirmShopNewBean1.setCornerImg(giftListBeans.get(j).getCornerImg());

                    // A sub-item list is always set, empty when the gift has none, so the row
                    // never carries a null list from this method.
                    List<OrderConfirmShopNewBean.SubItemListBean> subItemListBeans = new ArrayList<>();
                    if (giftListBeans.get(j).getSubItem() != null) {
                        for (int k = 0; k < giftListBeans.get(j).getSubItem().size(); k++) {
                            OrderConfirmShopNewBean.SubItemListBean subItemListBean = new OrderConfirmShopNewBean.SubItemListBean();
                            subItemListBean.setGoodsName(giftListBeans.get(j).getSubItem().get(k).getGoodsName());
                            subItemListBean.setQty(giftListBeans.get(j).getSubItem().get(k).getQty());
                            subItemListBeans.add(subItemListBean);
                        }
                    }
                    orderConfirmShopNewBean1.setSubItem(subItemListBeans);
                    // Only the first tag's text is kept; with no tags the row's tag is left unset.
                    if (giftListBeans.get(j).getGoodsTag() != null && giftListBeans.get(j).getGoodsTag().size() > 0) {
                        orderConfirmShopNewBean1.setGoodsTag(giftListBeans.get(j).getGoodsTag().get(0).getTag());
                    }
                    // Exchange score is copied for both gift and item rows.
                    orderConfirmShopNewBean1.setExchangeScore(giftListBeans.get(j).getExchangeScore());
                    list.add(orderConfirmShopNewBean1);
                }

                // This row carries no data, and it closes the gift block only when at least one
                // gift was added.
                OrderConfirmShopNewBean orderConfirmShopNewBean4 = new OrderConfirmShopNewBean();
                orderConfirmShopNewBean4.setItemType(4);
                list.add(orderConfirmShopNewBean4);
            }
            // Item rows follow gift rows, so within a shop every gift appears before every item.
            List<OrderConfirmBean.ShopListBean.ItemListBean> itemListBeans = orderConfirmBeans.get(i).getItemList();
            if (itemListBeans != null && itemListBeans.size() > 0) {
                for (int j = 0; j < itemListBeans.size(); j++) {
                    OrderConfirmShopNewBean orderConfirmShopNewBean1 = new OrderConfirmShopNewBean();
                    // Type 1 rows fill the same fields as gift rows except gift price and
                    // sub-items.
                    orderConfirmShopNewBean1.setItemType(1);
                    orderConfirmShopNewBean1.setSpuId(itemListBeans.get(j).getSpuId());
                    orderConfirmShopNewBean1.setSkuId(itemListBeans.get(j).getSkuId());
                    orderConfirmShopNewBean1.setGoodsName(itemListBeans.get(j).getGoodsName());
                    orderConfirmShopNewBean1.setPrice(itemListBeans.get(j).getPrice());
                    orderConfirmShopNewBean1.setInitialPrice(itemListBeans.get(j).getInitialPrice());
                    orderConfirmShopNewBean1.setQty(itemListBeans.get(j).getQty() + "");
                    orderConfirmShopNewBean1.setDiscount(itemListBeans.get(j).getDiscount());
                    orderConfirmShopNewBean1.setPicUrl(itemListBeans.get(j).getPicUrl());
                    orderConfirmShopNewBean1.setCpSeq(itemListBeans.get(j).getCpSeq() + "");
                    orderConfirmShopNewBean1.setCombineId(itemListBeans.get(j).getCombineId());

                    String goodsRule = "";
                    List<OrderConfirmBean.ShopListBean.ItemListBean.SkuSpecsBean> skuSpecs = itemListBeans.get(j).getSkuSpec();
                    if (skuSpecs != null && skuSpecs.size() != 0) {
                        StringBuffer sb = new StringBuffer();
                        sb.append("规格：");
                        for (int k = 0; k < skuSpecs.size(); k++) {
                            sb.append(skuSpecs.get(k).getSpecValue());
                            sb.append(" ");
                        }
                        goodsRule = sb.toString();
                    }
                    // Same rule format as for gifts: "规格：" then each spec value followed by a
                    // space.
                    orderConfirmShopNewBean1.setGoodsRule(goodsRule);
                    orderConfirmShopNewBean1.setGoodsActivityType(0);
                    orderConfirmShopNewBean1.setEnable(itemListBeans.get(j).getEnable());
                    orderConfirmShopNewBean1.setIsSelfSupport(itemListBeans.get(j).getIsSelfSupport());
                    orderConfirmShopNewBean1.setCornerImg(itemListBeans.get(j).getCornerImg());
                    if (itemListBeans.get(j).getGoodsTag() != null && itemListBeans.get(j).getGoodsTag().size() > 0) {
                        orderConfirmShopNewBean1.setGoodsTag(itemListBeans.get(j).getGoodsTag().get(0).getTag());
                    }
                    // The row is appended right after its fields are set, so rows keep the
                    // server's item order.
                    orderConfirmShopNewBean1.setExchangeScore(itemListBeans.get(j).getExchangeScore());
                    list.add(orderConfirmShopNewBean1);
                }
            }
            // The footer is added for every shop, even one with no gifts and no goods. It holds
            // the shop's id, message and freight.
            OrderConfirmShopNewBean orderConfirmShopNewBean2 = new OrderConfirmShopNewBean();
            orderConfirmShopNewBean2.setItemType(2);
            // The footer repeats the header's shop id, so either row identifies its shop.
            orderConfirmShopNewBean2.setShopId("" + orderConfirmBeans.get(i).getShopId());
            orderConfirmShopNewBean2.setMemMsg(orderConfirmBeans.get(i).getMemMsg());
            orderConfirmShopNewBean2.setShopFreight(orderConfirmBeans.get(i).getShopFreight());
            list.add(orderConfirmShopNewBean2);
        }

        // Rows are returned in server order, shop by shop.
        return list;
    }

    /**
     * Produces a type 0 "no coupon" row followed by one type 1 row per usable coupon. A null or
     * empty input gives an empty list with no type 0 row. Selection depends on selectedCouponSeq:
     * when it is empty or null, rows flagged best are selected; when it is "0", the type 0 row and
     * any coupon with an empty seq are selected; otherwise the coupon whose seq matches is
     * selected.
     */
    public List<MatchCouponNewBean> buildUsableCoupons(List<MatchCouponBean.CanUseBean> canUseBeans,String selectedCouponSeq) {

        List<MatchCouponNewBean> matchCouponNewBeans = new ArrayList<>();
        if (canUseBeans != null && canUseBeans.size() > 0) {
            MatchCouponNewBean matchCouponNewBean0 = new MatchCouponNewBean();
            matchCouponNewBean0.setItemType(0);
            // isEmpty also guards against null, so equals is never called on a null seq.
            if(!TextUtils.isEmpty(selectedCouponSeq) && selectedCouponSeq.equals("0")){
                matchCouponNewBean0.setSelected(1);
            }
            matchCouponNewBeans.add(matchCouponNewBean0);

            for (int i = 0; i < canUseBeans.size(); i++) {
                MatchCouponNewBean matchCouponNewBean = new MatchCouponNewBean();
                matchCouponNewBean.setItemType(1);
                matchCouponNewBean.setMyCouponSeq(canUseBeans.get(i).getMyCouponSeq());
                matchCouponNewBean.setCouponId(canUseBeans.get(i).getCouponId());
                matchCouponNewBean.setCouponName(canUseBeans.get(i).getCouponName());
                matchCouponNewBean.setPlatform(canUseBeans.get(i).getPlatform());
                matchCouponNewBean.setCondition(canUseBeans.get(i).getCondition());
                matchCouponNewBean.setQuota(canUseBeans.get(i).getQuota());
                matchCouponNewBean.setQuotaUnit(canUseBeans.get(i).getQuotaUnit());
                matchCouponNewBean.setTag(canUseBeans.get(i).getTag());
                matchCouponNewBean.setTagStr(canUseBeans.get(i).getTagStr());
                matchCouponNewBean.setCouponType(canUseBeans.get(i).getCouponType());
                matchCouponNewBean.setBeginTime(canUseBeans.get(i).getBeginTime());
                matchCouponNewBean.setEndTime(canUseBeans.get(i).getEndTime());
                matchCouponNewBean.setUseIntro(canUseBeans.get(i).getUseIntro());
                // isBest is copied so isSelectedBestCoupon can check it on these rows later.
                matchCouponNewBean.setIsBest(canUseBeans.get(i).getIsBest());

                //默认选中最优券或不使用优惠券-----------------begin
                if(TextUtils.isEmpty(selectedCouponSeq)){
                    // Every row flagged best is selected, so two flagged coupons would both show
                    // as selected.
                    if (canUseBeans.get(i).getIsBest() == 1) {
                        matchCouponNewBean.setSelected(1);
                    }
                }else if("0".equals(selectedCouponSeq)){
                   // Under "0", coupon rows with an empty or null seq are selected alongside the
                   // type 0 row.
                   if(TextUtils.isEmpty(canUseBeans.get(i).getMyCouponSeq())){
                       matchCouponNewBean.setSelected(1);
                   }
                }else if(selectedCouponSeq.equals(canUseBeans.get(i).getMyCouponSeq())){
                    // Matching uses the seq string exactly. If no row matches, nothing but
                    // possibly the type 0 row is selected, and here that row is not selected.
                    matchCouponNewBean.setSelected(1);
                }
                //默认选中最优券或不使用优惠券-----------------end

                matchCouponNewBeans.add(matchCouponNewBean);
            }
        }

        return matchCouponNewBeans;
    }

    /**
     * Maps each unusable coupon to a type 2 row; null or empty input returns an empty list.
     */
    public List<MatchCouponNewBean> buildUnusableCoupons(List<MatchCouponBean.CanNotUseBean> canNotUseBeans) {

        List<MatchCouponNewBean> matchCouponNewBeans = new ArrayList<>();
        if (canNotUseBeans != null && canNotUseBeans.size() > 0) {
            for (int i = 0; i < canNotUseBeans.size(); i++) {
                MatchCouponNewBean matchCouponNewBean = new MatchCouponNewBean();
                // These rows get no selected value and no isBest, so only the fields below
                // describe them.
                matchCouponNewBean.setItemType(2);
                matchCouponNewBean.setMyCouponSeq(canNotUseBeans.get(i).getMyCouponSeq());
                matchCouponNewBean.setCouponId(canNotUseBeans.get(i).getCouponId());
                matchCouponNewBean.setCouponName(canNotUseBeans.get(i).getCouponName());
                matchCouponNewBean.setPlatform(canNotUseBeans.get(i).getPlatform());
                matchCouponNewBean.setCondition(canNotUseBeans.get(i).getCondition());
                matchCouponNewBean.setQuota(canNotUseBeans.get(i).getQuota());
                matchCouponNewBean.setQuotaUnit(canNotUseBeans.get(i).getQuotaUnit());
                matchCouponNewBean.setTag(canNotUseBeans.get(i).getTag());
                matchCouponNewBean.setTagStr(canNotUseBeans.get(i).getTagStr());
                matchCouponNewBean.setCouponType(canNotUseBeans.get(i).getCouponType());
                matchCouponNewBean.setBeginTime(canNotUseBeans.get(i).getBeginTime());
                matchCouponNewBean.setEndTime(canNotUseBeans.get(i).getEndTime());
                matchCouponNewBean.setUseIntro(canNotUseBeans.get(i).getUseIntro());
                // Rows keep the input order, and no header row is added for this list.
                matchCouponNewBeans.add(matchCouponNewBean);
            }
        }

        return matchCouponNewBeans;
    }

    /**
     * Returns true when any row's seq equals selectedCoupon and that row's isBest is 1, stopping
     * at the first hit. For rows "12" (isBest 0) and "15" (isBest 1), "15" gives true and "12"
     * gives false. A null selectedCoupon throws, and an empty list returns false.
     */
    public boolean isSelectedBestCoupon(List<MatchCouponNewBean> matchCouponNewBeans,String selectedCoupon){

        boolean isBest = false;
        for (MatchCouponNewBean matchCouponNewBean: matchCouponNewBeans) {
            // selectedCoupon is the receiver of equals, so rows with a null seq simply fail to
            // match.
            if (selectedCoupon.equals(matchCouponNewBean.getMyCouponSeq()) && matchCouponNewBean.getIsBest() == 1) {
                isBest = true;
                break;
            }
        }

        return isBest;
    }
}
