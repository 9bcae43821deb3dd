/*
 * Fetches HPV-related data from the HpvApi service and publishes each result into its own
 * MutableLiveData for the UI to observe. Every load method follows the same chain: the api call is
 * wrapped by RxHelper.applySchedulers and then handleResult, bound to this view model with
 * AutoDispose, and subscribed with a GeneralObserverSubscriber whose success callback sets the
 * matching LiveData. Only loadHpv and loadReport pass failures to a caller-supplied
 * OnErrorListener. The other loads drop failures and leave their LiveData unchanged.
 * loadPrescription pairs the item it was given with the server's answer before publishing.
 */
package elneria.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.aldetec.hanwei.common.base.viewmodel.BaseViewModel;
import com.syverio.networklib.network.GeneralObserverSubscriber;
import com.telrozo.hanwei.business.elneRia.model.AdvanceBean;
import com.telrozo.hanwei.business.elneRia.model.HpvBean;
import com.telrozo.hanwei.business.elneRia.model.HpvSupplierGoodsBean;
import com.telrozo.hanwei.business.elneRia.model.PrescriptionBean;
import com.telrozo.hanwei.business.elneRia.model.PrescriptionForm;
import com.telrozo.hanwei.business.elneRia.model.ReportBean;
import com.telrozo.hanwei.business.elneRia.model.ReportForm;
import com.telrozo.hanwei.business.elneRia.model.ReportListBean;
import com.telrozo.hanwei.business.elneRia.model.ReportListForm;
import com.telrozo.hanwei.business.elneRia.model.ReportParametersBean;

import app.util.ServiceFactory;
import com.uber.autodispose.AutoDispose;
import app.home.api.HomeApi;
import hpv.api.HpvApi;
import common.rx.RxHelper;

import java.util.List;
import com.uber.autodispose.ObservableSubscribeProxy;

public class HpvViewModel extends BaseViewModel {
    /**
     * Created once per view model instance and shared by every load method below.
     */
    public HpvApi api = ServiceFactory.create(HpvApi.class);

    //hpv商品
    public MutableLiveData<HpvSupplierGoodsBean> supplierGoods;

    //hpv列表
    public MutableLiveData<List<ReportListBean>> reportList;

    //检测结果数据
    public MutableLiveData<List<AdvanceBean>> advances;

    //查询hpv详情
    public MutableLiveData<ReportBean> report;

    //hpv数据
    public MutableLiveData<HpvBean> hpv;

    //报告参数
    public MutableLiveData<ReportParametersBean> parameters;

    /**
     * All six observable fields are created here, so observers can attach to them before any load
     * has run.
     */
    public HpvViewModel(Application application) {
        super(application);
        new MutableLiveData<>();
        HomeApi homeApi = ServiceFactory.create(HomeApi.class);
        supplierGoods = new MutableLiveData<>();
        new MutableLiveData<>();
        reportList = new MutableLiveData<>();
        new MutableLiveData<>();
        advances = new MutableLiveData<>();
        report = new MutableLiveData<>();
        hpv = new MutableLiveData<>();
        parameters = new MutableLiveData<>();
    }

    /**
     * 加载hpv列表
     */
    public void loadHpv(OnErrorListener listener) {
        // The raw call is wrapped by applySchedulers first and handleResult second, and
        // AutoDispose ties the request to this view model so a late result is not delivered after
        // its scope ends.
        ObservableSubscribeProxy proxy = (ObservableSubscribeProxy) RxHelper.handleResult(RxHelper.applySchedulers(api.fetchHpvList()))
                .as(AutoDispose.autoDisposable(this));
        proxy.subscribe(new GeneralObserverSubscriber<HpvBean>() {
                    @Override
                    public void handleServerSuccess(HpvBean hpvBean) {
                        // Only the success path changes hpv, so a failed reload keeps the previous
                        // value visible.
                        hpv.setValue(hpvBean);
                    }

                    @Override
                    public void handleServerFailure(Throwable rawData, int statusCode, String message) {
                        // listener is called without a null check, so callers must pass one; it
                        // receives the raw error, status code and message unchanged.
                        listener.onError(rawData, statusCode, message);
                    }
                });
    }

