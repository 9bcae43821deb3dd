/*
 * Supplies the home screen's data by calling HomeApi and publishing each answer to its own
 * LiveData field. Categories, banners, header and icons can first be published from copies kept
 * through SpHelper under fixed keys, then replaced by the network answer; most successful answers
 * for those four are written back to the same keys, though banners and header can store nothing in
 * some cases. Marketing content takes two steps: loadMarketingModules fetches the module list,
 * zipMarketingModules requests every module's content in parallel and publishes one ordered list,
 * and refreshMarketingItem later replaces single entries of that list. Every subscription is bound
 * to this view model through LifecycleBinder, and no failure callback changes a LiveData field.
 */
package app.home.viewmodel2;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.aldetec.hanwei.common.base.viewmodel.BaseViewModel;
import com.syverio.networklib.entity.GeneralEntity;
import com.syverio.networklib.network.GeneralObserverSubscriber;
import com.telrozo.hanwei.business.home.api.HomeMarketingForm;
import com.telrozo.hanwei.business.home.api.HomeMarketingGoodsForm;
import com.telrozo.hanwei.business.home.model.HomeAdvertisingBean;
import com.telrozo.hanwei.business.home.model.HomeBannerBean;
import com.telrozo.hanwei.business.home.model.HomeBigPromotionBean;
import com.telrozo.hanwei.business.home.model.HomeCategoryBean;
import com.telrozo.hanwei.business.home.model.HomeCommonMarketBean;
import com.telrozo.hanwei.business.home.model.HomeHeaderBean;
import com.telrozo.hanwei.business.home.model.HomeIconBean;
import com.telrozo.hanwei.business.home.model.HomeMarketingModuleBean;
import com.telrozo.hanwei.business.home.model.SignInfoBean;

