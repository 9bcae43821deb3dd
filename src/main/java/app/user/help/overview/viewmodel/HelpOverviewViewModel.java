/*
 * Backs the help overview screen: it fetches the common question groups and the detail of a single
 * question through HelpApi and publishes each to its own LiveData. Both methods follow the same
 * path: the API call, RxHelper wrapping, binding to this view model's lifecycle, then a subscriber
 * that sets the LiveData on success or forwards code and message to the caller's listener on
 * failure. The two loads share no state other than the api field, so they may run in any order or
 * at the same time.
 */
package app.user.help.overview.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.aldetec.hanwei.common.base.viewmodel.BaseViewModel;
import com.syverio.networklib.network.GeneralObserverSubscriber;
import com.telrozo.hanwei.business.usercenter.help.model.HelpCommonQuestionListBean;
import com.telrozo.hanwei.business.usercenter.help.model.QuestionDetailBean;
import com.telrozo.hanwei.business.usercenter.help.model.ReqQuestionDetailFrom;

import app.user.help.api.HelpApi;
import common.lifecycle.LifecycleBinder;
import app.util.ServiceFactory;
import common.rx.RxHelper;
import com.uber.autodispose.ObservableSubscribeProxy;

public class HelpOverviewViewModel extends BaseViewModel {

    /**
     * Null until loadCommonQuestions first succeeds.
     */
    public MutableLiveData<HelpCommonQuestionListBean> commonQuestions = new MutableLiveData<>();
    /**
     * Set only by loadQuestionDetail; a failed detail request leaves the previous detail in place.
     */
    public MutableLiveData<QuestionDetailBean> questionDetail = new MutableLiveData<>();

    /**
     * Created once in the constructor by ServiceFactory.
     */
    public HelpApi api;

    public HelpOverviewViewModel(Application application) {
        super(application);
        api = ServiceFactory.create(HelpApi.class);
    }

    /**
     * Sends no form, so repeated calls fetch the same groups and each success replaces
     * commonQuestions.
     */
    public void loadCommonQuestions(OnErrorListener errorListener) {
        Object proxy = RxHelper.handleResult(RxHelper.applySchedulers(api.getCommonQuestions()))
                .as(LifecycleBinder.bind(this));
        GeneralObserverSubscriber<HelpCommonQuestionListBean> subscriber = new GeneralObserverSubscriber<HelpCommonQuestionListBean>() {
                    @Override
                    public void handleServerFailure(Throwable e, int code, String message) {
                        // A null errorListener is dereferenced only on failure and would then
                        // throw NullPointerException.
                        errorListener.onError(e, code, message);
                    }

                    @Override
                    public void handleServerSuccess(HelpCommonQuestionListBean base) {
                        commonQuestions.setValue(base);
                    }
                };
        // subscribe bound to this view model's lifecycle scope
        ObservableSubscribeProxy pair = (ObservableSubscribeProxy) proxy;
        pair.subscribe(subscriber);
    }

    /**
     * The form picks which question to fetch and is passed unchanged to getQuestionDetail.
     */
    public void loadQuestionDetail(ReqQuestionDetailFrom from, OnErrorListener errorListener) {
        Object proxy = RxHelper.handleResult(RxHelper.applySchedulers(api.getQuestionDetail(from)))
                .as(LifecycleBinder.bind(this));
        GeneralObserverSubscriber<QuestionDetailBean> subscriber = new GeneralObserverSubscriber<QuestionDetailBean>() {
                    @Override
                    public void handleServerFailure(Throwable e, int code, String message) {
                        errorListener.onError(e, code, message);
                    }

                    @Override
                    public void handleServerSuccess(QuestionDetailBean base) {
                        questionDetail.setValue(base);
                    }
                };
        // subscribe bound to this view model's lifecycle scope
        ObservableSubscribeProxy pair = (ObservableSubscribeProxy) proxy;
        // as() returns Object here, so the cast to ObservableSubscribeProxy is needed to call
        // subscribe.
        pair.subscribe(subscriber);
    }
}
