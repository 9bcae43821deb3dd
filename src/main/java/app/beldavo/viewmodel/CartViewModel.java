package app.beldavo.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.aldetec.hanwei.common.base.viewmodel.BaseViewModel;
import com.syverio.networklib.network.GeneralObserverSubscriber;
import com.telrozo.hanwei.business.exchangezone.exchangecartlist.api.BeldaVoListForm;
import com.telrozo.hanwei.business.exchangezone.exchangecartlist.model.BeldaVoListBean;
import com.uber.autodispose.ObservableSubscribeProxy;

import app.exchange.api.BeldaVoListApi;
import app.util.ServiceFactory;
import common.lifecycle.LifecycleBinder;
import common.rx.RxHelper;

/**
 * The exchange list of the signed-in user, as the exchange goods detail shows it (how many goods
 * are chosen and their price).
 */
public class CartViewModel extends BaseViewModel {

    public BeldaVoListApi api = ServiceFactory.create(BeldaVoListApi.class);
    public MutableLiveData<BeldaVoListBean> beldaVoList = new MutableLiveData<>();

    public CartViewModel(Application application) {
        super(application);
    }

    /** Loads the exchange list into beldaVoList. */
    public void selectionMapOf(OnErrorListener listener) {
        BeldaVoListForm form = new BeldaVoListForm();
        form.setCartType(1);
        ObservableSubscribeProxy proxy = (ObservableSubscribeProxy) RxHelper.handleResult(RxHelper.applySchedulers(api.fetchBeldaVoList(form)))
                .as(LifecycleBinder.bind(this));
        proxy.subscribe(new GeneralObserverSubscriber<BeldaVoListBean>() {
            @Override
            public void handleServerFailure(Throwable e, int code, String message) {
                listener.onError(e, code, message);
            }

            @Override
            public void handleServerSuccess(BeldaVoListBean bean) {
                beldaVoList.setValue(bean);
            }
        });
    }
}
