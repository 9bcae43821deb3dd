/*
 * Backs a question list screen: it loads a list of questions and the detail of one chosen question
 * through HelpApi and publishes each to its own LiveData. Both methods wrap the API call with
 * RxHelper, bind it to this view model's lifecycle and subscribe a GeneralObserverSubscriber. That
 * subscriber sets the matching LiveData on success and passes error, code and message to the
 * caller's listener on failure. loadQuestionDetail repeats HelpOverviewViewModel's detail request,
 * writing to this class's own questionDetail.
 */
package app.user.help.questionlist.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.aldetec.hanwei.common.base.viewmodel.BaseViewModel;
import com.syverio.networklib.network.GeneralObserverSubscriber;
import com.telrozo.hanwei.business.usercenter.help.model.QuestionDetailBean;
import com.telrozo.hanwei.business.usercenter.help.model.ReqQuestionDetailFrom;
import com.telrozo.hanwei.business.usercenter.help.questionlist.model.QuestionListBean;
import com.telrozo.hanwei.business.usercenter.help.questionlist.model.ReqQuestionListFrom;

import app.user.help.api.HelpApi;
import common.lifecycle.LifecycleBinder;
import app.util.ServiceFactory;
import common.rx.RxHelper;
import com.uber.autodispose.ObservableSubscribeProxy;

public class QuestionListViewModel extends BaseViewModel {

    /**
     * Null until loadQuestionList first succeeds; each success replaces the whole bean.
     */
    public MutableLiveData<QuestionListBean> questionList = new MutableLiveData<>();
    /**
     * Independent of questionList, so a detail can arrive before or after the list.
     */
    public MutableLiveData<QuestionDetailBean> questionDetail = new MutableLiveData<>();

    public HelpApi api;

    public QuestionListViewModel(Application application) {
        super(application);
        api = ServiceFactory.create(HelpApi.class);
    }

    /**
     * The form is passed unchanged to getQuestionList, and its fields decide which questions the
     * server returns.
     */
    public void loadQuestionList(ReqQuestionListFrom from, OnErrorListener errorListener) {
        Object proxy = RxHelper.handleResult(RxHelper.applySchedulers(api.getQuestionList(from)))
                .as(LifecycleBinder.bind(this));
        GeneralObserverSubscriber<QuestionListBean> subscriber = new GeneralObserverSubscriber<QuestionListBean>() {
                    @Override
                    public void handleServerFailure(Throwable e, int code, String message) {
                        errorListener.onError(e, code, message);
                    }

                    @Override
                    public void handleServerSuccess(QuestionListBean base) {
                        questionList.setValue(base);
                    }
                };
        // subscribe bound to this view model's lifecycle scope
        ObservableSubscribeProxy pair = (ObservableSubscribeProxy) proxy;
        pair.subscribe(subscriber);
    }

    /**
     * Each call fetches one question's detail; if two calls overlap, the later success wins.
     */
    public void loadQuestionDetail(ReqQuestionDetailFrom from, OnErrorListener errorListener) {
        Object proxy = RxHelper.handleResult(RxHelper.applySchedulers(api.getQuestionDetail(from)))
                .as(LifecycleBinder.bind(this));
        GeneralObserverSubscriber<QuestionDetailBean> subscriber = new GeneralObserverSubscriber<QuestionDetailBean>() {
                    @Override
                    public void handleServerFailure(Throwable e, int code, String message) {
                        // Failures leave questionDetail unchanged and are reported only through
                        // this listener.
                        errorListener.onError(e, code, message);
                    }

                    @Override
                    public void handleServerSuccess(QuestionDetailBean base) {
                        questionDetail.setValue(base);
                    }
                };
        // subscribe bound to this view model's lifecycle scope
        ObservableSubscribeProxy pair = (ObservableSubscribeProxy) proxy;
        // The Object from as() must be cast to ObservableSubscribeProxy before subscribe can be
        // called.
        pair.subscribe(subscriber);
    }
}
