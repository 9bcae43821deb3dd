/*
 * Gathers the app's screen navigation into static helpers that each take the caller's Context,
 * build an Intent, attach any arguments as extras under fixed string keys and start it at once,
 * keeping no state and returning nothing. Most of them target an app activity by class, while
 * toPhoneCallActivity opens the system dialer and toCustomerServiceActivity starts the intent that
 * MQIntentBuilder builds. Every key and value type here must match what the target screen reads,
 * since a missing or differently typed extra comes back as the getter's default. Some keys are
 * shared across screens, such as "order_bean", "user_bean" and "category_id".
 */
package com.telrozo.hanwei;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.telrozo.hanwei.activity.AboutUsActivity;
import com.telrozo.hanwei.activity.AcquireCouponActivity;
import com.telrozo.hanwei.activity.AddressDetailActivity;
import com.telrozo.hanwei.activity.BindPhoneActivity;
import com.telrozo.hanwei.activity.CategoryGoodsListActivity;
import com.telrozo.hanwei.activity.ChooseSkuActivity;
import com.telrozo.hanwei.activity.CollectListActivity;
import com.telrozo.hanwei.activity.ConfirmGoodsActivity;
import com.telrozo.hanwei.activity.CouponListActivity;
import com.telrozo.hanwei.activity.ExtractActivity;
import com.telrozo.hanwei.activity.FillLogisticsActivity;
import com.telrozo.hanwei.activity.GoodsDetailActivity;
import com.telrozo.hanwei.activity.GoodsListActivity;
import com.telrozo.hanwei.activity.GuideActivity;
import com.telrozo.hanwei.activity.HelpActivity;
import com.telrozo.hanwei.activity.HelpWebActivity;
import com.telrozo.hanwei.activity.HotGoodsActivity;
import com.telrozo.hanwei.activity.IncomeActivity;
import com.telrozo.hanwei.activity.IncomeDetailActivity;
import com.telrozo.hanwei.activity.IntegralActivity;
import com.telrozo.hanwei.activity.InvoiceActivity;
import com.telrozo.hanwei.activity.LocationChooseActivity;
import com.telrozo.hanwei.activity.LoginHWSCActivity;
import com.telrozo.hanwei.activity.LogisticsDetailActivity;
import com.telrozo.hanwei.activity.MainUIActivity;
import com.telrozo.hanwei.activity.MessageNotificationActivity;
import com.telrozo.hanwei.activity.MineInfoActivity;
import com.telrozo.hanwei.activity.ModifyDescriptionActivity;
import com.telrozo.hanwei.activity.ModifyNameActivity;
import com.telrozo.hanwei.activity.OrderDetailActivity;
import com.telrozo.hanwei.activity.OrderManagementActivity;
import com.telrozo.hanwei.activity.PerformanceActivity;
import com.telrozo.hanwei.activity.PicActivity;
import com.telrozo.hanwei.activity.ReceiveAddressActivity;
import com.telrozo.hanwei.activity.RefundFeeActivity;
import com.telrozo.hanwei.activity.RefundOrderDetailActivity;
import com.telrozo.hanwei.activity.RegisterActivity;
import com.telrozo.hanwei.activity.SearchGoodsActivity;
import com.telrozo.hanwei.activity.SelectedUserActivity;
import com.telrozo.hanwei.activity.SettingActivity;
import com.telrozo.hanwei.activity.ShoppingCarActivity;
import com.telrozo.hanwei.activity.WebActivity;
import com.telrozo.hanwei.bean.Address;
import com.telrozo.hanwei.bean.BaseProfilesBean;
import com.telrozo.hanwei.bean.LocationBean;
import com.telrozo.hanwei.bean.OrderBean;
import com.telrozo.hanwei.bean.PointsTotalBean;
import com.telrozo.hanwei.bean.UserBean;
import com.telrozo.hanwei.util.SPUtil;
import com.meiqia.meiqiasdk.util.MQIntentBuilder;

import java.util.ArrayList;

/**
 * Has only static methods and no fields, so callers use it without an instance and may call the
 * helpers in any order.
 */
public class IntentManager {

