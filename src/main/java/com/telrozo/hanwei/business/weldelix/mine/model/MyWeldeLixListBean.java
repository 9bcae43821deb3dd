/*
 * Holds one page of group-buying list data as fastjson binds it. The outer object carries page,
 * page_size, total and the list of entries. Each ListBean entry carries goods, price, timing, flag
 * and status values, plus two nested lists: TagsBean labels and GroupUsersBean participants.
 * Fields are public and also have getters and setters, so both access styles reach the same value.
 * @JSONField maps the server's snake_case keys onto camelCase fields, and fields without the
 * annotation bind by their own names.
 */
package com.telrozo.hanwei.business.weldelix.mine.model;

import com.aldetec.hanwei.common.base.INoProguard;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * page, pageSize and total describe where this page sits in the full result. None of them is
 * checked against list.size() here, so a short last page or an empty list is kept exactly as
 * delivered.
 */
public class MyWeldeLixListBean implements INoProguard {

    public int page;
    /**
     * Without this annotation the key page_size would not match the field name pageSize, and the
     * field would stay at its default of 0.
     */
    @JSONField(name = "page_size")
    public int pageSize;
    public int total;
    /**
     * Nothing here initializes this list, so it is null when the response has no list key; callers
     * that iterate must check for null.
     */
    public List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public int getPage() {
        return page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getTotal() {
        return total;
    }

    /**
     * Stores the caller's list reference, not a copy, so later changes to that list show through
     * this bean.
     */
    public void setList(List<ListBean> list) {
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
     * One entry in the list: a plain holder with no logic, where each field has a matching getter
     * and setter. Keys such as ono, tags, qty and status carry no annotation and bind by field
     * name.
     */
    public static class ListBean implements INoProguard {

        /**
         * 申请id
         */
        @JSONField(name = "apply_id")
        public int applyId;
        /**
         * 关联活动id
         */
        @JSONField(name = "activity_id")
        public int activityId;
        /**
         * 活动类型 group_buying 拼团
         */
        @JSONField(name = "activity_type")
        public String activityType;
        /**
         * ono 主订单号
         */
        public String ono;
        /**
         * 商品名称
         */
        @JSONField(name = "goods_name")
        public String goodsName;
        /**
         * 商品skuid
         */
        @JSONField(name = "sku_id")
        public long skuId;
        /**
         * 商品spuid
         */
        @JSONField(name = "spu_id")
        public long spuId;
        /**
         * 商品图片
         */
        @JSONField(name = "img_url")
        public String imgUrl;
        /**
         * 拼团标签
         */
        public List<TagsBean> tags;
        /**
         * 团购数量
         */
        @JSONField(name = "group_size")
        public int groupSize;
        /**
         * 正在参团人数。
         */
        @JSONField(name = "group_count")
        public int groupCount;

        /**
         * The getter and setter for groupUsers sit here, above the field's declaration under the
         * group_users key further down. Field order in the class does not affect JSON binding.
         */
        public List<GroupUsersBean> getGroupUsers() {
            return groupUsers;
        }

        public void setGroupUsers(List<GroupUsersBean> groupUsers) {
            this.groupUsers = groupUsers;
        }

        /**
         * is_cut_in is kept as an int flag, not a boolean, so whatever integer the server sends is
         * stored unchanged.
         */
        @JSONField(name = "is_cut_in")
        public int isCutIn;
        /**
         * 商品规格名称
         */
        @JSONField(name = "spec_name")
        public String specName;
        /**
         * 售价
         */
        @JSONField(name = "selling_price")
        public float sellingPrice;
        /**
         * 标价
         */
        @JSONField(name = "marking_price")
        public float markingPrice;

        /**
         * current_time and end_time are declared long, so values beyond the int range fit. This
         * class does not fix their unit.
         */
        @JSONField(name = "current_time")
        public long currentTime;

        @JSONField(name = "end_time")
        public long endTime;

        /**
         * is_new_comer and is_self_support below are also int flags, stored as sent with no
         * mapping to booleans.
         */
        @JSONField(name = "is_new_comer")
        public int isNewComer;

        @JSONField(name = "is_self_support")
        public int isSelfSupport;

        /**
         * 商城名称
         */
        @JSONField(name = "shop_name")
        public String shopName;
        /**
         * 购买数量
         */
        public int qty;

        /**
         * 订单列表状态
         */
        public int status;

        /**
         * This entry-level is_creator is a separate field from GroupUsersBean.isCreator, which
         * marks each participant on its own.
         */
        @JSONField(name = "is_creator")
        public int isCreator;

        /**
         * Holds display text sent alongside the numeric status; nothing in this class keeps the
         * two consistent.
         */
        @JSONField(name = "status_name")
        public String statusName;

        public int getIsCreator() {
            return isCreator;
        }

        public void setIsCreator(int isCreator) {
            this.isCreator = isCreator;
        }

        public String getStatusName() {
            return statusName;
        }

        public void setStatusName(String statusName) {
            this.statusName = statusName;
        }

        /**
         * Participants of this entry's group, bound from group_users; the field is null if that
         * key is absent.
         */
        @JSONField(name = "group_users")
        public List<GroupUsersBean> groupUsers;

        public int getIsSelfSupport() {
            return isSelfSupport;
        }

        public void setIsSelfSupport(int isSelfSupport) {
            this.isSelfSupport = isSelfSupport;
        }

        public int getIsNewComer() {
            return isNewComer;
        }

        public void setIsNewComer(int isNewComer) {
            this.isNewComer = isNewComer;
        }

        public long getEndTime() {
            return endTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public int getIsCutIn() {
            return isCutIn;
        }

        public void setIsCutIn(int isCutIn) {
            this.isCutIn = isCutIn;
        }

        public int getApplyId() {
            return applyId;
        }

        public void setApplyId(int applyId) {
            this.applyId = applyId;
        }

        public int getActivityId() {
            return activityId;
        }

        public void setActivityId(int activityId) {
            this.activityId = activityId;
        }

        public String getActivityType() {
            return activityType;
        }

        public void setActivityType(String activityType) {
            this.activityType = activityType;
        }

        public String getOno() {
            return ono;
        }

        public void setOno(String ono) {
            this.ono = ono;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public long getSkuId() {
            return skuId;
        }

        public void setSkuId(long skuId) {
            this.skuId = skuId;
        }

        public long getSpuId() {
            return spuId;
        }

        public void setSpuId(long spuId) {
            this.spuId = spuId;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public List<TagsBean> getTags() {
            return tags;
        }

        public void setTags(List<TagsBean> tags) {
            this.tags = tags;
        }

        public int getGroupSize() {
            return groupSize;
        }

        public void setGroupSize(int groupSize) {
            this.groupSize = groupSize;
        }

        public int getGroupCount() {
            return groupCount;
        }

        public void setGroupCount(int groupCount) {
            this.groupCount = groupCount;
        }

        public String getSpecName() {
            return specName;
        }

        public void setSpecName(String specName) {
            this.specName = specName;
        }

        public float getSellingPrice() {
            return sellingPrice;
        }

        public void setSellingPrice(float sellingPrice) {
            this.sellingPrice = sellingPrice;
        }

        public float getMarkingPrice() {
            return markingPrice;
        }

        public void setMarkingPrice(float markingPrice) {
            this.markingPrice = markingPrice;
        }

        public long getCurrentTime() {
            return currentTime;
        }

        public void setCurrentTime(long currentTime) {
            this.currentTime = currentTime;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public int getQty() {
            return qty;
        }

        public void setQty(int qty) {
            this.qty = qty;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        /**
         * name and color bind by field name. color is kept as the raw string from the server, with
         * no parsing or validation here.
         */
        public static class TagsBean implements INoProguard {
            /**
             * 拼团活动标签名称
             */
            public String name;
            /**
             * 拼团活动标签颜色
             */
            public String color;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getColor() {
                return color;
            }

            public void setColor(String color) {
                this.color = color;
            }
        }

        /**
         * userId is declared as a String, while applyId and activityId in the enclosing entry are
         * int, so comparing them needs an explicit conversion.
         */
        public static class GroupUsersBean implements INoProguard {
            /**
             * 用户id
             */
            @JSONField(name = "user_id")
            public String userId;
            /**
             * 是否是团长
             */
            @JSONField(name = "is_creator")
            public int isCreator;
            /**
             * 头像
             */
            public String avatar;

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public int getIsCreator() {
                return isCreator;
            }

            public void setIsCreator(int isCreator) {
                this.isCreator = isCreator;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }
        }
    }
}
