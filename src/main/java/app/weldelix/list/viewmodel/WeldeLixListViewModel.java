/*
 * Loads list pages and the tab bean, publishing each through its own LiveData, with errors sent to
 * a listener passed per call. Both requests use one Retrofit service built in the constructor and
 * subscribe through AutoDispose scoped to this ViewModel. List requests ask for a fixed page size
 * of 20, which the observer relies on to detect the last page.
 */
package app.weldelix.list.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import common.rx.RxHelper;
import app.weldelix.list.api.WeldeLixTabListApi;
import app.util.ServiceFactory;

import com.aldetec.hanwei.common.base.viewmodel.BaseViewModel;
import com.syverio.networklib.network.GeneralObserverSubscriber;
import com.telrozo.hanwei.business.weldelix.spellgrouplist.api.WeldeLixListForm;
import com.telrozo.hanwei.business.weldelix.spellgrouplist.model.WeldeLixListBean;
import com.telrozo.hanwei.business.weldelix.spellgrouplist.model.WeldeLixTabBean;

import com.uber.autodispose.AutoDispose;

import java.util.List;
import com.uber.autodispose.ObservableSubscribeProxy;

/**
 * @description 拼团模块
 */

public class WeldeLixListViewModel extends BaseViewModel {

    public WeldeLixTabListApi weldeLixApi;

    /**
     * Each successful page replaces the value; the observer appends later pages to the adapter
     * itself. A null value means the response carried no list.
     */
    public MutableLiveData<List<WeldeLixListBean.ListBean>> weldeLixListData;

    /**
     * Holds the latest tab bean, whose list type WeldeLixTabObserver reads.
     */
    public MutableLiveData<WeldeLixTabBean> tabData;

    public WeldeLixListViewModel(Application application) {
        super(application);
        weldeLixApi = ServiceFactory.create(WeldeLixTabListApi.class);
        weldeLixListData = new MutableLiveData<>();
        tabData = new MutableLiveData<>();
    }

    /**
     * 获取拼团列表
     */
    public void loadWeldeLixList(int page, int type, OnErrorListener listener) {
        WeldeLixListForm form = new WeldeLixListForm();
        form.setType(type);
        // Passed through unchanged; WeldeLixListObserver treats page 1 as the first page and
        // advances the fragment's counter after each posted result.
        form.setPage(page);
        // Must match the 20-item threshold in WeldeLixListObserver, which ends load-more once a
        // page comes back shorter.
        form.setPageSize(20);

        Object proxy = RxHelper.handleResult(RxHelper.applySchedulers(weldeLixApi.fetchGroupList(form)))
                .as(AutoDispose.autoDisposable(this));
        GeneralObserverSubscriber subscriber = new GeneralObserverSubscriber() {
                    @Override
                    public void handleServerFailure(Throwable e, int errorCode, String msg) {
                        // listener must be non-null when a failure occurs; WeldeLixFailureCallback
                        // is one such listener.
                        listener.onError(e, errorCode, msg);
                    }

                    @Override
                    public void handleServerSuccess(Object data) {
                        WeldeLixListBean bean = (WeldeLixListBean) data;
                        // A null bean posts nothing, so observers get no callback and the
                        // fragment's page counter stays where it was. A missing list is posted as null.
                        if (bean != null) {
                            weldeLixListData.setValue(bean.getList());
                        }
                    }
                };
        ObservableSubscribeProxy subscribeProxy = (ObservableSubscribeProxy) proxy;
        subscribeProxy.subscribe(subscriber);
    }

    /**
     * 获取拼团tabs
     */
    public void loadWeldeLixTabs(OnErrorListener listener) {
        Object proxy = RxHelper.handleResult(RxHelper.applySchedulers(weldeLixApi.fetchTabs()))
                .as(AutoDispose.autoDisposable(this));
        GeneralObserverSubscriber subscriber = new GeneralObserverSubscriber() {
                    @Override
                    public void handleServerFailure(Throwable e, int errorCode, String msg) {
                        listener.onError(e,errorCode,msg);
                    }

                    @Override
                    public void handleServerSuccess(Object data) {
                        WeldeLixTabBean bean = (WeldeLixTabBean) data;
                        // Unlike the list path, a null bean is posted here, and
                        // WeldeLixTabObserver would then fail on getListType.
                        tabData.setValue(bean);
                    }
                };
        ObservableSubscribeProxy subscribeProxy = (ObservableSubscribeProxy) proxy;
        subscribeProxy.subscribe(subscriber);
    }
}
