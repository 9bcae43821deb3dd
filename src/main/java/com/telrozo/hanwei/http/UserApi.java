/*
 * Declares the app's server endpoints as Retrofit method signatures. They cover login,
 * registration, passwords, SMS codes and captcha, messages, collections, coupons, payment and
 * withdrawal, referral identity, performance, points, version checks, push binding,
 * anti-counterfeit codes and refund logistics. Each method maps its arguments onto form fields,
 * query values, path segments or a request body. Most replies decode into BaseCallModel wrapping a
 * payload type, which MyCallBack in this package unwraps. withdrawFee and acquireCoupon use
 * BaseCallModelRc instead, getCaptcha returns the raw ResponseBody, and feedback yields a String.
 */
package com.telrozo.hanwei.http;

import android.support.annotation.Nullable;

import com.telrozo.hanwei.bean.BaseCallModel;
import com.telrozo.hanwei.bean.BaseCallModelRc;
import com.telrozo.hanwei.bean.BaseProfilesBean;
import com.telrozo.hanwei.bean.CheckVersionBean;
import com.telrozo.hanwei.bean.CollectListBean;
import com.telrozo.hanwei.bean.CouponBean;
import com.telrozo.hanwei.bean.ExpenseDetailList;
import com.telrozo.hanwei.bean.FillLosgisticsRequest;
import com.telrozo.hanwei.bean.MessageResp;
import com.telrozo.hanwei.bean.OrderStatusBean;
import com.telrozo.hanwei.bean.PayInfoBean;
import com.telrozo.hanwei.bean.PerformanceBean;
import com.telrozo.hanwei.bean.PointsTotalBean;
import com.telrozo.hanwei.bean.UserBean;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface UserApi {
    //当前登录用户信息
    @POST("v2/signined")
    Call<BaseCallModel<UserBean>> signined();

    //获取用户类型
    @POST("v2/getUserType")
    Call<BaseCallModel<String>> getUserType();

    //获取用户信息
    @POST("v2/user/getInfo")
    Call<BaseCallModel<UserBean>> getInfo();

    //退出登录
    @POST("v2/logout")
    Call<BaseCallModel<Boolean>> logout();

    //微信 登录
    @FormUrlEncoded
    @POST("v2/signin_check")
    Call<BaseCallModel<UserBean>> login_wx(
            @Field("authType") String authType,
            @Field("cpToken") String cpToken,
            @Field("cpId") String cpId,
            @Field("wechatOauthCode") String wechatOauthCode);

    //登录
    @FormUrlEncoded
    @POST("v2/signin_check")
    Call<BaseCallModel<UserBean>> login_auth_code(
            @Field("u") String u,
            @Field("authType") String authType,
            @Field("mobilePhoneVerifyCode") String verifyCode);

    //密码登录
    @FormUrlEncoded
    @POST("v2/signin_check")
    Call<BaseCallModel<UserBean>> login_password(
            @Field("u") String u,
            @Field("authType") String authType,
            @Field("p") String password);

    //发送手机验证码
    @FormUrlEncoded
    @POST("v2/send-sms-code")
    Call<BaseCallModel<Boolean>> getSmsCode(
            @Field("mobile") String mobile,
            @Field("capText") String capText,
            @Field("uuid") String uuid);

    //找回密码
    @FormUrlEncoded
    @POST("v2/forget-pwd")
    Call<BaseCallModel<Boolean>> getForgetPwdAuthCode(
            @Field("mobile") String mobile,
            @Field("capText") String capText,
            @Field("uuid") String uuid);

    //找回密码
    @FormUrlEncoded
    @POST("v2/validate-forget-pwd")
    Call<BaseCallModel<UserBean>> modifyPassword(
            @Field("mobile") String mobile,
            @Field("pwd") String pwd,
            @Field("smsCode") String smsCode);

    //注册
    @FormUrlEncoded
    @POST("v2/registered")
    Call<BaseCallModel<Boolean>> checkPhoneIsRegistered(
            @Field("mobile") String mobile);

    //手机注册
    @FormUrlEncoded
    @POST("v2/register/verify")
    Call<BaseCallModel<Boolean>> checkAuthCode(
            @Field("mobile") String mobile,
            @Field("smsCode") String smsCode);

    //确认手机号码
    @FormUrlEncoded
    @POST("v2/user/checkPhone")
    Call<BaseCallModel<Boolean>> checkPhone(
            @Field("phone") String phone);

    //获取绑定手机验证码
    @FormUrlEncoded
    @POST("v2/register/bindPhone")
    Call<BaseCallModel<Boolean>> getBindPhoneSmsCode(
            @Field("mobile") String mobile);

    //确认手机号码
    @FormUrlEncoded
    @POST("v2/register/bindPhone/verify")
    Call<BaseCallModel<Boolean>> checkBindPhoneAuthCode(
            @Field("mobile") String mobile,
            @Field("smsCode") String smsCode);

    //注册
    @FormUrlEncoded
    @POST("v2/register/create")
    Call<BaseCallModel<UserBean>> creatUser(
            @Field("mobile") String mobile,
            @Nullable @Field("pwd") String pwd,
            @Field("smsCode") String smsCode);

    //注册
    @FormUrlEncoded
    @POST("v2/register/create")
    Call<BaseCallModel<UserBean>> createUser(
            @Field("mobile") String mobile,
            @Nullable @Field("pwd") String pwd,
            @Field("smsCode") String smsCode);

    //修改密码
    @FormUrlEncoded
    @POST("v2/user/change-pwd")
    Call<BaseCallModel<Boolean>> updatePassword(
            @Field("oldPwd") String oldPwd,
            @Field("newPwd") String newPwd);

    //我的消息
    @POST("v2/user/myMessage")
    Call<BaseCallModel<List<MessageResp>>> getMyMessage();

    //全部消息设为已读
    @POST("v2/user/readAllMessage")
    Call<BaseCallModel<Boolean>> clearUnreadMessageCount();

    //请求验证码
    @GET("v2/captcha/refresh")
    Call<ResponseBody> getCaptcha(@Query("uuid") String uuid);

    /**
     * A plain GET with no parameters, so the request carries only the fixed path. Its
     * OrderStatusBean payload arrives inside BaseCallModel, so with MyCallBack a null data field
     * is reported through onFail rather than onSuccess.
     */
    @GET("v2/order/getOrderStatus")
    Call<BaseCallModel<OrderStatusBean>> getOrderStatus();

    @FormUrlEncoded
    @POST("v2/user/updatePhoneNew")
    Call<BaseCallModel<UserBean>> bindPhone(
            @Field("id") String cpId,
            @Field("mobile") String mobile,
            @Field("smsCode") String smsCode);

    @FormUrlEncoded
    @POST("v2/user/updateWxQRcodeCard")
    Call<BaseCallModel<Boolean>> updateWxQRcodeCard(@Field("qrcode") String qrcode);

    //获取合同图片
    @POST("v2/userAgent/getContractImg")
    Call<BaseCallModel<List<String>>> getContractImg();

    //获取支付信息
    @GET
    Call<BaseCallModel<PayInfoBean>> getPayInfo(@Url String url);

    //申请提现
    @FormUrlEncoded
    @POST("twitterCenter/withdrawapplay")
    Call<BaseCallModelRc<Object>> withdrawFee(@Field("commissionCount") float commissionCount);

    //请求发送反馈
    @FormUrlEncoded
    @POST("v2/feedback/save")
    Call<String> feedback(@Field("name") String name,@Field("content") String content,@Nullable @Field("contact") String contact);

    //收藏列表
    @FormUrlEncoded
    @POST("v2/productCollection/listByApp")
    Call<BaseCallModel<List<CollectListBean>>> getCollectionList(
            @Field("size") int size,
            @Field("page") int page);

    /**
     * Deletion is keyed by product, since the id argument is sent as productId. The Boolean reply
     * counts as success in MyCallBack even when it is false, because only a null data field is
     * treated as failure there.
     */
    @FormUrlEncoded
    @POST("v2/productCollection/delete")
    Call<BaseCallModel<Boolean>> deleteCollection(@Field("productId") String id);

    //优惠券礼包列表
    @FormUrlEncoded
    @POST("/v2/promotionCoupon/listForApp")
    Call<BaseCallModel<List<CouponBean>>> getCouponList(
            @Field("size") int size,
            @Field("page") int page);

    //我的优惠券列表
    @FormUrlEncoded
    @POST("v2/promotionCoupon/myCoupon")
    Call<BaseCallModel<List<CouponBean>>> getMyCouponList(
            @Field("status") String status,
            @Field("size") int size,
            @Field("page") int page);

    //领取优惠券
    @FormUrlEncoded
    @POST("coupon/userPromotionCoupon/acquire")
    Call<BaseCallModelRc<Object>> acquireCoupon(@Field("promotionCouponId") String promotionId);

    //获取业绩
    @GET("v2/openapi/customers/{cpID}/career/{yearAndMonth}")
    Call<BaseCallModel<PerformanceBean>> getPerformance(@Path("cpID") long cpID, @Path("yearAndMonth") String yearAndMonth);

    //申请认真推客身份
    @FormUrlEncoded
    @POST("v2/twitter/applying")
    Call<BaseCallModel<Boolean>> applyTwitter(
            @Field("realName") String realName,
            @Field("phone") String phone);

    //修改推客身份信息
    @FormUrlEncoded
    @POST("v2/twitter/update")
    Call<BaseCallModel<Boolean>> updateIdentityInfo(
            @Nullable @Field("alipay") String alipay,
            @Nullable @Field("bankNo") String bankNo,
            @Nullable @Field("bankName") String bankName,
            @Nullable @Field("bankAddress") String bankAddress,
            @Nullable @Field("idcard") String idcard,
            @Nullable @Field("weixin") String weixin,
            @Nullable @Field("idcard1") String idcard1,
            @Nullable @Field("idcard2") String idcard2);

    //获取微信个人信息
    @FormUrlEncoded
    @POST("v2/wechat/profiles")
    Call<BaseCallModel<BaseProfilesBean>> getProfiles(@Field("code") String code);

    //获取消费明细列表
    @GET("v2/openapi/users/{cpId}/{type}/records")
    Call<BaseCallModel<ExpenseDetailList>> getExpenseDetail(
            @Path("cpId") long cpId,
            @Path("type") String type,
            @Query("source") String source,
            @Query("page") int page,
            @Query("size") int size);

    //查询版本信息
    @FormUrlEncoded
    @POST("v2/version/selectByVersion")
    Call<BaseCallModel<CheckVersionBean>> selectByVersion(
            @Field("appType") String appType,
            @Field("version") int version);

    //查询是否显示游客界面
    @FormUrlEncoded
    @POST("v2/openapi/version/showVisitor")
    Call<BaseCallModel<Boolean>> getVersion(@Field("versionNo") String versionNo);

    //查询积分
    @GET("v2/openapi/users/{cpId}/points/total")
    Call<BaseCallModel<PointsTotalBean>> getPoints(@Path("cpId") long id);

    //绑定友盟推送
    @FormUrlEncoded
    @POST("v2/user/bindUmeng")
    Call<BaseCallModel<Boolean>> bindUmeng(
            @Field("type") String type,
            @Field("deviceToken") String deviceToken
    );

    //解除友盟推送绑定
    @FormUrlEncoded
    @POST("v2/user/unBindUmeng")
    Call<BaseCallModel<Boolean>> unBindUmeng(@Field("type") String type);

    //验证防伪码
    @FormUrlEncoded
    @POST("v2/antifake/query")
    Call<BaseCallModel<String>> verifyAntiFakeCode(@Field("code") String code);

    //提交退款物流凭证
    @POST("v2/order/refund/proof")
    Call<BaseCallModel<Boolean>> submitLogistics(@Body FillLosgisticsRequest body);
}
