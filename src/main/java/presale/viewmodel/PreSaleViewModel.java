/*
 * Fetches pre-sale data over the network and publishes it through two LiveData fields.
 * loadTabCount posts the server's tab counts to tabCount. loadPreSaleList requests one page of ten
 * entries for a status, flattens the response with buildAssemblyList into rows, and posts them to
 * assemblyList. In those rows, each header row (type 1) is followed by its goods rows (type 2).
 * Both requests are tied to this view model's scope through AutoDispose. Server failures reach
 * only the caller's listener and leave both LiveData fields unchanged.
 */
package presale.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.aldetec.hanwei.common.base.viewmodel.BaseViewModel;
import com.syverio.networklib.network.GeneralObserverSubscriber;
import com.telrozo.hanwei.business.presale.model.AssemblyPreSaleListBean;
import com.telrozo.hanwei.business.presale.model.FullPreSaleListForm;
import com.telrozo.hanwei.business.presale.model.PreSaleListBean;
import com.telrozo.hanwei.business.presale.model.PreSaleListGoodsBean;
import com.telrozo.hanwei.business.presale.model.PreSaleListTabCountBean;
import com.telrozo.hanwei.business.presale.model.PreSaleListTitleBean;

import common.rx.RxHelper;
import app.util.ServiceFactory;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;

import presale.api.PreSaleApi;

import java.util.ArrayList;
import java.util.List;

public class PreSaleViewModel extends BaseViewModel {
    /**
     * Service for PreSaleApi, created when the view model is constructed and shared by both load
     * methods.
     */
    public PreSaleApi api = ServiceFactory.create(PreSaleApi.class);
    /**
     * 组装的预售列表
     */
    public MutableLiveData<List<AssemblyPreSaleListBean>> assemblyList = new MutableLiveData<>();
    /**
     * Latest tab counts from loadTabCount; it is set only on success, so a failed request keeps
     * the previous value.
     */
    public MutableLiveData<PreSaleListTabCountBean> tabCount = new MutableLiveData<>();


    public PreSaleViewModel(@NonNull Application application) {
        super(application);
    }

    public void loadTabCount(OnErrorListener listener) {
        // Wraps the request with RxHelper's schedulers and result handling, then binds it to this
        // view model's scope; as() returns an AutoDispose proxy, hence the Object type and the
        // cast before subscribing.
        Object observable = RxHelper.handleResult(RxHelper.applySchedulers(api.getTabCount())).as(AutoDispose.autoDisposable(this));
        GeneralObserverSubscriber subscriber = new GeneralObserverSubscriber() {
            @Override
            public void handleServerFailure(Throwable e, int code, String message) {
                listener.onError(e, code, message);
            }

            @Override
            public void handleServerSuccess(Object object) {
                PreSaleListTabCountBean countBean = (PreSaleListTabCountBean) object;
                // LiveData.setValue must run on the main thread, so this callback relies on being
                // delivered there.
                tabCount.setValue(countBean);
            }
        };
        // subscribe through the lifecycle-bound proxy
        ObservableSubscribeProxy proxy = (ObservableSubscribeProxy) observable;
        proxy.subscribe(subscriber);
    }

    /**
     * Requests the given page of pre-sales for the given status with a fixed page size of 10,
     * posting the flattened rows or null.
     */
    public void loadPreSaleList(int page, int status, final OnErrorListener listener) {
        FullPreSaleListForm from = new FullPreSaleListForm();
        from.setStatus(status);
        from.setPage(page);
        from.setPageSize(10);
        Object observable = RxHelper.handleResult(RxHelper.applySchedulers(api.getPreSaleList(from))).as(AutoDispose.autoDisposable(this));
        GeneralObserverSubscriber subscriber = new GeneralObserverSubscriber() {
            @Override
            public void handleServerFailure(Throwable e, int code, String message) {
                listener.onError(e, code, message);
            }

            @Override
            public void handleServerSuccess(Object object) {
                PreSaleListBean bean = (PreSaleListBean) object;
                // A null body or null list posts null rather than an empty list, so observers must
                // handle null; an empty list still goes through buildAssemblyList and posts an
                // empty result.
                if (bean == null || bean.getList() == null) {
                    assemblyList.setValue(null);
                    return;
                }
                // The local variable shadows the field, which is why the next line qualifies the
                // field with PreSaleViewModel.this.
                List<AssemblyPreSaleListBean> assemblyList = buildAssemblyList(bean.getList());
                PreSaleViewModel.this.assemblyList.setValue(assemblyList);
            }
        };
        // subscribe through the lifecycle-bound proxy
        ObservableSubscribeProxy proxy = (ObservableSubscribeProxy) observable;
        proxy.subscribe(subscriber);
    }

