/*
 * Models one page of the user's coupon list: the coupons plus page, page size and a total count.
 * Each coupon carries server fields parsed by fastjson and two local flags, isExpand and
 * isRequestProduct, for whether its details are open and whether its products have been fetched.
 * Its product list reuses CouponProductListBean.CouponProductBean, so a change there alters what
 * each coupon holds. Times are longs, and quota stays a String.
 */
package com.telrozo.hanwei.business.usercenter.coupon.model;

import com.aldetec.hanwei.common.base.INoProguard;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * page, pageSize and total give the paging state: with total 25 and pageSize 10 there are three
 * pages, and the last one holds 5 coupons.
 */
public class CouponListBean implements INoProguard {

    /**
     * 客户优惠券列表
     */
    public List<CouponBean> list;
    /**
     * 页码
     */
    public int page;
    /**
     * 每页条数
     */
    @JSONField(name = "page_size")
    public int pageSize;
    /**
     * 客户优惠券总条数
     */
    public int total;

    /**
     * Returns the list as parsed; it is null when the JSON has no list key.
     */
    public List<CouponBean> getList() {
        return list;
    }

    public int getPage() {
        return page;
    }

    public int getPageSize() {
        return pageSize;
    }

    /**
     * Total across all pages, not the size of this page's list.
     */
    public int getTotal() {
        return total;
    }

    public void setList(List<CouponBean> list) {
        this.list = list;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * 单条客户优惠券实体类
     */
    public static class CouponBean implements INoProguard {
        /**
         * 优惠券生效时间
         */
        @JSONField(name = "begin_time")
        public long beginTime;
        /**
         * 使用条件
         */
        public String condition;
        /**
         * 优惠券主键
         */
        @JSONField(name = "coupon_id")
        public long couponId;
        /**
         * 优惠券名称
         */
        @JSONField(name = "coupon_name")
        public String couponName;
        /**
         * 优惠券类型
         */
        @JSONField(name = "coupon_type")
        public int couponType;
        /**
         * 优惠券失效时间
         */
        @JSONField(name = "end_time")
        public long endTime;
        /**
         * 是否赠送
         */
        @JSONField(name = "is_give")
        public int isGive;
        /**
         * 商品列表
         */
        public List<CouponProductListBean.CouponProductBean> list;
        /**
         * 优惠券证号
         */
        @JSONField(name = "my_coupon_seq")
        public String myCouponSeq;
        /**
         * 当前时间
         */
        public long now;
        /**
         * 额度
         */
        public String quota;
        /**
         * 金额单位
         */
        @JSONField(name = "quota_unit")
        public String quotaUnit;
        /**
         * 是否展开优惠券详情
         */
        public boolean isExpand;
        /**
         * 是否已经获取过该组商品数据
         */
        public boolean isRequestProduct;
        /**
         * 优惠名称类型
         */
        public int tag;
        /**
         * 标签名称
         */
        @JSONField(name = "tag_name")
        public String tagName;
        /**
         * 优惠券使用说明
         */
        @JSONField(name = "use_intro")
        public String useIntro;

        /**
         * beginTime, endTime and now are all longs here, unlike the coupon center item where now
         * is a String, so validity can be checked as beginTime <= now <= endTime with no parsing.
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
         * isGive is an int rather than a boolean, so read it as the raw number that fastjson
         * parsed.
         */
        public int getIsGive() {
            return isGive;
        }

        /**
         * Holds the coupon's products. The coupon list JSON may leave it null, and
         * isRequestProduct records whether it has been fetched.
         */
        public List<CouponProductListBean.CouponProductBean> getList() {
            return list;
        }

        public String getMyCouponSeq() {
            return myCouponSeq;
        }

        public long getNow() {
            return now;
        }

        public String getQuota() {
            return quota;
        }

        public String getQuotaUnit() {
            return quotaUnit;
        }

        /**
         * tag is the numeric kind and tagName its display text; they are separate JSON keys, so
         * nothing keeps them in step.
         */
        public int getTag() {
            return tag;
        }

        public String getTagName() {
            return tagName;
        }

        /**
         * The getter keeps the "is" prefix, so bean tools see the property as expand.
         */
        public boolean isExpand() {
            return isExpand;
        }

        public String getUseIntro() {
            return useIntro;
        }

        /**
         * Both local flags start false on a new coupon, since Java booleans default to false.
         */
        public boolean isRequestProduct() {
            return isRequestProduct;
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

        public void setIsGive(int isGive) {
            this.isGive = isGive;
        }

        public void setList(List<CouponProductListBean.CouponProductBean> list) {
            this.list = list;
        }

        public void setMyCouponSeq(String myCouponSeq) {
            this.myCouponSeq = myCouponSeq;
        }

        public void setNow(long now) {
            this.now = now;
        }

        public void setQuota(String quota) {
            this.quota = quota;
        }

        public void setQuotaUnit(String quotaUnit) {
            this.quotaUnit = quotaUnit;
        }

        /**
         * Pairs with isExpand(); it writes the same isExpand field that the getter reads.
         */
        public void setExpand(boolean expand) {
            isExpand = expand;
        }

        public void setTag(int tag) {
            this.tag = tag;
        }

        public void setTagName(String tagName) {
            this.tagName = tagName;
        }

        public void setUseIntro(String useIntro) {
            this.useIntro = useIntro;
        }

        /**
         * Pairs with isRequestProduct(); setting it true marks the coupon's product list as
         * already fetched.
         */
        public void setRequestProduct(boolean requestProduct) {
            isRequestProduct = requestProduct;
        }

    }

}
