/*
 * Holds one customer's detail page as fastjson parses it from JSON. The top level carries the
 * profile and totals, sublist carries one page of orders, and each order's goods sit in itemList.
 * Every field has a JSONField name that binds it to a snake_case key, so renaming a Java field
 * leaves parsing intact but editing a name string breaks it. CustomerDetailActivity fills its
 * header from the top-level values only for page 1 and appends sublist to its order list on every
 * page. Fields are public and also have plain getters and setters, and nothing here checks or
 * converts a value.
 */
package com.telrozo.hanwei.business.usercenter.customer.customerdetail.model;

import com.aldetec.hanwei.common.base.INoProguard;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class CustomerDetailBean implements INoProguard{


      /**
       * Kept as String rather than a number, so the server's text is shown as is; the activity
       * shows 0.00 when it is null or empty.
       */
      @JSONField(name = "amount_total")// 累计消费
      public String amountTotal;

      /**
       * Also text, with the same 0.00 fallback in the activity when null or empty.
       */
      @JSONField(name = "credit")//可用积分
      public String credit;

      /**
       * The activity loads this into the avatar view only when it is non-empty, and keeps it in
       * its avatarUrl field.
       */
      @JSONField(name = "img_url")
      public String imgUrl;
      @JSONField(name = "is_new_order")
      public int isNewOrder;
      @JSONField(name = "nickname")
      public String nickname;
      /**
       * The activity writes this count into two views, and shows 0 in the order-count view when it
       * is zero or below.
       */
      @JSONField(name = "order_num")
      public int orderNum;
      /**
       * The activity keeps its own page counter and reads neither this nor pageSize.
       */
      @JSONField(name = "page")
      public int page;
      @JSONField(name = "page_size")
      public int pageSize;
      /**
       * Paging limit for orders: the activity turns load-more off once its page number times 10 is
       * greater than this value.
       */
      @JSONField(name = "total")
      public int total;
      /**
       * Shown in the header only when non-empty; otherwise the view keeps its layout text.
       */
      @JSONField(name = "user_id")
      public String userId;
      @JSONField(name = "phone")
      public String phone;
      /**
       * Null or empty on page 1 makes the activity hide the order tip and show a guessed-goods
       * grid instead.
       */
      @JSONField(name = "sublist")
      public List<SublistBean> sublist;
      /**
       * The activity calls equals("0") on this value to decide whether to show the placement line.
       * That line joins this id and placementCpName with one space.
       */
      @JSONField(name = "placement_cp_id")
      public String placementCpId;

      @JSONField(name = "placement_cp_name")
      public String placementCpName;

      public String getAmountTotal() {
            return amountTotal;
      }

      public String getCredit() {
            return credit;
      }

      public String getImgUrl() {
            return imgUrl;
      }

      public int getIsNewOrder() {
            return isNewOrder;
      }

      public String getNickname() {
            return nickname;
      }

      public int getOrderNum() {
            return orderNum;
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

      public String getUserId() {
            return userId;
      }

      public String getPhone() {
            return phone;
      }

      public List<SublistBean> getSublist() {
            return sublist;
      }

      public String getPlacementCpId() {
            return placementCpId;
      }

      public String getPlacementCpName() {
            return placementCpName;
      }

      public void setAmountTotal(String amountTotal) {
            this.amountTotal = amountTotal;
      }

      public void setCredit(String credit) {
            this.credit = credit;
      }

      public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
      }

      public void setIsNewOrder(int isNewOrder) {
            this.isNewOrder = isNewOrder;
      }

      public void setNickname(String nickname) {
            this.nickname = nickname;
      }

      public void setOrderNum(int orderNum) {
            this.orderNum = orderNum;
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

      public void setUserId(String userId) {
            this.userId = userId;
      }

      public void setPhone(String phone) {
            this.phone = phone;
      }

      public void setSublist(List<SublistBean> sublist) {
            this.sublist = sublist;
      }

      public void setPlacementCpId(String placementCpId) {
            this.placementCpId = placementCpId;
      }

      public void setPlacementCpName(String placementCpName) {
            this.placementCpName = placementCpName;
      }

      /**
       * One order entry in sublist, with its goods lines in itemList.
       */
      public static class SublistBean  implements INoProguard {

            /**
             * Numeric status, with its readable form carried separately in apiStatusName.
             */
            @JSONField(name = "api_status_code")
            public int apiStatusCode;
            @JSONField(name = "api_status_name")
            public String apiStatusName;
            @JSONField(name = "delivery_package_number")
            public int deliveryPackageNumber;

            /**
             * Typed as Object so a string, number or null under this key binds without a type
             * error; callers must check the runtime type.
             */
            @JSONField(name = "express_no")//物流单号
            public Object expressNo;

            @JSONField(name = "is_return")
            public int isReturn;

            /**
             * navigateToLogistics in the activity sends an oslSeq and a packageNo as route extras.
             */
            @JSONField(name = "osl_seq")
            public String oslSeq;
            /**
             * A long, so a numeric value beyond int range still fits.
             */
            @JSONField(name = "pay_time")
            public long payTime;
            @JSONField(name = "package_no")
            public String packageNo;
            /**
             * Order subtotal kept as text, like the other money fields.
             */
            @JSONField(name = "sub_total_pay")
            public String subTotalPay;
            @JSONField(name = "sub_qty")
            public int subQty;

            public int getApiStatusCode() {
                  return apiStatusCode;
            }

            public String getApiStatusName() {
                  return apiStatusName;
            }

            public int getDeliveryPackageNumber() {
                  return deliveryPackageNumber;
            }

            public Object getExpressNo() {
                  return expressNo;
            }

            public int getIsReturn() {
                  return isReturn;
            }


            public String getOslSeq() {
                  return oslSeq;
            }

            public long getPayTime() {
                  return payTime;
            }

            public String getPackageNo() {
                  return packageNo;
            }

            public String getSubTotalPay() {
                  return subTotalPay;
            }

            public int getSubQty() {
                  return subQty;
            }

            public void setApiStatusCode(int apiStatusCode) {
                  this.apiStatusCode = apiStatusCode;
            }

            public void setApiStatusName(String apiStatusName) {
                  this.apiStatusName = apiStatusName;
            }

            public void setDeliveryPackageNumber(int deliveryPackageNumber) {
                  this.deliveryPackageNumber = deliveryPackageNumber;
            }

            public void setExpressNo(Object expressNo) {
                  this.expressNo = expressNo;
            }

            public void setIsReturn(int isReturn) {
                  this.isReturn = isReturn;
            }

            /**
             * Declared after the accessors, but bound by its JSONField name like every other
             * field; its place in the class has no effect on parsing.
             */
            @JSONField(name = "item_list")
            public List<ItemListBean> itemList;
            /**
             * One goods line inside an order.
             */
            public static class ItemListBean implements INoProguard {

                  @JSONField(name = "goods_name")
                  public String goodsName;
                  @JSONField(name = "pic_url")
                  public String picUrl;
                  /**
                   * Unit price kept as text, like the other money fields.
                   */
                  @JSONField(name = "price")
                  public String price;
                  @JSONField(name = "qty")
                  public int qty;
                  @JSONField(name = "snapshot")
                  public String snapshot;
                  /**
                   * Uses the same key as the top-level isNewOrder, but each goods line binds its
                   * own copy.
                   */
                  @JSONField(name = "is_new_order")
                  public int isNewOrder;
                  /**
                   * List<Object> leaves each spec entry in whatever shape the JSON gives, so
                   * readers must cast.
                   */
                  @JSONField(name = "sku_spec")
                  public List<Object> skuSpec;

                  public String getGoodsName() {
                        return goodsName;
                  }

                  public int getIsNewOrder() {
                        return isNewOrder;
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

                  public List<Object> getSkuSpec() {
                        return skuSpec;
                  }

                  public String getSnapshot() {
                        return snapshot;
                  }

                  public void setGoodsName(String goodsName) {
                        this.goodsName = goodsName;
                  }

                  public void setIsNewOrder(int isNewOrder) {
                        this.isNewOrder = isNewOrder;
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

                  public void setSkuSpec(List<Object> skuSpec) {
                        this.skuSpec = skuSpec;
                  }

                  public void setSnapshot(String snapshot) {
                        this.snapshot = snapshot;
                  }}

            public List<ItemListBean> getItemList() {
                  return itemList;
            }

            /**
             * Replaces the whole goods list reference; the list passed in is stored, not copied.
             */
            public void setItemList(List<ItemListBean> itemList) {
                  this.itemList = itemList;
            }

            public void setOslSeq(String oslSeq) {
                  this.oslSeq = oslSeq;
            }

            public void setPayTime(long payTime) {
                  this.payTime = payTime;
            }

            public void setPackageNo(String packageNo) {
                  this.packageNo = packageNo;
            }

            public void setSubTotalPay(String subTotalPay) {
                  this.subTotalPay = subTotalPay;
            }

            public void setSubQty(int subQty) {
                  this.subQty = subQty;
            }
      }
}
