/*
 * Holds the withdrawal hint text that the activity shows in hintText once the view model's hint
 * result arrives.
 */
package com.telrozo.hanwei.business.usercenter.income.calmevio.model;

import com.aldetec.hanwei.common.base.INoProguard;

public class CalmeVioBean implements INoProguard {


    public String hint;

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }
}
