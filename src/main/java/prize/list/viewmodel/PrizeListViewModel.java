/*
 * Loads one page of the user's lottery prizes and publishes the whole response to prizeList. Each
 * call builds a paging form with a fixed size of 20 and runs the request bound to this view
 * model's scope through AutoDispose. On success it sets the bean as returned, null included. On
 * failure it calls only the listener, so prizeList keeps its last value.
 */
package prize.list.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.aldetec.hanwei.common.base.viewmodel.BaseViewModel;
import com.syverio.networklib.network.GeneralObserverSubscriber;
import com.telrozo.hanwei.business.prize.prizelist.model.PrizeListBean;
import com.telrozo.hanwei.business.prize.prizelist.model.api.PrizeListFrom;

import common.rx.RxHelper;
import app.util.ServiceFactory;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;

import prize.list.api.PrizeListApi;

public class PrizeListViewModel extends BaseViewModel {
    public PrizeListApi api = ServiceFactory.create(PrizeListApi.class);
    public MutableLiveData<PrizeListBean> prizeList = new MutableLiveData<>();


    public PrizeListViewModel(@NonNull Application application) {
        super(application);
    }

    public void loadPrizeList(int page, final OnErrorListener listener) {
        PrizeListFrom from = new PrizeListFrom();
        from.setPage(page);
        // The prize list observer treats fewer than 20 items as the last page, so it relies on
        // this size.
        from.setPageSize(20);
        // as() returns an AutoDispose proxy, so it is held as Object and cast before subscribing.
        Object observable = RxHelper.handleResult(RxHelper.applySchedulers(api.fetchPrizeList(from))).as(AutoDispose.autoDisposable(this));
        GeneralObserverSubscriber subscriber = new GeneralObserverSubscriber() {
            @Override
            public void handleServerFailure(Throwable e, int code, String message) {
                listener.onError(e, code, message);
            }

            @Override
            public void handleServerSuccess(Object object) {
                PrizeListBean bean = (PrizeListBean) object;
                prizeList.setValue(bean);
            }
        };
        // subscribe through the lifecycle-bound proxy
        ObservableSubscribeProxy proxy = (ObservableSubscribeProxy) observable;
        proxy.subscribe(subscriber);
    }
}
