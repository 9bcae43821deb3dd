package app.message.list.viewmodel;

import androidx.annotation.NonNull;

import com.syverio.networklib.network.GeneralObserverSubscriber;
import com.telrozo.hanwei.business.message.messagelist.model.MessageListBean;

/**
 * Publishes each successful page to messageList. Failures leave messageList unchanged, so its
 * observers never run for them.
 */
public class MessageListSubscriber extends GeneralObserverSubscriber<MessageListBean> {

    public final MessageListViewModel viewModel;

    public MessageListSubscriber(MessageListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void handleServerSuccess(MessageListBean model) {
        viewModel.messageList.setValue(model);
    }

    @Override
    public void handleServerFailure(@NonNull Throwable e, int errCode, @NonNull String errMsg) {

    }
}
