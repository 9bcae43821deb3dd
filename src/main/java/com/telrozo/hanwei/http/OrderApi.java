/*
 * Declares Retrofit calls for the order lifecycle: counting submitted orders, cancelling, shipping
 * and confirming, detail, payment info, listing and searching, confirm and submit at checkout, and
 * refunds. Most calls are form-encoded POSTs wrapped in BaseCallModel. orderSubmit and
 * refundConfirm send a serialized @Body object instead. The two user/order refund calls use the
 * BaseCallModelRc wrapper. Some paths lack the v2 prefix, so they resolve to a different location
 * under the base URL.
 */
package com.telrozo.hanwei.http;

import android.support.annotation.Nullable;

import com.telrozo.hanwei.bean.BaseCallModel;
import com.telrozo.hanwei.bean.BaseCallModelRc;
import com.telrozo.hanwei.bean.OrderBean;
import com.telrozo.hanwei.bean.OrderConfirmBean;
import com.telrozo.hanwei.bean.OrderDetailBean;
import com.telrozo.hanwei.bean.OrderSubmitBean;
import com.telrozo.hanwei.bean.OrderSubmitRequest;
import com.telrozo.hanwei.bean.PayInfoBean;
import com.telrozo.hanwei.bean.RefundOrderRequest;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface OrderApi {
    /**
     * 商家提交订单数量
     */
    @POST("v2/api/order/submittedCount")
    Call<BaseCallModel<Integer>> getSubmittedCount();

    /**
     * Sends only the order id as a form field.
     */
    @FormUrlEncoded
    @POST("v2/api/order/cancel")
    Call<BaseCallModel<Boolean>> refuseOrder(@Field("orderId") String orderId);


    /**
     * The express company and tracking number are sent under the names logisticsCompany and
     * logisticsOrderNo.
     */
    @FormUrlEncoded
    @POST("v2/order/auditAndShip")
    Call<BaseCallModel<Boolean>> passAndShip(@Field("orderId") String orderId, @Field("logisticsCompany") String companyName,
                                             @Field("logisticsOrderNo") String expressNumber);

    /**
     * 商家确认收货
     */
    @FormUrlEncoded
    @POST("v2/api/order/confirmShipped")
    Call<BaseCallModel<Boolean>> confirmReceive(@Field("orderId") String orderId);

    @POST("v2/order/{id}")
    Call<BaseCallModel<OrderDetailBean>> getOrderDetail(@Path("id") String id);

    /**
     * The payment type is passed as a string, and the PayInfoBean payload holds the data the
     * client needs to start payment.
     */
    @FormUrlEncoded
    @POST("order/pay")
    Call<BaseCallModel<PayInfoBean>> getPayData(@Field("orderId") String orderId, @Field("payType") String payType);

    /**
     * The status filter goes in the path, while paging goes in the form body.
     */
    @FormUrlEncoded
    @POST("v2/order/list/{status}")
    Call<BaseCallModel<List<OrderBean>>> getOrderList(@Path("status") String status, @Field("page") int page, @Field("size") int size);

    /**
     * 取消-退款中订单
     */
    @POST("user/order/{orderId}/cancelrefund ")
    Call<BaseCallModelRc<Object>> cancelRefundOrder(@Path("orderId") String orderId);

    /**
     * refundMemo, logisticsCompany and logisticsNo are optional; when one is null Retrofit omits
     * it from the form, so an unshipped refund can leave out the logistics pair.
     */
    @FormUrlEncoded
    @POST("user/order/requestrefund")
    Call<BaseCallModelRc<Object>> requestRefund(
            @Field("orderId") String orderId, // 订单ID
            @Field("buyerRequire") String buyerRequire, // 买家要求(只退款/退货退款)
            @Field("buyerReceived") String buyerReceived, // 买家是否收货(已收货/未收货)
            @Field("refundReason") String refundReason, // 退款理由
            @Field("refundMemo") @Nullable String refundMemo, // 详细理由描述
            @Field("logisticsCompany") @Nullable String logisticsCompany, // 物流公司
            @Field("logisticsNo") @Nullable String logisticsNo// 物流单号

    );

    /**
     * All four fields are nullable and omitted when null, so a caller may send any subset;
     * promoType is sent under the name promotionFrom.
     */
    @FormUrlEncoded
    @POST("v2/order/confirm")
    Call<BaseCallModel<OrderConfirmBean>> orderConfirm(@Field("qty") @Nullable String qty,
                                                       @Field("skuId") @Nullable String skuId,
                                                       @Field("addressId") @Nullable String addressId,
                                                       @Field("promotionFrom") @Nullable String promoType);

    @POST("v2/order/submit")
    Call<BaseCallModel<OrderSubmitBean>> orderSubmit(@Body OrderSubmitRequest orderSubmitRequest);

    /**
     * BaseCallModel is used without a type argument, so the payload is not converted to a specific
     * class.
     */
    @POST("v2/order/refund/apply")
    Call<BaseCallModel> refundConfirm(@Body RefundOrderRequest refundOrderRequest);

    /**
     * type selects the path segment while status is a separate form filter, so the two values can
     * differ.
     */
    @FormUrlEncoded
    @POST("v2/user/order/{type}/refund") // get-售后列表
    Call<BaseCallModel<List<OrderBean>>> getAfterSaleOrderList(@Path("type") String status,
                                                               @Field("status") String saleStatus,
                                                               @Field("page") int page,
                                                               @Field("size") int size);


    /**
     * Like getOrderList, but adds a search key and a start and end time; any null string among
     * them is omitted from the form.
     */
    @FormUrlEncoded
    @POST("v2/order/listByKey/{status}")
    Call<BaseCallModel<List<OrderBean>>> searchOrder(@Path("status") String status, @Field("key") String key, @Field("page") int page,
                                                     @Field("size") int size, @Field("startTime") String startTime, @Field("endTime")
                                                             String endTime);


}
