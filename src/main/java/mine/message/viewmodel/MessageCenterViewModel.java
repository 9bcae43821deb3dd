package mine.message.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.aldetec.hanwei.common.base.viewmodel.BaseViewModel;
import com.syverio.networklib.network.GeneralObserverSubscriber;
import com.telrozo.hanwei.business.message.mine.api.MessageCenterForm;
import com.telrozo.hanwei.business.message.mine.model.MessageCenterBean;

import common.util.ServiceFactory;

import e.c.a.a.a_2;
import e.t.b.c$f;
import e.u.a.c_2;
import e.u.a.g_2;

import app.message.center.api.MessageCenterApi;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the message center into messages. It owns its API instance, built once per view model
 * through ServiceFactory.
 */
public class MessageCenterViewModel extends BaseViewModel {
    public MutableLiveData<MessageCenterBean> messages = new MutableLiveData();
    public MessageCenterApi api = ServiceFactory.create(MessageCenterApi.class);

    public MessageCenterViewModel(Application application) {
        super(application);
    }

    /**
     * Asks for message types "1" to "5" in one request. On success the bean is posted to messages.
     * A server failure is ignored, so messages keeps its previous value.
     */
    public void loadMessages(){
        MessageCenterForm form = new MessageCenterForm();
        List<String> messageType = new ArrayList<>();
        form.setMessageType(messageType);
        messageType.add("1");
        messageType.add("2");
        messageType.add("3");
        messageType.add("4");
        messageType.add("5");
        // The request is wrapped by a_2 and bound to this view model through c$f before anything
        // subscribes. The result is cast to c_2 below, so a different type here throws
        // ClassCastException.
        Object o = a_2.b(a_2.a(api.getMessageCenter(form))).a(c$f.a(this));
        GeneralObserverSubscriber subscriber = new GeneralObserverSubscriber(){
                    @Override
                    public void handleServerFailure(Throwable e, int code, String msg) {

                    }

                    @Override
                    public void handleServerSuccess(Object o) {
                        MessageCenterBean bean = (MessageCenterBean) o;
                        messages.setValue(bean);
                    }
                };
        // subscribe through the lifecycle-scoped proxy
        c_2 proxy = (c_2) o;
        new g_2<>(proxy.a, proxy.b.a).a(subscriber);
    }

}
