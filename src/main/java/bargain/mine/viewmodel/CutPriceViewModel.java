/*
 * Loads data for three bargain screens from BargainApi and publishes each result in its own
 * LiveData. Each load method fills a request form, wraps the API observable with RxHelper's
 * scheduler and result handling, and binds it to this view model's lifecycle. It then subscribes a
 * GeneralObserverSubscriber that writes a success into the matching LiveData and hands a failure
 * to the caller's listener. The three methods share only the api instance, so they can run in any
 * order and each one updates only its own LiveData.
 */
package bargain.mine.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.aldetec.hanwei.common.base.viewmodel.BaseViewModel;
import com.syverio.networklib.network.GeneralObserverSubscriber;
import com.telrozo.hanwei.business.bargain.mine.model.ContinueCutPriceBean;
import com.telrozo.hanwei.business.bargain.mine.model.ContinueCutPriceForm;
import com.telrozo.hanwei.business.bargain.mine.model.ContinueCutRecommendBean;
import com.telrozo.hanwei.business.bargain.mine.model.ContinueCutRecommendForm;
import com.telrozo.hanwei.business.bargain.mine.model.MyCutPriceBean;
import com.telrozo.hanwei.business.bargain.mine.model.MyCutPriceForm;

import app.util.ServiceFactory;
import app.bargain.api2.BargainApi;
import common.rx.RxHelper;
import app.request.RequestObservable;
import app.request.RequestPair;
import common.lifecycle.LifecycleBinder;

/**
 * Observers read the public LiveData fields, while failures never reach them and go only to the
 * listener passed to each call.
 */
public class CutPriceViewModel extends BaseViewModel {
    public MutableLiveData<MyCutPriceBean> myCutPriceLiveData = new MutableLiveData<MyCutPriceBean>();
    public MutableLiveData<ContinueCutPriceBean> continueCutPriceLiveData = new MutableLiveData<ContinueCutPriceBean>();
    public MutableLiveData<ContinueCutRecommendBean> continueCutRecommendLiveData = new MutableLiveData<ContinueCutRecommendBean>();
    public BargainApi api = ServiceFactory.create(BargainApi.class);
    public CutPriceViewModel(Application application) {
        super(application);
    }

    /**
     * type is sent as the form's status and page as its page number; each call posts a new request
     * and a success replaces the whole list value.
     */
    public void loadMyCutPrice(int type, int page, OnErrorListener listener) {
        MyCutPriceForm form = new MyCutPriceForm();
        form.setStatus(type);
        form.setPage(page);
        // as(...) returns an untyped value that is cast to RequestPair below, so the lifecycle
        // binder has to produce a RequestPair or the cast throws ClassCastException.
        Object request = RxHelper.handleResult(RxHelper.applySchedulers(api.fetchMyBargainList(form))).as(LifecycleBinder.bind(CutPriceViewModel.this));
        GeneralObserverSubscriber subscriber = new GeneralObserverSubscriber() {
            @Override
            public void handleServerSuccess(Object data) {
                // setValue is LiveData's main-thread-only setter, so this callback has to arrive
                // on the main thread.
                myCutPriceLiveData.setValue((MyCutPriceBean) data);
            }

            @Override
            public void handleServerFailure(Throwable throwable, int code, String msg) {
                // The listener is only used on failure, so a null listener goes unnoticed until a
                // request fails, and then it throws.
                listener.onError(throwable, code, msg);
            }
        };
        RequestPair pair = (RequestPair) request;
        // The request starts only here, when the rebuilt observable gets its subscriber.
        new RequestObservable<>(pair.upstream, pair.scope).subscribe(subscriber);

    }

    public void loadContinueCutPrice(int activeId, long userId, OnErrorListener listener) {
        ContinueCutPriceForm form = new ContinueCutPriceForm();
        form.setApplyId(activeId);
        form.setHelpUserId(userId);
        Object request = RxHelper.handleResult(RxHelper.applySchedulers(api.fetchBargainDetail(form))).as(LifecycleBinder.bind(CutPriceViewModel.this));
        GeneralObserverSubscriber subscriber = new GeneralObserverSubscriber() {
            @Override
            public void handleServerSuccess(Object data) {
                continueCutPriceLiveData.setValue((ContinueCutPriceBean) data);
            }

            @Override
            public void handleServerFailure(Throwable throwable, int code, String msg) {
                listener.onError(throwable, code, msg);
            }
        };
        RequestPair pair = (RequestPair) request;
        new RequestObservable<>(pair.upstream, pair.scope).subscribe(subscriber);
    }

    public void loadContinueCutRecommend(OnErrorListener listener) {
        ContinueCutRecommendForm form = new ContinueCutRecommendForm();
        // Asks for at most four recommendations, and callers cannot change this count.
        form.setLimit(4);
        Object request = RxHelper.handleResult(RxHelper.applySchedulers(api.fetchRecommend(form))).as(LifecycleBinder.bind(CutPriceViewModel.this));
        GeneralObserverSubscriber subscriber = new GeneralObserverSubscriber() {
            @Override
            public void handleServerSuccess(Object data) {
                continueCutRecommendLiveData.setValue((ContinueCutRecommendBean) data);
            }

            @Override
            public void handleServerFailure(Throwable throwable, int code, String msg) {
                listener.onError(throwable, code, msg);
            }
        };
        RequestPair pair = (RequestPair) request;
        new RequestObservable<>(pair.upstream, pair.scope).subscribe(subscriber);

    }
}
