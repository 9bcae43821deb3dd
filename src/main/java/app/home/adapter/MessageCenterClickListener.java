/*
 * Opens the message center for a user who is logged in. Otherwise it posts the fragment's
 * cancel-login event and stores a login callback on the fragment, and that callback opens the
 * message center when its onDone runs.
 */
package app.home.adapter;

import android.view.View;

import com.telrozo.hanwei.business.home.ui.HomeFragment;

import login.LoginCallback;
import app.util.ServiceFactory;
import common.rx.RxHelper;

public class MessageCenterClickListener implements View.OnClickListener {
    public MessageCenterClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    public final HomeFragment fragment;

    @Override
    public void onClick(View v) {
        // The else branch opens nothing itself, and any callback already stored on the fragment is
        // replaced by the new one.
        if (ServiceFactory.isLoggedIn(fragment.activity)) {
            RxHelper.navigate("/view/messageCenter");
        } else {
            // The cancel-login event is posted before the new callback replaces
            // fragment.loginCallback.
            fragment.postCancelLoginEvent();
            fragment.loginCallback = new LoginCallback() {
                @Override
                public void onDone() {
                    RxHelper.navigate("/view/messageCenter");
                }


            };
        }
    }


}
