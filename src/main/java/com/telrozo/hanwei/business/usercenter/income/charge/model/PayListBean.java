/*
 * Holds the payment channel list loaded by ChargeViewModel.loadPayList, which ChargeChannelAdapter
 * displays in ChargeActivity.
 */
package com.telrozo.hanwei.business.usercenter.income.charge.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.aldetec.hanwei.common.base.INoProguard;

import java.util.List;

public class PayListBean implements INoProguard {


    @JSONField(name = "list")
    public List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }


    public static class ListBean implements INoProguard {
        /**
         * pay_type is a string here, and ChargeActivity and the adapter compare it against "13"
         * and "14".
         */
        @JSONField(name = "pay_type")
        public String payType;
        @JSONField(name = "channel_name")
        public String channelName;
        /**
         * isSelected is client state: ChargeActivity marks the first entry with pay_type "14" as
         * selected, and the adapter colours the check mark from it.
         */
        public boolean isSelected;

        public String getChannelName() {
            return channelName;
        }

        public String getPayType() {
            return payType;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setChannelName(String channelName) {
            this.channelName = channelName;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

    }
}
