/*
 * Carries one number, the page of savings records to fetch, which fastjson writes under the key
 * "page".
 */
package com.telrozo.hanwei.business.usercenter.economize.model;

import com.aldetec.hanwei.common.base.INoProguard;

/**
 * Body of the savings record list: the page asked for.
 */
public class EconomizeRecordForm implements INoProguard {

    public int page;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
