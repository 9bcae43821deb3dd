/*
 * Models the paged order-list response that fastjson parses. The top level carries page, pageSize,
 * tatal and a list of ListBean entries. Each entry nests one MasterBean, a list of GiftsBean and a
 * list of SonBean, and each SonBean's sub_list holds SubListBean items. @JSONField maps snake_case
 * JSON keys onto camelCase fields, while fields without it bind only to a key spelled exactly like
 * the field. Every class is a plain holder whose getters and setters pass values through
 * unchanged, and nothing validates or defaults them, so absent numeric keys stay 0 and absent
 * strings, objects and lists stay null.
 */
package com.telrozo.hanwei.business.order.customizeorderlist.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.aldetec.hanwei.common.base.INoProguard;

import java.util.List;

public class CustomizeOrderListBean implements INoProguard {

    public int page;
    @JSONField(name = "page_size")
    public int pageSize;
    public int tatal;
    /**
     * Null when the response has no list key, and possibly empty on a page with no orders; callers
     * must check both before iterating.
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

    public int getTatal() {
        return tatal;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setTatal(int tatal) {
        this.tatal = tatal;
    }

    /**
     * One order entry, holding the invoice fields beside the nested master record, gift lines and
     * son groups.
     */
    public static class ListBean implements INoProguard {

        /**
         * The amount is kept as the raw JSON string; no numeric parsing or rounding happens here.
         */
        @JSONField(name = "invoice_amount")
        public String invoiceAmount;
        @JSONField(name = "invoice_message")
        public String invoiceMessage;
        /**
         * An int that defaults to 0 when the key is absent, so a missing status cannot be told
         * apart from an explicit 0.
         */
        @JSONField(name = "invoice_status")
        public int invoiceStatus;
        /**
         * A single nested object, not a list; it is null when the entry has no master key.
         */
        public MasterBean master;
        public List<GiftsBean> gifts;
        /**
         * Each SonBean holds its own sub_list, so per-item status data sits two list levels below
         * the entry, e.g. son.get(0).subList.get(0).
         */
        public List<SonBean> son;

        public List<GiftsBean> getGifts() {
            return gifts;
        }

        public String getInvoiceAmount() {
            return invoiceAmount;
        }

        public String getInvoiceMessage() {
            return invoiceMessage;
        }

        public int getInvoiceStatus() {
            return invoiceStatus;
        }

        public MasterBean getMaster() {
            return master;
        }

        public List<SonBean> getSon() {
            return son;
        }

        public void setGifts(List<GiftsBean> gifts) {
            this.gifts = gifts;
        }

        public void setInvoiceAmount(String invoiceAmount) {
            this.invoiceAmount = invoiceAmount;
        }

        public void setInvoiceMessage(String invoiceMessage) {
            this.invoiceMessage = invoiceMessage;
        }

        public void setInvoiceStatus(int invoiceStatus) {
            this.invoiceStatus = invoiceStatus;
        }

        public void setMaster(MasterBean master) {
            this.master = master;
        }

        public void setSon(List<SonBean> son) {
            this.son = son;
        }

        public static class MasterBean implements INoProguard {

            /**
             * Held as a long, so values larger than the int range fit; the unit is whatever the
             * response sends.
             */
            @JSONField(name = "create_time")
            public long createTime;
            /**
             * ono binds to the key "ono" as spelled, since it carries no annotation.
             */
            public String ono;
            /**
             * Price is text, like invoiceAmount, so any formatting is left to whoever displays it.
             */
            public String price;
            @JSONField(name = "return_status")
            public int returnStatus;
            /**
             * The same "unique_code" key also appears on each SubListBean; nothing in these
             * classes links the two values.
             */
            @JSONField(name = "unique_code")
            public String uniqueCode;
            public int num;
            public String name;
            /**
             * pic and picUrl are separate fields bound to "pic" and "pic_url"; either can be null
             * independently of the other.
             */
            public String pic;
            @JSONField(name = "user_name")
            public String userName;
            /**
             * A list of one-field GoodsTagBean objects rather than plain strings, matching JSON
             * items of the form {"tag": ...}.
             */
            @JSONField(name = "goods_tag")
            public List<GoodsTagBean> goodsTag;
            @JSONField(name = "pic_url")
            public String picUrl;

            public long getCreateTime() {
                return createTime;
            }

            public String getOno() {
                return ono;
            }

