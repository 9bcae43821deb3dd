package com.telrozo.hanwei.widget.addresspicker.bean;

import com.aldetec.hanwei.common.base.INoProguard;

import e.a.b.d.b_2;

/**
 * Request form carrying one parent area id, which stays 0 until set.
 */
public class AddressDataRequestForm implements INoProguard {
    @b_2(name = "parent_area_id")
    public long parentAreaId;

    public long getParentAreaId() {
        return parentAreaId;
    }

    public void setParentAreaId(long parentAreaId) {
        this.parentAreaId = parentAreaId;
    }
}
