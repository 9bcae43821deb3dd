/*
 * Runs the message list's three server calls: paging the list, marking one message read, and
 * marking all messages of a type read. Each call publishes its success to its own LiveData. Each
 * method builds a form, passes the api Observable through RxHelper's scheduler and result helpers,
 * binds it to this view model with LifecycleBinder, and subscribes. List and mark-all failures
 * reach the caller's error listener; single-read failures are dropped.
 */
package app.message.list.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.message.list.api.MessageListApi;

import com.aldetec.hanwei.common.base.viewmodel.BaseViewModel;
import com.syverio.networklib.network.GeneralObserverSubscriber;
import com.telrozo.hanwei.business.message.messagelist.api.MessageAllReadForm;
import com.telrozo.hanwei.business.message.messagelist.api.MessageListForm;
import com.telrozo.hanwei.business.message.messagelist.api.MessageReadForm;
import com.telrozo.hanwei.business.message.messagelist.model.MessageListBean;
import com.telrozo.hanwei.business.message.messagelist.model.MessageReadBean;

import common.lifecycle.LifecycleBinder;
import common.rx.RxHelper;
import app.util.ServiceFactory;
import com.uber.autodispose.ObservableSubscribeProxy;


public class MessageListViewModel extends BaseViewModel {

    /**
     * One api proxy is created per view model and shared by all three requests.
     */
    public MessageListApi api = ServiceFactory.create(MessageListApi.class);

    /**
     * Receives each successful page; refresh versus append is decided by the observer from the
     * activity's page counter.
     */
    public MutableLiveData<MessageListBean> messageList = new MutableLiveData<>();
    public MutableLiveData<MessageReadBean> messageReadResult = new MutableLiveData<>();
    public MutableLiveData<MessageReadBean> markAllReadResult = new MutableLiveData<>();

    public MessageListViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 消息列表
     */
    public void loadMessages(int page, String type, BaseViewModel.OnErrorListener listener) {
        MessageListForm form = new MessageListForm();
        form.setMessageType(type);
        // This size must match the size < 10 check in MessageListObserver; if the two differ,
        // paging either stops early or asks for one page too many.
        form.setPageSize(10);
        form.setPage(page);
        // The result of as(...) is cast to ObservableSubscribeProxy before subscribing, so
        // LifecycleBinder.bind must yield that type or the cast throws.
        Object proxy = RxHelper.handleResult(RxHelper.applySchedulers(api.listMessages(form)))
                .as(LifecycleBinder.bind(this));
        // A named subscriber class is used here so that failures can reach the listener, which the
        // other two requests handle inline.
        MessageListSubscriber subscriber = new MessageListSubscriber(this, listener);
        // 通过生命周期绑定的代理订阅
        ObservableSubscribeProxy subscribeProxy = (ObservableSubscribeProxy) proxy;
        subscribeProxy.subscribe(subscriber);
    }

    /**
     * 消息已读
     * @param messageId 消息id
     */
    public void readMessage(String messageId) {
        MessageReadForm form = new MessageReadForm();
        form.setMessageId(messageId);
        Object proxy = RxHelper.handleResult(RxHelper.applySchedulers(api.readMessage(form)))
                .as(LifecycleBinder.bind(this));
        GeneralObserverSubscriber<MessageReadBean> subscriber = new GeneralObserverSubscriber<MessageReadBean>() {
                    @Override
                    public void handleServerSuccess(MessageReadBean model) {
                        messageReadResult.setValue(model);
                    }

                    // Failures are ignored, so messageReadResult is not set and the read state
                    // already applied locally by MessageItemClickListener stays as it is.
                    @Override
                    public void handleServerFailure(@NonNull Throwable e, int errCode, @NonNull String errMsg) {

                    }
                };
        // 通过生命周期绑定的代理订阅
        ObservableSubscribeProxy subscribeProxy = (ObservableSubscribeProxy) proxy;
        subscribeProxy.subscribe(subscriber);
    }

    /**
     * 全部已读
     * @param type 消息类型
     */
    public void markAllRead(String type, BaseViewModel.OnErrorListener listener) {
        MessageAllReadForm form = new MessageAllReadForm();
        form.setMessageType(type);
        Object proxy = RxHelper.handleResult(RxHelper.applySchedulers(api.markAllRead(form)))
                .as(LifecycleBinder.bind(this));
        GeneralObserverSubscriber<MessageReadBean> subscriber = new GeneralObserverSubscriber<MessageReadBean>() {
                    @Override
                    public void handleServerSuccess(MessageReadBean model) {
                        // Observers of markAllReadResult, such as MessageReadDoneObserver, react
                        // only to this success.
                        markAllReadResult.setValue(model);
                    }

                    @Override
                    public void handleServerFailure(@NonNull Throwable e, int errCode, @NonNull String errMsg) {
                        // listener must be non-null, since every failure of this request is
                        // forwarded to it.
                        listener.onError(e, errCode, errMsg);
                    }
                };
        // 通过生命周期绑定的代理订阅
        ObservableSubscribeProxy subscribeProxy = (ObservableSubscribeProxy) proxy;
        subscribeProxy.subscribe(subscriber);
    }
}
