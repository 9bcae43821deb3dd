/*
 * Backs the shopping cart screen with server requests and local merging of their results. Each
 * request method fills a form, sends it through shoppingCartApi.cartApi with RxHelper scheduling
 * and result handling, and ties the subscription to this view model with AutoDispose. On success
 * it posts the response to its own MutableLiveData field; on failure it passes the error to the
 * caller's ErrorCallback and leaves the field unchanged. updateSelection and applyCountUpdate then
 * merge a response into an already loaded ShoppingCartListBean, finding one goods item by list,
 * cart and goods index, and re-post it to cartListResult.
 */
package app.shoppingcart.viewmodel;

import common.rx.RxHelper;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.aldetec.hanwei.common.base.model.BaseBean;
import com.aldetec.hanwei.common.base.viewmodel.BaseViewModel;
import com.syverio.networklib.network.GeneralObserverSubscriber;
import com.telrozo.hanwei.business.order.confirmorder.model.OrderConfirmBean;
import com.telrozo.hanwei.business.order.confirmorder.model.OrderConfirmForm;
import com.telrozo.hanwei.business.shoppingcart.api.ShoppingCartCancelForm;
import com.telrozo.hanwei.business.shoppingcart.api.ShoppingCartChangeCountForm;
import com.telrozo.hanwei.business.shoppingcart.api.ShoppingCartCollectForm;
import com.telrozo.hanwei.business.shoppingcart.api.ShoppingCartDeleteForm;
import com.telrozo.hanwei.business.shoppingcart.api.ShoppingCartListForm;
import com.telrozo.hanwei.business.shoppingcart.api.ShoppingCartSelectForm;
import com.telrozo.hanwei.business.shoppingcart.model.ShoppingCartActivityBean;
import com.telrozo.hanwei.business.shoppingcart.model.ShoppingCartCancelBean;
import com.telrozo.hanwei.business.shoppingcart.model.ShoppingCartDeleteBean;
import com.telrozo.hanwei.business.shoppingcart.model.ShoppingCartGoodsBean;
import com.telrozo.hanwei.business.shoppingcart.model.ShoppingCartListBean;
import com.telrozo.hanwei.business.shoppingcart.model.ShoppingCartListNewBean;
import com.telrozo.hanwei.business.shoppingcart.model.ShoppingCartSelectedBean;
import com.telrozo.hanwei.business.shoppingcart.model.ShoppingCartUpdateCountBean;

import app.cart.convert.CartListConverter;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;

import java.util.ArrayList;
import java.util.List;

public class ShoppingCartViewModel extends BaseViewModel {
    /**
     * Each field receives one request's response, or the merged list bean for cartListResult.
     * Setting a field pushes the new value to its observers. setValue may only be called on the
     * main thread, so results must arrive there.
     */
    public MutableLiveData<ShoppingCartListBean> cartListResult = new MutableLiveData<>();
    public MutableLiveData<ShoppingCartCancelBean> cancelResult = new MutableLiveData<>();
    public MutableLiveData<ShoppingCartDeleteBean> deleteResult = new MutableLiveData<>();
    public MutableLiveData<ShoppingCartSelectedBean> selectResult = new MutableLiveData<>();
    public MutableLiveData<ShoppingCartUpdateCountBean> updateCountResult = new MutableLiveData<>();
    public MutableLiveData<BaseBean> collectResult = new MutableLiveData<>();
    public MutableLiveData<BaseBean> removeResult = new MutableLiveData<>();
    public MutableLiveData<OrderConfirmBean> orderConfirmResult = new MutableLiveData<>();

    /**
     * Supplies cartApi for every request and convertCartList for toNewListBeans.
     */
    public CartListConverter shoppingCartApi = new CartListConverter();

    public ShoppingCartViewModel(Application application) {
        super(application);
    }

