/*
 * Answer to a stock check for one sku and region, with code, msg and qty matched by their own
 * names. qty has only a getter, because fastjson fills the public field directly.
 */
package com.telrozo.hanwei.business.goods.goodsdetail.addition.model;

import com.aldetec.hanwei.common.base.INoProguard;
import com.alibaba.fastjson.annotation.JSONField;

/**
 * Whether the sku can be delivered: code 9000 short of stock, 9001 outside the delivery range,
 * 9002 off the shelf, anything else deliverable; msg says why, qty how many
 * can be had.
 */
public class StockByRegionBean implements INoProguard {
    public int code;
    public String msg;
    public int qty;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getQty() {
        return qty;
    }
}
