package app.recommend.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.recommend.api.RecommendApi;
import app.rx.RxHelper;
import app.util.ServiceFactory;

import com.aldetec.hanwei.common.base.viewmodel.BaseViewModel;
import com.syverio.networklib.network.GeneralObserverSubscriber;
import com.telrozo.hanwei.common.recommend.api.RecommendForm;
import com.telrozo.hanwei.common.recommend.model.RecommendBean;

import e.t.b.c$f;
import e.u.a.g_2;

/**
 * 猜你喜欢ViewModel
 */

public class RecommendViewModel extends BaseViewModel {
    /**
     * Receives every successful response unchanged, including a null bean.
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

        RecommendForm form = new RecommendForm();
        form.setPage(page);
        Object proxy = RxHelper.wrapResponse(RxHelper.wrapRequest(recommendApi.fetchRecommend(form)))
                .a(c$f.a(this));
        GeneralObserverSubscriber subscriber = new GeneralObserverSubscriber() {
                    @Override
                    public void handleServerFailure(Throwable e, int errorCode, String msg) {
                        listener.handleFailure(e, errorCode, msg);
                    }

                    @Override
                    public void handleServerSuccess(Object data) {
                        RecommendBean bean = (RecommendBean) data;
                        recommendData.setValue(bean);
                    }
                };
        e.u.a.c_2 subscribeProxy = (e.u.a.c_2) proxy;
        new g_2<>(subscribeProxy.a, subscribeProxy.b.a).a(subscriber);
    }
}
