/*
 * Holds the user center screen's data as LiveData and fills it from network calls and from a local
 * list of strings. Each network load builds an RxJava chain, binds it to this view model with
 * AutoDispose, and on success sets one LiveData field for the UI to observe. Failures go to the
 * OnErrorListener passed in, except in loadMessages, which drops them. loadGridItems makes no
 * request: it turns comma-separated strings into MineGridItem entries and drops those whose fifth
 * field fails the visibility rules.
 */
package app.usercenter.mine.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.aldetec.hanwei.common.base.viewmodel.BaseViewModel;
import com.syverio.networklib.entity.GeneralEntity;
import com.syverio.networklib.network.GeneralObserverSubscriber;
import com.telrozo.hanwei.business.message.mine.api.MessageCenterForm;
import com.telrozo.hanwei.business.message.mine.model.MessageCenterBean;
import com.telrozo.hanwei.business.usercenter.mine.model.MineCenterUserInfoBean;
import com.telrozo.hanwei.business.usercenter.mine.model.MineGridItem;
import com.telrozo.hanwei.business.usercenter.mine.model.MultiAccountBean;
import com.telrozo.hanwei.business.usercenter.mine.model.MyCouponBean;
import com.telrozo.hanwei.business.usercenter.mine.model.ReqWeChatBindForm;
import com.telrozo.hanwei.business.usercenter.mine.model.WeChatBindBean;

import app.util.ServiceFactory;
import common.rx.RxHelper;
import app.message.center.api.MessageCenterApi;
import app.usercenter.mine.api.MineApi;


import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;
import io.reactivex.internal.functions.Functions;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.uber.autodispose.AutoDispose;

public class UserCenterViewModel extends BaseViewModel {
    /**
     * Both services are created once in the constructor; accountApi is used only by loadMessages.
     */
    public MineApi mineApi;
    public MessageCenterApi accountApi;

    /**
     * Each LiveData below is written by one load method, through setValue on success, and nothing
     * here clears it, so it keeps the last value.
     */
    public MutableLiveData<List<MineGridItem>> gridItems = new MutableLiveData();
    public MutableLiveData<MineCenterUserInfoBean> userInfo = new MutableLiveData();
    public MutableLiveData<MessageCenterBean> messageCenter = new MutableLiveData();
    public MutableLiveData<WeChatBindBean> wechatBind = new MutableLiveData();
    public MutableLiveData<MyCouponBean> coupon = new MutableLiveData();
    public MutableLiveData<MultiAccountBean> multiAccounts = new MutableLiveData();

    public UserCenterViewModel(Application application) {
        super(application);
        mineApi = ServiceFactory.create(MineApi.class);
        accountApi = ServiceFactory.create(MessageCenterApi.class);
    }

    /**
     * Each string in real has the form id,name,route,hasRedPotin,grade. accessInfo, channel,
     * startChecktype and isAccount only decide which grades are dropped.
     */
    public void loadGridItems(MineCenterUserInfoBean.AccessInfoBean accessInfo, String channel, int startChecktype, String[] real, int isAccount, OnErrorListener listener) {
        // A null real becomes an empty array so the chain still emits once and gridItems receives
        // an empty list.
        Object scoped = Observable.just(real != null ? real : new String[0]).map((Function<String[], Object>) (String[] strings) -> {
            List<MineGridItem> temps = new ArrayList();

            if (strings != null && strings.length > 0) {
                for (String cache : strings
                ) {
                    MineGridItem mineGridItem = new MineGridItem();

                    // An empty or null string still adds a MineGridItem with no fields set.
                    if (!TextUtils.isEmpty(cache)) {

                        // split drops trailing empty fields, so "," gives a zero-length array and
                        // also becomes a blank item.
                        String[] split = cache.split(",");

                        if (split.length > 0) {
                            // the fifth field decides whether the entry is shown
                            try {
                                // Example: "a,Name,/r,1,2" has grade 2, which is positive, so it
                                // is skipped when startChecktype is 3 and kept when it is 4. Grade
                                // 0 is always kept and grade -3 is always skipped.
                                if (split.length > 4 && !TextUtils.isEmpty(split[4])) {
                                    // If the fifth field is not a number, Integer.valueOf throws,
                                    // the empty catch absorbs it, and the entry is kept without
                                    // filtering.
                                    int grade = Integer.valueOf(split[4]);
                                    // Grade -1 is kept only when accessInfo is present with
                                    // exchange equal to 1. Grade -2 is kept only when channel is
                                    // not "viiva" and startChecktype is 3 or more.
                                    if (grade == -1 && (accessInfo == null || accessInfo.getExchange() != 1) ||
                                            (grade == -2
                                                    && ("viiva".equals(channel) || startChecktype < 3)) ||
                                            (grade == -3) ||
                                            (startChecktype < 4 && Integer.valueOf(split[4]) > 0)) {
                                        continue;
                                    } else if (grade == -4) {
                                        // Grade -4 is kept only when startChecktype is 4 or more
                                        // and isAccount is not 1.
                                        if (startChecktype < 4) {
                                            continue;
                                        } else if (isAccount == 1) {
                                            continue;
                                        }
                                    }
                                }
                            } catch (Exception e) {
                            }


                            // Fields are copied only when present and non-empty, so "a,Name" gives
                            // an item with an id and a name and no route or hasRedPotin.
                            if (!TextUtils.isEmpty(split[0])) {
                                mineGridItem.setId(split[0]);
                            }

                            if (split.length > 1 && !TextUtils.isEmpty(split[1])) {
                                mineGridItem.setName(split[1]);
                            }

                            if (split.length > 2 && !TextUtils.isEmpty(split[2])) {
                                mineGridItem.setRoute(split[2]);
                            }

                            if (split.length > 3 && !TextUtils.isEmpty(split[3])) {
                                mineGridItem.setHasRedPotin(split[3]);
                            }
                        }
                    }
                    temps.add(mineGridItem);
                }
            }

            return temps;
        }).subscribeOn(AndroidSchedulers.mainThread()).as(AutoDispose.autoDisposable(this));
        Consumer<List> onNext = (o) -> {
            gridItems.setValue(o);
        };
        Consumer<Throwable> onError = (throwable) -> {
            // With no server response, errors reach the listener with code 0 and an empty message;
            // the listener must not be null at that point.
            listener.onError(throwable, 0, "");
        };
        ObservableSubscribeProxy scope = (ObservableSubscribeProxy) scoped;
        scope.subscribe(onNext, onError, Functions.EMPTY_ACTION, Functions.emptyConsumer());
    }

