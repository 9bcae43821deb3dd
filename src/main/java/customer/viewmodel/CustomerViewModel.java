/*
 * Loads customer-management data through the CustomerListApi service and publishes each response
 * in a LiveData field that the view observes. Every request passes through the same RxHelper
 * wrapping and is bound to this view model with AutoDispose. Failures either go to an
 * OnErrorListener supplied by the caller or are dropped without any callback. The customer and
 * consumption lists are paged: their items build up across pages in plain lists that a page-1
 * request resets. Each item is flagged against the item before it, so the view can show a date
 * header only where the day changes. onCleared sets those lists to null, so no load may run after
 * it.
 */
package customer.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.aldetec.hanwei.common.base.viewmodel.BaseViewModel;
import com.syverio.networklib.network.GeneralObserverSubscriber;
import com.telrozo.hanwei.business.usercenter.customer.model.ConsumptionListBean;
import com.telrozo.hanwei.business.usercenter.customer.model.CustomYearListBean;
import com.telrozo.hanwei.business.usercenter.customer.model.CustomerCountBean;
import com.telrozo.hanwei.business.usercenter.customer.model.CustomerListBean;
import com.telrozo.hanwei.business.usercenter.customer.model.CustomerManagementRedNodeBean;
import com.telrozo.hanwei.business.usercenter.customer.model.PlacementNumberBean;
import com.telrozo.hanwei.business.usercenter.customer.model.ReqConsumptionListForm;
import com.telrozo.hanwei.business.usercenter.customer.model.ReqCustomerListForm;
import com.telrozo.hanwei.business.usercenter.customer.model.ReqRedNodeListForm;

import app.util.ServiceFactory;
import common.rx.RxHelper;
import e.m.a.q.c0.e.customerapi.CustomerListApi;
import com.uber.autodispose.AutoDispose;

import java.util.ArrayList;
import java.util.List;
import com.uber.autodispose.ObservableSubscribeProxy;

/**
 * The fields are public and mutable, so the view can read the accumulated item lists directly
 * alongside each LiveData value.
 */
public class CustomerViewModel extends BaseViewModel {

    /**
     * Created once in the constructor; every load method issues its request through this one
     * instance.
     */
    public CustomerListApi customerApi;
    /**
     * Written only by loadCustomerCount. Failures there are ignored, so it stays null until the
     * first successful response.
     */
    public MutableLiveData<CustomerCountBean> customerCountData;
    /**
     * Receives the raw response for each customer page, holding only that page's list; the pages
     * loaded so far are merged in customerItems.
     */
    public MutableLiveData<CustomerListBean> customerListData;
    /**
     * Written by loadRedNodeList; a failed request leaves it unchanged and reports to the caller's
     * listener instead.
     */
    public MutableLiveData<CustomerManagementRedNodeBean> redNodeData;
    /**
     * Written only by loadPlacementNumber and stays null until a request succeeds, because
     * failures are dropped.
     */
    public MutableLiveData<PlacementNumberBean> placementNumberData;

    /**
     * Written only by loadCustomYears, with the same null-until-success behaviour as
     * customerCountData.
     */
    public MutableLiveData<CustomYearListBean> customYearListData;
    /**
     * Receives each raw consumption page; the pages loaded so far are merged in consumptionItems.
     */
    public MutableLiveData<ConsumptionListBean> consumptionListData;  //消费列表

    /**
     * Customer items from every page loaded since the last reset, in arrival order. Each item's
     * theSameDate and isTimeNode flags are set before it is added, and the list becomes null in
     * onCleared.
     */
    public List<CustomerListBean.ListBean> customerItems;
    /**
     * Plays the same role for consumption items. It is filled by loadConsumptionList and emptied
     * by a page-1 request or by clearConsumptionItems.
     */
    public List<ConsumptionListBean.ListBean> consumptionItems;


    /**
     * Every LiveData is created up front, so observers can attach before any load runs; their
     * values stay null until a response arrives.
     */
    public CustomerViewModel(@NonNull Application application) {
        super(application);
        customerCountData = new MutableLiveData<>();
        customerListData = new MutableLiveData<>();
        redNodeData = new MutableLiveData<>();
        placementNumberData = new MutableLiveData<>();
        customYearListData = new MutableLiveData<>();
        consumptionListData = new MutableLiveData<>();

        customerApi = ServiceFactory.create(CustomerListApi.class);
        customerItems = new ArrayList<>();
        consumptionItems = new ArrayList<>();

    }


