package app.exchange.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.aldetec.hanwei.common.base.viewmodel.BaseViewModel;
import com.syverio.networklib.network.GeneralObserverSubscriber;
import com.telrozo.hanwei.business.exchangezone.exchangelist.api.ExchangeListForm;
import com.telrozo.hanwei.business.exchangezone.exchangelist.model.ExchangeListBean;

import app.exchange.api2.ExchangeListApi;
import app.util.ServiceFactory;

import e.c.a.a.a_2;
import e.t.b.c$f;
import e.u.a.c_2;
import e.u.a.g_2;

public class ExchangeListViewModel extends BaseViewModel {

    public MutableLiveData<ExchangeListBean> exchangeListLiveData = new MutableLiveData<>();

    public ExchangeListApi exchangeApi = ServiceFactory.create(ExchangeListApi.class);

    public ExchangeListViewModel(Application application) {
        super(application);
    }

    /**
     * Success is posted to exchangeListLiveData. Failure goes only to callback, so the callback
     * must clear any loading state.
     */
    public void loadExchangeList(final int pageNo, final int rank,final OnErrorListener callback) {

        ExchangeListForm form = new ExchangeListForm();

        form.setPage(pageNo);
        form.setRank(rank);
        // Must stay in step with the 20 checked in ExchangeListObserver to detect the last page.
        form.setPageSize(20);

        Object request = a_2.b(a_2.a(exchangeApi.fetchExchangeList(form))).a(c$f.a(this));
        GeneralObserverSubscriber<ExchangeListBean> subscriber = new GeneralObserverSubscriber<ExchangeListBean>() {

            @Override
            public void handleServerSuccess(ExchangeListBean exchangeListBean) {
                // LiveData.setValue must be called on the main thread, so this callback has to be
                // delivered there.
                exchangeListLiveData.setValue(exchangeListBean);
            }

            @Override
            public void handleServerFailure(Throwable e, int errorCode, String msg) {
                callback.handleFailure(e, errorCode, msg);
            }
        };
        // The chained request must be a c_2 here, or the cast throws.
        c_2 scopedRequest = (c_2) request;
        new g_2<>(scopedRequest.a, scopedRequest.b.a).a(subscriber);
    }
}
