/*
 * Requests user data through UserInfoApi and writes each reply into its own LiveData field: user
 * info, the nickname found for a code, the superior-binding result, a placement check and the
 * placement-consultant result. All five public methods share one chain: applySchedulers, then
 * handleResult, then binding to this view model's lifecycle. A GeneralObserverSubscriber forwards
 * failures to the caller's listener and successes into the field. Calls are independent and may
 * overlap, and each field keeps whichever reply was delivered last.
 */
package app.usercenter.userinfo.vm;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.usercenter.userinfo.api.UserInfoApi;

import com.aldetec.hanwei.common.base.viewmodel.BaseViewModel;
import com.syverio.networklib.network.GeneralObserverSubscriber;
import com.telrozo.hanwei.business.usercenter.userinfo.model.GetNickNameRequestForm;
import com.telrozo.hanwei.business.usercenter.userinfo.model.PlacementCheckBean;
import com.telrozo.hanwei.business.usercenter.userinfo.model.PlacementCheckRequestForm;
import com.telrozo.hanwei.business.usercenter.userinfo.model.TrainConsultantRequestForm;
import com.telrozo.hanwei.business.usercenter.userinfo.model.UserInfoBean;
import com.telrozo.hanwei.business.usercenter.userinfo.model.UserInfoGiftBean;
import com.telrozo.hanwei.business.usercenter.userinfo.model.UserInfoTrainBean;

import common.lifecycle.LifecycleBinder;
import common.rx.RxHelper;
import app.util.ServiceFactory;

import com.uber.autodispose.ObservableSubscribeProxy;

public class UserInfoViewModel extends BaseViewModel {

    /**
     * A single Retrofit proxy per view model, shared by all five request methods.
     */
    public UserInfoApi api = ServiceFactory.create(UserInfoApi.class);

    public MutableLiveData<UserInfoBean> userInfo = new MutableLiveData<>();

    /**
     * Kept separate from userInfo although both hold a UserInfoBean, so a nickname lookup never
     * replaces the loaded user info.
     */
    public MutableLiveData<UserInfoBean> nickNameByCpId = new MutableLiveData<>();

    public MutableLiveData<UserInfoGiftBean> giftResult = new MutableLiveData<>();

    public MutableLiveData<PlacementCheckBean> placementCheckResult = new MutableLiveData<>();

    public MutableLiveData<UserInfoTrainBean> trainConsultantResult = new MutableLiveData<>();

    public UserInfoViewModel(Application application) {
        super(application);
    }

    public void loadUserInfo(OnErrorListener errorListener) {
        // The Object result is cast to ObservableSubscribeProxy before subscribing, so the
        // converter from LifecycleBinder.bind must produce that type.
        Object proxy = RxHelper.handleResult(RxHelper.applySchedulers(api.fetchUserInfo())).as(LifecycleBinder.bind(this));
        GeneralObserverSubscriber subscriber = new GeneralObserverSubscriber() {
            @Override
            public void handleServerFailure(Throwable e, int r, String message) {
                // Errors are handed straight to the listener and never stored, so the listener
                // must be non-null for any call that can fail.
                errorListener.onError(e, r, message);
            }

            @Override
            public void handleServerSuccess(Object entity) {
                UserInfoBean bean = (UserInfoBean) entity;
                // setValue requires the main thread, so the upstream scheduling has to deliver
                // results there.
                userInfo.setValue(bean);
            }
        };
        // subscribe with the upstream and scope held by the lifecycle proxy
        ObservableSubscribeProxy subscribeProxy = (ObservableSubscribeProxy) proxy;
        subscribeProxy.subscribe(subscriber);
    }

