/*
 * Request body naming one order by ono plus the is_stride flag, both serialized by fastjson under
 * the keys ono and is_stride; isStride is 0 unless set.
 */
package com.telrozo.hanwei.business.order.orderlist.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.aldetec.hanwei.common.base.INoProguard;

public class PayListForm implements INoProguard {
    @JSONField(name = "ono")
    public String ono;
    @JSONField(name = "is_stride")
    public int isStride;

    public int getIsStride() {
        return isStride;
    }

    public String getOno() {
        return ono;
    }

    public void setIsStride(int isStride) {
        this.isStride = isStride;
    }

    public void setOno(String ono) {
        this.ono = ono;
    }
}
