/*
 * Holds a count, a type, a message string and a list of ReceiveInfoBean entries, each with a
 * sequence string, two int times and an int status, all filled through public fields or their
 * plain accessors.
 */
package com.telrozo.hanwei.business.pay.paycomplete.model;

import com.aldetec.hanwei.common.base.INoProguard;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class PayCouponsReceiveBean implements INoProguard {
    /**
     * num is stored as sent and is not tied to the size of receiveInfo; either may change without
     * the other.
     */
    @JSONField(name = "num")
    public int num;
    @JSONField(name = "type")
    public int type;
    public String receiveMsg;
    @JSONField(name = "receive_info")
    public List<ReceiveInfoBean> receiveInfo;

    public int getNum() {
        return num;
    }

    public List<ReceiveInfoBean> getReceiveInfo() {
        return receiveInfo;
    }

    public String getReceiveMsg() {
        return receiveMsg;
    }

    public int getType() {
        return type;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setReceiveInfo(List<ReceiveInfoBean> receiveInfo) {
        this.receiveInfo = receiveInfo;
    }

    public void setReceiveMsg(String receiveMsg) {
        this.receiveMsg = receiveMsg;
    }

    public void setType(int type) {
        this.type = type;
    }

    public static class ReceiveInfoBean implements INoProguard {
        @JSONField(name = "my_coupon_seq")
        public String myCouponSeq;
        /**
         * beginTime and endTime are ints kept as parsed; nothing checks that the begin precedes
         * the end or converts them to dates.
         */
        @JSONField(name = "begin_time")
        public int beginTime;
        @JSONField(name = "end_time")
        public int endTime;
        @JSONField(name = "status")
        public int status;

        public int getBeginTime() {
            return beginTime;
        }

        public int getEndTime() {
            return endTime;
        }

        public String getMyCouponSeq() {
            return myCouponSeq;
        }

        public int getStatus() {
            return status;
        }

        public void setBeginTime(int beginTime) {
            this.beginTime = beginTime;
        }

        public void setEndTime(int endTime) {
            this.endTime = endTime;
        }

        public void setMyCouponSeq(String myCouponSeq) {
            this.myCouponSeq = myCouponSeq;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
