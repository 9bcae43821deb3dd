/*
 * Fetches one page of recommended goods and publishes the result through the recommendData
 * LiveData, while failures go to a listener passed per call. Each call builds a form and sends it
 * through the Retrofit service created once in the constructor. The subscription is scoped to this
 * ViewModel through AutoDispose.
 */
package app.recommend.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.recommend.api.RecommendApi;
import common.rx.RxHelper;
import app.util.ServiceFactory;

import com.aldetec.hanwei.common.base.viewmodel.BaseViewModel;
import com.syverio.networklib.network.GeneralObserverSubscriber;
import com.telrozo.hanwei.business.shoppingcart.api.ShoppingCartRecommendForm;
import com.telrozo.hanwei.common.recommend.model.RecommendBean;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;

/**
 * 猜你喜欢ViewModel
 */

public class RecommendViewModel extends BaseViewModel {
    /**
     * Each successful page replaces the value, so observers see only the latest page, never an
     * accumulation.
     */
    public MutableLiveData<RecommendBean> recommendData = new MutableLiveData<>();
    public RecommendApi recommendApi;

    public RecommendViewModel(Application application) {
        super(application);
        recommendApi = ServiceFactory.create(RecommendApi.class);
    }


    /**
     * 获取 推荐
     */
    public void loadRecommend(int page, OnErrorListener listener) {

        ShoppingCartRecommendForm form = new ShoppingCartRecommendForm();
        // The form carries the page as a string, e.g. page 3 is sent as "3".
        form.setPage(String.valueOf(page));
        Object proxy = RxHelper.handleResult(RxHelper.applySchedulers(recommendApi.fetchRecommend(form)))
                .as(AutoDispose.autoDisposable(this));
        GeneralObserverSubscriber subscriber = new GeneralObserverSubscriber() {
                    @Override
                    public void handleServerFailure(Throwable e, int errorCode, String msg) {
                        // listener is only used on this path, but it must be non-null whenever a
                        // failure can occur.
                        listener.onError(e, errorCode, msg);
                    }

                    @Override
                    public void handleServerSuccess(Object data) {
                        RecommendBean bean = (RecommendBean) data;
                        // LiveData.setValue must run on the main thread. A null bean is posted as
                        // is.
                        recommendData.setValue(bean);
                    }
                };
        ObservableSubscribeProxy subscribeProxy = (ObservableSubscribeProxy) proxy;
        subscribeProxy.subscribe(subscriber);
    }
}
