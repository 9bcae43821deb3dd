/*
 * Abstract Serializable callback whose onDismiss does nothing unless a subclass overrides it.
 */
package com.telrozo.hanwei.business.usercenter.userinfo.ui;

import java.io.Serializable;

public abstract class OnClickDismissListener implements Serializable {
    public void onDismiss() {

    }
}
