/*
 * Wraps the list of payment channels offered for an order. Each ListBean gives a display name and
 * a payType string; OrderListFragment turns the list into dialog rows and picks the icon and the
 * pay call from payType values "13" and "14".
 */
package com.telrozo.hanwei.business.order.orderlist.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.aldetec.hanwei.common.base.INoProguard;

import java.util.List;

/**
 * @Desc 发起支付后的列表
 */
public class PayListBean implements INoProguard {
    /**
     * May be null or empty; the fragment then builds no rows.
     */
    public List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements INoProguard{
        @JSONField(name = "channel_name")
        public String channelName;
        @JSONField(name = "pay_type")
        public String payType;

        public String getChannelName() {
            return channelName;
        }

        public String getPayType() {
            return payType;
        }

        public void setChannelName(String channelName) {
            this.channelName = channelName;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }
    }
}
