/*
 * Loads the user's collected-product list and deletes collected items by SKU ids. Results are
 * published through LiveData fields. Both loaders wrap an API observable with schedulers and
 * result handling, bind it to this ViewModel's lifecycle, and subscribe. Server failures go to the
 * caller's listener, and successes are set on collectList or collectEmpty.
 */
package collect.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.aldetec.hanwei.common.base.viewmodel.BaseViewModel;
import com.syverio.networklib.network.GeneralObserverSubscriber;
import com.telrozo.hanwei.business.usercenter.collect.api.CollectListRequestForm;
import com.telrozo.hanwei.business.usercenter.collect.model.CollectEmptyBean;
import com.telrozo.hanwei.business.usercenter.collect.model.CollectListBean;

import collect.api.CollectApi;
import common.rx.RxHelper;
import app.account.TokenHolder;
import app.util.ServiceFactory;
import common.lifecycle.LifecycleBinder;
import com.uber.autodispose.ObservableSubscribeProxy;

/**
 * Observers watch the public LiveData fields, which are created once in the constructor and never
 * replaced.
 */
public class CollectViewModel extends BaseViewModel {
    /**
     * 列表存储
     */
    public MutableLiveData<CollectListBean> collectList;
    public MutableLiveData<CollectEmptyBean> collectEmpty;
    public MutableLiveData<CollectEmptyBean> removeResult;
    public CollectApi collectApi;

    public CollectViewModel(Application application) {
        super(application);
        collectApi = ServiceFactory.create(CollectApi.class);
        collectList = new MutableLiveData<>();
        collectEmpty = new MutableLiveData<>();
        removeResult = new MutableLiveData<>();
    }

    public  void loadCollects(final BaseViewModel.OnErrorListener onErrorListener){
        // Binding through as(...) returns an untyped AutoDispose proxy, which is why it is cast to
        // ObservableSubscribeProxy before subscribing.
        Object proxy = RxHelper.handleResult(RxHelper.applySchedulers(collectApi.getCollectList()))
                .as(LifecycleBinder.bind(this));
        GeneralObserverSubscriber<CollectListBean> subscriber = new GeneralObserverSubscriber<CollectListBean>() {
            @Override
            public void handleServerFailure(Throwable throwable, int i, String s) {
                // onErrorListener must be non-null, because failures call it without a check.
                onErrorListener.onError(throwable,i,s);
            }

            @Override
            public void handleServerSuccess(CollectListBean collectListBean) {
                // setValue must run on the main thread, so this callback has to be delivered
                // there.
                collectList.setValue(collectListBean);
            }
        };
        //绑定生命周期后订阅
        ObservableSubscribeProxy upstream = (ObservableSubscribeProxy) proxy;
        upstream.subscribe(subscriber);
    }


    /**
     * ids is passed as the request's single SKU id string. The token is read from TokenHolder at
     * the moment of the call.
     */
    public void loadCollectEmpty(String ids, final BaseViewModel.OnErrorListener onErrorListener){
        CollectListRequestForm queryForm = new CollectListRequestForm();
        queryForm.setToken(TokenHolder.token);
        queryForm.setSkuId(ids);
        Object proxy = RxHelper.handleResult(RxHelper.applySchedulers(collectApi.deleteCollected(queryForm)))
                .as(LifecycleBinder.bind(this));
        GeneralObserverSubscriber<CollectEmptyBean> subscriber = new GeneralObserverSubscriber<CollectEmptyBean>() {
            @Override
            public void handleServerFailure(Throwable throwable, int i, String s) {
                onErrorListener.onError(throwable,i,s);
            }

            @Override
            public void handleServerSuccess(CollectEmptyBean collectEmptyBean) {
                // A successful deletion is published on collectEmpty, not on removeResult.
                collectEmpty.setValue(collectEmptyBean);
            }
        };
        //绑定生命周期后订阅
        ObservableSubscribeProxy upstream = (ObservableSubscribeProxy) proxy;
        upstream.subscribe(subscriber);
    }

}