import app.util.ServiceFactory;
import app.common.util.SpHelper;
import common.rx.RxHelper;
import app.home.api.HomeApi;
import common.lifecycle.LifecycleBinder;
import app.logging.Logger;
import app.rx.IoMainObservableTransformer;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class HomeViewModel extends BaseViewModel {

    /**
     * Created once per view model by ServiceFactory; every request made in this class goes through
     * this one instance.
     */
    public HomeApi api = ServiceFactory.create(HomeApi.class);

    /**
     * 头部数据
     */
    public MutableLiveData<HomeHeaderBean> headerData = new MutableLiveData<>();

    /**
     * 导航图标数据
     */
    public MutableLiveData<List<HomeIconBean.ListBean>> iconData = new MutableLiveData<>();

    /**
     * 轮播图
     */
    public MutableLiveData<List<HomeBannerBean.ListBean>> bannerData = new MutableLiveData<>();

    /**
     * 导航分类数据
     */
    public MutableLiveData<List<HomeCategoryBean.ListBean>> categoryData = new MutableLiveData<>();

    /**
     * 首页营销通用数据
     */
    public MutableLiveData<List<HomeCommonMarketBean>> commonMarketData = new MutableLiveData<>();

    /**
     * 大促活动数据
     */
    public MutableLiveData<HomeBigPromotionBean> bigPromotionData = new MutableLiveData<>();

    /**
     * 签到信息
     */
    public MutableLiveData<SignInfoBean> signInfoData = new MutableLiveData<>();

    /**
     * 首页底部通栏数据
     */
    public MutableLiveData<HomeAdvertisingBean> advertisingData = new MutableLiveData<>();

    /**
     * Application context taken in the constructor; in this class it is used only to reach
     * SpHelper for the cached home data.
     */
    public Context context;

    public HomeViewModel(@NonNull Application application) {
        super(application);
        this.context = application.getApplicationContext();
    }

    /**
     * With hasCache set, the stored list under "home_category_data" is published at once, before
     * the request starts, so observers can see two values: the cached list, then the network list.
     */
    public void loadCategories(final boolean hasCache) {
        if (hasCache) {
            List<HomeCategoryBean.ListBean> list = SpHelper.getInstance(context).getList("home_category_data", HomeCategoryBean.ListBean.class);
            categoryData.setValue(list);
        }
        //noinspection unchecked
        RxHelper.handleResult(RxHelper.applySchedulers(api.fetchCategories()))
                .as(LifecycleBinder.bind(this))
                .subscribe(new GeneralObserverSubscriber<HomeCategoryBean>() {

                    @Override
                    public void handleServerSuccess(HomeCategoryBean result) {
                        // A usable list is stored before it is published, so the next call with
                        // hasCache set reads back this same list.
                        if (result != null && result.getList() != null) {
                            SpHelper.getInstance(context).put("home_category_data", result.getList());
                            categoryData.setValue(result.getList());
                        } else {
                            // A missing list publishes an empty list rather than keeping the
                            // cached one, so observers are cleared. A failed request, handled
                            // below, keeps whatever was published before.
                            categoryData.setValue(new ArrayList<>());
                        }
                    }

                    @Override
                    public void handleServerFailure(@Nullable Throwable e, int errorCode, @Nullable String errorMessage) {
                    }

                });
    }

    /**
     * Same cache-then-network pattern as loadCategories, keyed by "home_banner_data".
     */
    public void loadBanners(final boolean hasCache) {
        if (hasCache) {
            List<HomeBannerBean.ListBean> list = SpHelper.getInstance(context).getList("home_banner_data", HomeBannerBean.ListBean.class);
            bannerData.setValue(list);
        }
        //noinspection unchecked
        RxHelper.handleResult(RxHelper.applySchedulers(api.fetchBanners()))
                .as(LifecycleBinder.bind(this))
                .subscribe(new GeneralObserverSubscriber<HomeBannerBean>() {

                    @Override
                    public void handleServerSuccess(HomeBannerBean result) {
                        if (result != null && result.getList() != null) {
                            // Only a non-null list is stored, so a null answer leaves the previous
                            // cached banners in place for the next cached load.
                            SpHelper.getInstance(context).put("home_banner_data", result.getList());
                        }
                        // Published outside the null check, so observers of bannerData can receive
                        // null here, where the categories and icons loaders publish an empty list
                        // instead.
                        bannerData.setValue(result.getList());
                    }

                    @Override
                    public void handleServerFailure(@Nullable Throwable e, int errorCode, @Nullable String errorMessage) {
                    }

                });
    }

    //加载首页头部
    public void loadHeader(final boolean hasCache) {
        // The header is cached as one JSON string, read back with getString and parsed by
        // ServiceFactory.fromJson; when parsing gives null, nothing is published from the cache.
        if (hasCache) {
            HomeHeaderBean result = ServiceFactory.fromJson(SpHelper.getInstance(context).getString("home_head_data"), HomeHeaderBean.class);
            if (result != null) {
                // The cached header is stamped with the device's current time in milliseconds,
                // replacing the time stored with it; the network path below does not set this
                // field.
                result.setCurrentTime(System.currentTimeMillis());
                headerData.setValue(result);
            }
        }
        //noinspection unchecked
        RxHelper.handleResult(RxHelper.applySchedulers(api.fetchHeader()))
                .as(LifecycleBinder.bind(this))
                .subscribe(new GeneralObserverSubscriber<HomeHeaderBean>() {

                    @Override
                    public void handleServerSuccess(HomeHeaderBean result) {
                        // The whole bean is stored under "home_head_data", the key the cached path
                        // above reads back as a JSON string.
                        SpHelper.getInstance(context).put("home_head_data", result);
                        headerData.setValue(result);
                    }

                    @Override
                    public void handleServerFailure(@Nullable Throwable e, int errorCode, @Nullable String errorMessage) {

                    }

                });
    }

    //加载首页导航图标
    public void loadIcons(boolean hasCache) {
        // Same cache-then-network pattern as loadCategories, keyed by "home_icon_list_data"; a
        // null list from the server publishes an empty list.
        if (hasCache) {
            List<HomeIconBean.ListBean> iconList = SpHelper.getInstance(context).getList("home_icon_list_data", HomeIconBean.ListBean.class);
            iconData.setValue(iconList);
        }
        //noinspection unchecked
        RxHelper.handleResult(RxHelper.applySchedulers(api.fetchNavIcons()))
                .as(LifecycleBinder.bind(this))
                .subscribe(new GeneralObserverSubscriber<HomeIconBean>() {

                    @Override
                    public void handleServerSuccess(HomeIconBean result) {
                        if (result != null && result.getList() != null) {
                            SpHelper.getInstance(context).put("home_icon_list_data", result.getList());
                            iconData.setValue(result.getList());
                        } else {
                            iconData.setValue(new ArrayList<>());
                        }
                    }

                    @Override
                    public void handleServerFailure(@Nullable Throwable e, int errorCode, @Nullable String errorMessage) {
                    }
                });
    }

    //加载营销模块
    public void loadMarketingModules(OnCompleteListener onCompletedListener) {
        //noinspection unchecked
        RxHelper.handleResult(RxHelper.applySchedulers(api.fetchMarketingModule()))
                .as(LifecycleBinder.bind(this))
                .subscribe(new GeneralObserverSubscriber<HomeMarketingModuleBean>() {
                    // The module list only describes which sections exist; their content is
                    // fetched by zipMarketingModules, which also calls the listener once it has a
                    // result.
                    @Override
                    public void handleServerSuccess(HomeMarketingModuleBean result) {
                        // A null module list is passed on as an empty list, which
                        // zipMarketingModules answers by notifying the listener and publishing an
                        // empty list.
                        zipMarketingModules(result.getList() != null ? result.getList() : new ArrayList<HomeMarketingModuleBean.ListBean>(), onCompletedListener);
                    }

                    @Override
                    public void handleServerFailure(@Nullable Throwable e, int errorCode, @Nullable String errorMessage) {
                        // The listener is still called, so the caller is told the load ended even
                        // though commonMarketData keeps its previous value.
                        onCompletedListener.onComplete();
                    }
                });
    }

    //加载首页数据底部通栏数据
    public void loadAdvertising() {
        //noinspection unchecked
        RxHelper.handleResult(RxHelper.applySchedulers(api.fetchAdvertising()))
                .as(LifecycleBinder.bind(this))
                .subscribe(new GeneralObserverSubscriber<HomeAdvertisingBean>() {

                    @Override
                    public void handleServerSuccess(HomeAdvertisingBean result) {
                        // Published as received, with no cache and no null check.
                        advertisingData.setValue(result);
                    }

                    @Override
                    public void handleServerFailure(@Nullable Throwable e, int errorCode, @Nullable String errorMessage) {
                    }
                });
    }

    //查询签到信息
    public void loadSignInfo() {
        //noinspection unchecked
        RxHelper.handleResult(RxHelper.applySchedulers(api.fetchSignInfo()))
                .as(LifecycleBinder.bind(this))
                .subscribe(new GeneralObserverSubscriber<SignInfoBean>() {

                    @Override
                    public void handleServerSuccess(SignInfoBean result) {
                        // Published as received, with no cache; a failure leaves the previous sign
                        // info in place.
                        signInfoData.setValue(result);
                    }

                    @Override
                    public void handleServerFailure(@Nullable Throwable e, int errorCode, @Nullable String errorMessage) {
                    }
                });
    }

    /**
     * Re-fetches one marketing section by activityType and swaps it into the published list at
     * position. This expects commonMarketData to already hold a list with that index, which
     * zipMarketingModules provides. The listener runs on every outcome: match, mismatch or
     * failure.
     */
    public void refreshMarketingItem(final String activityType, final int position, OnCompleteListener onCompletedListener) {
        HomeMarketingForm forms = new HomeMarketingForm();
        forms.setActivityType(activityType);

        //noinspection unchecked
        RxHelper.handleResult(RxHelper.applySchedulers(api.fetchMarketing(forms)))
                .as(LifecycleBinder.bind(this))
                .subscribe(new GeneralObserverSubscriber<HomeCommonMarketBean>() {
                    @Override
                    public void handleServerSuccess(HomeCommonMarketBean result) {
                        // A reply whose activityType differs from the one asked for is ignored, so
                        // it cannot overwrite a different section's slot.
                        if (TextUtils.equals(result.getActivityType(), activityType)) {
                            List<HomeCommonMarketBean> marketBeanList = commonMarketData.getValue();
                            // The new bean takes the old entry's title, since titles in this list
                            // come from the module list copied in zipMarketingModules, not from
                            // this request.
                            result.setTitle(marketBeanList.get(position).getTitle());
                            // The same list instance is changed in place and set again; setValue
                            // still notifies observers even though the reference is unchanged.
                            marketBeanList.set(position, result);
                            commonMarketData.setValue(marketBeanList);
                        }
                        onCompletedListener.onComplete();
                    }

                    @Override
                    public void handleServerFailure(@Nullable Throwable e, int errorCode, @Nullable String errorMessage) {
                        onCompletedListener.onComplete();
                    }
                });
    }

    //并行请求各营销模块，按模块顺序合并结果
    @SuppressWarnings("unchecked")
    public void zipMarketingModules(List<HomeMarketingModuleBean.ListBean> modules, OnCompleteListener onCompletedListener) {
        // One observable per module goes into list, and each module is added to moduleList in the
        // same step, so index i of the zip result belongs to moduleList entry i.
        List<Observable<HomeCommonMarketBean>> list = new ArrayList<>();
        List<HomeMarketingModuleBean.ListBean> moduleList = new ArrayList<>();
        for (HomeMarketingModuleBean.ListBean module : modules) {
            moduleList.add(module);
            Observable<HomeCommonMarketBean> observable = null;
            // A module with no activity type needs no request: it becomes a bean typed
            // "new_customer", built locally from the module.
            if (TextUtils.isEmpty(module.getActivityType())) {
                observable = Observable.create((ObservableOnSubscribe<HomeMarketingModuleBean.ListBean>) emitter -> emitter.onNext(module))
                        .map((Function<HomeMarketingModuleBean.ListBean, HomeCommonMarketBean>) item -> {
                            //新用户
                            HomeCommonMarketBean marketBean = new HomeCommonMarketBean();
                            marketBean.setActivityType("new_customer");
                            return marketBean;
                        }).onErrorReturn(throwable -> new HomeCommonMarketBean());
            } else if (module.getActivityType().equals("vip_precinct")) {
                // "vip_precinct" modules are also built locally, with only their activity type
                // set; their display fields come from the module in the zip step.
                observable = Observable.create((ObservableOnSubscribe<HomeMarketingModuleBean.ListBean>) emitter -> emitter.onNext(module))
                        .map((Function<HomeMarketingModuleBean.ListBean, HomeCommonMarketBean>) listBean -> {
                            HomeCommonMarketBean marketBean = new HomeCommonMarketBean();
                            marketBean.setActivityType("vip_precinct");
                            return marketBean;
                        }).onErrorReturn(throwable -> new HomeCommonMarketBean());
            } else if (module.getActivityType().equals("home_category")) {
                // "home_category" modules request the first page of goods, six items, for the
                // slide whose id is the module's id.
                HomeMarketingGoodsForm form = new HomeMarketingGoodsForm();
                form.setSlideId(module.getId());
                form.setPage(1);
                form.setPageSize(6);
                observable = api.fetchMarketingGoods(form)
                        .map((Function<GeneralEntity<HomeCommonMarketBean>, HomeCommonMarketBean>) entity -> {
                            HomeCommonMarketBean bean;
                            // A non-zero code or missing data yields a fresh bean with no activity
                            // type set, the case the zip function filters out, so the section is
                            // dropped rather than failing the list.
                            if (entity.code != 0) {
                                bean = new HomeCommonMarketBean();
                            } else {
                                if (entity.data == null) {
                                    bean = new HomeCommonMarketBean();
                                } else {
                                    // The module id is copied onto the returned data, tying the
                                    // goods result to its slide.
                                    entity.data.setId(module.getId());
                                    bean = entity.data;
                                }
                            }
                            return bean;
                        }).compose(new IoMainObservableTransformer()).onErrorReturn(throwable -> new HomeCommonMarketBean());
            } else {
                // Every other type is fetched by activity type, mapped the same way as
                // "home_category" but without copying the module id.
                HomeMarketingForm forms = new HomeMarketingForm();
                forms.setActivityType(module.getActivityType());

                observable = api.fetchMarketing(forms)
                        .map((Function<GeneralEntity<HomeCommonMarketBean>, HomeCommonMarketBean>) entity -> {
                            HomeCommonMarketBean bean;
                            if (entity.code != 0) {
                                bean = new HomeCommonMarketBean();
                            } else {
                                if (entity.data == null) {
                                    bean = new HomeCommonMarketBean();
                                } else {
                                    bean = entity.data;
                                }
                            }
                            return bean;
                        }).compose(new IoMainObservableTransformer()).onErrorReturn(throwable -> new HomeCommonMarketBean());
            }
            // Each branch above assigns an observable, so this adds one for every module and keeps
            // the indexes aligned with moduleList.
            if (observable != null) {
                list.add(observable);
            }
        }
        // The listener is called before the empty list is published; the success path below keeps
        // the same order.
        if (list.isEmpty()) {
            onCompletedListener.onComplete();
            commonMarketData.setValue(new ArrayList<>());
            return;
        }
        // zip waits for one item from every source, so a slow module delays the whole list. An
        // empty source list is answered above, as zip over no sources emits nothing. Example:
        // modules A (empty type), B ("vip_precinct")
        // and C (any other type, request fails) give beans [new_customer, vip_precinct, empty].
        // The output holds only the first two, with title, icons and jump URL copied from A and B.
        // C is dropped.
        Observable<List<HomeCommonMarketBean>> observable = Observable.zip(list, (Function<Object[], List<HomeCommonMarketBean>>) objects -> {
            List<HomeCommonMarketBean> homeMarketBeans = new ArrayList<>();
            for (int i = 0; i < objects.length; ++i) {
                HomeCommonMarketBean item = (HomeCommonMarketBean) objects[i];
                if (!TextUtils.isEmpty(item.getActivityType())) {
                    if (moduleList.size() > i) {
                        item.setTitle(moduleList.get(i).getTitle());
                        item.setIcon(moduleList.get(i).getIcon());
                        item.setRkIcon(moduleList.get(i).getRkIcon());
                        item.setSpecialTitle(moduleList.get(i).getSpecialTitle());
                        item.setJumpUrl(moduleList.get(i).getJumpUrl());
                        item.setShowCountdown(moduleList.get(i).getShowCountdown());
                    }
                    homeMarketBeans.add(item);
                }
            }
            return homeMarketBeans;
        });
        //noinspection unchecked
        observable.as(LifecycleBinder.<List<HomeCommonMarketBean>>bind(this))
                .subscribe(new GeneralObserverSubscriber<List<HomeCommonMarketBean>>() {
                    // Each source already unwrapped its GeneralEntity in map, so the zipped list
                    // is subscribed directly, without RxHelper.handleResult.
                    @Override
                    public void handleServerSuccess(List<HomeCommonMarketBean> result) {
                        onCompletedListener.onComplete();
                        commonMarketData.setValue(result);
                    }

                    @Override
                    public void handleServerFailure(@Nullable Throwable e, int errorCode, @Nullable String errorMessage) {
                        // Every source turns its own errors into empty beans, so reaching this
                        // needs an error raised after them, such as in the zip function; the
                        // published list stays as it was.
                        onCompletedListener.onComplete();
                    }
                });
    }

    // 加载大促数据
    public void loadBigPromotion(OnErrorListener onErrorListener) {
        //noinspection unchecked
        RxHelper.handleResult(RxHelper.applySchedulers(api.fetchBigPromotion()))
                .as(LifecycleBinder.bind(this))
                .subscribe(new GeneralObserverSubscriber<HomeBigPromotionBean>() {

                    // The only loader here that passes the error code and message on to its
                    // caller; success publishes the bean as received.
                    @Override
                    public void handleServerSuccess(HomeBigPromotionBean result) {
                        bigPromotionData.setValue(result);
                    }

                    @Override
                    public void handleServerFailure(@Nullable Throwable e, int errorCode, @Nullable String errorMessage) {
                        onErrorListener.onError(e, errorCode, errorMessage);
                        // errorMessage may be null, as the parameter's annotation allows, and is
                        // logged as given.
                        Logger.logError(errorMessage);
                    }
                });
    }
}
