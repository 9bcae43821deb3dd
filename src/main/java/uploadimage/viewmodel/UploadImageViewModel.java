package uploadimage.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.aldetec.hanwei.common.base.viewmodel.BaseViewModel;
import com.syverio.networklib.network.GeneralObserverSubscriber;
import com.telrozo.hanwei.common.uploadimage.model.UploadImageBean;
import com.telrozo.hanwei.common.uploadimage.model.UploadImageForm;

import e.t.b.c$f;
import e.u.a.c_2;
import e.u.a.g_2;
import uploadimage.api.UploadImageApi;

public class UploadImageViewModel extends BaseViewModel {
    public UploadImageApi api;

    public UploadImageViewModel(Application application) {
        super(application);
        api = e.l.a.a_2.a(UploadImageApi.class);
    }

    public MutableLiveData<UploadImageBean> uploadResult = new MutableLiveData<>();

    /**
     * The callback must be non-null because failures call it unchecked.
     */
    public void requestUploadToken(final ErrorCallback callback) {
        UploadImageForm form = new UploadImageForm();
        // The bucket is fixed here, so every token request asks for the same bucket.
        form.setBucket("obs-prd");
        Object proxy = e.c.a.a.a_2.b(e.c.a.a.a_2.a(api.getToken(form))).a(c$f.a(this));
        GeneralObserverSubscriber subscriber = new GeneralObserverSubscriber() {
            @Override
            public void handleServerFailure(Throwable t, int status, String err) {
                callback.onError(t, status, err);
            }

            @Override
            public void handleServerSuccess(Object result) {
                // Each new token replaces the last one in uploadResult. Observers that register
                // later still get the latest. setValue needs the main thread.
                uploadResult.setValue((UploadImageBean) result);
            }
        };
        // 绑定生命周期并订阅请求结果
        c_2 subscribeProxy = (c_2) proxy;
        new g_2<>(subscribeProxy.a, subscribeProxy.b.a).a(subscriber);
    }
}
