/*
 * Single-field request body; limit stays 0 unless setLimit is called before sending.
 */
package com.telrozo.hanwei.business.bargain.bargainlist.api;

import com.aldetec.hanwei.common.base.INoProguard;

/**
 * Request body of the marquee of recent cuts: at most limit entries.
 */
public class BargainMessageListForm implements INoProguard {
    public int limit;

    public void setLimit(int limit) {
        this.limit = limit;
    }
}