    /**
     * Each network load follows the same chain: the request, RxHelper.applySchedulers,
     * RxHelper.handleResult, then AutoDispose. GeneralObserverSubscriber then routes the outcome
     * to handleServerSuccess or handleServerFailure.
     */
    public void loadUserInfo(OnErrorListener listener) {
        Observable<GeneralEntity<MineCenterUserInfoBean>> mineCenterUserInfo = mineApi.getMineCenterUserInfo();
        final Observable<GeneralEntity<MineCenterUserInfoBean>> rxPipe = RxHelper.applySchedulers(mineCenterUserInfo);
        ObservableSubscribeProxy scope = RxHelper.handleResult(rxPipe).as(AutoDispose.autoDisposable(this));
        scope.subscribe(new GeneralObserverSubscriber<MineCenterUserInfoBean>() {

            @Override
            public void handleServerFailure(Throwable e, int code, String msg) {
                listener.onError(e, code, msg);
            }

            @Override
            public void handleServerSuccess(MineCenterUserInfoBean bean) {
                userInfo.setValue(bean);
            }
        });

    }

    public void bindWeChat(ReqWeChatBindForm reqWeChatBindForm, OnErrorListener listener) {
        Observable<GeneralEntity<WeChatBindBean>> bean = mineApi.bindWeChat(reqWeChatBindForm);
        final Observable<GeneralEntity<WeChatBindBean>> rxPipe = RxHelper.applySchedulers(bean);
        ObservableSubscribeProxy scope = RxHelper.handleResult(rxPipe).as(AutoDispose.autoDisposable(this));
        scope.subscribe(new GeneralObserverSubscriber<WeChatBindBean>() {

            @Override
            public void handleServerFailure(Throwable e, int code, String msg) {
                listener.onError(e, code, msg);
            }

            @Override
            public void handleServerSuccess(WeChatBindBean bean) {
                wechatBind.setValue(bean);
            }
        });
    }

    /**
     * Requests message types 1 to 4 with no error listener; the empty failure handler leaves
     * messageCenter unchanged.
     */
    public void loadMessages() {
        MessageCenterForm form = new MessageCenterForm();
        List<String> types = new ArrayList<>();
        form.setMessageType(types);
        types.add("1");
        types.add("2");
        types.add("3");
        types.add("4");
        Observable<GeneralEntity<MessageCenterBean>> messages = accountApi.getMessageCenter(form);
        Observable<GeneralEntity<MessageCenterBean>> rxPipe = RxHelper.applySchedulers(messages);
        ObservableSubscribeProxy scope = RxHelper.handleResult(rxPipe).as(AutoDispose.autoDisposable(this));
        scope.subscribe(new GeneralObserverSubscriber<MessageCenterBean>() {
            @Override
            public void handleServerSuccess(MessageCenterBean value) {
                messageCenter.setValue(value);
            }

            @Override
            public void handleServerFailure(Throwable e, int code, String msg) {

            }
        });
    }

    public void loadCouponUnread(OnErrorListener listener) {
        Observable<GeneralEntity<MyCouponBean>> coupon = mineApi.getUnreadCoupons();
        final Observable<GeneralEntity<MyCouponBean>> rxPipe = RxHelper.applySchedulers(coupon);
        ObservableSubscribeProxy scope = RxHelper.handleResult(rxPipe).as(AutoDispose.autoDisposable(this));
        scope.subscribe(new GeneralObserverSubscriber<MyCouponBean>() {

            @Override
            public void handleServerFailure(Throwable e, int code, String msg) {
                listener.onError(e, code, msg);
            }

            @Override
            public void handleServerSuccess(MyCouponBean bean) {
                // The qualifier is needed because the local Observable named coupon in this method
                // hides the field.
                UserCenterViewModel.this.coupon.setValue(bean);
            }
        });
    }

    public void loadMultiAccounts(OnErrorListener listener) {
        Observable<GeneralEntity<MultiAccountBean>> multiAccount = mineApi.switchAccount();
        final Observable<GeneralEntity<MultiAccountBean>> rxPipe = RxHelper.applySchedulers(multiAccount);
        ObservableSubscribeProxy scope = RxHelper.handleResult(rxPipe).as(AutoDispose.autoDisposable(this));
        scope.subscribe(new GeneralObserverSubscriber<MultiAccountBean>() {
            @Override
            public void handleServerFailure(Throwable e, int code, String msg) {
                listener.onError(e, code, msg);
            }

            @Override
            public void handleServerSuccess(MultiAccountBean bean) {
                UserCenterViewModel.this.multiAccounts.setValue(bean);
            }
        });
    }
}