    public void loadCartList(ShoppingCartListForm form, BaseViewModel.ErrorCallback errorCallback) {
        // request is scheduled and bound to this view model's lifecycle before subscribing
        Object proxy = RxHelper.handleResult(RxHelper.applySchedulers(shoppingCartApi.cartApi.listCartGoods(form))).as(AutoDispose.autoDisposable(this));
        // The subscriber only routes the outcome: an error goes unchanged to the caller's
        // callback, and a success becomes the new cartListResult value.
        GeneralObserverSubscriber<ShoppingCartListBean> subscriber = new GeneralObserverSubscriber<ShoppingCartListBean>() {
            @Override
            public void handleServerFailure(Throwable e, int errorCode, String errorMsg) {
                errorCallback.onError(e, errorCode, errorMsg);
            }

            @Override
            public void handleServerSuccess(ShoppingCartListBean data) {
                ShoppingCartViewModel.this.cartListResult.setValue(data);
            }
        };
        // The cast is needed before subscribing because the bound stream is held as a plain
        // Object.
        ObservableSubscribeProxy subscribeProxy = (ObservableSubscribeProxy) proxy;
        subscribeProxy.subscribe(subscriber);
    }

    /**
     * Sends the cartSeq to the clearInvalidCart endpoint with isShowTotal "0" and posts the plain
     * BaseBean reply to removeResult.
     */
    public void removeItem(String cartType, String cartSeq, BaseViewModel.ErrorCallback errorCallback) {
        ShoppingCartDeleteForm form = new ShoppingCartDeleteForm();
        form.setCartType(cartType);
        form.setCartSeq(cartSeq);
        form.setIsShowTotal("0");
        Object proxy = RxHelper.handleResult(RxHelper.applySchedulers(shoppingCartApi.cartApi.clearInvalidCart(form))).as(AutoDispose.autoDisposable(this));

        GeneralObserverSubscriber<BaseBean> subscriber = new GeneralObserverSubscriber<BaseBean>() {
            @Override
            public void handleServerFailure(Throwable e, int errorCode, String errorMsg) {
                errorCallback.onError(e, errorCode, errorMsg);
            }

            @Override
            public void handleServerSuccess(BaseBean data) {
                ShoppingCartViewModel.this.removeResult.setValue(data);
            }
        };
        ObservableSubscribeProxy subscribeProxy = (ObservableSubscribeProxy) proxy;
        subscribeProxy.subscribe(subscriber);
    }

    /**
     * Same form as removeItem, but it calls deleteCart with isShowTotal "1" and expects a
     * ShoppingCartDeleteBean, which is posted to deleteResult.
     */
    public void deleteItemWithTotal(String cartType, String cartSeq, BaseViewModel.ErrorCallback errorCallback) {
        ShoppingCartDeleteForm form = new ShoppingCartDeleteForm();
        form.setCartType(cartType);
        form.setCartSeq(cartSeq);
        form.setIsShowTotal("1");
        Object proxy = RxHelper.handleResult(RxHelper.applySchedulers(shoppingCartApi.cartApi.deleteCart(form))).as(AutoDispose.autoDisposable(this));

        GeneralObserverSubscriber<ShoppingCartDeleteBean> subscriber = new GeneralObserverSubscriber<ShoppingCartDeleteBean>() {
            @Override
            public void handleServerFailure(Throwable e, int errorCode, String errorMsg) {
                errorCallback.onError(e, errorCode, errorMsg);
            }

            @Override
            public void handleServerSuccess(ShoppingCartDeleteBean data) {
                ShoppingCartViewModel.this.deleteResult.setValue(data);
            }
        };
        ObservableSubscribeProxy subscribeProxy = (ObservableSubscribeProxy) proxy;
        subscribeProxy.subscribe(subscriber);
    }

