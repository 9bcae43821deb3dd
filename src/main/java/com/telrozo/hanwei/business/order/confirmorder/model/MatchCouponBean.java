/*
 * Holds a coupon-matching result parsed by fastjson as two lists, can_use and can_not_use. Both
 * entry types share the same coupon fields: id, name, type, quota and unit, condition, usage
 * intro, begin and end times, tag, tag text, platform and a coupon sequence. JSONField maps the
 * snake_case keys onto these fields. Only usable entries add a tag name and an is_best value.
 * Either list stays null when its key is missing from the JSON.
 */
package com.telrozo.hanwei.business.order.confirmorder.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.aldetec.hanwei.common.base.INoProguard;

import java.util.List;

public class MatchCouponBean implements INoProguard {

    @JSONField(name = "can_not_use")
    public List<CanNotUseBean> canNotUse;
    @JSONField(name = "can_use")
    public List<CanUseBean> canUse;

    public List<CanNotUseBean> getCanNotUse() {
        return canNotUse;
    }

    public List<CanUseBean> getCanUse() {
        return canUse;
    }

    public void setCanNotUse(List<CanNotUseBean> canNotUse) {
        this.canNotUse = canNotUse;
    }

    public void setCanUse(List<CanUseBean> canUse) {
        this.canUse = canUse;
    }

    /**
     * One coupon in the unusable list. It has no tag_name or is_best field, so a JSON entry
     * carrying those keys does not set them here.
     */
    public static class CanNotUseBean implements INoProguard {

        /**
         * A long id that is 0 when coupon_id is absent.
         */
        @JSONField(name = "coupon_id")
        public long couponId;
        @JSONField(name = "coupon_name")
        public String couponName;
        /**
         * An int code kept as received; this class does not interpret its values.
         */
        @JSONField(name = "coupon_type")
        public int couponType;
        /**
         * quota is a string rather than a number, so no numeric parsing happens here; its unit
         * comes separately in quota_unit.
         */
        public String quota;
        @JSONField(name = "quota_unit")
        public String quotaUnit;
        /**
         * condition and platform have no JSONField and bind by their own names.
         */
        public String condition;
        @JSONField(name = "use_intro")
        public String useIntro;
        /**
         * Both times are longs. No unit or ordering check is applied, so a begin time after the
         * end time is stored as given.
         */
        @JSONField(name = "end_time")
        public long endTime;
        @JSONField(name = "begin_time")
        public long beginTime;
        /**
         * tag is an int bound by name, and tag_str is a separate string field.
         */
        public int tag;
        @JSONField(name = "tag_str")
        public String tagStr;
        public String platform;
        /**
         * my_coupon_seq is kept as a string, separate from the numeric coupon_id.
         */
        @JSONField(name = "my_coupon_seq")
        public String myCouponSeq;

        /**
         * The getters and setters only read and write the public fields; strings are shared by
         * reference, not copied.
         */
        public long getBeginTime() {
            return beginTime;
        }

        public String getCondition() {
            return condition;
        }

        public long getCouponId() {
            return couponId;
        }

        public String getCouponName() {
            return couponName;
        }

        public int getCouponType() {
            return couponType;
        }

        public long getEndTime() {
            return endTime;
        }

        public String getMyCouponSeq() {
            return myCouponSeq;
        }

        public String getPlatform() {
            return platform;
        }

        public String getQuota() {
            return quota;
        }

        public String getQuotaUnit() {
            return quotaUnit;
        }

        public int getTag() {
            return tag;
        }

        public String getTagStr() {
            return tagStr;
        }

        public String getUseIntro() {
            return useIntro;
        }

        public void setBeginTime(long beginTime) {
            this.beginTime = beginTime;
        }

        public void setCondition(String condition) {
            this.condition = condition;
        }

        public void setCouponId(long couponId) {
            this.couponId = couponId;
        }

        public void setCouponName(String couponName) {
            this.couponName = couponName;
        }

