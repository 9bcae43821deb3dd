/*
 * Carries a single address id as a long, which is 0 until setAddressId is called.
 */
package com.telrozo.hanwei.business.order.confirmorder.model;

import com.aldetec.hanwei.common.base.INoProguard;

public class AddressIdEventBean implements INoProguard {

    public long addressId;

    public long getAddressId() {
        return addressId;
    }

    public void setAddressId(long addressId) {
        this.addressId = addressId;
    }
}
