/*
 * Fetches one page of the exchange list through the Retrofit API and publishes it on a LiveData
 * that the screen observes. Each call builds the form and runs the request through the shared
 * scheduling and result-handling helpers. It binds the request to this view model with
 * AutoDispose, then sends server success to the LiveData and failure to the caller's listener.
 */
package app.exchange.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.aldetec.hanwei.common.base.viewmodel.BaseViewModel;
import com.syverio.networklib.network.GeneralObserverSubscriber;
import com.telrozo.hanwei.business.exchangezone.exchangelist.api.ExchangeListForm;
import com.telrozo.hanwei.business.exchangezone.exchangelist.model.ExchangeListBean;

import app.exchange.api2.ExchangeListApi;
import app.util.ServiceFactory;

import common.rx.RxHelper;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;


public class ExchangeListViewModel extends BaseViewModel {

    /**
     * Updated only on success. Failures never reach it; they go solely to the callback passed to
     * loadExchangeList.
     */
    public MutableLiveData<ExchangeListBean> exchangeListLiveData = new MutableLiveData<>();

    public ExchangeListApi exchangeApi = ServiceFactory.create(ExchangeListApi.class);

    public ExchangeListViewModel(Application application) {
        super(application);
    }

    public void loadExchangeList(final int pageNo, final int rank,final OnErrorListener callback) {

        ExchangeListForm form = new ExchangeListForm();

        form.setPage(pageNo);
        form.setRank(rank);
        // Fixed page size of 20. The list observer treats any shorter page as the last one.
        form.setPageSize(20);

        // The AutoDispose scope is this view model, so the subscription is disposed when that
        // scope ends.
        Object request = RxHelper.handleResult(RxHelper.applySchedulers(exchangeApi.fetchExchangeList(form))).as(AutoDispose.autoDisposable(this));
        GeneralObserverSubscriber<ExchangeListBean> subscriber = new GeneralObserverSubscriber<ExchangeListBean>() {

            @Override
            public void handleServerSuccess(ExchangeListBean exchangeListBean) {
                exchangeListLiveData.setValue(exchangeListBean);
            }

            @Override
            public void handleServerFailure(Throwable e, int errorCode, String msg) {
                callback.onError(e, errorCode, msg);
            }
        };
        // The chained request must be a ObservableSubscribeProxy here, or the cast throws.
        ObservableSubscribeProxy scopedRequest = (ObservableSubscribeProxy) request;
        scopedRequest.subscribe(subscriber);
    }
}
