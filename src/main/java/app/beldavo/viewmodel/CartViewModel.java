/*
 * Exposes the exchange list (cart type 1) to screens through LiveData. Each public method builds a
 * form, sends it through one of two service interfaces and publishes the answer to its own
 * LiveData field. Server failures go only to the OnErrorListener passed with that call.
 * selectionMapOf also splits the loaded list into display rows, a selection map and a string of
 * invalid cart_seqs. Every request passes through RxHelper and is bound to this view model with
 * LifecycleBinder, so callers observe fields rather than receive return values.
 */
package app.beldavo.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.aldetec.hanwei.common.base.model.BaseBean;
import com.aldetec.hanwei.common.base.viewmodel.BaseViewModel;
import com.syverio.networklib.entity.GeneralEntity;
import com.syverio.networklib.network.GeneralObserverSubscriber;
import com.telrozo.hanwei.business.exchangezone.exchangecartlist.api.BeldaVoListForm;
import com.telrozo.hanwei.business.exchangezone.exchangecartlist.model.BeldaVoListBean;
import com.telrozo.hanwei.business.exchangezone.exchangecartlist.model.ExChangeGoodsWorkBean;
import com.telrozo.hanwei.business.exchangezone.exchangecartlist.model.ExChangeInvalidGoodsBean;
import com.telrozo.hanwei.business.order.confirmorder.model.OrderConfirmBean;
import com.telrozo.hanwei.business.order.confirmorder.model.OrderConfirmForm;
import com.telrozo.hanwei.business.shoppingcart.api.ShoppingCartCancelForm;
import com.telrozo.hanwei.business.shoppingcart.api.ShoppingCartChangeCountForm;
import com.telrozo.hanwei.business.shoppingcart.api.ShoppingCartDeleteForm;
import com.telrozo.hanwei.business.shoppingcart.api.ShoppingCartSelectForm;
import com.telrozo.hanwei.business.shoppingcart.model.ShoppingCartCancelBean;
import com.telrozo.hanwei.business.shoppingcart.model.ShoppingCartSelectedBean;
import com.telrozo.hanwei.business.shoppingcart.model.ShoppingCartUpdateCountBean;
import com.uber.autodispose.ObservableSubscribeProxy;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.cart.api.CartApi;
import app.exchange.api.BeldaVoListApi;
import app.util.ServiceFactory;
import common.lifecycle.LifecycleBinder;
import common.rx.RxHelper;
import io.reactivex.Observable;

/**
 * The exchange list (cart_type 1) of the signed-in user: what the exchange goods detail shows (how
 * many goods are chosen and their price) and what the exchange list screen shows and changes.
 */
public class CartViewModel extends BaseViewModel {

    /** The cart type of the exchange list. */
    public static final String CART_TYPE = "1";

    /**
     * Created per view model by ServiceFactory: api only loads the list, while cartApi carries
     * every change and the order check.
     */
    public BeldaVoListApi api = ServiceFactory.create(BeldaVoListApi.class);
    public CartApi cartApi = ServiceFactory.create(CartApi.class);
    /**
     * The whole response as received, set before the derived fields below.
     */
    public MutableLiveData<BeldaVoListBean> beldaVoList = new MutableLiveData<>();
    /** The rows of the list: the exchangeable lines, then (if any) the count of the others and those lines. */
    public MutableLiveData<List> cartRows = new MutableLiveData<>();
    /** cart_seq → selected (1) or not (0), for each exchangeable line. */
    public MutableLiveData<Map<String, Integer>> selectionMap = new MutableLiveData<>();
    /** The cart_seqs of the lines that can no longer be exchanged, comma-separated. */
    public MutableLiveData<String> invalidSeqs = new MutableLiveData<>();
    /**
     * Each receives the data of one kind of successful request; on failure it keeps its old value
     * and only the listener is told.
     */
    public MutableLiveData<ShoppingCartSelectedBean> selectResult = new MutableLiveData<>();
    public MutableLiveData<ShoppingCartCancelBean> cancelResult = new MutableLiveData<>();
    public MutableLiveData<ShoppingCartUpdateCountBean> updateCountResult = new MutableLiveData<>();
    public MutableLiveData<BaseBean> operationResult = new MutableLiveData<>();
    public MutableLiveData<OrderConfirmBean> orderConfirmResult = new MutableLiveData<>();

    public CartViewModel(Application application) {
        super(application);
    }

