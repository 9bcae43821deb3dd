/*
 * Holds one page of after-sale return orders as parsed by fastjson: total, page and page_size
 * describe the paging, and list holds the rows. Each ListBean row carries an ro_seq identifier, a
 * status code and display name, a return type code and name, an is_cancel_apply flag, a title and
 * the goods in item_list, each with a picture URL and goods name. The JSONField annotations map
 * snake_case keys to the camelCase fields; fields without one, such as total, page, list and
 * title, match by their own names.
 */
package com.telrozo.hanwei.business.aftermarket.aftermarketlist.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.aldetec.hanwei.common.base.INoProguard;

import java.util.List;

public class RefundAfterMarketBean implements INoProguard{

    /**
     * The list fragment copies this into its totalCount on every non-empty page.
     */
    public int total;
    public int page;
    @JSONField(name = "page_size")
    public int pageSize;
    /**
     * May be null or empty; the fragment treats both the same and shows its empty view instead of
     * the list.
     */
    public List<ListBean> list;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements INoProguard{

        /**
         * Passed to the detail screen when a row is tapped and to the cancel request.
         */
        @JSONField(name = "ro_seq")
        public String roSeq;
        @JSONField(name = "api_status_code")
        public int apiStatusCode;
        @JSONField(name = "api_status_name")
        public String apiStatusName;
        @JSONField(name = "return_type_code")
        public int returnTypeCode;
        @JSONField(name = "return_type_name")
        public String returnTypeName;
        /**
         * The fragment shows the cancel button only when this equals 1; any other value hides it.
         */
        @JSONField(name = "is_cancel_apply")
        public int isCancelApply;
        public String title;
        /**
         * The fragment shows one image with the goods name when this has exactly one entry, a
         * scrolling row of thumbnails when it has more, and changes neither area when it is null
         * or empty.
         */
        @JSONField(name = "item_list")
        public List<ItemListBean> itemList;

        public String getRoSeq() {
            return roSeq;
        }

        public void setRoSeq(String roSeq) {
            this.roSeq = roSeq;
        }

        public int getApiStatusCode() {
            return apiStatusCode;
        }

        public void setApiStatusCode(int apiStatusCode) {
            this.apiStatusCode = apiStatusCode;
        }

        public String getApiStatusName() {
            return apiStatusName;
        }

        public void setApiStatusName(String apiStatusName) {
            this.apiStatusName = apiStatusName;
        }

        public int getReturnTypeCode() {
            return returnTypeCode;
        }

        public void setReturnTypeCode(int returnTypeCode) {
            this.returnTypeCode = returnTypeCode;
        }

        public String getReturnTypeName() {
            return returnTypeName;
        }

        public void setReturnTypeName(String returnTypeName) {
            this.returnTypeName = returnTypeName;
        }

        public int getIsCancelApply() {
            return isCancelApply;
        }

        public void setIsCancelApply(int isCancelApply) {
            this.isCancelApply = isCancelApply;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<ItemListBean> getItemList() {
            return itemList;
        }

        public void setItemList(List<ItemListBean> itemList) {
            this.itemList = itemList;
        }

        public static class ItemListBean implements INoProguard{

            @JSONField(name = "pic_url")
            public String picUrl;
            @JSONField(name = "goods_name")
            public String goodsName;

            public String getPicUrl() {
                return picUrl;
            }

            public void setPicUrl(String picUrl) {
                this.picUrl = picUrl;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }
        }
    }
}
