package textdesc.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.aldetec.hanwei.common.base.viewmodel.BaseViewModel;
import com.syverio.networklib.network.GeneralObserverSubscriber;
import com.telrozo.hanwei.common.textualdescription.model.TextualDescriptionBean;
import com.telrozo.hanwei.common.textualdescription.model.TextualDescriptionForm;

import e.t.b.c$f;
import e.u.a.c_2;
import e.u.a.g_2;
import textdesc.api.TextualDescriptionApi;

public class TextualDescriptionViewModel extends BaseViewModel {
    public TextualDescriptionApi api;

    public TextualDescriptionViewModel(Application application) {
        super(application);
        api = e.l.a.a_2.a(TextualDescriptionApi.class);
    }

    public MutableLiveData<TextualDescriptionBean> textualDescriptionResult = new MutableLiveData<>();

    /**
     * Only type is set on the form. The callback must be non-null because failures call it
     * directly, and textualDescriptionResult then keeps its old value.
     */
    public void loadTextualDescription(String type, final ErrorCallback callback) {
        TextualDescriptionForm form = new TextualDescriptionForm();
        form.setType(type);
        Object proxy = e.c.a.a.a_2.b(e.c.a.a.a_2.a(api.getTextualDescription(form))).a(c$f.a(this));
        GeneralObserverSubscriber subscriber = new GeneralObserverSubscriber() {
            @Override
            public void handleServerFailure(Throwable t, int status, String err) {
                callback.onError(t, status, err);
            }

            @Override
            public void handleServerSuccess(Object result) {
                // setValue must run on the main thread. Each success replaces the previous value
                // that observers see.
                textualDescriptionResult.setValue((TextualDescriptionBean) result);
            }
        };
        // 绑定生命周期并订阅请求结果
        c_2 subscribeProxy = (c_2) proxy;
        new g_2<>(subscribeProxy.a, subscribeProxy.b.a).a(subscriber);
    }
}
