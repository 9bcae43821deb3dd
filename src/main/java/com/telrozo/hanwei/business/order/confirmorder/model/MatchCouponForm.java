/*
 * Request body for coupon matching, serialized by fastjson as freight, total_real_price and a
 * sku_info list of SkuInfoBean entries.
 */
package com.telrozo.hanwei.business.order.confirmorder.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.aldetec.hanwei.common.base.INoProguard;

import java.util.List;

public class MatchCouponForm implements INoProguard {

    @JSONField(name = "freight")
    public String freight;
    /**
     * Prices travel as strings, so this class performs no number conversion or rounding.
     */
    @JSONField(name = "total_real_price")
    public String totalRealPrice;
    /**
     * Sent under sku_info; the list reference is stored as given, not copied.
     */
    @JSONField(name = "sku_info")
    public List<SkuInfoBean> skuInfo;

    public String getFreight() {
        return freight;
    }

    public List<SkuInfoBean> getSkuInfo() {
        return skuInfo;
    }

    public String getTotalRealPrice() {
        return totalRealPrice;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    public void setSkuInfo(List<SkuInfoBean> skuInfo) {
        this.skuInfo = skuInfo;
    }

    public void setTotalRealPrice(String totalRealPrice) {
        this.totalRealPrice = totalRealPrice;
    }
}
