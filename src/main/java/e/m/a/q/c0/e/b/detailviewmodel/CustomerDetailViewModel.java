/*
 * Runs the customer detail screen's three requests: detail, guess-you-like goods and nickname
 * edit. Each goes through the same RxHelper scheduling and result handling and is tied to this
 * view model with AutoDispose. Each success is published into its own LiveData field for the
 * screen to observe, and each failure goes only to the OnErrorListener passed with that call.
 */
package e.m.a.q.c0.e.b.detailviewmodel;

import common.rx.RxHelper;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.aldetec.hanwei.common.base.viewmodel.BaseViewModel;
import com.syverio.networklib.network.GeneralObserverSubscriber;
import com.telrozo.hanwei.business.goods.goodslist.model.GoodsListBean;
import com.telrozo.hanwei.business.goods.goodslist.model.ReqGoodsListGuessForm;
import com.telrozo.hanwei.business.usercenter.customer.customerdetail.model.CustomerDetailBean;
import com.telrozo.hanwei.business.usercenter.customer.customerdetail.model.EditCustomerNameBean;
import com.telrozo.hanwei.business.usercenter.customer.customerdetail.model.EditCustomerNameForm;
import com.telrozo.hanwei.business.usercenter.customer.customerdetail.model.ReqCustomerDetailForm;

import app.goods.list.api.GoodsListApi;
import e.m.a.q.c0.e.b.detailapi.CustomerDetailApi;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import app.util.ServiceFactory;


public class CustomerDetailViewModel extends BaseViewModel {
    /**
     * Each field holds only the most recent successful response of its request; a failure leaves
     * the previous value untouched.
     */
    public MutableLiveData<CustomerDetailBean> detailLiveData = new MutableLiveData<>();
    public MutableLiveData<EditCustomerNameBean> editNameLiveData = new MutableLiveData<>();
    public MutableLiveData<GoodsListBean> goodsLiveData = new MutableLiveData<>();

    public CustomerDetailViewModel(Application application) {
        super(application);
    }

    /**
     * Field initializers run right after super(application), so both API proxies exist before any
     * load method can be called.
     */
    public CustomerDetailApi detailApi = ServiceFactory.create(CustomerDetailApi.class);

    public GoodsListApi goodsApi = ServiceFactory.create(GoodsListApi.class);


    /**
     * 获取到顾客详情
     *
     * @param requestForm
     */
    public void loadDetail(ReqCustomerDetailForm requestForm, OnErrorListener errorListener) {
        // This view model is passed to AutoDispose.autoDisposable before subscribing, as in the other two requests, so
        // new calls should follow the same chain.
        ObservableSubscribeProxy proxy = (ObservableSubscribeProxy) RxHelper.handleResult(RxHelper.applySchedulers(detailApi.customDetail(requestForm)))
                .as(AutoDispose.autoDisposable(this));
        proxy.subscribe(new GeneralObserverSubscriber<CustomerDetailBean>() {
            @Override
            public void handleServerFailure(Throwable throwable, int code, String message) {
                // Failures are never stored in LiveData. errorListener must be non-null, or this
                // callback throws NullPointerException.
                errorListener.onError(throwable, code, message);
            }

            @Override
            public void handleServerSuccess(CustomerDetailBean response) {
                // setValue rather than postValue is used, so this callback has to arrive on the
                // main thread; LiveData throws IllegalStateException when setValue is called from
                // a background thread.
                detailLiveData.setValue(response);
            }
        });
    }


    /**
     * 加载户猜你喜欢
     *
     * @param pageForm
     * @param errorListener
     */
    public void loadGuessGoods(ReqGoodsListGuessForm pageForm, OnErrorListener errorListener) {
        // The same chain as loadDetail, with the guess-you-like endpoint of GoodsListApi instead
        // of the detail API.
        ObservableSubscribeProxy proxy = (ObservableSubscribeProxy) RxHelper.handleResult(RxHelper.applySchedulers(goodsApi.guessYourLike(pageForm)))
                .as(AutoDispose.autoDisposable(this));
        proxy.subscribe(new GeneralObserverSubscriber<GoodsListBean>() {
            @Override
            public void handleServerFailure(Throwable throwable, int code, String message) {
                errorListener.onError(throwable, code, message);
            }

            @Override
            public void handleServerSuccess(GoodsListBean response) {
                // Each page replaces goodsLiveData's value outright, so observers receive only the
                // latest page, never an accumulated list.
                goodsLiveData.setValue(response);
            }
        });

    }


    /**
     * 更改昵称
     *
     * @param formBean
     */
    public void editName(EditCustomerNameForm formBean, OnErrorListener errorListener) {
        ObservableSubscribeProxy proxy = (ObservableSubscribeProxy) RxHelper.handleResult(RxHelper.applySchedulers(detailApi.editNickname(formBean)))
                .as(AutoDispose.autoDisposable(this));
        proxy.subscribe(new GeneralObserverSubscriber<EditCustomerNameBean>() {
            @Override
            public void handleServerFailure(Throwable throwable, int code, String message) {
                errorListener.onError(throwable, code, message);
            }

            @Override
            public void handleServerSuccess(EditCustomerNameBean response) {
                // A new value is set on every successful edit, even when the nickname is
                // unchanged, because LiveData does not compare values before notifying observers.
                editNameLiveData.setValue(response);
            }
        });
    }
}
