/*
 * Turns a successful red-packet cancel response into a BaseBean and publishes it on the view
 * model's cancelResult. A server failure runs an empty handler, so observers hear only about
 * successful cancels.
 */
package usercenter.givepoint.viewmodel;

import com.aldetec.hanwei.common.base.model.BaseBean;
import com.syverio.networklib.network.GeneralObserverSubscriber;

public class CancelRedPacketSubscriber extends GeneralObserverSubscriber {

    public final GivePointViewModel viewModel;

    public CancelRedPacketSubscriber(GivePointViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void handleServerFailure(Throwable e, int code, String msg) {

    }

    @Override
    public void handleServerSuccess(Object response) {
        BaseBean baseBean = (BaseBean) response;
        viewModel.cancelResult.setValue(baseBean);
    }

}
