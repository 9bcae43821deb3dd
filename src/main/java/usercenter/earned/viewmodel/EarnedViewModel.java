/*
 * Fetches the user's earned-income list and publishes it through LiveData. loadEarnedInfo builds
 * the call from EarnedInfoApi and passes it through RxHelper's scheduling and result handling. It
 * binds the call to this view model with AutoDispose, then subscribes a callback that writes a
 * success into earnedInfo or hands a failure to the caller's listener.
 */
package usercenter.earned.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.aldetec.hanwei.common.base.viewmodel.BaseViewModel;
import com.syverio.networklib.network.GeneralObserverSubscriber;
import com.telrozo.hanwei.business.usercenter.earned.model.EarnedInfoListBean;
import com.telrozo.hanwei.business.usercenter.earned.model.UserEarnInfoForm;

import app.util.ServiceFactory;
import common.rx.RxHelper;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;

import earned.api.EarnedInfoApi;

public class EarnedViewModel extends BaseViewModel {

    public EarnedInfoApi earnedApi = ServiceFactory.create(EarnedInfoApi.class);
    /**
     * Stays empty until the first success; a failed request never touches it, so observers keep
     * the previous value.
     */
    public MutableLiveData<EarnedInfoListBean> earnedInfo = new MutableLiveData<>();

    public EarnedViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * errorListener is called without a null check, so callers must pass one whenever a failure
     * can happen.
     */
    public void loadEarnedInfo(UserEarnInfoForm reqForm, final OnErrorListener errorListener) {
        // Request runs on the io thread, result is delivered on the main thread and bound to this view model's scope
        Object result = RxHelper.handleResult(RxHelper.applySchedulers(earnedApi.loadEarnedInfo(reqForm))).as(AutoDispose.autoDisposable(this));
        GeneralObserverSubscriber subscriber = new GeneralObserverSubscriber() {
                    @Override
                    public void handleServerFailure(Throwable throwable, int i, String s) {
                        errorListener.onError(throwable,i,s);
                    }

                    @Override
                    public void handleServerSuccess(Object o) {
                        // setValue, unlike postValue, must run on the main thread, which the
                        // scheduling noted above supplies.
                        EarnedInfoListBean earned = (EarnedInfoListBean) o;
                        earnedInfo.setValue(earned);
                    }
                };
        // The as(...) result is held as Object, so it is cast back to the AutoDispose proxy here;
        // subscribing is what sends the request.
        ObservableSubscribeProxy proxy = (ObservableSubscribeProxy) result;
        proxy.subscribe(subscriber);
    }
}
