package app.main.core.business.customize.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.aldetec.hanwei.common.base.viewmodel.BaseViewModel;
import com.syverio.networklib.network.GeneralObserverSubscriber;
import com.telrozo.hanwei.business.customize.viewmodel.CustomizeReportListBean;
import com.uber.autodispose.ObservableSubscribeProxy;

import java.util.ArrayList;

import app.util.ServiceFactory;
import common.lifecycle.LifecycleBinder;
import common.rx.RxHelper;

/**
 * Customisation data of the signed-in user. The goods detail page loads the report users before
 * the goods, so its SKU picker can ask whom an order is for.
 */
public class CustomizeViewModel extends BaseViewModel {

    public CustomizeApi api = ServiceFactory.create(CustomizeApi.class);
    /** The report users; an empty list when the user has none. */
    public MutableLiveData<ArrayList<CustomizeReportListBean.UserListBean>> getActivityList = new MutableLiveData<>();

    public CustomizeViewModel(Application application) {
        super(application);
    }

    public void loadCustomizeUsers(String userId, ErrorCallback callback) {
        ReqCustomizeUsersForm form = new ReqCustomizeUsersForm();
        form.setUserId(userId);
        ObservableSubscribeProxy proxy = (ObservableSubscribeProxy) RxHelper.handleResult(RxHelper.applySchedulers(api.getReportUsers(form)))
                .as(LifecycleBinder.bind(this));
        proxy.subscribe(new GeneralObserverSubscriber<CustomizeReportListBean>() {
            @Override
            public void handleServerFailure(Throwable e, int code, String message) {
                callback.onError(e, code, message);
            }

            @Override
            public void handleServerSuccess(CustomizeReportListBean bean) {
                getActivityList.setValue(bean.getList() == null ? new ArrayList<>() : new ArrayList<>(bean.getList()));
            }
        });
    }
}
