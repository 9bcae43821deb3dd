/*
 * Loads the paged bargain list and the rotation messages from BargainApi and publishes them
 * through two LiveData fields. Each load builds a request form and wraps the call with RxHelper
 * and LifecycleBinder.bind(this). It then casts the result to RequestPair and subscribes a
 * GeneralObserverSubscriber through RequestObservable. Only non-null lists are posted, so a
 * response without a list leaves the previous value in place.
 */
package app.bargain.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.aldetec.hanwei.common.base.viewmodel.BaseViewModel;
import com.syverio.networklib.network.GeneralObserverSubscriber;
import com.telrozo.hanwei.business.bargain.bargainlist.api.BargainListForm;
import com.telrozo.hanwei.business.bargain.bargainlist.api.BargainMessageListForm;
import com.telrozo.hanwei.business.bargain.bargainlist.model.BargainListBean;
import com.telrozo.hanwei.business.bargain.bargainlist.model.BargainMessageListBean;

import app.bargain.api.BargainApi;
import app.util.ServiceFactory;
import common.rx.RxHelper;
import common.lifecycle.LifecycleBinder;
import app.request.RequestObservable;
import app.request.RequestPair;

import java.util.List;

public class BargainViewModel extends BaseViewModel {
    /**
     * Created once per view model and used by both loads.
     */
    public BargainApi bargainApi = ServiceFactory.create(BargainApi.class);

    public MutableLiveData<List<BargainListBean.ListBean>> bargainList = new MutableLiveData<>();
    public MutableLiveData<List<BargainMessageListBean.ListBean>> rotationChart = new MutableLiveData<>();

    public BargainViewModel(Application application) {
        super(application);
    }

    /**
     * errorListener is called on every server failure, so it must be non-null.
     */
    public void loadBargainList(int pageNum, OnErrorListener errorListener) {
        BargainListForm mBargainListForm = new BargainListForm();
        mBargainListForm.setPage(pageNum);
        // A page size of 10 matches the short-page check in BargainListObserver, where fewer than
        // 10 items means no further page.
        mBargainListForm.setPageSize(10);

        RequestPair pair = (RequestPair) RxHelper.handleResult(RxHelper.applySchedulers(bargainApi.getBargainList(mBargainListForm)))
                .as(LifecycleBinder.bind(this));
        GeneralObserverSubscriber subscriber = new GeneralObserverSubscriber() {
            @Override
            public void handleServerFailure(Throwable e, int status, String msg) {
                errorListener.onError(e, status, msg);
            }

            @Override
            public void handleServerSuccess(Object object) {
                BargainListBean dataBean = (BargainListBean) object;
                // 设置数据
                if (dataBean != null && dataBean.getList() != null) {
                    // Observers of bargainList, such as BargainListObserver, receive this list and
                    // use the activity's pageNum to decide whether to replace or append.
                    bargainList.setValue(dataBean.getList());
                }
            }
        };
        new RequestObservable<>(pair.upstream, pair.scope).subscribe(subscriber);
    }

    public void loadRotationChart() {
        BargainMessageListForm mBargainMessageListForm = new BargainMessageListForm();
        // The form carries only a limit of 10, so this list is fetched in a single request with no
        // paging.
        mBargainMessageListForm.setLimit(10);

        RequestPair pair = (RequestPair) RxHelper.handleResult(RxHelper.applySchedulers(bargainApi.getRotationChart(mBargainMessageListForm)))
                .as(LifecycleBinder.bind(this));
        GeneralObserverSubscriber subscriber = new GeneralObserverSubscriber() {
            @Override
            public void handleServerSuccess(Object object) {
                BargainMessageListBean dataBean = (BargainMessageListBean) object;
                // 设置数据
                if (dataBean != null && dataBean.getList() != null) {
                    rotationChart.setValue(dataBean.getList());
                }
            }

            // Failures here reach no listener, so rotationChart keeps its previous value.
            @Override
            public void handleServerFailure(Throwable e, int status, String msg) {

            }
        };
        new RequestObservable<>(pair.upstream, pair.scope).subscribe(subscriber);
    }
}
