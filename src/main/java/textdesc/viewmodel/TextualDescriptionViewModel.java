/*
 * Loads a textual description for a given type and publishes it through LiveData. The form is
 * built, passed through RxHelper scheduling and result handling, bound to this view model's
 * lifecycle with AutoDispose, and subscribed. A successful response replaces
 * textualDescriptionResult, while a failure is forwarded only to the caller's ErrorCallback.
 */
package textdesc.viewmodel;

import common.rx.RxHelper;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.aldetec.hanwei.common.base.viewmodel.BaseViewModel;
import com.syverio.networklib.network.GeneralObserverSubscriber;
import com.telrozo.hanwei.common.textualdescription.model.TextualDescriptionBean;
import com.telrozo.hanwei.common.textualdescription.model.TextualDescriptionForm;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import textdesc.api.TextualDescriptionApi;
import app.util.ServiceFactory;

public class TextualDescriptionViewModel extends BaseViewModel {
    public TextualDescriptionApi api;

    public TextualDescriptionViewModel(Application application) {
        super(application);
        api = ServiceFactory.create(TextualDescriptionApi.class);
    }

    /**
     * Observers see only successful results; a failed load leaves the previous value in place.
     */
    public MutableLiveData<TextualDescriptionBean> textualDescriptionResult = new MutableLiveData<>();

    public void loadTextualDescription(String type, final ErrorCallback callback) {
        TextualDescriptionForm form = new TextualDescriptionForm();
        form.setType(type);
        Object proxy = RxHelper.handleResult(RxHelper.applySchedulers(api.getTextualDescription(form))).as(AutoDispose.autoDisposable(this));
        GeneralObserverSubscriber subscriber = new GeneralObserverSubscriber() {
            @Override
            public void handleServerFailure(Throwable t, int status, String err) {
                // No null check here, so callers must supply an ErrorCallback.
                callback.onError(t, status, err);
            }

            @Override
            public void handleServerSuccess(Object result) {
                // The cast assumes the handled result is the bean type declared by
                // TextualDescriptionApi.
                textualDescriptionResult.setValue((TextualDescriptionBean) result);
            }
        };
        // 绑定生命周期并订阅请求结果
        ObservableSubscribeProxy subscribeProxy = (ObservableSubscribeProxy) proxy;
        subscribeProxy.subscribe(subscriber);
    }
}
