package com.telrozo.hanwei.business.exchangezone.exchangecartlist.model;

import com.aldetec.hanwei.common.base.INoProguard;
import com.alibaba.fastjson.annotation.JSONField;

/**
 * The exchange list (the cart of exchange goods): how many goods are chosen and what they cost.
 */
public class BeldaVoListBean implements INoProguard {
    @JSONField(name = "opt_num")
    public String optNum;
    @JSONField(name = "opt_price")
    public String optPrice;

    public String getOptNum() {
        return optNum;
    }

    public void setOptNum(String optNum) {
        this.optNum = optNum;
    }

    public String getOptPrice() {
        return optPrice;
    }

    public void setOptPrice(String optPrice) {
        this.optPrice = optPrice;
    }
}
