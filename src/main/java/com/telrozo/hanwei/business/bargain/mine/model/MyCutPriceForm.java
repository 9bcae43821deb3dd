/*
 * Request body for one page of the user's bargains. status takes a code from MyCutPriceBean, with
 * 0 asking for all, and both fields start at 0 unless set.
 */
package com.telrozo.hanwei.business.bargain.mine.model;

import com.aldetec.hanwei.common.base.INoProguard;

/**
 * Request body of the user's bargains: one page of those with the tab's status (0 = all).
 */
public class MyCutPriceForm implements INoProguard {
    public int status;
    public int page;

    public void setStatus(int status) {
        this.status = status;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
