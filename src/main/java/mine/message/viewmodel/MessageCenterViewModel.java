/*
 * Requests message-center data for message types "1" through "5" and publishes the result through
 * the messages LiveData, where observers read it. loadMessages builds the form, passes the API
 * call through RxHelper's scheduler and result wrappers, ties it to this view model with
 * AutoDispose and subscribes a GeneralObserverSubscriber. A success casts the payload to
 * MessageCenterBean and sets it on messages. A failure does nothing, so messages keeps whatever
 * value it had before.
 */
package mine.message.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.aldetec.hanwei.common.base.viewmodel.BaseViewModel;
import com.syverio.networklib.network.GeneralObserverSubscriber;
import com.telrozo.hanwei.business.message.mine.api.MessageCenterForm;
import com.telrozo.hanwei.business.message.mine.model.MessageCenterBean;

import app.util.ServiceFactory;

import common.rx.RxHelper;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;

import app.message.center.api.MessageCenterApi;

import java.util.ArrayList;
import java.util.List;

public class MessageCenterViewModel extends BaseViewModel {
    /**
     * Stays null until the first successful loadMessages, so observers should expect a null
     * initial value.
     */
    public MutableLiveData<MessageCenterBean> messages = new MutableLiveData();
    public MessageCenterApi api = ServiceFactory.create(MessageCenterApi.class);

    public MessageCenterViewModel(Application application) {
        super(application);
    }

    public void loadMessages(){
        MessageCenterForm form = new MessageCenterForm();
        // The same five type codes go out on every call; loadMessages takes no filter of its own.
        List<String> messageType = new ArrayList<>();
        form.setMessageType(messageType);
        messageType.add("1");
        messageType.add("2");
        messageType.add("3");
        messageType.add("4");
        messageType.add("5");
        // The request is wrapped by RxHelper and bound to this view model through AutoDispose before anything
        // subscribes. The result is cast to ObservableSubscribeProxy below, so a different type here throws
        // ClassCastException.
        Object o = RxHelper.handleResult(RxHelper.applySchedulers(api.getMessageCenter(form))).as(AutoDispose.autoDisposable(this));
        GeneralObserverSubscriber subscriber = new GeneralObserverSubscriber(){
                    @Override
                    public void handleServerFailure(Throwable e, int code, String msg) {

                    }

                    @Override
                    public void handleServerSuccess(Object o) {
                        // setValue is LiveData's main-thread setter, so this callback has to be
                        // delivered on the main thread.
                        MessageCenterBean bean = (MessageCenterBean) o;
                        messages.setValue(bean);
                    }
                };
        // subscribe through the lifecycle-scoped proxy
        ObservableSubscribeProxy proxy = (ObservableSubscribeProxy) o;
        proxy.subscribe(subscriber);
    }

}
