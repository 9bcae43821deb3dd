/*
 * Holds one public string field, ono, reachable directly or through its getter and setter.
 */
package com.telrozo.hanwei.business.pay.paycomplete.api;

import com.aldetec.hanwei.common.base.INoProguard;

public class PayStatusForm implements INoProguard {

    public String ono;



    public String getOno() {
        return ono;
    }

    public void setOno(String ono) {
        this.ono = ono;
    }
}
