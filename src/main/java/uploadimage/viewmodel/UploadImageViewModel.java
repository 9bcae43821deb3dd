/*
 * Fetches an upload token for a fixed bucket and publishes it through uploadResult. The form is
 * built, wrapped by RxHelper scheduling and result handling, bound to this view model's lifecycle
 * with AutoDispose, and subscribed. Success replaces the LiveData value. Failure is reported only
 * through the caller's ErrorCallback, so observers of uploadResult see nothing on error.
 */
package uploadimage.viewmodel;

import common.rx.RxHelper;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.aldetec.hanwei.common.base.viewmodel.BaseViewModel;
import com.syverio.networklib.network.GeneralObserverSubscriber;
import com.telrozo.hanwei.common.uploadimage.model.UploadImageBean;
import com.telrozo.hanwei.common.uploadimage.model.UploadImageForm;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import uploadimage.api.UploadImageApi;
import app.util.ServiceFactory;

public class UploadImageViewModel extends BaseViewModel {
    public UploadImageApi api;

    public UploadImageViewModel(Application application) {
        super(application);
        api = ServiceFactory.create(UploadImageApi.class);
    }

    public MutableLiveData<UploadImageBean> uploadResult = new MutableLiveData<>();

    public void requestUploadToken(final ErrorCallback callback) {
        UploadImageForm form = new UploadImageForm();
        // The bucket is hard-coded, so every token request targets the same bucket whoever calls
        // it.
        form.setBucket("obs-prd");
        Object proxy = RxHelper.handleResult(RxHelper.applySchedulers(api.getToken(form))).as(AutoDispose.autoDisposable(this));
        GeneralObserverSubscriber subscriber = new GeneralObserverSubscriber() {
            @Override
            public void handleServerFailure(Throwable t, int status, String err) {
                // callback is used without a null check, so callers must supply one.
                callback.onError(t, status, err);
            }

            @Override
            public void handleServerSuccess(Object result) {
                uploadResult.setValue((UploadImageBean) result);
            }
        };
        // 绑定生命周期并订阅请求结果
        ObservableSubscribeProxy subscribeProxy = (ObservableSubscribeProxy) proxy;
        subscribeProxy.subscribe(subscriber);
    }
}
