/*
 * JSON object with one int that fastjson writes and reads under the key "apply_id" instead of the
 * field name.
 */
package com.telrozo.hanwei.business.weldelix.detail.api;

import com.aldetec.hanwei.common.base.INoProguard;

import com.alibaba.fastjson.annotation.JSONField;

public class MyWeldeLixDetailFrom implements INoProguard {
    @JSONField(name = "apply_id")
    public int applyId;

    public int getApplyId() {
        return applyId;
    }

    public void setApplyId(int applyId) {
        this.applyId = applyId;
    }
}
