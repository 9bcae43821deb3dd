/*
 * Sends a question mark through HelpApi.markQuestion and publishes the server's BaseBean reply to
 * markResult. The request is wrapped by RxHelper, bound to this view model's lifecycle and handled
 * by a GeneralObserverSubscriber. On failure only the caller's listener hears of it.
 */
package app.user.help.question.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.aldetec.hanwei.common.base.model.BaseBean;
import com.aldetec.hanwei.common.base.viewmodel.BaseViewModel;
import com.syverio.networklib.network.GeneralObserverSubscriber;
import com.telrozo.hanwei.business.usercenter.help.question.model.ReqQuestionMarkFrom;

import app.user.help.api.HelpApi;
import common.lifecycle.LifecycleBinder;
import app.util.ServiceFactory;
import common.rx.RxHelper;
import com.uber.autodispose.ObservableSubscribeProxy;

public class QuestionMarkViewModel extends BaseViewModel {

    /**
     * Null until a mark succeeds; each later success sets it again, so observers are notified once
     * per successful mark.
     */
    public MutableLiveData<BaseBean> markResult = new MutableLiveData<>();

    public HelpApi api;

    public QuestionMarkViewModel(Application application) {
        super(application);
        api = ServiceFactory.create(HelpApi.class);
    }

    /**
     * Each call sends one mark request with the given form; two calls send two requests.
     */
    public void markQuestion(ReqQuestionMarkFrom from, OnErrorListener errorListener) {
        Object proxy = RxHelper.handleResult(RxHelper.applySchedulers(api.markQuestion(from)))
                .as(LifecycleBinder.bind(this));
        GeneralObserverSubscriber<BaseBean> subscriber = new GeneralObserverSubscriber<BaseBean>() {
                    @Override
                    public void handleServerFailure(Throwable e, int code, String message) {
                        // errorListener must not be null when a request can fail, since it is
                        // called without a check.
                        errorListener.onError(e, code, message);
                    }

                    @Override
                    public void handleServerSuccess(BaseBean base) {
                        markResult.setValue(base);
                    }
                };
        // subscribe bound to this view model's lifecycle scope
        ObservableSubscribeProxy pair = (ObservableSubscribeProxy) proxy;
        pair.subscribe(subscriber);
    }
}