    /**
     * Uses the same form type as loadNicknameByCpId; the success bean is a UserInfoGiftBean
     * published to giftResult.
     */
    public void setSuperior(GetNickNameRequestForm requestForm, OnErrorListener errorListener) {
        Object proxy = RxHelper.handleResult(RxHelper.applySchedulers(api.bindSuperior(requestForm))).as(LifecycleBinder.bind(this));
        GeneralObserverSubscriber subscriber = new GeneralObserverSubscriber() {
            @Override
            public void handleServerFailure(Throwable e, int r, String message) {
                errorListener.onError(e, r, message);
            }

            @Override
            public void handleServerSuccess(Object entity) {
                UserInfoGiftBean bean = (UserInfoGiftBean) entity;
                giftResult.setValue(bean);

            }
        };
        // subscribe with the upstream and scope held by the lifecycle proxy
        ObservableSubscribeProxy subscribeProxy = (ObservableSubscribeProxy) proxy;
        subscribeProxy.subscribe(subscriber);
    }

    /**
     * TrainConsultantCodeWatcher calls this on every edit that leaves a 10 to 15 character code,
     * reusing the fragment's single form object. Earlier requests are not cancelled, so
     * nickNameByCpId ends with whichever reply arrives last.
     */
    public void loadNicknameByCpId(GetNickNameRequestForm requestForm, OnErrorListener errorListener) {
        Object proxy = RxHelper.handleResult(RxHelper.applySchedulers(api.fetchNicknameByCpId(requestForm))).as(LifecycleBinder.bind(this));
        GeneralObserverSubscriber subscriber = new GeneralObserverSubscriber() {
            @Override
            public void handleServerFailure(Throwable e, int r, String message) {
                errorListener.onError(e, r, message);
            }

            @Override
            public void handleServerSuccess(Object entity) {
                UserInfoBean bean = (UserInfoBean) entity;
                nickNameByCpId.setValue(bean);
            }
        };
        // subscribe with the upstream and scope held by the lifecycle proxy
        ObservableSubscribeProxy subscribeProxy = (ObservableSubscribeProxy) proxy;
        subscribeProxy.subscribe(subscriber);
    }

    /**
     * The request form is passed through unchanged, and on success the UserInfoTrainBean goes to
     * trainConsultantResult.
     */
    public void setPlacementCpId(TrainConsultantRequestForm requestForm, OnErrorListener errorListener) {
        Object proxy = RxHelper.handleResult(RxHelper.applySchedulers(api.bindPlacementCpId(requestForm))).as(LifecycleBinder.bind(this));
        GeneralObserverSubscriber subscriber = new GeneralObserverSubscriber() {
            @Override
            public void handleServerFailure(Throwable e, int r, String message) {
                errorListener.onError(e, r, message);
            }

            @Override
            public void handleServerSuccess(Object entity) {
                UserInfoTrainBean bean = (UserInfoTrainBean) entity;
                trainConsultantResult.setValue(bean);

            }
        };
        // subscribe with the upstream and scope held by the lifecycle proxy
        ObservableSubscribeProxy subscribeProxy = (ObservableSubscribeProxy) proxy;
        subscribeProxy.subscribe(subscriber);
    }

    /**
     * A failed check reaches only the listener, and placementCheckResult keeps its previous value.
     */
    public void checkPlacement(PlacementCheckRequestForm requestForm, OnErrorListener errorListener) {
        Object proxy = RxHelper.handleResult(RxHelper.applySchedulers(api.fetchPlacementCheck(requestForm))).as(LifecycleBinder.bind(this));
        GeneralObserverSubscriber subscriber = new GeneralObserverSubscriber() {
            @Override
            public void handleServerFailure(Throwable e, int r, String message) {
                errorListener.onError(e, r, message);
            }

            @Override
            public void handleServerSuccess(Object entity) {
                // The entity must be a PlacementCheckBean, or the cast throws.
                PlacementCheckBean bean = (PlacementCheckBean) entity;
                placementCheckResult.setValue(bean);
            }
        };
        // subscribe with the upstream and scope held by the lifecycle proxy
        ObservableSubscribeProxy subscribeProxy = (ObservableSubscribeProxy) proxy;
        subscribeProxy.subscribe(subscriber);
    }
}