    /**
     * Fetches one page of customers, flags its items and appends them to customerItems, then
     * publishes the whole response to customerListData. On a server failure only the callback
     * runs, and customerListData keeps its old value.
     */
    public void loadCustomerList(ReqCustomerListForm params, final OnErrorListener callback) {
        // A request for page 1 starts the list over. The clear happens before the
        // request, so the list stays empty if the request fails.
        if (params.getPage() == 1) {
            customerItems.clear();
        }
        // RxHelper.handleResult and applySchedulers wrap the raw API observable. Passing this to
        // autoDisposable ties the subscription to this view model's scope. Every other load method
        // uses this same chain.
        ObservableSubscribeProxy request = (ObservableSubscribeProxy) RxHelper.handleResult(RxHelper.applySchedulers(customerApi.customerList(params)))
                .as(AutoDispose.autoDisposable(this));
        request
                .subscribe(new GeneralObserverSubscriber<CustomerListBean>() {
                    @Override
                    public void handleServerSuccess(CustomerListBean customerListBean) {
                        // getList may return null. Both the null and the empty case skip all
                        // flagging, but the response is still published below.
                        List<CustomerListBean.ListBean> list = customerListBean.getList();


                        //1.这个时间戳是以秒为单位获取到的时间戳
                        //需要乘以1000取到精确到毫秒的时间戳


                        if (list != null && list.size() > 0) {
                            // When earlier pages are held, the new page's first item is compared
                            // with an item from them, so a date header is not repeated across a
                            // page boundary; otherwise the first item always shows its date.
                            if (customerItems.size() > 0) {
                                // The reference item comes from the accumulated list through
                                // RxHelper.getItem, and only its time is used below.
                                CustomerListBean.ListBean itemLastPage = (CustomerListBean.ListBean) RxHelper.getItem(customerItems, 1);

                                for (int i = 0; i < list.size(); i++) {
                                    CustomerListBean.ListBean item = list.get(i);
                                    if (i == 0) {
                                        //显示这一页第一个
                                        long timestamp = itemLastPage.getTime() * 1000L;
                                        long currentTimestamp = item.getTime() * 1000L;
                                        // If the days differ, the first item itself becomes a time
                                        // node. Inside a page, a day change instead marks the
                                        // earlier neighbour.
                                        boolean isSameDay = ServiceFactory.isSameDay(timestamp, currentTimestamp);
                                        if (isSameDay) {
                                            //设置为同一天，不显示
                                            item.setTheSameDate(true);
                                        } else {
                                            //不是同一天
                                            item.setTheSameDate(false);
                                            //标记为时间节点
                                            item.setIsTimeNode(true);
                                        }
                                    } else {
                                        //获取上一次
                                        long lastTimestamp = list.get(i).getTime() * 1000L;
                                        // Each later item is compared with its predecessor in the
                                        // same page. Example: three items on day D, day D and day
                                        // D+1. Item 1 gets theSameDate true. Item 2 gets
                                        // theSameDate false, and item 1 becomes a time node.
                                        long currentTimestamp = list.get(i - 1).getTime() * 1000L;
                                        boolean isSameDay = ServiceFactory.isSameDay(lastTimestamp, currentTimestamp);

                                        //两者进行比较 传入两个参数都是毫秒的时间戳
                                        if (isSameDay) {
                                            //设置为同一天，不显示
                                            item.setTheSameDate(true);
                                        } else {
                                            //不是同一天
                                            item.setTheSameDate(false);
                                            //上一个标记为时间节点
                                            list.get(i - 1).setIsTimeNode(true);
                                        }
                                    }
                                    // The item is added by reference. So when the next iteration
                                    // marks list.get(i - 1) as a time node, the same object
                                    // already held in customerItems changes too.
                                    customerItems.add(item);
                                }
                            } else {
                                // With no earlier pages, this page starts the list, so its first
                                // item is compared with nothing.
                                for (int i = 0; i < list.size(); i++) {
                                    CustomerListBean.ListBean item = list.get(i);
                                    // Only theSameDate is set on the first item here. Its
                                    // isTimeNode flag is set later only if the second item falls
                                    // on another day.
                                    if (i == 0) {
                                        //第一个永远显示
                                        item.setTheSameDate(false);
                                    } else {
                                        long lastTimestamp = list.get(i).getTime() * 1000L;
                                        long currentTimestamp = list.get(i - 1).getTime() * 1000L;
                                        boolean isSameDay = ServiceFactory.isSameDay(lastTimestamp, currentTimestamp);
                                        //两者进行比较 传入两个参数都是毫秒的时间戳
                                        if (isSameDay) {
                                            //设置为同一天，不显示
                                            item.setTheSameDate(true);
                                        } else {
                                            //不是同一天
                                            item.setTheSameDate(false);
                                            //上一个标记为时间节点
                                            list.get(i - 1).setIsTimeNode(true);
                                        }
                                    }
                                    customerItems.add(item);
                                }
                            }

                        }
                        // Published on both the flagged path and the empty path, after
                        // customerItems is updated. Because setValue dispatches at once on the
                        // main thread, customerItems already holds the new page when observers
                        // receive the value.
                        customerListData.setValue(customerListBean);
                    }

                    @Override
                    public void handleServerFailure(Throwable e, int code, @Nullable String serverMsg) {
                        // Only the listener hears of the failure; customerItems and
                        // customerListData stay as they were.
                        callback.onError(e, code, serverMsg);
                    }

                });
    }

