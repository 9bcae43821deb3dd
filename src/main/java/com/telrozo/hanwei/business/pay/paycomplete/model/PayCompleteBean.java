/*
 * Holds one set of results as public fields with plain getters and setters: order strings, a pay
 * status, several boolean switches and two nested records. LotteryBean carries a count and a point
 * list, and ToastInfoBean carries a type, a point, an amount and a time string. No field carries a
 * @JSONField annotation. Only getPaidFee adds logic, turning a missing fee into an empty string;
 * every other accessor passes values through as stored.
 */
package com.telrozo.hanwei.business.pay.paycomplete.model;

import android.text.TextUtils;

import com.aldetec.hanwei.common.base.INoProguard;

import java.util.List;

public class PayCompleteBean implements INoProguard {

    public String orderNo;
    public String paidFee;
    public String createdAt;
    public String updatedAt;
    public int payStatus;
    public boolean showUpgradeVIP;
    public LotteryBean lottery;
    public ToastInfoBean toastInfo;
    /**
     * id and idRaw are separate fields, a string and an int; nothing here converts one into the
     * other or keeps them in step.
     */
    public String id;
    public int idRaw;
    /**
     * The boolean switches default to false, so any key absent from the input leaves its switch
     * off.
     */
    public boolean showLottery;
    public boolean showSpringWindow;
    public boolean isWhiteCustom;
    public boolean showFreshmanTrack;

    public String getCreatedAt() {
        return createdAt;
    }

    public String getId() {
        return id;
    }

    public int getIdRaw() {
        return idRaw;
    }

    public LotteryBean getLottery() {
        return lottery;
    }

    public String getOrderNo() {
        return orderNo;
    }

    /**
     * TextUtils.isEmpty is true for both null and a zero-length string, so a caller always gets a
     * non-null string: null becomes "" while "12.50" stays "12.50".
     */
    public String getPaidFee() {
        return TextUtils.isEmpty(paidFee) ? "" : paidFee;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public ToastInfoBean getToastInfo() {
        return toastInfo;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public boolean isShowFreshmanTrack() {
        return showFreshmanTrack;
    }

    public boolean isShowLottery() {
        return showLottery;
    }

    public boolean isShowSpringWindow() {
        return showSpringWindow;
    }

    public boolean isShowUpgradeVIP() {
        return showUpgradeVIP;
    }

    public boolean isWhiteCustom() {
        return isWhiteCustom;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIdRaw(int idRaw) {
        this.idRaw = idRaw;
    }

    public void setLottery(LotteryBean lottery) {
        this.lottery = lottery;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setPaidFee(String paidFee) {
        this.paidFee = paidFee;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public void setShowFreshmanTrack(boolean showFreshmanTrack) {
        this.showFreshmanTrack = showFreshmanTrack;
    }

    public void setShowLottery(boolean showLottery) {
        this.showLottery = showLottery;
    }

    public void setShowSpringWindow(boolean showSpringWindow) {
        this.showSpringWindow = showSpringWindow;
    }

    public void setShowUpgradeVIP(boolean showUpgradeVIP) {
        this.showUpgradeVIP = showUpgradeVIP;
    }

    public void setToastInfo(ToastInfoBean toastInfo) {
        this.toastInfo = toastInfo;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setWhiteCustom(boolean whiteCustom) {
        isWhiteCustom = whiteCustom;
    }

    /**
     * Keeps a lottery count and a list of integers side by side; the count is not derived from the
     * list's size, so the two can differ, and pointList stays null if never set.
     */
    public static class LotteryBean implements INoProguard {
        public int lotteryCount;
        public List<Integer> pointList;

        public int getLotteryCount() {
            return lotteryCount;
        }

        public List<Integer> getPointList() {
            return pointList;
        }

        public void setLotteryCount(int lotteryCount) {
            this.lotteryCount = lotteryCount;
        }

        public void setPointList(List<Integer> pointList) {
            this.pointList = pointList;
        }
    }

    public static class ToastInfoBean implements INoProguard {

        public int type;
        public int point;
        /**
         * amount is a float, so a fractional value such as 0.1 is stored only approximately;
         * effectTime is kept as an unparsed string.
         */
        public float amount;
        public String effectTime;

        public float getAmount() {
            return amount;
        }

        public String getEffectTime() {
            return effectTime;
        }

        public int getPoint() {
            return point;
        }

        public int getType() {
            return type;
        }

        public void setAmount(float amount) {
            this.amount = amount;
        }

        public void setEffectTime(String effectTime) {
            this.effectTime = effectTime;
        }

        public void setPoint(int point) {
            this.point = point;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