    /**
     * Marks a cart entry as selected on the server. The ShoppingCartSelectedBean reply is what
     * updateSelection later takes gifts and activities from.
     */
    public void selectItem(String cartType, String cartSeq, BaseViewModel.ErrorCallback errorCallback) {
        ShoppingCartSelectForm form = new ShoppingCartSelectForm();
        form.setCartType(cartType);
        form.setCartSeq(cartSeq);
        form.setIsShowTotal("0");
        Object proxy = RxHelper.handleResult(RxHelper.applySchedulers(shoppingCartApi.cartApi.selectCart(form))).as(AutoDispose.autoDisposable(this));

        GeneralObserverSubscriber<ShoppingCartSelectedBean> subscriber = new GeneralObserverSubscriber<ShoppingCartSelectedBean>() {
            @Override
            public void handleServerFailure(Throwable e, int errorCode, String errorMsg) {
                errorCallback.onError(e, errorCode, errorMsg);
            }

            @Override
            public void handleServerSuccess(ShoppingCartSelectedBean data) {
                ShoppingCartViewModel.this.selectResult.setValue(data);
            }
        };
        ObservableSubscribeProxy subscribeProxy = (ObservableSubscribeProxy) proxy;
        subscribeProxy.subscribe(subscriber);
    }

    /**
     * Deselecting counterpart of selectItem. Its ShoppingCartCancelBean reply feeds
     * updateSelection when the action is not "select".
     */
    public void cancelCartItem(String cartType, String cartSeq, BaseViewModel.ErrorCallback errorCallback) {
        ShoppingCartCancelForm form = new ShoppingCartCancelForm();
        form.setCartType(cartType);
        form.setCartSeq(cartSeq);
        form.setIsShowTotal("0");
        Object proxy = RxHelper.handleResult(RxHelper.applySchedulers(shoppingCartApi.cartApi.cancelCart(form))).as(AutoDispose.autoDisposable(this));

        GeneralObserverSubscriber<ShoppingCartCancelBean> subscriber = new GeneralObserverSubscriber<ShoppingCartCancelBean>() {
            @Override
            public void handleServerFailure(Throwable e, int errorCode, String errorMsg) {
                errorCallback.onError(e, errorCode, errorMsg);
            }

            @Override
            public void handleServerSuccess(ShoppingCartCancelBean data) {
                ShoppingCartViewModel.this.cancelResult.setValue(data);
            }
        };
        ObservableSubscribeProxy subscribeProxy = (ObservableSubscribeProxy) proxy;
        subscribeProxy.subscribe(subscriber);
    }

    /**
     * Sends one cart entry with its new quantity. The server takes a list of entries, so the
     * single entry is wrapped in a one-element list.
     */
    public void changeItemCount(String cartType, int quantity, String cartSeq, BaseViewModel.ErrorCallback errorCallback) {
        ShoppingCartChangeCountForm form = new ShoppingCartChangeCountForm();
        form.setCartType(cartType);
        ShoppingCartChangeCountForm.CartInfoBean cartInfo = new ShoppingCartChangeCountForm.CartInfoBean();
        cartInfo.setCartSeq(cartSeq);
        // The form holds quantity as text, so 3 is sent as "3".
        cartInfo.setQty("" + quantity);
        ArrayList<ShoppingCartChangeCountForm.CartInfoBean> list = new ArrayList<>();
        list.add(cartInfo);
        form.setCartInfo(list);
        Object proxy = RxHelper.handleResult(RxHelper.applySchedulers(shoppingCartApi.cartApi.updateCartCount(form))).as(AutoDispose.autoDisposable(this));

        GeneralObserverSubscriber<ShoppingCartUpdateCountBean> subscriber = new GeneralObserverSubscriber<ShoppingCartUpdateCountBean>() {
            @Override
            public void handleServerFailure(Throwable e, int errorCode, String errorMsg) {
                errorCallback.onError(e, errorCode, errorMsg);
            }

            @Override
            public void handleServerSuccess(ShoppingCartUpdateCountBean data) {
                ShoppingCartViewModel.this.updateCountResult.setValue(data);
            }
        };
        ObservableSubscribeProxy subscribeProxy = (ObservableSubscribeProxy) proxy;
        subscribeProxy.subscribe(subscriber);
    }