    /**
     * Fetches the customer count and publishes it to customerCountData. The failure handler is
     * empty, so a failed request leaves the previous value, or null, in place.
     */
    public void loadCustomerCount() {
        ObservableSubscribeProxy request = (ObservableSubscribeProxy) RxHelper.handleResult(RxHelper.applySchedulers(customerApi.getCustomerCount()))
                .as(AutoDispose.autoDisposable(this));
        request
                .subscribe(new GeneralObserverSubscriber<CustomerCountBean>() {
                    @Override
                    public void handleServerSuccess(CustomerCountBean customerCountBean) {
                        customerCountData.setValue(customerCountBean);
                    }

                    @Override
                    public void handleServerFailure(Throwable e, int code, @Nullable String serverMsg) {

                    }
                });
    }


    /**
     * Follows the same pattern as loadCustomerCount for the placement number, and failures are
     * likewise dropped.
     */
    public void loadPlacementNumber() {
        ObservableSubscribeProxy request = (ObservableSubscribeProxy) RxHelper.handleResult(RxHelper.applySchedulers(customerApi.placementNumber()))
                .as(AutoDispose.autoDisposable(this));
        request
                .subscribe(new GeneralObserverSubscriber<PlacementNumberBean>() {
                    @Override
                    public void handleServerSuccess(PlacementNumberBean placementNumberBean) {
                        placementNumberData.setValue(placementNumberBean);
                    }

                    @Override
                    public void handleServerFailure(Throwable e, int code, @Nullable String serverMsg) {

                    }
                });
    }


    /**
     * Follows the same pattern for the custom year list, publishing to customYearListData and
     * dropping failures.
     */
    public void loadCustomYears() {
        ObservableSubscribeProxy request = (ObservableSubscribeProxy) RxHelper.handleResult(RxHelper.applySchedulers(customerApi.getCustomYear()))
                .as(AutoDispose.autoDisposable(this));
        request
                .subscribe(new GeneralObserverSubscriber<CustomYearListBean>() {
                    @Override
                    public void handleServerSuccess(CustomYearListBean customYearListBean) {
                        customYearListData.setValue(customYearListBean);
                    }

                    @Override
                    public void handleServerFailure(Throwable e, int code, @Nullable String serverMsg) {

                    }
                });
    }

    /**
     * Resets the consumption list without issuing a request. loadConsumptionList does the same
     * reset itself on page 1.
     */
    public void clearConsumptionItems() {
        consumptionItems.clear();
    }

    /**
     * Counterpart for customerItems, with the same effect as the page-1 reset in loadCustomerList.
     */
    public void clearCustomerItems() {
        customerItems.clear();
    }

    /**
     * Runs when the ViewModel is destroyed. Both lists are emptied and set to null, so no load or
     * clear method may be called on this instance afterwards.
     */
    @Override
    public void onCleared() {
        super.onCleared();
        customerItems.clear();
        customerItems = null;
        consumptionItems.clear();
        consumptionItems = null;
    }


    /**
     * Fetches the red-node data for the given form and publishes the result unchanged to
     * redNodeData. Unlike the count loaders, it passes failures to the caller's listener.
     */
    public void loadRedNodeList(ReqRedNodeListForm params, final OnErrorListener callback) {
        ObservableSubscribeProxy request = (ObservableSubscribeProxy) RxHelper.handleResult(RxHelper.applySchedulers(customerApi.redNodeList(params)))
                .as(AutoDispose.autoDisposable(this));
        request
                .subscribe(new GeneralObserverSubscriber<CustomerManagementRedNodeBean>() {
                    @Override
                    public void handleServerSuccess(CustomerManagementRedNodeBean result) {
                        redNodeData.setValue(result);
                    }

                    @Override
                    public void handleServerFailure(Throwable e, int code, @Nullable String serverMsg) {
                        callback.onError(e, code, serverMsg);
                    }

                });
    }


