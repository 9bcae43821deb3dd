/*
 * Holds one LiveData per customisation request and fills it from CustomizeApi. Each load method
 * builds its form where one is needed and passes the Observable to load. load adds schedulers and
 * result handling, binds the subscription to this view model, and sends success to the matching
 * LiveData and failure to the caller's listener. loadCustomizeUsers does the same by hand with an
 * ErrorCallback. The three list results turn a null list into an empty one, so their observers
 * never get null from a successful reply.
 */
package app.main.core.business.customize.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.aldetec.hanwei.common.base.viewmodel.BaseViewModel;
import com.syverio.networklib.network.GeneralObserverSubscriber;
import com.syverio.networklib.entity.GeneralEntity;
import com.telrozo.hanwei.business.customize.viewmodel.CustomizeGoodsListBean;
import com.telrozo.hanwei.business.customize.viewmodel.CustomizeQuestionFlagBean;
import com.telrozo.hanwei.business.customize.viewmodel.CustomizeReportListBean;
import com.telrozo.hanwei.business.customize.viewmodel.CustomizeSampleListBean;
import com.telrozo.hanwei.business.customize.viewmodel.CustomizeSampleStateListBean;
import com.telrozo.hanwei.business.elneRia.model.HpvSupplierGoodsBean;
import com.telrozo.hanwei.business.home.api.HomeGoodsListForm;
import com.telrozo.hanwei.business.home.model.HomeGoodListBean;
import com.uber.autodispose.ObservableSubscribeProxy;

import androidx.core.util.Consumer;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import app.util.ServiceFactory;
import common.lifecycle.LifecycleBinder;
import common.rx.RxHelper;

/**
 * Customisation data of the signed-in user. The goods detail page loads the report users before
 * the goods, so its SKU picker can ask whom an order is for.
 */
public class CustomizeViewModel extends BaseViewModel {

    /**
     * Created once per view model through ServiceFactory and shared by every load.
     */
    public CustomizeApi api = ServiceFactory.create(CustomizeApi.class);
    /** The report users; an empty list when the user has none. */
    public MutableLiveData<ArrayList<CustomizeReportListBean.UserListBean>> getActivityList = new MutableLiveData<>();
    /** The user's samples; an empty list when there are none. */
    public MutableLiveData<List<CustomizeSampleListBean.ListBean>> sampleListData = new MutableLiveData<>();
    /** The unfinished questionnaires; an empty list when there are none. */
    public MutableLiveData<List<CustomizeQuestionFlagBean.ListBean>> questionnaireData = new MutableLiveData<>();
    /**
     * Set to the reply as it comes, with no null replacement inside it.
     */
    public MutableLiveData<CustomizeSampleStateListBean> sampleStateData = new MutableLiveData<>();
    public MutableLiveData<CustomizeGoodsListBean> customizeGoodsData = new MutableLiveData<>();
    /** Care packages. */
    public MutableLiveData<HomeGoodListBean> goodsListData = new MutableLiveData<>();
    /**
     * One page of HPV testing goods, in the same bean type as the care packages.
     */
    public MutableLiveData<HomeGoodListBean> hpvGoodList = new MutableLiveData<>();
    public MutableLiveData<HpvSupplierGoodsBean> hpvSupplierGoods = new MutableLiveData<>();

    public CustomizeViewModel(Application application) {
        super(application);
    }

    /**
     * Unlike the other loads, this one takes an ErrorCallback and so cannot go through load.
     */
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
                // The list is copied into a new ArrayList, which the LiveData's type needs, so
                // later changes to the bean's list don't reach observers.
                getActivityList.setValue(bean.getList() == null ? new ArrayList<>() : new ArrayList<>(bean.getList()));
            }
        });
    }

    public void loadSampleList(OnErrorListener listener) {
        // A non-null list is handed on as it is, without copying.
        load(api.getSampleList(), listener, bean -> sampleListData.setValue(bean.getList() == null ? new ArrayList<>() : bean.getList()));
    }

    public void loadQuestionnaires(OnErrorListener listener) {
        load(api.getQuestionnaires(), listener, bean -> questionnaireData.setValue(bean.getList() == null ? new ArrayList<>() : bean.getList()));
    }

    public void loadSampleStates(String sampleCode, OnErrorListener listener) {
        ReqCustomizeForm form = new ReqCustomizeForm();
        form.setSampleCode(sampleCode);
        // The form carries only the sample code; its type stays unset.
        load(api.getSampleStates(form), listener, sampleStateData::setValue);
    }

    public void loadCustomizeGoods(String type, OnErrorListener listener) {
        ReqCustomizeForm form = new ReqCustomizeForm();
        form.setType(type);
        // The form carries only the type; its sample code stays unset.
        load(api.getCustomizeGoods(form), listener, customizeGoodsData::setValue);
    }

    public void loadGoodsList(int page, int pageSize, OnErrorListener listener) {
        // page and pageSize reach the form unchecked, so the caller picks the first page number
        // and the size.
        load(api.getCareGoods(pageForm(page, pageSize)), listener, goodsListData::setValue);
    }

    public void loadHpvGoodList(int page, int pageSize, OnErrorListener listener) {
        load(api.getHpvGoods(pageForm(page, pageSize)), listener, hpvGoodList::setValue);
    }

    public void loadHpvSupplierGoods(OnErrorListener listener) {
        load(api.getHpvSupplierGoods(), listener, hpvSupplierGoods::setValue);
    }

    /**
     * Shared by the care and HPV goods requests, which take the same paging form.
     */
    private static HomeGoodsListForm pageForm(int page, int pageSize) {
        HomeGoodsListForm form = new HomeGoodsListForm();
        form.setPage(page);
        form.setPageSize(pageSize);
        return form;
    }

    /** Sends one request on the io thread; its data reaches onSuccess, a failure the listener, on the main thread. */
    private <T> void load(Observable<GeneralEntity<T>> request, OnErrorListener listener, Consumer<T> onSuccess) {
        // The result handling wraps the scheduled request, and the subscription is then bound to
        // this view model through LifecycleBinder.
        ObservableSubscribeProxy<T> proxy = RxHelper.handleResult(RxHelper.applySchedulers(request)).as(LifecycleBinder.bind(this));
        proxy.subscribe(new GeneralObserverSubscriber<T>() {
            @Override
            public void handleServerFailure(Throwable e, int code, String message) {
                // The listener is called without a null check, so callers have to pass one.
                listener.onError(e, code, message);
            }

            @Override
            public void handleServerSuccess(T data) {
                // Setters passed here call setValue, which needs the main thread, so replies must
                // arrive there.
                onSuccess.accept(data);
            }
        });
    }
}
