/*
 * A bean with one parent area id, which fastjson reads and writes under the key parent_area_id.
 */
package com.telrozo.hanwei.widget.addresspicker.bean;

import com.aldetec.hanwei.common.base.INoProguard;

import com.alibaba.fastjson.annotation.JSONField;

public class AddressDataRequestForm implements INoProguard {
    @JSONField(name = "parent_area_id")
    public long parentAreaId;

    public long getParentAreaId() {
        return parentAreaId;
    }

    public void setParentAreaId(long parentAreaId) {
        this.parentAreaId = parentAreaId;
    }
}
