/*
 * Holds one status record read from JSON, with most fields mapped from snake_case keys by
 * @JSONField and three nested types: QuestionnaireBean, SvipOrderBean and a list of ActivityBean
 * entries. Every field is public with a plain getter and setter. No method combines or checks
 * values, so callers read fields directly and decide what each number means. Several fields whose
 * names read as flags, such as isSvip and showLottery, are ints, so callers compare numbers rather
 * than test booleans.
 */
package com.telrozo.hanwei.business.pay.paycomplete.model;

import com.aldetec.hanwei.common.base.INoProguard;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class PayStatusBean implements INoProguard {

    /**
     * The four constants give popType its named values 1 to 4; popType itself is a plain int, so
     * nothing stops a value outside this range from being stored.
     */
    public static final int POP_TYPE_TO_VIP = 1;
    public static final int POP_TYPE_NOMAl = 2;
    public static final int POP_TYPE_VIP = 3;
    public static final int POP_TYPE_proxy = 4;
    public int result;
    public int amount;
    @JSONField(name = "ono")
    public String ono;
    @JSONField(name = "user_level")
    public int userLevel;
    /**
     * The JSON key svip_order maps to svipOrderBean, so the Java name and the key differ; the
     * object stays null when the key is absent.
     */
    @JSONField(name = "svip_order")
    public SvipOrderBean svipOrderBean;
    @JSONField(name = "is_svip")
    public int isSvip;
    @JSONField(name = "questionnaire")
    public QuestionnaireBean questionnaire;
    @JSONField(name = "vip_time")
    public int vipTime;
    @JSONField(name = "pop_type")
    public int popType;
    /**
     * The key is_lottery_award fills the field named showLottery; a search for one name will not
     * find the other, and getShowLottery returns this int, not a boolean.
     */
    @JSONField(name = "is_lottery_award")
    public int showLottery;
    @JSONField(name = "pay_point")
    public int payPoint;
    /**
     * activity is null when the key is absent, so callers must guard before iterating.
     */
    @JSONField(name = "activity")
    public List<ActivityBean> activity;

    @JSONField(name = "suit_order_type")
    public int suitOrderType;
    /**
     * preDeliveryTime is kept as a string while vipTime is an int; neither is parsed or converted
     * here.
     */
    @JSONField(name = "pre_delivery_time")
    public String preDeliveryTime;

    public List<ActivityBean> getActivity() {
        return activity;
    }

    public int getAmount() {
        return amount;
    }

    public int getIsSvip() {
        return isSvip;
    }

    public String getOno() {
        return ono;
    }

    public int getPayPoint() {
        return payPoint;
    }

    public int getPopType() {
        return popType;
    }

    public String getPreDeliveryTime() {
        return preDeliveryTime;
    }

    public QuestionnaireBean getQuestionnaire() {
        return questionnaire;
    }

    public int getResult() {
        return result;
    }

    public int getShowLottery() {
        return showLottery;
    }

    public int getSuitOrderType() {
        return suitOrderType;
    }

    public SvipOrderBean getSvipOrderBean() {
        return svipOrderBean;
    }

    public int getUserLevel() {
        return userLevel;
    }

    public int getVipTime() {
        return vipTime;
    }

    public void setActivity(List<ActivityBean> activity) {
        this.activity = activity;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setIsSvip(int isSvip) {
        this.isSvip = isSvip;
    }

    public void setOno(String ono) {
        this.ono = ono;
    }

    public void setPayPoint(int payPoint) {
        this.payPoint = payPoint;
    }

    public void setPopType(int popType) {
        this.popType = popType;
    }

    public void setPreDeliveryTime(String preDeliveryTime) {
        this.preDeliveryTime = preDeliveryTime;
    }

    public void setQuestionnaire(QuestionnaireBean questionnaire) {
        this.questionnaire = questionnaire;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public void setShowLottery(int showLottery) {
        this.showLottery = showLottery;
    }

    public void setSuitOrderType(int suitOrderType) {
        this.suitOrderType = suitOrderType;
    }

    public void setSvipOrderBean(SvipOrderBean svipOrderBean) {
        this.svipOrderBean = svipOrderBean;
    }

    public void setUserLevel(int userLevel) {
        this.userLevel = userLevel;
    }

    public void setVipTime(int vipTime) {
        this.vipTime = vipTime;
    }

    /**
     * flag and name are matched by their Java names; only uniqueCode is renamed from unique_code.
     */
    public static class QuestionnaireBean implements INoProguard {
        public int flag;
        public String name;
        @JSONField(name = "unique_code")
        public String uniqueCode;

        public int getFlag() {
            return flag;
        }

        public String getName() {
            return name;
        }

        public String getUniqueCode() {
            return uniqueCode;
        }

        public void setFlag(int flag) {
            this.flag = flag;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setUniqueCode(String uniqueCode) {
            this.uniqueCode = uniqueCode;
        }
    }

    /**
     * Every field here is renamed from a snake_case key; status and firstBuySvip are ints
     * defaulting to 0 when absent, and the two sub-user strings stay null.
     */
    public static class SvipOrderBean implements INoProguard {
        @JSONField(name = "status")
        public int status;
        @JSONField(name = "sub_user_id")
        public String subUserId;
        @JSONField(name = "sub_user_sign")
        public String subUserSign;
        @JSONField(name = "first_buy_svip")
        public int firstBuySvip;

        public int getFirstBuySvip() {
            return firstBuySvip;
        }

        public int getStatus() {
            return status;
        }

        public String getSubUserId() {
            return subUserId;
        }

        public String getSubUserSign() {
            return subUserSign;
        }

        public void setFirstBuySvip(int firstBuySvip) {
            this.firstBuySvip = firstBuySvip;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setSubUserId(String subUserId) {
            this.subUserId = subUserId;
        }

        public void setSubUserSign(String subUserSign) {
            this.subUserSign = subUserSign;
        }
    }

    /**
     * activityId and applyId are ints while activityType is a string; all three come from
     * snake_case keys and are exposed unchanged.
     */
    public static class ActivityBean implements INoProguard {

        @JSONField(name = "activity_id")
        public int activityId;
        @JSONField(name = "apply_id")
        public int applyId;
        @JSONField(name = "activity_type")
        public String activityType;

        public int getActivityId() {
            return activityId;
        }

        public String getActivityType() {
            return activityType;
        }

        public int getApplyId() {
            return applyId;
        }

        public void setActivityId(int activityId) {
            this.activityId = activityId;
        }

        public void setActivityType(String activityType) {
            this.activityType = activityType;
        }

        public void setApplyId(int applyId) {
            this.applyId = applyId;
        }
    }
}