    //进入登录
    public static void toLoginActivity(Context context) {
        // Starts the login screen with no extras and no flags; the caller is not finished here, so
        // whether it stays below the new screen is up to the caller.
        Intent intent = new Intent(context, LoginHWSCActivity.class);
        context.startActivity(intent);
    }
    //查看订单管理
    public static void toOrderManagementActivity(Context context, int statusIndex) {
        Intent intent = new Intent(context, OrderManagementActivity.class);
        // The index is passed through unchecked, so any int, negatives included, reaches the order
        // screen as given.
        intent.putExtra("status_index", statusIndex);
        context.startActivity(intent);
    }
    //进入订单详情页面
    public static void toOrderDetailActivity(Context context, OrderBean bean) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        // putExtra accepts the bean only because OrderBean is Serializable or Parcelable; the
        // detail screen has to read it back under "order_bean".
        intent.putExtra("order_bean", bean);
        context.startActivity(intent);
    }

    public static void toRefundOrderDetailActivity(Context context, OrderBean bean) {
        // Same "order_bean" key and bean type as toOrderDetailActivity and toRefundFeeActivity;
        // only the target class differs.
        Intent intent = new Intent(context, RefundOrderDetailActivity.class);
        intent.putExtra("order_bean", bean);
        context.startActivity(intent);
    }

    //进入注册界面
    public static void toRegisterActivity(Context context) {
        Intent intent = new Intent(context, RegisterActivity.class);
        context.startActivity(intent);
    }

    //设置页面
    public static void toSettingActivity(Context context, String title) {
        Intent intent = new Intent(context, SettingActivity.class);
        // A null title is stored as a null extra under "title" rather than left out.
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    //收货地址管理
    public static void toReceiveAddressActivity(Context context, boolean isRedact) {
        Intent intent = new Intent(context, ReceiveAddressActivity.class);
        // The key is the camel-case "isRedact", unlike the snake-case keys most helpers use, so
        // the receiving screen must use this exact spelling.
        intent.putExtra("isRedact", isRedact);
        context.startActivity(intent);
    }

    //收货地址详情
    public static void toAddressDetailActivity(Context context, Address address) {
        Intent intent = new Intent(context, AddressDetailActivity.class);
        intent.putExtra("address", address);
        context.startActivity(intent);
    }

    //修改店铺名称
    public static void toModifyNameActivity(Context context, String shop_name) {
        Intent intent = new Intent(context, ModifyNameActivity.class);
        // The name is only carried to the editing screen under "shop_name"; this method stores
        // nothing itself.
        intent.putExtra("shop_name", shop_name);
        context.startActivity(intent);
    }
    //设置店铺描述
    public static void toModifyDescriptionActivity(Context context, String shop_description) {
        Intent intent = new Intent(context, ModifyDescriptionActivity.class);
        intent.putExtra("shop_description", shop_description);
        context.startActivity(intent);
    }
    //进入引导页
    public static void toGuideActivity(Context context, int isLoginSuccess) {
        Intent intent = new Intent(context, GuideActivity.class);
        // The login result goes as an int, not a boolean, under "is_login_success"; which values
        // are valid is left to callers and the guide screen.
        intent.putExtra("is_login_success", isLoginSuccess);
        context.startActivity(intent);
    }
    //进入商品详情
    public static void toGoodsDetailActivity(Context context, String goodsId) {
        Intent intent = new Intent(context, GoodsDetailActivity.class);
        // The goodsId parameter is stored under the key "product_id", so that is the name the
        // detail screen has to read.
        intent.putExtra("product_id", goodsId);
        context.startActivity(intent);
    }
    //查看图片
    public static void toPicActivity(Context context, ArrayList<String> pathList, int currentItem) {
        Intent intent = new Intent(context, PicActivity.class);
        // Paths go in through putStringArrayListExtra and the start index separately; nothing
        // checks currentItem against the list size, so index 3 with a two-item list reaches the
        // viewer unchanged.
        intent.putStringArrayListExtra("pic_list_path", pathList);
        intent.putExtra("pic_position", currentItem);
        context.startActivity(intent);
    }
    //进入web页面查看详情
    public static void toWebActivity(Context context, String webUrl) {
        Intent intent = new Intent(context, WebActivity.class);
        // The URL string is passed as-is, with no parsing or scheme check before the web screen
        // gets it.
        intent.putExtra("web_url", webUrl);
        context.startActivity(intent);
    }

    //进入绑定手机
    public static void toBindPhoneActivity(Context context, UserBean bean) {
        Intent intent = new Intent(context, BindPhoneActivity.class);
        intent.putExtra("user_bean", bean);
        context.startActivity(intent);
    }

    //拨打电话
    public static void toPhoneCallActivity(Context context, String num) {
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call, so
        // no call permission is needed; the number is joined after "tel:" unescaped, and a null
        // num yields "tel:null".
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + num));
        // setFlags replaces rather than adds flags; FLAG_ACTIVITY_NEW_TASK lets this start from a
        // non-Activity Context, while the other helpers set no flags and rely on the context
        // alone.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);//添加FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent);
    }
    //进入查看图片界面
    public static void toPicActivity(Context context, String phoneNum) {
        // This overload sends no "pic_list_path" or "pic_position" extra, only the given string
        // under "pic_type", so the picture screen gets a different set of extras than from the
        // list overload.
        Intent intent = new Intent(context, PicActivity.class);
        intent.putExtra("pic_type", phoneNum);
        context.startActivity(intent);
    }
    //选择商品规格
    public static void toChooseSkuActivity(Context context) {
        Intent intent = new Intent(context, ChooseSkuActivity.class);
        context.startActivity(intent);
    }
    //首页
    public static void toMainUIActivity(Context context) {
        Intent intent = new Intent(context, MainUIActivity.class);
        context.startActivity(intent);
    }
    //进入二级分类界面
    public static void toGoodsListActivity(Context context, String categoryId) {
        Intent intent = new Intent(context, GoodsListActivity.class);
        // Uses the same "category_id" key as the one-argument toCategoryGoodsListActivity, though
        // the target screen differs.
        intent.putExtra("category_id", categoryId);
        context.startActivity(intent);
    }
     //跳转到热销推荐的商品界面
    public static void toHotGoodsActivity(Context context) {
        Intent intent = new Intent(context, HotGoodsActivity.class);
        context.startActivity(intent);
    }
    //商品分类
    public static void toCategoryGoodsListActivity(Context context) {
        // Sends no "category_id" at all, so the category screen sees that extra as absent rather
        // than empty.
        Intent intent = new Intent(context, CategoryGoodsListActivity.class);
        context.startActivity(intent);
    }

    public static void toCategoryGoodsListActivity(Context context, String categoryId) {
        // Same screen as the no-argument overload, with the chosen category added under
        // "category_id".
        Intent intent = new Intent(context, CategoryGoodsListActivity.class);
        intent.putExtra("category_id", categoryId);
        context.startActivity(intent);
    }
     //进入优惠卷
    public static void toCouponListActivity(Context context) {
        Intent intent = new Intent(context, CouponListActivity.class);
        context.startActivity(intent);
    }

    public static void toShoppingCarActivity(Context context) {
        Intent intent = new Intent(context, ShoppingCarActivity.class);
        context.startActivity(intent);
    }

    //个人资料
    public static void toMineInfoActivity(Context context, UserBean userBean) {
        Intent intent = new Intent(context, MineInfoActivity.class);
        // Shares the "user_bean" key and UserBean type with toBindPhoneActivity.
        intent.putExtra("user_bean", userBean);
        context.startActivity(intent);
    }

    //跳转到搜索页面
    public static void toSearchGoodsActivity(Context context, String searchText) {
        Intent intent = new Intent(context, SearchGoodsActivity.class);
        // The text is sent unchanged under "search_text", with no trimming or empty check here.
        intent.putExtra("search_text", searchText);
        context.startActivity(intent);
    }

    //本地地址选择
    public static void toLocationChooseActivity(Context context, LocationBean bean) {
        Intent intent = new Intent(context, LocationChooseActivity.class);
        intent.putExtra("location_bean", bean);
        context.startActivity(intent);
    }

    //领取优惠卷
    public static void toAcquireCouponActivity(Context context) {
        Intent intent = new Intent(context, AcquireCouponActivity.class);
        context.startActivity(intent);
    }

    //跳转到消息通知
    public static void toMessageNotificationActivity(Context context) {
        Intent intent = new Intent(context, MessageNotificationActivity.class);
        context.startActivity(intent);
    }

    //进入客户服务
    public static void toCustomerServiceActivity(Context context) {
        // Unlike the other helpers, the intent comes from MQIntentBuilder rather than a class
        // name; the "userId" value is fetched through SPUtil on each call and set as the
        // customized id before build().
        Intent intent = new MQIntentBuilder(context).setCustomizedId(SPUtil.getString(context, "userId")).build();
        context.startActivity(intent);
    }

    //查看退款
    public static void toRefundFeeActivity(Context context, OrderBean bean) {

        Intent intent = new Intent(context, RefundFeeActivity.class);
        // Reuses "order_bean", the key the order and refund detail helpers also use.
        intent.putExtra("order_bean", bean);
        context.startActivity(intent);
    }

    //关于我们
    public static void toAboutUsActivity(Context context) {
        Intent intent = new Intent(context, AboutUsActivity.class);
        context.startActivity(intent);
    }

    //进入绩效查看
    public static void toPerformanceActivity(Context context) {
        Intent intent = new Intent(context,PerformanceActivity.class);
        context.startActivity(intent);
    }

    //进入收益查看
    public static void toIncomeActivity(Context context) {
        Intent intent = new Intent(context, IncomeActivity.class);
        context.startActivity(intent);
    }

    //收益详情
    public static void toIncomeDetailActivity(Context context) {
        Intent intent = new Intent(context, IncomeDetailActivity.class);
        context.startActivity(intent);
    }

    //进入积分页面
    public static void toIntegralActivity(Context context, String type, PointsTotalBean bean) {
        Intent intent = new Intent(context, IntegralActivity.class);
        // Two extras go together here: the type string under the upper-case key "TYPE" and the
        // points bean under "point_bean".
        intent.putExtra("TYPE", type);
        intent.putExtra("point_bean", bean);
        context.startActivity(intent);
    }
 //收益页面提取
    public static void toExtractActivity(Context context) {
        Intent intent = new Intent(context, ExtractActivity.class);
        context.startActivity(intent);
    }

    //收藏列表
    public static void toCollectListActivity(Context context) {
        Intent intent = new Intent(context, CollectListActivity.class);
        context.startActivity(intent);
    }

    //确定商品购买
    public static void toConfirmGoodsActivity(Context context, String qty, ArrayList<String> skuIds, String promotionFrom,String promotionId) {
        // qty travels as a String, not a number; skuIds goes through the Serializable putExtra
        // overload, not putStringArrayListExtra as in toPicActivity, which the receiver must match
        // when reading it.
        Intent intent = new Intent(context, ConfirmGoodsActivity.class);
        intent.putExtra("skuIds", skuIds);
        intent.putExtra("qty", qty);
        intent.putExtra("promotionFrom", promotionFrom);
        // Both promotion strings are put even when null, so the confirm screen finds the keys
        // present with null values.
        intent.putExtra("promotionId", promotionId);
        context.startActivity(intent);
    }

    //开具发票
    public static void toInvoiceActivity(Context context) {
        Intent intent = new Intent(context, InvoiceActivity.class);
        context.startActivity(intent);
    }

    //查看物流详情
    public static void toLogisticsDetailActivity(Context context) {
        Intent intent = new Intent(context,LogisticsDetailActivity.class);
        context.startActivity(intent);
    }

    //选择被绑定用户
    public static void toSelectedUserActivity(Context context, BaseProfilesBean bean) {
        Intent intent = new Intent(context,SelectedUserActivity.class);
        // The bean goes under "selected_user", a key no other helper uses.
        intent.putExtra("selected_user",bean);
        context.startActivity(intent);
    }
    //帮助中心
    public static void toHelpActivity(Context context) {
        Intent intent = new Intent(context,HelpActivity.class);
        context.startActivity(intent);
    }
    //填写快递单号
    public static void toFillLogisticsActivity(Context context,OrderBean orderInfo) {
        Intent intent = new Intent(context,FillLogisticsActivity.class);
        // This order helper uses the key "order_info", not "order_bean" like the other order
        // screens, so the two are not interchangeable.
        intent.putExtra("order_info", orderInfo);
        context.startActivity(intent);
    }
    //进入查看帮助详情
    public static void toHelpWebActivity(Context context, String helpWebUrl, String title) {
        Intent intent = new Intent(context, HelpWebActivity.class);
        // URL and title travel as two separate extras, "help_web_url" and "help_title".
        intent.putExtra("help_web_url", helpWebUrl);
        intent.putExtra("help_title", title);
        context.startActivity(intent);
    }




}
