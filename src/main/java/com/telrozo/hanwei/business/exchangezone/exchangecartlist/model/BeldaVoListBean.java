/*
 * The exchange cart as fastjson reads it: chosen-count and price totals as text, then the lines
 * split into exchangeable and no-longer-exchangeable lists.
 */
package com.telrozo.hanwei.business.exchangezone.exchangecartlist.model;

import com.aldetec.hanwei.common.base.INoProguard;
import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * The exchange list (the cart of exchange goods): how many goods are chosen and what they cost,
 * the lines that can be exchanged and those that no longer can.
 */
public class BeldaVoListBean implements INoProguard {
    /**
     * The count of chosen goods is kept as a String, as sent; it is not the int selectedCount the
     * activity shows.
     */
    @JSONField(name = "opt_num")
    public String optNum;
    /**
     * The activity's showCartSummary puts opt_price into the total line.
     */
    @JSONField(name = "opt_price")
    public String optPrice;
    /**
     * A separate price field read from current_price, with a getter but no setter.
     */
    @JSONField(name = "current_price")
    public String currentPrice;
    /**
     * Exchangeable lines; it stays null when the JSON has no valid_list.
     */
    @JSONField(name = "valid_list")
    public List<ExChangeGoodsWorkBean> validList;
    @JSONField(name = "invalid_list")
    public List<ExChangeInvalidGoodsBean> invalidList;

    public String getCurrentPrice() {
        return currentPrice;
    }

    public List<ExChangeGoodsWorkBean> getValidList() {
        return validList;
    }

    public List<ExChangeInvalidGoodsBean> getInvalidList() {
        return invalidList;
    }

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