    public void collectItem(String skuId, BaseViewModel.ErrorCallback errorCallback) {
        ShoppingCartCollectForm form = new ShoppingCartCollectForm();
        form.setSkuId(skuId);
        Object proxy = RxHelper.handleResult(RxHelper.applySchedulers(shoppingCartApi.cartApi.collectGoods(form))).as(AutoDispose.autoDisposable(this));

        GeneralObserverSubscriber<BaseBean> subscriber = new GeneralObserverSubscriber<BaseBean>() {
            @Override
            public void handleServerFailure(Throwable e, int errorCode, String errorMsg) {
                errorCallback.onError(e, errorCode, errorMsg);
            }

            @Override
            public void handleServerSuccess(BaseBean data) {
                ShoppingCartViewModel.this.collectResult.setValue(data);
            }
        };
        ObservableSubscribeProxy subscribeProxy = (ObservableSubscribeProxy) proxy;
        subscribeProxy.subscribe(subscriber);
    }

    /**
     * cartType is an int here but a String in the cart calls above. apiType is always 1 for
     * requests from this screen.
     */
    public void loadOrderConfirm(int cartType, int isActing, String actingId, BaseViewModel.ErrorCallback errorCallback) {
        OrderConfirmForm form = new OrderConfirmForm();
        form.setIsActing(isActing);
        form.setActingId(actingId);
        form.setApiType(1);
        form.setCartType(cartType);
        Object proxy = RxHelper.handleResult(RxHelper.applySchedulers(shoppingCartApi.cartApi.confirmOrder(form))).as(AutoDispose.autoDisposable(this));

        GeneralObserverSubscriber<OrderConfirmBean> subscriber = new GeneralObserverSubscriber<OrderConfirmBean>() {
            @Override
            public void handleServerFailure(Throwable e, int errorCode, String errorMsg) {
                errorCallback.onError(e, errorCode, errorMsg);
            }

            @Override
            public void handleServerSuccess(OrderConfirmBean data) {
                ShoppingCartViewModel.this.orderConfirmResult.setValue(data);
            }
        };
        ObservableSubscribeProxy subscribeProxy = (ObservableSubscribeProxy) proxy;
        subscribeProxy.subscribe(subscriber);
    }

    // a negative listIndex applies the selection to every valid goods item
    public void updateSelection(ShoppingCartListBean listBean, ShoppingCartSelectedBean selectedBean, ShoppingCartCancelBean cancelBean, String selected, int listIndex, int cartIndex, int goodsIndex, String action) {
        // This branch only changes selected flags. Gifts and activities are left as they were, and
        // selectedBean, cancelBean and action are not read. For example, with two lists holding
        // three valid carts in total, every goods item in all three carts gets the new value.
        if (listIndex < 0) {
            for (int i = 0; i < listBean.getList().size(); i++) {
                for (int j = 0; j < listBean.getList().get(i).getCartList().getValid().size(); j++) {
                    ShoppingCartGoodsBean goods = listBean.getList().get(i).getCartList().getValid().get(j);
                    // A valid cart whose goodList is null is skipped by the loop condition instead
                    // of throwing.
                    for (int k = 0; goods.getGoodList() != null && k < goods.getGoodList().size(); k++) {
                        goods.getGoodList().get(k).setSelected(selected);
                    }
                }
            }
        } else {
            // action must not be null. With "select", gifts come from selectedBean; any other
            // action takes them from cancelBean. Whichever bean is read must be non-null.
            if (action.equals("select")) {
                listBean.setGifts(selectedBean.getGifts());
            } else {
                listBean.setGifts(cancelBean.getGifts());
            }
            // All three indices must be in range for the current listBean, or this throws
            // IndexOutOfBoundsException. The index path is the same one QuantityChangeListener
            // carries.
            listBean.getList().get(listIndex).getCartList().getValid().get(cartIndex).getGoodList().get(goodsIndex).setSelected(selected);
            // Activity is attached to the cart entry, not the goods item, so every goods item in
            // that cart shares it.
            ShoppingCartGoodsBean.ActivityBean activity = listBean.getList().get(listIndex).getCartList().getValid().get(cartIndex).getActivity();
            if (activity != null) {
                if (selectedBean != null) {
                    ShoppingCartActivityBean activityBean = findMatchingActivity(activity.getActivityType(), selectedBean.getActivity(), activity.getActivityId());
                    if (activityBean != null) {
                        activity.setIsBuyFull(activityBean.getIsBuyFull());
                        activity.setPrivilege(activityBean.getPrivilege());
                        activity.setLabelName(activityBean.getLabelName());
                        activity.setCopywriting(activityBean.getCopywriting());
                    }
                }
                // If both beans are given, the cancel values are applied second and overwrite
                // those from the selected bean.
                if (cancelBean != null) {
                    ShoppingCartActivityBean activityBean = findMatchingActivity(activity.getActivityType(), cancelBean.getActivity(), activity.getActivityId());
                    if (activityBean != null) {
                        activity.setIsBuyFull(activityBean.getIsBuyFull());
                        activity.setPrivilege(activityBean.getPrivilege());
                        activity.setCopywriting(activityBean.getCopywriting());
                        activity.setLabelName(activityBean.getLabelName());
                    }
                }
            }
        }
        // The same mutated instance is posted again so observers redraw; nothing is copied.
        cartListResult.setValue(listBean);
    }