    /**
     * 加载hpv商品
     */
    public void loadSupplierGoods() {
        ObservableSubscribeProxy proxy = (ObservableSubscribeProxy) RxHelper.handleResult(RxHelper.applySchedulers(api.fetchHpvSupplierGoods()))
                .as(AutoDispose.autoDisposable(this));
        proxy.subscribe(new GeneralObserverSubscriber<HpvSupplierGoodsBean>() {
                    @Override
                    public void handleServerSuccess(HpvSupplierGoodsBean hpvSupplierGoodsBean) {
                        supplierGoods.setValue(hpvSupplierGoodsBean);
                    }

                    // Failures are ignored here, so supplierGoods keeps its last value and the
                    // caller gets no signal.
                    @Override
                    public void handleServerFailure(Throwable rawData, int statusCode, String message) {
                    }
                });
    }

    /**
     * 加载报告列表
     *
     * @param reportListForm
     */
    public void loadReportList(ReportListForm reportListForm) {
        ObservableSubscribeProxy proxy = (ObservableSubscribeProxy) RxHelper.handleResult(RxHelper.applySchedulers(api.fetchReportList(reportListForm)))
                .as(AutoDispose.autoDisposable(this));
        proxy.subscribe(new GeneralObserverSubscriber<List<ReportListBean>>() {
                    @Override
                    public void handleServerSuccess(List<ReportListBean> reportListBeans) {
                        reportList.setValue(reportListBeans);
                    }

                    // As with supplier goods, a failure leaves reportList untouched and reports
                    // nothing.
                    @Override
                    public void handleServerFailure(Throwable rawData, int statusCode, String message) {
                    }
                });
    }

    /**
     * 加载检测结果数据
     *
     * @param detectorCode
     */
    public void loadAdvances(String detectorCode) {
        // Only detectorCode is set on the form; loadReport builds the same kind of form for a
        // different endpoint.
        ReportForm reportForm = new ReportForm();
        reportForm.setDetectorCode(detectorCode);
        ObservableSubscribeProxy proxy = (ObservableSubscribeProxy) RxHelper.handleResult(RxHelper.applySchedulers(api.fetchAdvance(reportForm)))
                .as(AutoDispose.autoDisposable(this));
        proxy.subscribe(new GeneralObserverSubscriber<List<AdvanceBean>>() {
                    @Override
                    public void handleServerSuccess(List<AdvanceBean> advanceBeans) {
                        advances.setValue(advanceBeans);
                    }

                    // A failure leaves advances at its previous value with no error reported.
                    @Override
                    public void handleServerFailure(Throwable rawData, int statusCode, String message) {
                    }
                });
    }

    /**
     * 加载报告详情
     */
    public void loadReport(String detectorCode, OnErrorListener listener) {
        ReportForm reportForm = new ReportForm();
        reportForm.setDetectorCode(detectorCode);
        ObservableSubscribeProxy proxy = (ObservableSubscribeProxy) RxHelper.handleResult(RxHelper.applySchedulers(api.fetchReport(reportForm)))
                .as(AutoDispose.autoDisposable(this));
        proxy.subscribe(new GeneralObserverSubscriber<ReportBean>() {
                    @Override
                    public void handleServerSuccess(ReportBean reportBean) {
                        report.setValue(reportBean);
                    }

                    @Override
                    public void handleServerFailure(Throwable rawData, int statusCode, String message) {
                        // Same failure path as loadHpv: the error goes to the listener, which must
                        // not be null.
                        listener.onError(rawData, statusCode, message);
                    }
                });
    }

    /**
     * load处方
     */
    public void loadPrescription(HpvBean.ListBean listBean) {
        // Only the bound mobile number from listBean goes into the request, while listBean itself
        // is captured for the success handler below.
        PrescriptionForm prescriptionForm = new PrescriptionForm();
        prescriptionForm.setPhone(listBean.getBindMobile());
        ObservableSubscribeProxy proxy = (ObservableSubscribeProxy) RxHelper.handleResult(RxHelper.applySchedulers(api.fetchPrescription(prescriptionForm)))
                .as(AutoDispose.autoDisposable(this));
        proxy.subscribe(new GeneralObserverSubscriber<PrescriptionBean>() {
                    @Override
                    public void handleServerSuccess(PrescriptionBean prescriptionBean) {
                        //重新包装
                        ReportParametersBean reportParametersBean = new ReportParametersBean();
                        // Pairs the caller's listBean with the fetched prescription, so observers
                        // of parameters receive both in one value.
                        reportParametersBean.setListBean(listBean);
                        reportParametersBean.setPrescriptionBean(prescriptionBean);

                        parameters.setValue(reportParametersBean);
                    }

                    // Failures are dropped, so parameters is not set and no wrapper is built.
                    @Override
                    public void handleServerFailure(Throwable rawData, int statusCode, String message) {

                    }
                });
    }
}
