/*
 * Connects one list request to its view model and error listener, both fixed in the constructor. A
 * successful page is written into viewModel.messageList, and a failure passes all three error
 * values through unchanged.
 */
package app.message.list.viewmodel;

import androidx.annotation.NonNull;

import com.aldetec.hanwei.common.base.viewmodel.BaseViewModel;
import com.syverio.networklib.network.GeneralObserverSubscriber;
import com.telrozo.hanwei.business.message.messagelist.model.MessageListBean;

/**
 * Publishes each successful page to messageList. Failures leave messageList unchanged and go to
 * the listener instead.
 */
public class MessageListSubscriber extends GeneralObserverSubscriber<MessageListBean> {

    public final MessageListViewModel viewModel;
    public final BaseViewModel.OnErrorListener listener;

    public MessageListSubscriber(MessageListViewModel viewModel, BaseViewModel.OnErrorListener listener) {
        this.viewModel = viewModel;
        this.listener = listener;
    }

    @Override
    public void handleServerSuccess(MessageListBean model) {
        // LiveData.setValue must run on the main thread, which the schedulers applied in
        // loadMessages are relied on to provide.
        viewModel.messageList.setValue(model);
    }

    @Override
    public void handleServerFailure(@NonNull Throwable e, int errCode, @NonNull String errMsg) {
        // listener must be non-null; loadMessages hands its caller's listener straight through.
        listener.onError(e, errCode, errMsg);
    }
}
