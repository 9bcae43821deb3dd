/*
 * Filled by the parser through the public field ret; false when the response lacks it.
 */
package com.telrozo.hanwei.business.order.customizeorderlist.model;

import com.aldetec.hanwei.common.base.INoProguard;

/**
 * 修改预计发货时间的结果: ret tells whether it was changed.
 */
public class UpdatePdTimeBean implements INoProguard {
    public boolean ret;

    public boolean isRet() {
        return ret;
    }
}