            public String getPrice() {
                return price;
            }

            public int getReturnStatus() {
                return returnStatus;
            }

            public String getUniqueCode() {
                return uniqueCode;
            }

            public int getNum() {
                return num;
            }

            public String getName() {
                return name;
            }

            public String getPic() {
                return pic;
            }

            public String getPicUrl() {
                return picUrl;
            }

            public String getUserName() {
                return userName;
            }

            public List<GoodsTagBean> getGoodsTag() {
                return goodsTag;
            }


            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public void setOno(String ono) {
                this.ono = ono;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public void setReturnStatus(int returnStatus) {
                this.returnStatus = returnStatus;
            }

            public void setUniqueCode(String uniqueCode) {
                this.uniqueCode = uniqueCode;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }

            public void setPicUrl(String picUrl) {
                this.picUrl = picUrl;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public void setGoodsTag(List<GoodsTagBean> goodsTag) {
                this.goodsTag = goodsTag;
            }

            public static class GoodsTagBean implements INoProguard {

                public String tag;

                public String getTag() {
                    return tag;
                }

                public void setTag(String tag) {
                    this.tag = tag;
                }
            }
        }

        /**
         * One gift line with a name and an int quantity that reads as 0 when qty is missing.
         */
        public static class GiftsBean implements INoProguard {

            @JSONField(name = "goods_name")
            public String goodsName;
            public int qty;

            public String getGoodsName() {
                return goodsName;
            }

            public int getQty() {
                return qty;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public void setQty(int qty) {
                this.qty = qty;
            }
        }

        /**
         * A wrapper whose only content is the sub_list array.
         */
        public static class SonBean implements INoProguard {
            @JSONField(name = "sub_list")
            public List<SubListBean> subList;

            public List<SubListBean> getSubList() {
                return subList;
            }

            public void setSubList(List<SubListBean> subList) {
                this.subList = subList;
            }

            /**
             * Per-item record: the status fields are ints that read as 0 when absent, and oslSeq
             * is bound to "osl_seq", the same key that the nickname and update request forms in
             * this package send.
             */
            public static class SubListBean implements INoProguard {
                @JSONField(name = "api_status_code")
                public int apiStatusCode;
                @JSONField(name = "delivery_status")
                public int deliveryStatus;
                @JSONField(name = "fill_status")
                public int fillStatus;
                @JSONField(name = "nickname_status")
                public int nicknameStatus;
                @JSONField(name = "osl_seq")
                public String oslSeq;
                @JSONField(name = "package_no")
                public String packageNo;
                /**
                 * A long like createTime, so large timestamp values fit.
                 */
                @JSONField(name = "pre_delivery_time")
                public long preDeliveryTime;
                public int status;
                @JSONField(name = "unique_code")
                public String uniqueCode;

                public int getApiStatusCode() {
                    return apiStatusCode;
                }

                public int getDeliveryStatus() {
                    return deliveryStatus;
                }

                public int getFillStatus() {
                    return fillStatus;
                }

                public int getNicknameStatus() {
                    return nicknameStatus;
                }

                public String getOslSeq() {
                    return oslSeq;
                }

                public String getPackageNo() {
                    return packageNo;
                }

                public long getPreDeliveryTime() {
                    return preDeliveryTime;
                }

                public int getStatus() {
                    return status;
                }

                public String getUniqueCode() {
                    return uniqueCode;
                }

                public void setApiStatusCode(int apiStatusCode) {
                    this.apiStatusCode = apiStatusCode;
                }

                public void setDeliveryStatus(int deliveryStatus) {
                    this.deliveryStatus = deliveryStatus;
                }

                public void setFillStatus(int fillStatus) {
                    this.fillStatus = fillStatus;
                }

                public void setNicknameStatus(int nicknameStatus) {
                    this.nicknameStatus = nicknameStatus;
                }

                public void setOslSeq(String oslSeq) {
                    this.oslSeq = oslSeq;
                }

                public void setPackageNo(String packageNo) {
                    this.packageNo = packageNo;
                }

                public void setPreDeliveryTime(long preDeliveryTime) {
                    this.preDeliveryTime = preDeliveryTime;
                }

                public void setStatus(int status) {
                    this.status = status;
                }

                public void setUniqueCode(String uniqueCode) {
                    this.uniqueCode = uniqueCode;
                }
            }
        }
    }
}
