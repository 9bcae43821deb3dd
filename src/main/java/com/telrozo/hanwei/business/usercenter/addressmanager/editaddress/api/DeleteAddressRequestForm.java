/*
 * Request body for deleting one address. It carries the login token and the address id, which
 * fastjson writes under address_id.
 */
package com.telrozo.hanwei.business.usercenter.addressmanager.editaddress.api;

import com.alibaba.fastjson.annotation.JSONField;
import com.aldetec.hanwei.common.base.INoProguard;

public class DeleteAddressRequestForm implements INoProguard{

    public String token;
    @JSONField(name = "address_id")
    public long addressId;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setAddressId(long addressId) {
        this.addressId = addressId;
    }

    public long getAddressId() {
        return addressId;
    }
}
