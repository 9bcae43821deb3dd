/*
 * Fetches invitation info and submits a nickname change through InviteCodeApi, and publishes each
 * successful response into its own LiveData for observers. Both methods build the same chain. The
 * API Observable gets schedulers applied and passes through RxHelper.handleResult. It is then
 * bound with AutoDispose to this view model and subscribed. The subscriber sets the LiveData on
 * success and forwards failures to the caller's OnErrorListener, so failures never change either
 * LiveData.
 */
package usercenter.invitecode.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.aldetec.hanwei.common.base.model.BaseBean;
import com.aldetec.hanwei.common.base.viewmodel.BaseViewModel;
import com.syverio.networklib.network.GeneralObserverSubscriber;
import com.telrozo.hanwei.business.usercenter.invitecode.model.InviteCodeBean;
import com.telrozo.hanwei.business.usercenter.invitecode.model.SetInviteNickNameRequestForm;

import common.rx.RxHelper;
import app.util.ServiceFactory;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import invitecode.api.InviteCodeApi;

public class InviteCodeViewModel extends BaseViewModel {

    /**
     * Created once per view model instance by ServiceFactory and shared by both request methods.
     */
    public InviteCodeApi api = ServiceFactory.create(InviteCodeApi.class);
    /**
     * MutableLiveData.setValue only works on the main thread, so the success callbacks that write
     * here depend on where applySchedulers delivers results.
     */
    public MutableLiveData<InviteCodeBean> inviteCodeResult = new MutableLiveData<>();
    public MutableLiveData<BaseBean> nickNameResult = new MutableLiveData<>();

    public InviteCodeViewModel(Application application) {
        super(application);
    }

    /**
     * The errorListener is captured by the subscriber and receives the error, code and message
     * from handleServerFailure. It is not called on success.
     */
    public void fetchInviteCode(OnErrorListener errorListener) {
        // 绑定生命周期后订阅请求
        Object proxy = RxHelper.handleResult(RxHelper.applySchedulers(api.getInvitationInfo()))
                .as(AutoDispose.autoDisposable(this));
        GeneralObserverSubscriber<InviteCodeBean> subscriber = new GeneralObserverSubscriber<InviteCodeBean>() {
            @Override
            public void handleServerSuccess(InviteCodeBean result) {
                inviteCodeResult.setValue(result);
            }

            @Override
            public void handleServerFailure(Throwable error, int code, String message) {
                errorListener.onError(error, code, message);
            }
        };
        // The cast expects the lifecycle-bound result to be a ObservableSubscribeProxy. Anything else throws
        // ClassCastException before the request is subscribed.
        ObservableSubscribeProxy scoped = (ObservableSubscribeProxy) proxy;
        scoped.subscribe(subscriber);
    }

    /**
     * Follows the same chain as fetchInviteCode, passing requestForm to api.setNickname unchanged.
     * A failure leaves nickNameResult holding whatever value it had before.
     */
    public void setInviteNickName(SetInviteNickNameRequestForm requestForm, OnErrorListener errorListener) {
        // 绑定生命周期后订阅请求
        Object proxy = RxHelper.handleResult(RxHelper.applySchedulers(api.setNickname(requestForm)))
                .as(AutoDispose.autoDisposable(this));
        GeneralObserverSubscriber<BaseBean> subscriber = new GeneralObserverSubscriber<BaseBean>() {
            @Override
            public void handleServerSuccess(BaseBean result) {
                nickNameResult.setValue(result);
            }

            @Override
            public void handleServerFailure(Throwable error, int code, String message) {
                errorListener.onError(error, code, message);
            }
        };
        // Same cast as in fetchInviteCode, so a result of any other type fails here before the
        // nickname request is subscribed.
        ObservableSubscribeProxy scoped = (ObservableSubscribeProxy) proxy;
        scoped.subscribe(subscriber);
    }
}