        public void setCouponType(int couponType) {
            this.couponType = couponType;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public void setMyCouponSeq(String myCouponSeq) {
            this.myCouponSeq = myCouponSeq;
        }

        public void setPlatform(String platform) {
            this.platform = platform;
        }

        public void setQuota(String quota) {
            this.quota = quota;
        }

        public void setQuotaUnit(String quotaUnit) {
            this.quotaUnit = quotaUnit;
        }

        public void setTag(int tag) {
            this.tag = tag;
        }

        public void setTagStr(String tagStr) {
            this.tagStr = tagStr;
        }

        public void setUseIntro(String useIntro) {
            this.useIntro = useIntro;
        }
    }

    /**
     * One coupon in the usable list. It has the same fields as CanNotUseBean plus tag_name and
     * is_best.
     */
    public static class CanUseBean implements INoProguard {

        /**
         * Same key mappings as in CanNotUseBean, so the same JSON entry parses into either class.
         */
        @JSONField(name = "coupon_id")
        public long couponId;
        @JSONField(name = "coupon_name")
        public String couponName;
        @JSONField(name = "coupon_type")
        public int couponType;
        public String quota;
        @JSONField(name = "quota_unit")
        public String quotaUnit;
        public String condition;
        @JSONField(name = "use_intro")
        public String useIntro;
        @JSONField(name = "end_time")
        public long endTime;
        @JSONField(name = "begin_time")
        public long beginTime;
        public int tag;
        @JSONField(name = "tag_str")
        public String tagStr;
        public String platform;
        @JSONField(name = "my_coupon_seq")
        public String myCouponSeq;
        /**
         * Only usable coupons carry tag_name.
         */
        @JSONField(name = "tag_name")
        public String tagName;
        /**
         * is_best is an int, not a boolean, and it is 0 when absent; this class gives its values
         * no meaning.
         */
        @JSONField(name = "is_best")
        public int isBest;

        /**
         * These accessors, like those of CanNotUseBean, do no validation.
         */
        public long getBeginTime() {
            return beginTime;
        }

        public String getCondition() {
            return condition;
        }

        public long getCouponId() {
            return couponId;
        }

        public String getCouponName() {
            return couponName;
        }

        public int getCouponType() {
            return couponType;
        }

        public long getEndTime() {
            return endTime;
        }

        /**
         * Returns the raw int, so callers make any comparison themselves.
         */
        public int getIsBest() {
            return isBest;
        }

        public String getMyCouponSeq() {
            return myCouponSeq;
        }

        public String getPlatform() {
            return platform;
        }

        public String getQuota() {
            return quota;
        }

        public String getQuotaUnit() {
            return quotaUnit;
        }

        public int getTag() {
            return tag;
        }

        /**
         * Returns null when tag_name was missing from the JSON.
         */
        public String getTagName() {
            return tagName;
        }

        public String getTagStr() {
            return tagStr;
        }

        public String getUseIntro() {
            return useIntro;
        }

        public void setBeginTime(long beginTime) {
            this.beginTime = beginTime;
        }

        public void setCondition(String condition) {
            this.condition = condition;
        }

        public void setCouponId(long couponId) {
            this.couponId = couponId;
        }

        public void setCouponName(String couponName) {
            this.couponName = couponName;
        }

        public void setCouponType(int couponType) {
            this.couponType = couponType;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public void setIsBest(int isBest) {
            this.isBest = isBest;
        }

        public void setMyCouponSeq(String myCouponSeq) {
            this.myCouponSeq = myCouponSeq;
        }

        public void setPlatform(String platform) {
            this.platform = platform;
        }

        public void setQuota(String quota) {
            this.quota = quota;
        }

        public void setQuotaUnit(String quotaUnit) {
            this.quotaUnit = quotaUnit;
        }

        public void setTag(int tag) {
            this.tag = tag;
        }

        public void setTagName(String tagName) {
            this.tagName = tagName;
        }

        public void setTagStr(String tagStr) {
            this.tagStr = tagStr;
        }

        /**
         * Last setter; there is no equals, hashCode or toString, so instances compare by identity.
         */
        public void setUseIntro(String useIntro) {
            this.useIntro = useIntro;
        }
    }
}
