package welritor.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.aldetec.hanwei.common.base.viewmodel.BaseViewModel;
import com.syverio.networklib.network.GeneralObserverSubscriber;
import com.telrozo.hanwei.common.welritor.model.WelriTorBean;

import e.t.b.c$f;
import e.u.a.c_2;
import e.u.a.g_2;
import welritor.api.WelriTorApi;

/**
 * VIP套装VM
 */

public class WelriTorViewModel extends BaseViewModel {
    public WelriTorApi api;

    public WelriTorViewModel(Application application) {
        super(application);
        api = e.l.a.a_2.a(WelriTorApi.class);
    }


    public MutableLiveData<WelriTorBean> welriTorResult = new MutableLiveData<>();

    /*
     * 查询VIP套装
     * */
    public void loadWelriTor(final ErrorCallback callback) {
        // The request takes no parameters, so every call fetches the whole list.
        Object proxy = e.c.a.a.a_2.b(e.c.a.a.a_2.a(api.getWelriTorList())).a(c$f.a(this));
        GeneralObserverSubscriber subscriber = new GeneralObserverSubscriber() {
            @Override
            public void handleServerFailure(Throwable t, int status, String err) {
                // The callback must be non-null. On failure, welriTorResult keeps its previous
                // value.
                callback.onError(t, status, err);
            }

            @Override
            public void handleServerSuccess(Object result) {
                // setValue must run on the main thread. A new list replaces the old one for all
                // observers.
                welriTorResult.setValue((WelriTorBean) result);
            }
        };
        // 绑定生命周期并订阅请求结果
        c_2 subscribeProxy = (c_2) proxy;
        new g_2<>(subscribeProxy.a, subscribeProxy.b.a).a(subscriber);
    }

}