    /**
     * Copies the server's recalculated totals and gifts into the loaded list. The item's quantity
     * is then set from the caller's quantity argument, not from the response. Indices follow the
     * same rules as in updateSelection.
     */
    public void applyCountUpdate(ShoppingCartListBean listBean, ShoppingCartUpdateCountBean updateBean, int quantity, int listIndex, int cartIndex, int goodsIndex) {
        listBean.setTotalPrice(updateBean.getTotalPrice());
        listBean.setTotalWorthVal(updateBean.getTotalWorthVal());
        listBean.setCurrentPrice(updateBean.getCurrentPrice());
        listBean.setReducedPrice(updateBean.getReducedPrice());
        listBean.setCouponPrice(updateBean.getCouponPrice());
        listBean.setExchangeScore(updateBean.getExchangeScore());
        listBean.setNum(updateBean.getNum());
        listBean.setGifts(updateBean.getGifts());
        listBean.getList().get(listIndex).getCartList().getValid().get(cartIndex).getGoodList().get(goodsIndex).setQty(quantity);
        // Refreshes the cart's activity labels and privilege from the update response, but only if
        // the response has an activity with the same type and id.
        ShoppingCartGoodsBean.ActivityBean activity = listBean.getList().get(listIndex).getCartList().getValid().get(cartIndex).getActivity();
        if (activity != null) {
            ShoppingCartActivityBean activityBean = findMatchingActivity(activity.getActivityType(), updateBean.getActivity(), activity.getActivityId());
            if (activityBean != null) {
                activity.setIsBuyFull(activityBean.getIsBuyFull());
                activity.setPrivilege(activityBean.getPrivilege());
                activity.setCopywriting(activityBean.getCopywriting());
                activity.setLabelName(activityBean.getLabelName());
            }
        }
        cartListResult.setValue(listBean);
    }

    /**
     * Returns the first activity whose type and id both match, and null if activityType is empty,
     * if the list is null or empty, or if nothing matches. For example, type "A" with id 5 against
     * [(A,4),(A,5)] returns the second element. Calling equals on activityType means an element
     * with a null type never matches and never throws.
     */
    public final ShoppingCartActivityBean findMatchingActivity(String activityType, List<ShoppingCartActivityBean> activities, long activityId) {
        if (TextUtils.isEmpty(activityType) || activities == null || activities.size() == 0) {
            return null;
        }
        for (int i = 0; i < activities.size(); i++) {
            if (activityType.equals(activities.get(i).getActivityType()) && activityId == activities.get(i).getActivityId()) {
                return activities.get(i);
            }
        }
        return null;
    }

    /**
     * Conversion is delegated entirely to the converter, so the new-style beans reflect listBean
     * only as it stands at the time of the call.
     */
    public List<ShoppingCartListNewBean> toNewListBeans(ShoppingCartListBean bean) {
        return shoppingCartApi.convertCartList(bean);
    }
}
