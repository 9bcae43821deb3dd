/*
 * Subclasses OnClickDismissListener to hold the UserCenterFragment, which attaches it to the
 * invite-code dialog as its dismiss listener.
 */
package com.telrozo.hanwei.business.usercenter.mine.ui;

import com.telrozo.hanwei.business.usercenter.userinfo.ui.OnClickDismissListener;

public class InviteDismissListener extends OnClickDismissListener {
    public final UserCenterFragment fragment;

    public InviteDismissListener(UserCenterFragment fragment) {
        this.fragment = fragment;
    }

}