    /** Loads the exchange list into beldaVoList, and its rows, selection and invalid lines. */
    public void selectionMapOf(OnErrorListener listener) {
        BeldaVoListForm form = new BeldaVoListForm();
        // The cart type is the number 1 here, while the change forms take the string CART_TYPE.
        form.setCartType(1);
        ObservableSubscribeProxy proxy = (ObservableSubscribeProxy) RxHelper.handleResult(RxHelper.applySchedulers(api.fetchBeldaVoList(form)))
                .as(LifecycleBinder.bind(this));
        proxy.subscribe(new GeneralObserverSubscriber<BeldaVoListBean>() {
            @Override
            public void handleServerFailure(Throwable e, int code, String message) {
                listener.onError(e, code, message);
            }

            @Override
            public void handleServerSuccess(BeldaVoListBean bean) {
                // A raw list, since goods beans are mixed with one Integer count row. E.g. valid
                // A, B and invalid C, D give rows [A, B, 2, C, D]. The same input gives selection
                // {A's seq: A's flag, B's seq: B's flag} and invalidSeqs "C's seq,D's seq".
                List rows = new ArrayList();
                // LinkedHashMap keeps the list order; a repeated cart_seq keeps the last line's
                // flag.
                Map<String, Integer> selection = new LinkedHashMap<>();
                if (bean.getValidList() != null) {
                    for (ExChangeGoodsWorkBean goods : bean.getValidList()) {
                        rows.add(goods);
                        selection.put(goods.getCartSeq(), goods.getSelected());
                    }
                }
                StringBuilder seqs = new StringBuilder();
                // With no invalid lines there is no count row, and invalidSeqs becomes the empty
                // string.
                if (bean.getInvalidList() != null && !bean.getInvalidList().isEmpty()) {
                    rows.add(bean.getInvalidList().size());
                    for (ExChangeInvalidGoodsBean goods : bean.getInvalidList()) {
                        rows.add(goods);
                        // A comma precedes every seq but the first, so there is none at either
                        // end.
                        seqs.append(seqs.length() > 0 ? "," : "").append(goods.getCartSeq());
                    }
                }
                // Set in this order, and setValue notifies at once, so a beldaVoList observer runs
                // while the three fields below still hold old data.
                beldaVoList.setValue(bean);
                cartRows.setValue(rows);
                selectionMap.setValue(selection);
                invalidSeqs.setValue(seqs.toString());
            }
        });
    }

    /** Removes the lines cartSeq (comma-separated) from the exchange list. */
    public void deleteCartGoods(String cartSeq, OnErrorListener listener) {
        ShoppingCartDeleteForm form = new ShoppingCartDeleteForm();
        form.setCartType(CART_TYPE);
        form.setCartSeq(cartSeq);
        // Goes to the clearInvalidCart endpoint for whatever lines are passed; success is reported
        // only through operationResult.
        request(cartApi.clearInvalidCart(form), operationResult, listener);
    }

    public void updateGoodsCount(int number, String cartSeq, OnErrorListener listener) {
        ShoppingCartChangeCountForm form = new ShoppingCartChangeCountForm();
        form.setCartType(CART_TYPE);
        ShoppingCartChangeCountForm.CartInfoBean cartInfo = new ShoppingCartChangeCountForm.CartInfoBean();
        cartInfo.setCartSeq(cartSeq);
        // Sent as one CartInfoBean with the count as a string: number 3 and cartSeq "12" give
        // cartSeq "12", qty "3". The number is not checked here.
        cartInfo.setQty(String.valueOf(number));
        ArrayList<ShoppingCartChangeCountForm.CartInfoBean> list = new ArrayList<>();
        list.add(cartInfo);
        form.setCartInfo(list);
        request(cartApi.updateCartCount(form), updateCountResult, listener);
    }

    /** Chooses (select true) or leaves out the lines cartSeq (comma-separated). */
    public void selectCartGoods(boolean select, String cartSeq, OnErrorListener listener) {
        // Choosing and leaving out use different endpoints and form types, with answers in
        // selectResult or cancelResult. isShowTotal is "0" in both.
        if (select) {
            ShoppingCartSelectForm form = new ShoppingCartSelectForm();
            form.setCartType(CART_TYPE);
            form.setCartSeq(cartSeq);
            form.setIsShowTotal("0");
            request(cartApi.selectCart(form), selectResult, listener);
        } else {
            ShoppingCartCancelForm form = new ShoppingCartCancelForm();
            form.setCartType(CART_TYPE);
            form.setCartSeq(cartSeq);
            form.setIsShowTotal("0");
            request(cartApi.cancelCart(form), cancelResult, listener);
        }
    }

    /** Checks the chosen lines for the order (api_type 4: an exchange-list order). */
    public void confirmOrder(OnErrorListener listener) {
        OrderConfirmForm form = new OrderConfirmForm();
        form.setApiType(4);
        // Again the number 1 for the cart type, as in selectionMapOf.
        form.setCartType(1);
        request(cartApi.confirmOrder(form), orderConfirmResult, listener);
    }

    /**
     * Shared path for the one-shot requests: applySchedulers, then handleResult, then binding to
     * this view model. Unwrapped data is set on result, and failures reach only the listener.
     */
    private <T> void request(Observable<GeneralEntity<T>> call, MutableLiveData<T> result, OnErrorListener listener) {
        ObservableSubscribeProxy proxy = (ObservableSubscribeProxy) RxHelper.handleResult(RxHelper.applySchedulers(call))
                .as(LifecycleBinder.bind(this));
        proxy.subscribe(new GeneralObserverSubscriber<T>() {
            @Override
            public void handleServerFailure(Throwable e, int code, String message) {
                listener.onError(e, code, message);
            }

            @Override
            public void handleServerSuccess(T data) {
                result.setValue(data);
            }
        });
    }
}
