/*
 * Request form passed to the collect calls of the property view model, holding only an SKU id that
 * fastjson serializes.
 */
package com.telrozo.hanwei.business.goods.goodsdetail.property.model;

import com.aldetec.hanwei.common.base.INoProguard;

import com.alibaba.fastjson.annotation.JSONField;

public class ReqGoodsDetailPropertyCollectForm implements INoProguard {
    /**
     * fastjson writes and reads this field under the key "sku_id".
     */
    @JSONField(name = "sku_id")
    public long skuId ;

    public ReqGoodsDetailPropertyCollectForm(long skuSeq){
        this.skuId =skuSeq ;
    }
    public long getSkuId() {
        return skuId;
    }

    public void setSkuSeq(long skuSeq) {
        this.skuId = skuSeq;
    }

    @Override
    public String toString() {
        return "ReqGoodsDetailPropertyCollectForm{" +
                "skuSeq='" + skuId + '\'' +
                '}';
    }

}