    /**
     * Flattens each pre-sale into one header row followed by one row per SPU, in source order,
     * dropping items whose SPU list is null or empty. Example: two items with 3 and 0 SPUs give 4
     * rows (a header and 3 goods rows), and every row's count is 2, the size of datas, skipped
     * item included.
     */
    public final List<AssemblyPreSaleListBean> buildAssemblyList(List<PreSaleListBean.ListBean> datas) {
        List<AssemblyPreSaleListBean> assemblyList = new ArrayList<>();
        for (PreSaleListBean.ListBean item : datas) {
            if (item.getSpu() == null || item.getSpu().size() == 0) {
                continue;
            }
            //标题部分
            AssemblyPreSaleListBean assemblyTab = new AssemblyPreSaleListBean();
            assemblyTab.setAssemblyType(1);
            PreSaleListTitleBean titleBean = new PreSaleListTitleBean();
            titleBean.setId(item.getId());
            titleBean.setCurrentTime(item.getCurrentTime());
            titleBean.setEndTime(item.getEndTime());
            titleBean.setStartTime(item.getStartTime());
            titleBean.setName(item.getName());
            titleBean.setStatus(item.getStatus());
            titleBean.setShowCountdown(item.getShowCountdown());
            // Treats currentTime as seconds and subtracts device time in whole seconds:
            // currentTime 1000 and a device clock of 998500 ms gives 1000 - 998 = 2.
            titleBean.setServiceDelSystemTime(item.getCurrentTime() - System.currentTimeMillis() / 1000);
            assemblyTab.setTitleBean(titleBean);
            // count is the number of source items, not the number of rows produced.
            assemblyTab.setCount(datas.size());
            assemblyList.add(assemblyTab);
            //内容部分
            if (item.getSpu() != null && item.getSpu().size() > 0) {
                for (PreSaleListBean.ListBean.SpuBean spuBean : item.getSpu()) {
                    AssemblyPreSaleListBean goodsAssembly = new AssemblyPreSaleListBean();
                    goodsAssembly.setAssemblyType(2);
                    PreSaleListGoodsBean goodsBean = new PreSaleListGoodsBean();
                    goodsBean.setGoodsName(spuBean.getGoodsName());
                    goodsBean.setSpuId(spuBean.getSpuId());
                    goodsBean.setSpuFirstSkuId(spuBean.getSkuId());
                    goodsBean.setImgUrl(spuBean.getImgUrl());
                    goodsBean.setSellingPrice(spuBean.getSellingPrice());
                    goodsBean.setMarkingPrice(spuBean.getMarkingPrice());
                    goodsBean.setActivityId(spuBean.getActivityId());
                    goodsBean.setActivityType(spuBean.getActivityType());
                    goodsBean.setVipPrice(spuBean.getVipPrice());
                    goodsBean.setAgentPrice(spuBean.getAgentPrice());
                    goodsBean.setExchangePrice(spuBean.getExchangePrice());
                    goodsBean.setExchangeScore(spuBean.getExchangeScore());
                    // Stock comes from the SPU's marketing stock.
                    goodsBean.setStock(spuBean.getMarketingStock());
                    // Each goods row copies its header's status.
                    goodsBean.setStatus(titleBean.getStatus());
                    goodsAssembly.setGoodsBean(goodsBean);
                    goodsAssembly.setCount(datas.size());
                    assemblyList.add(goodsAssembly);
                }
            }
        }
        return assemblyList;
    }
}
