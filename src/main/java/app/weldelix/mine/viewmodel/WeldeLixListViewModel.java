/*
 * Fetches one page of the list by type and publishes it through LiveData. loadList fills the
 * request form, passes the Retrofit call through the shared scheduler and result helpers, ties the
 * subscription to this view model with AutoDispose, then sends success to listLiveData and failure
 * to the caller's listener. Paging callers such as the fragment's load-more helper watch
 * listLiveData for results.
 */
package app.weldelix.mine.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.aldetec.hanwei.common.base.viewmodel.BaseViewModel;
import com.syverio.networklib.network.GeneralObserverSubscriber;
import com.telrozo.hanwei.business.weldelix.mine.api.MyWeldeLixListForm;
import com.telrozo.hanwei.business.weldelix.mine.model.MyWeldeLixListBean;

import app.weldelix.mine.api.WeldeLixListApi;
import app.util.ServiceFactory;
import common.rx.RxHelper;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;

public class WeldeLixListViewModel extends BaseViewModel {

    public WeldeLixListApi api;
    public MutableLiveData<MyWeldeLixListBean> listLiveData;

    public WeldeLixListViewModel(Application application) {
        super(application);
        // The service proxy is created once and shared by every page request.
        api = ServiceFactory.create(WeldeLixListApi.class);
        listLiveData = new MutableLiveData<>();
    }

    /**
     * type, page and pageSize are copied into the form as given; no range check is made here, so
     * the server receives whatever the caller passes.
     */
    public void loadList(int type, int page, int pageSize, OnErrorListener errorListener) {
        MyWeldeLixListForm from = new MyWeldeLixListForm();
        from.setType(type);
        from.setPage(page);
        from.setPageSize(pageSize);
        // applySchedulers, then handleResult, wrap the call, and as(autoDisposable(this)) scopes
        // the subscription to this view model so it is disposed with it.
        Object proxy = RxHelper.handleResult(RxHelper.applySchedulers(api.fetchList(from))).as(AutoDispose.autoDisposable(this));
        GeneralObserverSubscriber<MyWeldeLixListBean> subscriber = new GeneralObserverSubscriber<MyWeldeLixListBean>() {
                    @Override
                    public void handleServerFailure(Throwable t, int code, String message) {
                        errorListener.onError(t, code, message);
                    }

                    @Override
                    public void handleServerSuccess(MyWeldeLixListBean data) {
                        // Each page replaces the previous LiveData value; any joining of pages is
                        // left to the observer.
                        listLiveData.setValue(data);
                    }
                };
        // subscribe through the lifecycle-bound source
        ObservableSubscribeProxy bound = (ObservableSubscribeProxy) proxy;
        // The request is only sent when this subscribe runs, since the Retrofit Observable is
        // cold.
        bound.subscribe(subscriber);
    }
}
