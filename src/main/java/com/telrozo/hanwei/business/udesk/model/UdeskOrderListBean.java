/*
 * Maps one page of the order list, the bean that getOrderList in UdeskApi wraps in GeneralEntity.
 * The top level holds paging numbers and a list of orders. Each order carries its status, amounts
 * and goods lines, and each goods line lists its SpecValue entries. fastjson fills the public
 * fields through their @JSONField names, and it leaves lists null and numbers 0 when keys are
 * absent. The toString overrides build compact debug text that covers only some fields.
 */
package com.telrozo.hanwei.business.udesk.model;

import com.aldetec.hanwei.common.base.INoProguard;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class UdeskOrderListBean implements INoProguard {
    @JSONField(name = "page")
    public int page;
    @JSONField(name = "page_size")
    public int pageSize;
    /**
     * Nothing here compares total with list.size(), so paging arithmetic is the caller's job; if
     * total counts orders, then page_size 10 and total 25 give (25 + 10 - 1) / 10 = 3 pages, the
     * last holding 5.
     */
    @JSONField(name = "total")
    public int total;
    @JSONField(name = "list")
    public List<OrderList> list;

    public List<OrderList> getList() {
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

    public void setList(List<OrderList> list) {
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
     * One order row, whose oslSeq uses the same osl_seq key name as
     * ReqUdeskOrderDeliverPackageFrom.
     */
    public static class OrderList implements INoProguard {
        @Override
        public String toString() {
            // Prints order time, status code and name, oslSeq and items, and leaves out qty and
            // subTotalPay. itemList goes through its own toString, which for a standard list
            // prints each ItemListBean through its override, giving for example {orderTime=1,
            // apiStatusCode=2, apiStatusName='x', oslSeq='s', itemList=[{picUrl='p',
            // goodsName='g', price='9.90', qty=1}]}. A null list prints as null.
            return "{" +
                    "orderTime=" + orderTime +
                    ", apiStatusCode=" + apiStatusCode +
                    ", apiStatusName='" + apiStatusName + '\'' +
                    ", oslSeq='" + oslSeq + '\'' +
                    ", itemList=" + itemList +
                    '}';
        }

        /**
         * Held as a long, so codes beyond the int range still fit.
         */
        @JSONField(name = "api_status_code")
        public long apiStatusCode;
        /**
         * A long with no unit conversion here; toString prints it raw.
         */
        @JSONField(name = "order_time")
        public long orderTime;
        @JSONField(name = "api_status_name")
        public String apiStatusName;
        @JSONField(name = "osl_seq")
        public String oslSeq;
        /**
         * Order-level quantity as reported by the server; it is not summed from itemList here.
         */
        @JSONField(name = "qty")
        public int qty;
        /**
         * Kept as text, so the amount stays as the server formats it and is never rounded by
         * floating-point parsing.
         */
        @JSONField(name = "sub_total_pay")
        public String subTotalPay;
        @JSONField(name = "item_list")
        public List<ItemListBean> itemList;

        public long getApiStatusCode() {
            return apiStatusCode;
        }

        public String getApiStatusName() {
            return apiStatusName;
        }

        public List<ItemListBean> getItemList() {
            return itemList;
        }

        public long getOrderTime() {
            return orderTime;
        }

        public String getOslSeq() {
            return oslSeq;
        }

        public int getQty() {
            return qty;
        }

        public String getSubTotalPay() {
            return subTotalPay;
        }

        public void setApiStatusCode(long apiStatusCode) {
            this.apiStatusCode = apiStatusCode;
        }

        public void setApiStatusName(String apiStatusName) {
            this.apiStatusName = apiStatusName;
        }

        public void setItemList(List<ItemListBean> itemList) {
            this.itemList = itemList;
        }

        public void setOrderTime(long orderTime) {
            this.orderTime = orderTime;
        }

        public void setOslSeq(String oslSeq) {
            this.oslSeq = oslSeq;
        }

        public void setQty(int qty) {
            this.qty = qty;
        }

        public void setSubTotalPay(String subTotalPay) {
            this.subTotalPay = subTotalPay;
        }

        /**
         * One goods line in an order; is_self_support is an int that reads 0 when absent, and
         * spec_value holds this line's SpecValue entries.
         */
        public static class ItemListBean implements INoProguard {

            /**
             * Stays text like subTotalPay, so no decimal conversion happens on parse.
             */
            @JSONField(name = "price")
            public String price;
            /**
             * A per-line key, separate from the order's oslSeq, and toString does not print it.
             */
            @JSONField(name = "oi_seq")
            public String oiSeq;
            @JSONField(name = "qty")
            public int qty;
            @JSONField(name = "is_self_support")
            public int isSelfSupport;
            @JSONField(name = "spec_value")
            public List<SpecValue> specValue;
            @JSONField(name = "pic_url")
            public String picUrl;
            @JSONField(name = "goods_name")
            public String goodsName;

            public String getGoodsName() {
                return goodsName;
            }

            public int getIsSelfSupport() {
                return isSelfSupport;
            }

            public String getOiSeq() {
                return oiSeq;
            }

            public String getPicUrl() {
                return picUrl;
            }

            public String getPrice() {
                return price;
            }

            public int getQty() {
                return qty;
            }

            public List<SpecValue> getSpecValue() {
                return specValue;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public void setIsSelfSupport(int isSelfSupport) {
                this.isSelfSupport = isSelfSupport;
            }

            public void setOiSeq(String oiSeq) {
                this.oiSeq = oiSeq;
            }

            public void setPicUrl(String picUrl) {
                this.picUrl = picUrl;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public void setQty(int qty) {
                this.qty = qty;
            }

            public void setSpecValue(List<SpecValue> specValue) {
                this.specValue = specValue;
            }

            @Override
            public String toString() {
                // Prints only picture link, name, price and quantity, for example {picUrl='a.jpg',
                // goodsName='Tea', price='9.90', qty=2}. oiSeq, isSelfSupport and specValue are
                // omitted, and null strings show as null inside the quotes.
                return "{" +
                        "picUrl='" + picUrl + '\'' +
                        ", goodsName='" + goodsName + '\'' +
                        ", price='" + price + '\'' +
                        ", qty=" + qty +
                        '}';
            }

            /**
             * The ids are int and read 0 when absent; the names are text.
             */
            public static class SpecValue implements INoProguard {
                /**
                 * Holds two id and name pairs, one for the spec and one for its group, each set on
                 * its own; nothing here checks that a name matches its id.
                 */
                @JSONField(name = "spec_name")
                public String specName;
                @JSONField(name = "spec_group_id")
                public int specGroupId;
                @JSONField(name = "spec_id")
                public int specId;
                @JSONField(name = "spec_group_name")
                public String specGroupName;

                public int getSpecGroupId() {
                    return specGroupId;
                }

                public String getSpecGroupName() {
                    return specGroupName;
                }

                public int getSpecId() {
                    return specId;
                }

                public String getSpecName() {
                    return specName;
                }

                public void setSpecGroupId(int specGroupId) {
                    this.specGroupId = specGroupId;
                }

                public void setSpecGroupName(String specGroupName) {
                    this.specGroupName = specGroupName;
                }

                public void setSpecId(int specId) {
                    this.specId = specId;
                }

                public void setSpecName(String specName) {
                    this.specName = specName;
                }
            }
        }
    }

}
