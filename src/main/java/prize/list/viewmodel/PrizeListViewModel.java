package prize.list.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.aldetec.hanwei.common.base.viewmodel.BaseViewModel;
import com.syverio.networklib.network.GeneralObserverSubscriber;
import com.telrozo.hanwei.business.prize.prizelist.model.PrizeListBean;
import com.telrozo.hanwei.business.prize.prizelist.model.api.PrizeListFrom;

import common.rx.RxHelper;
import common.util.ServiceFactory;
import e.t.b.c$f;
import e.u.a.c_2;
import e.u.a.g_2;

import prize.list.api.PrizeListApi;

public class PrizeListViewModel extends BaseViewModel {
    public PrizeListApi api = ServiceFactory.create(PrizeListApi.class);
    public MutableLiveData<PrizeListBean> prizeList = new MutableLiveData<>();


    public PrizeListViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Failures go to the caller's listener. Success publishes the response body unchanged, so
     * observers see whatever the server returned.
     */
    public void loadPrizeList(int page, final OnErrorListener listener) {
        PrizeListFrom from = new PrizeListFrom();
        from.setPage(page);
        // PrizeListObserver treats any page shorter than 20 as the last page, so these two values
        // must change together.
        from.setPageSize(20);
        Object observable = RxHelper.schedule(RxHelper.wrap(api.fetchPrizeList(from))).a(c$f.a(this));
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
        c_2 proxy = (c_2) observable;
        new g_2<>(proxy.a, proxy.b.a).a(subscriber);
    }
}
