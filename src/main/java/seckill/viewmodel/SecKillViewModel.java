/*
 * Loads the seckill banner, tab counts and paged session lists through SecKillApi and publishes
 * them on three LiveData fields for the UI. Each request passes through RxHelper's schedulers and
 * result handling and is bound to this view model's lifecycle through LifecycleBinder before
 * subscribing. Session lists are flattened by buildAssemblyList into one row list where each
 * session title is followed by its goods rows, and FragmentListObserver pages through those rows
 * using PAGE_SIZE.
 */
package seckill.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.aldetec.hanwei.common.base.viewmodel.BaseViewModel;
import com.syverio.networklib.network.GeneralObserverSubscriber;
import com.telrozo.hanwei.business.home.model.HomeBannerBean;
import com.telrozo.hanwei.business.seckill.seckilllist.api.SecKillListForm;
import com.telrozo.hanwei.business.seckill.seckilllist.model.AssemblySecKillListBean;
import com.telrozo.hanwei.business.seckill.seckilllist.model.SecKillListBean;
import com.telrozo.hanwei.business.seckill.seckilllist.model.SecKillListGoodsBean;
import com.telrozo.hanwei.business.seckill.seckilllist.model.SecKillListTabCountBean;
import com.telrozo.hanwei.business.seckill.seckilllist.model.SecKillListTitleBean;

import app.util.ServiceFactory;
import common.rx.RxHelper;
import seckill.api.SecKillApi;
import common.lifecycle.LifecycleBinder;

import com.uber.autodispose.ObservableSubscribeProxy;

import java.util.ArrayList;
import java.util.List;

public class SecKillViewModel extends BaseViewModel {
    /**
     * API proxy built by ServiceFactory when the view model is created; every load method calls
     * through it.
     */
    public SecKillApi api = ServiceFactory.create(SecKillApi.class);

    public SecKillViewModel(Application application) {
        super(application);
    }

    /**
     * Flattened rows of the latest page; set only after a successful response with a non-null
     * list.
     */
    public MutableLiveData<List<AssemblySecKillListBean>> listLiveData = new MutableLiveData<>();

    /**
     * Latest tab counts, set on each successful tab count response.
     */
    public MutableLiveData<SecKillListTabCountBean> tabCountLiveData = new MutableLiveData<>();

    /**
     * Latest banner data; a failed banner request leaves it unchanged.
     */
    public MutableLiveData<HomeBannerBean> bannerLiveData = new MutableLiveData<>();

    public void loadBanner() {
        // handleResult wraps the scheduled call, and as(...) yields the subscribe proxy that is
        // cast before subscribing.
        Object proxy = RxHelper.handleResult(RxHelper.applySchedulers(api.fetchBanner()))
                .as(LifecycleBinder.bind(this));
        GeneralObserverSubscriber subscriber = new GeneralObserverSubscriber() {
            @Override
            public void handleServerSuccess(Object data) {
                HomeBannerBean bean = (HomeBannerBean) data;
                // MutableLiveData.setValue must run on the main thread, so delivery here depends
                // on the schedulers applied above.
                bannerLiveData.setValue(bean);
            }

            @Override
            public void handleServerFailure(Throwable throwable, int i, String s) {

            }
        };
        // subscribe bound to the view model's lifecycle
        ObservableSubscribeProxy source = (ObservableSubscribeProxy) proxy;
        source.subscribe(subscriber);
    }

    /**
     * Failures go to the caller's listener with throwable, code and message, while successes go to
     * tabCountLiveData, so callers need both paths to see every outcome.
     */
    public void loadTabCount(OnErrorListener listener) {
        Object proxy = RxHelper.handleResult(RxHelper.applySchedulers(api.fetchTabCount()))
                .as(LifecycleBinder.bind(this));
        GeneralObserverSubscriber subscriber = new GeneralObserverSubscriber() {
            @Override
            public void handleServerFailure(Throwable throwable, int code, String message) {
                listener.onError(throwable, code, message);
            }

            @Override
            public void handleServerSuccess(Object data) {
                SecKillListTabCountBean bean = (SecKillListTabCountBean) data;
                tabCountLiveData.setValue(bean);
            }
        };
        ObservableSubscribeProxy source = (ObservableSubscribeProxy) proxy;
        source.subscribe(subscriber);
    }

    /**
     * Sessions requested per page; a page whose count is below this is treated as the last one.
     */
    public static final int PAGE_SIZE = 5;

