/*
 * Result holder with a single ret flag; TrainConsultantDialogFragment dismisses itself and reports
 * success when ret is true, and failure otherwise.
 */
package com.telrozo.hanwei.business.usercenter.userinfo.model;

import com.aldetec.hanwei.common.base.INoProguard;

public class UserInfoTrainBean implements INoProguard {
    public boolean ret;

    public boolean isRet() {
        return ret;
    }

    public void setRet(boolean ret) {
        this.ret = ret;
    }
}