    /**
     * Works like loadCustomerList, but groups by getOrderTime() and accumulates into
     * consumptionItems. Page 1 clears earlier pages before the request.
     */
    public void loadConsumptionList(ReqConsumptionListForm params, final OnErrorListener callback) {
        if (params.getPage() == 1) {
            consumptionItems.clear();
        }
        // Uses the same RxHelper and AutoDispose chain as the other loads, with the
        // consumptionList endpoint.
        ObservableSubscribeProxy request = (ObservableSubscribeProxy) RxHelper.handleResult(RxHelper.applySchedulers(customerApi.consumptionList(params)))
                .as(AutoDispose.autoDisposable(this));
        request
                .subscribe(new GeneralObserverSubscriber<ConsumptionListBean>() {
                    @Override
                    public void handleServerSuccess(ConsumptionListBean result) {
                        // The flagging below mirrors loadCustomerList but reads getOrderTime. A
                        // null or empty list skips it, and the response is still published.
                        List<ConsumptionListBean.ListBean> list = result.getList();
                        if (list != null && list.size() > 0) {
                            if (consumptionItems.size() > 0) {
                                // The reference item is taken from the pages already held through
                                // RxHelper.getItem. Its order time decides whether this page's
                                // first item repeats the date.
                                ConsumptionListBean.ListBean itemLastPage = (ConsumptionListBean.ListBean) RxHelper.getItem(consumptionItems, 1);

                                for (int i = 0; i < list.size(); i++) {
                                    ConsumptionListBean.ListBean item = list.get(i);
                                    if (i == 0) {
                                        //显示这一页第一个
                                        long timestamp = itemLastPage.getOrderTime() * 1000L;
                                        // Order times are in seconds. Multiplying by 1000L gives
                                        // the milliseconds that ServiceFactory.isSameDay is given here.
                                        long currentTimestamp = item.getOrderTime() * 1000L;
                                        // A different day marks the first item itself as a time
                                        // node, whereas inside the page a day change marks the
                                        // earlier neighbour.
                                        boolean isSameDay = ServiceFactory.isSameDay(timestamp, currentTimestamp);

                                        if (isSameDay) {
                                            //设置为同一天，不显示
                                            item.setTheSameDate(true);
                                        } else {
                                            //不是同一天
                                            item.setTheSameDate(false);
                                            //标记为时间节点
                                            item.setIsTimeNode(true);
                                        }
                                    } else {
                                        //获取上一次
                                        long lastTimestamp = list.get(i).getOrderTime() * 1000L;
                                        long currentTimestamp = list.get(i - 1).getOrderTime() * 1000L;

                                        // Example: order times on day D, day D and day D+1. Item 1
                                        // gets theSameDate true. Item 2 gets theSameDate false,
                                        // and item 1 is marked as a time node.
                                        boolean isSameDay = ServiceFactory.isSameDay(lastTimestamp, currentTimestamp);
                                        //两者进行比较 传入两个参数都是毫秒的时间戳
                                        if (isSameDay) {
                                            //设置为同一天，不显示
                                            item.setTheSameDate(true);
                                        } else {
                                            //不是同一天
                                            item.setTheSameDate(false);
                                            //上一个标记为时间节点
                                            list.get(i - 1).setIsTimeNode(true);
                                        }
                                    }
                                    // The item is added by reference, so the isTimeNode flag set
                                    // on list.get(i - 1) in the next iteration also shows in
                                    // consumptionItems.
                                    consumptionItems.add(item);
                                }
                            } else {
                                // On the first page after a reset, the first item always shows its
                                // date and is not compared with anything.
                                for (int i = 0; i < list.size(); i++) {
                                    ConsumptionListBean.ListBean item = list.get(i);
                                    if (i == 0) {
                                        //第一个永远显示
                                        item.setTheSameDate(false);
                                    } else {
                                        //获取上一次
                                        long lastTimestamp = list.get(i).getOrderTime() * 1000L;
                                        long currentTimestamp = list.get(i - 1).getOrderTime() * 1000L;
                                        boolean isSameDay = ServiceFactory.isSameDay(lastTimestamp, currentTimestamp);
                                        //两者进行比较 传入两个参数都是毫秒的时间戳
                                        if (isSameDay) {
                                            //设置为同一天，不显示
                                            item.setTheSameDate(true);
                                        } else {
                                            //不是同一天
                                            item.setTheSameDate(false);
                                            //上一个标记为时间节点
                                            list.get(i - 1).setIsTimeNode(true);
                                        }

                                    }
                                    consumptionItems.add(item);
                                }

                            }
                        }
                        // Published even for an empty page, after consumptionItems is updated, so
                        // observers receive the value with the merged list already current.
                        consumptionListData.setValue(result);
                    }

                    @Override
                    public void handleServerFailure(Throwable e, int code, @Nullable String serverMsg) {
                        // Only the listener is told; consumptionItems and consumptionListData stay
                        // as they were.
                        callback.onError(e, code, serverMsg);

                    }

                });
    }

}
