/*
 * Loads savings data and exposes it as LiveData: timeTotal for the summary and recordList for
 * paged records. Each loader builds a Retrofit call from economizeApi and applies RxHelper
 * scheduling and result handling. It binds the call to this view model with AutoDispose, then
 * subscribes a callback that stores a success in its LiveData or forwards a failure to the
 * caller's listener. The two requests share no state and may be made in any order.
 */
package usercenter.economize.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.aldetec.hanwei.common.base.viewmodel.BaseViewModel;
import com.syverio.networklib.network.GeneralObserverSubscriber;
import com.telrozo.hanwei.business.usercenter.economize.model.EconomizeBean;
import com.telrozo.hanwei.business.usercenter.economize.model.EconomizeRecordBean;
import com.telrozo.hanwei.business.usercenter.economize.model.EconomizeRecordForm;

import app.util.ServiceFactory;
import common.rx.RxHelper;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;

import usercenter.economize.api.EconomizeApi;

public class EconomizeViewModel extends BaseViewModel {

    public MutableLiveData<EconomizeBean> timeTotal = new MutableLiveData<>();

    /**
     * Each success replaces the value with that page's bean alone; earlier pages are not
     * accumulated here.
     */
    public MutableLiveData<EconomizeRecordBean> recordList = new MutableLiveData<>();
    public EconomizeApi economizeApi = ServiceFactory.create(EconomizeApi.class);

    public EconomizeViewModel(@NonNull Application application) {
        super(application);
    }

    public void loadTimeTotal( final OnErrorListener errorListener) {
        // as(...) yields Object, so it is cast to the AutoDispose proxy below; the request is only
        // sent once subscribe is called.
        Object result = RxHelper.handleResult(RxHelper.applySchedulers(economizeApi.fetchTimeTotal())).as(AutoDispose.autoDisposable(this));
        GeneralObserverSubscriber subscriber = new GeneralObserverSubscriber() {
                    @Override
                    public void handleServerFailure(Throwable throwable, int i, String s) {
                        // The listener is invoked without a null check, so a caller passing null
                        // would crash on the first failure.
                        errorListener.onError(throwable,i,s);
                    }

                    @Override
                    public void handleServerSuccess(Object o) {
                        // setValue must run on the main thread; this relies on the same RxHelper
                        // scheduling chain used by EarnedViewModel.
                        timeTotal.setValue((EconomizeBean)o);
                    }
                };
        ObservableSubscribeProxy proxy = (ObservableSubscribeProxy) result;
        proxy.subscribe(subscriber);
    }


    /**
     * Each call builds a fresh form holding only the page number, so loading pages 1 then 2 makes
     * two separate requests whose results overwrite recordList in the order they arrive.
     */
    public void loadRecords(int page, final OnErrorListener errorListener) {
        EconomizeRecordForm form = new EconomizeRecordForm();
        form.setPage(page);
        Object result = RxHelper.handleResult(RxHelper.applySchedulers(economizeApi.fetchRecords(form))).as(AutoDispose.autoDisposable(this));
        GeneralObserverSubscriber subscriber = new GeneralObserverSubscriber() {
                    @Override
                    public void handleServerFailure(Throwable throwable, int i, String s) {
                        errorListener.onError(throwable,i,s);
                    }

                    @Override
                    public void handleServerSuccess(Object o) {
                        recordList.setValue((EconomizeRecordBean)o);
                    }
                };
        ObservableSubscribeProxy proxy = (ObservableSubscribeProxy) result;
        proxy.subscribe(subscriber);
    }
}
