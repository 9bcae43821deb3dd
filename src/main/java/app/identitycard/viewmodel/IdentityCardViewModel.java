/*
 * Sends the identity card validation request and exposes its result. RxHelper schedules and
 * unwraps the request, and the subscription is bound to this view model. A successful payload is
 * set on validatorResult for observers, and a failure bypasses the LiveData and goes only to the
 * callback passed with the request.
 */
package app.identitycard.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.identitycard.api.IdentityCardApi;

import com.aldetec.hanwei.common.base.viewmodel.BaseViewModel;
import com.syverio.networklib.network.GeneralObserverSubscriber;
import com.telrozo.hanwei.business.usercenter.identitycard.api.IdentityCardRequestForm;
import com.telrozo.hanwei.business.usercenter.identitycard.model.ValidatorIdentityCardBean;

import common.rx.RxHelper;
import app.util.ServiceFactory;
import common.lifecycle.LifecycleBinder;
import com.uber.autodispose.ObservableSubscribeProxy;


public class IdentityCardViewModel extends BaseViewModel {
    /**
     * Holds only the latest successful verdict; a failed request leaves any earlier value in
     * place.
     */
    public MutableLiveData<ValidatorIdentityCardBean> validatorResult = new MutableLiveData<>();
    public IdentityCardApi api = ServiceFactory.create(IdentityCardApi.class);

    public IdentityCardViewModel(Application application) {
        super(application);
        application.getApplicationContext();
    }

    public void validateIdentityCard(IdentityCardRequestForm form, final OnErrorListener callback) {
        ObservableSubscribeProxy proxy = (ObservableSubscribeProxy) RxHelper.handleResult(RxHelper.applySchedulers(api.validateIdentityCard(form)))
                .as(LifecycleBinder.bind(this));
        proxy
                .subscribe(new GeneralObserverSubscriber<ValidatorIdentityCardBean>() {
                    @Override
                    public void handleServerSuccess(ValidatorIdentityCardBean validatorIdentityCardBean) {
                        // setValue must be called on the main thread, so the stream has to deliver
                        // its result there.
                        validatorResult.setValue(validatorIdentityCardBean);
                    }

                    @Override
                    public void handleServerFailure(Throwable t, int code, String errorMessage) {
                        // The callback is used only on failure, so it must be non-null whenever a
                        // request can fail.
                        callback.onError(t, code, errorMessage);
                    }
                });
    }
}