    /**
     * page and status are sent as given; the page size is always PAGE_SIZE.
     */
    public void loadSecKillList(int page, int status, OnErrorListener listener) {
        SecKillListForm form = new SecKillListForm();
        form.setStatus(status);
        form.setPage(page);
        form.setPageSize(PAGE_SIZE);
        Object proxy = RxHelper.handleResult(RxHelper.applySchedulers(api.fetchSecKillList(form)))
                .as(LifecycleBinder.bind(this));
        GeneralObserverSubscriber subscriber = new GeneralObserverSubscriber() {
            @Override
            public void handleServerFailure(Throwable throwable, int code, String message) {
                listener.onError(throwable, code, message);
            }

            @Override
            public void handleServerSuccess(Object data) {
                SecKillListBean bean = (SecKillListBean) data;
                // A null bean or null list posts nothing, so observers get no update for this
                // page.
                if (bean != null && bean.getList() != null) {
                    List assemblyBeanList = buildAssemblyList(bean.getList());
                    listLiveData.setValue(assemblyBeanList);
                }
            }
        };
        ObservableSubscribeProxy source = (ObservableSubscribeProxy) proxy;
        source.subscribe(subscriber);
    }

    /**
     * Emits one title row per session that has goods, then one goods row per spu, in server order.
     * Example: sessions with 2, 0 and 1 spu give title, goods, goods, title, goods, five rows in
     * all, each with count 3.
     */
    public final List<AssemblySecKillListBean> buildAssemblyList(List<SecKillListBean.ListBean> list) {
        List<AssemblySecKillListBean> finalList = new ArrayList<>();
        for (SecKillListBean.ListBean data : list) {
            if (data.getSpu() == null || data.getSpu().size() == 0) { //spu 为空不需要展示
                continue;
            }
            AssemblySecKillListBean assemblyItem = new AssemblySecKillListBean();
            assemblyItem.setShowStockBar(data.getShowStockBar());
            // Type 1 rows carry a title bean; the type 2 rows built below carry a goods bean.
            assemblyItem.setAssemblyType(1);
            SecKillListTitleBean titleBean = new SecKillListTitleBean();
            titleBean.setId(data.getId());
            titleBean.setNow(data.getNow());
            titleBean.setEndTime(data.getEndTime());
            titleBean.setStartTime(data.getStartTime());
            titleBean.setSeckillName(data.getSeckillName());
            titleBean.setShowCountdown(data.getShowCountdown());
            // Server time minus device time in seconds, since currentTimeMillis is divided by
            // 1000; a server value of 1000 against a device value of 990 gives 10.
            long serviceDelSystemTime = data.getNow() - System.currentTimeMillis() / 1000;
            titleBean.setServiceDelSystemTime(serviceDelSystemTime);
            assemblyItem.setTitleBean(titleBean);
            // Count is the size of the whole server list, sessions skipped for empty spu included,
            // not the number of rows built.
            assemblyItem.setCount(list.size());
            finalList.add(assemblyItem);
            if (data.getSpu() != null && data.getSpu().size() > 0) {
                List<SecKillListBean.ListBean.SpuBean> spuList = data.getSpu();
                for (SecKillListBean.ListBean.SpuBean spuBean : spuList) {
                    AssemblySecKillListBean assemblyItemGoods = new AssemblySecKillListBean();
                    // Each goods row repeats its session's showStockBar flag.
                    assemblyItemGoods.setShowStockBar(data.getShowStockBar());
                    assemblyItemGoods.setAssemblyType(2);
                    SecKillListGoodsBean goodsBean = new SecKillListGoodsBean();
                    goodsBean.setGoodsName(spuBean.getGoodsName());
                    goodsBean.setSpuId(spuBean.getSpuId());
                    goodsBean.setSpuFirstSkuId(spuBean.getSpuFirstSkuId());
                    goodsBean.setImgUrl(spuBean.getImgUrl());
                    goodsBean.setSellingPrice(spuBean.getSellingPrice());
                    goodsBean.setMarkingPrice(spuBean.getMarkingPrice());
                    goodsBean.setActivityId(spuBean.getActivityId());
                    goodsBean.setActivityType(spuBean.getActivityType());
                    goodsBean.setVipPrice(spuBean.getVipPrice());
                    goodsBean.setAgentPrice(spuBean.getAgentPrice());
                    goodsBean.setExchangePrice(spuBean.getExchangePrice());
                    goodsBean.setExchangeScore(spuBean.getExchangeScore());
                    goodsBean.setStock(spuBean.getStock());
                    goodsBean.setStatus(spuBean.getStatus());
                    // The goods bean's stock ratio is filled from the spu's sold ratio.
                    goodsBean.setStockRatio(spuBean.getSaledRatio());
                    assemblyItemGoods.setGoodsBean(goodsBean);
                    assemblyItemGoods.setCount(list.size());
                    finalList.add(assemblyItemGoods);
                }
            }

        }
        return finalList;
    }

}
