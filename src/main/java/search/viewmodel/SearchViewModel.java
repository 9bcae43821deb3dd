/*
 * Loads hot keywords and keyword search results through SearchApi and publishes each list on its
 * own LiveData for the search screen. Both calls bind the request to this view model's lifecycle
 * with LifecycleBinder and send failures to a caller-supplied listener. The hot-keyword path is an
 * Observable handled by RxHelper, while the search path is a Flowable mapped with
 * GeneralResponseFunc and given its threads by IoMainSingleTransformer, so it subscribes through a
 * FlowableSubscribeProxy.
 */
package search.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.aldetec.hanwei.common.base.viewmodel.BaseViewModel;
import com.syverio.networklib.network.GeneralFlowableSubscriber;
import com.syverio.networklib.network.GeneralObserverSubscriber;
import com.syverio.networklib.network.GeneralResponseFunc;
import com.telrozo.hanwei.business.search.api.SearchRequestForm;
import com.telrozo.hanwei.business.search.model.SearchHotKeywordListBean;
import com.telrozo.hanwei.business.search.model.SearchListBean;

import common.rx.RxHelper;
import app.util.ServiceFactory;
import app.rx.IoMainSingleTransformer;
import common.lifecycle.LifecycleBinder;
import com.uber.autodispose.FlowableSubscribeProxy;
import com.uber.autodispose.ObservableSubscribeProxy;

import search.api.SearchApi;

import java.util.List;

public class SearchViewModel extends BaseViewModel {

    public MutableLiveData<List<SearchHotKeywordListBean.SearchHotKeywordBean>> hotKeywordsLiveData = new MutableLiveData<>();
    public MutableLiveData<List<SearchListBean.SearchBean>> searchResultLiveData = new MutableLiveData<>();

    public SearchApi searchApi = ServiceFactory.create(SearchApi.class);

    public SearchViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * On success posts only the list held inside the response bean; the listener must be non-null,
     * as the failure path calls it without a check.
     */
    public void loadHotKeywords(OnErrorListener listener){
        Object scoped = RxHelper.handleResult(RxHelper.applySchedulers(searchApi.hotKeywordList()))
                .as(LifecycleBinder.bind(SearchViewModel.this));
        GeneralObserverSubscriber subscriber = new GeneralObserverSubscriber() {
                    @Override
                    public void handleServerFailure(@NonNull Throwable throwable, int errCode, String msg) {
                        listener.onError(throwable, errCode, msg);
                    }

                    @Override
                    public void handleServerSuccess(Object t) {
                        SearchHotKeywordListBean bean = (SearchHotKeywordListBean)t;
                        hotKeywordsLiveData.setValue(bean.getList());
                    }
                };
        // subscribe through the lifecycle-scoped proxy's source and scope
        ObservableSubscribeProxy proxy = (ObservableSubscribeProxy) scoped;
        proxy.subscribe(subscriber);
    }

    /**
     * Wraps the keyword in a request form, and each call starts its own subscription, so
     * overlapping searches can finish out of order and the last to finish sets
     * searchResultLiveData.
     */
    public void searchGoods(String keyword, OnErrorListener listener){
        SearchRequestForm model = new SearchRequestForm();
        model.setKeyWord(keyword);

        // The response is mapped by GeneralResponseFunc before IoMainSingleTransformer is applied,
        // and the bound result is cast to FlowableSubscribeProxy below.
        Object scoped = searchApi.searchGoods(model)
                .map(new GeneralResponseFunc())
                .compose(new IoMainSingleTransformer())
                .as(LifecycleBinder.bind(SearchViewModel.this));
        GeneralFlowableSubscriber subscriber = new GeneralFlowableSubscriber() {
                    @Override
                    public void handleServerFailure(@NonNull Throwable throwable, int errCode, String msg) {
                        // The base failure handling runs before the listener here, unlike
                        // loadHotKeywords, which only calls the listener.
                        super.handleServerFailure(throwable, errCode, msg);
                        listener.onError(throwable, errCode, msg);
                    }

                    @Override
                    public void handleServerSuccess(Object t) {
                        SearchListBean bean = (SearchListBean)t;
                        searchResultLiveData.setValue(bean.getList());
                    }
                };
        ((FlowableSubscribeProxy) scoped).subscribe(subscriber);
    }

}
