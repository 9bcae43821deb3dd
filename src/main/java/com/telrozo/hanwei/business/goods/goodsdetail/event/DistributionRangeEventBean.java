/*
 * Payload pairing an int status with an optional stock-by-region request form. The constructor
 * sets only the status; the form stays null until setReqStockByRegionForm is called, so readers
 * must check it.
 */
package com.telrozo.hanwei.business.goods.goodsdetail.event;

import com.telrozo.hanwei.business.goods.goodsdetail.model.ReqStockByRegionForm;

/**
 * DistributionRangeEventBean
 */
public class DistributionRangeEventBean extends BaseEventBean {

    public int status;
    public ReqStockByRegionForm mReqStockByRegionForm;

    public DistributionRangeEventBean(int status) {
        this.status = status;
    }

    public ReqStockByRegionForm getReqStockByRegionForm() {
        return mReqStockByRegionForm;
    }

    public int getStatus() {
        return status;
    }

    public void setReqStockByRegionForm(ReqStockByRegionForm reqStockByRegionForm) {
        mReqStockByRegionForm = reqStockByRegionForm;
    }

    public void setStatus(int status) {
        this.status = status;
    }


}
