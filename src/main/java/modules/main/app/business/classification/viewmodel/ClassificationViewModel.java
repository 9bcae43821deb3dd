/*
 * Fetches the category tree once per loadData call and publishes it through the data LiveData,
 * which the tab observes. Failures bypass data and go only to the listener passed in. The request
 * is wrapped by RxHelper's result and scheduler helpers, and its subscription is bound through
 * LifecycleBinder to this view model.
 */
package modules.main.app.business.classification.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.aldetec.hanwei.common.base.viewmodel.BaseViewModel;
import com.syverio.networklib.network.GeneralObserverSubscriber;
import com.telrozo.hanwei.business.classification.model.ClassificationBean;

import app.main.core.business.classification.api.ClassificationApi;
import app.util.ServiceFactory;
import common.lifecycle.LifecycleBinder;
import common.rx.RxHelper;

/**
 * 分类: loads the category tree for the classification tab.
 */
public class ClassificationViewModel extends BaseViewModel {

    /**
     * One API proxy per view model, built by ServiceFactory when the instance is created and
     * reused by every loadData call.
     */
    public ClassificationApi api = ServiceFactory.create(ClassificationApi.class);

    /**
     * Holds the latest tree: each successful load replaces the value, and a failed load leaves the
     * previous value in place.
     */
    public MutableLiveData<ClassificationBean> data = new MutableLiveData<>();

    public ClassificationViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Posts the categories to data; a failure goes to errorListener only.
     */
    public void loadData(final OnErrorListener errorListener) {
        //noinspection unchecked
        RxHelper.handleResult(RxHelper.applySchedulers(api.getCategoryList()))
                .as(LifecycleBinder.bind(this))
                .subscribe(new GeneralObserverSubscriber<ClassificationBean>() {
                    @Override
                    public void handleServerSuccess(ClassificationBean result) {
                        // This uses setValue, not postValue, and LiveData throws if setValue runs
                        // off the main thread.
                        data.setValue(result);
                    }

                    @Override
                    public void handleServerFailure(Throwable e, int errorCode, String errorMessage) {
                        // errorListener is called without a null check, so callers must pass one.
                        errorListener.onError(e, errorCode, errorMessage);
                    }
                });
    }
}
