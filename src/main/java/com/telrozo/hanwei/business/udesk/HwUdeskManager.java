/*
 * Supplies the Udesk customer-service chat with its configuration: the user's details, the
 * business menu, and handlers that turn orders into product cards and turn those cards back into
 * in-app navigation. initUdeskUserInfo or updataUdeskUserInfo and setNavigationModeList fill
 * shared state in the single instance, and initUdeskConfigBuilder reads that state when building,
 * so they must run before it. A menu tap opens UdeskSendOrderDialog, and picking an order calls
 * creatProductMsg, which stores the menu id and order in the card's custom parameters and sends
 * it. Tapping a sent card parses those parameters back and routes by the stored id.
 */
package com.telrozo.hanwei.business.udesk;

import android.content.Context;
import android.text.TextUtils;

import com.telrozo.hanwei.R;
import com.aldetec.udesk.aac.UdeskViewMode;
import com.aldetec.udesk.activity.UdeskChatActivity;
import com.aldetec.udesk.callback.IProductMessageWebonCliclk;
import com.aldetec.udesk.config.UdeskConfig;
import com.aldetec.udesk.model.NavigationMode;
import com.telrozo.hanwei.business.order.orderdetail.model.OrderDetailBean;
import com.telrozo.hanwei.business.udesk.model.UdeskOrderListBean;
import com.telrozo.hanwei.business.udesk.model.UdeskUserBean;
import com.telrozo.hanwei.business.udesk.ui.UdeskSendOrderDialog;
import com.telrozo.hanwei.business.udesk.util.GsonUtil;

import com.orhanobut.logger.Logger;
import app.util.ServiceFactory;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import udesk.core.model.Product;

public class HwUdeskManager implements IUdeskManager {
    /**
     * Lazily created by getInstance; every caller shares this one object and its user and menu
     * state.
     */
    public static HwUdeskManager instance;
    /**
     * Passed by reference into the builder's navigation menu; setNavigationModeList refills it in
     * place.
     */
    public List<NavigationMode> mNavigationModeList = new ArrayList<>();
    /**
     * Filled by the init and update methods and read each time a config is built.
     */
    public UdeskUserBean mUdeskUserBean = new UdeskUserBean();

    /**
     * 双重检测锁实现的单例
     */
    public static HwUdeskManager getInstance() {
        // The outer check skips locking once the instance exists; the inner check inside the lock
        // stops two threads that both saw null from each creating one.
        if (instance == null) {
            synchronized (HwUdeskManager.class) {
                if (instance == null) {
                    instance = new HwUdeskManager();
                }
            }
        }
        return instance;
    }

    @Override
    public UdeskConfig.Builder initUdeskConfigBuilder() {
        // Default user info handed to Udesk, keyed by nick_name, cellphone and description.
        Map<String, String> info = new HashMap<>();
        info.put("nick_name"
                , mUdeskUserBean.getUdeskUserName());
        info.put("cellphone"
                , mUdeskUserBean.getUdeskUserPhone());

        String remarks = mUdeskUserBean.getUdeskUserLevelName();
        // Only a non-empty level name gets the user id appended, e.g. level "Gold" and id 42 give
        // "GoldID : 42"; an empty or null level is stored as it came.
        if (!TextUtils.isEmpty(remarks)) {
            remarks = mUdeskUserBean.getUdeskUserLevelName() + "ID : " + mUdeskUserBean.getUdeskUserId();
        }
        info.put("description", remarks);

        UdeskConfig.Builder builder = new UdeskConfig.Builder();
        builder.setUdeskIMTimeTextColorResId(R.color.udesk_color_im_time_text1)
                .setUdeskIMTipTextColorResId(R.color.udesk_color_im_tip_text1)
                .setUdeskCommityBgResId(R.color.udesk_color_im_commondity_bg1)
                .setUdeskCommityTitleColorResId(R.color.udesk_color_im_commondity_title1)
                .setUdeskCommitysubtitleColorResId(R.color.udesk_color_im_commondity_subtitle1)
                .setUdeskCommityLinkColorResId(R.color.udesk_color_im_commondity_link1)
                .setDefaultUserInfo(info)
                .setCustomerUrl(mUdeskUserBean.getCustomerUrl())
                .setUsephoto(true)
                .setUsecamera(true)
                .setOrientation("portrait")
                .setNavigations(true, mNavigationModeList, (context, viewMode, mode, message) -> {
                    //发送订单
                    UdeskSendOrderDialog dialog = new UdeskSendOrderDialog(mode.getId());
                    // The context is cast to the chat screen to reach its fragment manager, and
                    // the dialog is only shown while that screen exists and is not finishing.
                    UdeskChatActivity chatActivity = (UdeskChatActivity) context;
                    if (chatActivity != null && !chatActivity.isFinishing()) {
                        dialog.show(chatActivity.getSupportFragmentManager(), UDESK_SEND_ORDER_DIALOG_TAG);
                    }

                    // Picking an order builds and sends the card for the tapped menu entry, then
                    // closes the dialog.
                    dialog.setIUdeskSendOrderListItemClickListener((orderDetail, orderList, itemListBean) -> {
                        creatProductMsg(orderDetail, orderList, itemListBean, viewMode, mode);
                        dialog.dismiss();
                    });

                })
                .setProductMessageClick(new IProductMessageWebonCliclk() {
                    @Override
                    public void productMsgOnclick(Context context, Product product) {
                        try {
                            // Reads back the custom parameters written by creatProductMsg:
                            // send_order_bean holds the order as text and item_type the menu id
                            // that produced the card.
                            JSONObject jsonObject = new JSONObject(product.getCustomParameters().toString());
                            String sendOrderBean = jsonObject.getString("send_order_bean");
                            // The order text must parse into OrderDetailBean; any parse, lookup or
                            // routing error is caught below and the tap then does nothing.
                            OrderDetailBean orderDetailBean = GsonUtil.parseJsonToBean(sendOrderBean, OrderDetailBean.class);
                            Logger.d(orderDetailBean.toString());
                            int modeId = jsonObject.getInt("item_type");
                            // Only ids 2, 3 and 4 route; a card from the order-info menu (id 1) or
                            // any other id does nothing on tap, and id 4 opens the order detail
                            // page.
                            switch (modeId){
                                case NavigationModeLogisticQuery:
                                    //物流信息
                                    jumpToLogistics(orderDetailBean.getOslSeq(), orderDetailBean.getDeliveryPackageNumber()
                                            ,orderDetailBean.getPackageNo());
                                    break;
                                case NavigationModeConsultApply:
                                    //申请售后
                                    ARouter.getInstance().build("/view/selectAfterMarketType")
                                            .withInt("after_sale_source", 0)
                                            .withString("osl_seq", orderDetailBean.getOslSeq())
                                            .navigation();
                                    break;
                                case NavigationModeModifyAdress:
                                    //订单详情
                                    ARouter.getInstance().build("/view/orderDetail")
                                            .withString("ono", orderDetailBean.getOno())
                                            .withString("osl_seq", orderDetailBean.getOslSeq())
                                            .navigation();
                                    break;

                            }
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void txtMsgOnclick(String message) {

                    }
                });

        Logger.d("Udesk UserInfo : " + mUdeskUserBean.toString());

        return builder;
    }

    /**
     * 创建订单消息类型并发送
     */
    private void creatProductMsg(final OrderDetailBean orderDetailBean, final UdeskOrderListBean.OrderList orderList,
                                 final UdeskOrderListBean.OrderList.ItemListBean itemListBean,
                                 final UdeskViewMode viewMode, final NavigationMode mode) {
        try {
            // Builds the card from the tapped item's goods name and picture, plus custom
            // parameters that productMsgOnclick later reads.
            Product subtitile = new Product();
            subtitile.setName(itemListBean.getGoodsName());
            subtitile.setImgUrl(itemListBean.getPicUrl());
            JSONObject customData = new JSONObject();
            customData.put("item_type", mode.getId());
            // Stores orderDetailBean.toString(), which productMsgOnclick parses back through
            // GsonUtil, so that text form must stay parseable.
            customData.put("send_order_bean", orderDetailBean.toString());
            // Stamps the card with the send time in milliseconds.
            customData.put("send_order_time", System.currentTimeMillis());
            subtitile.setCustomParameters(customData);

            // One row per line of the card; each branch picks rows for its menu id, and an id
            // outside 1 to 4 sends a card with an empty row list.
            List<Product.ParamsBean> params = new ArrayList<>();
            // Order info: number, order date, status and amount paid.
            if (mode.getId() == NavigationModeMyOrder) {
                //订单编号
                Product.ParamsBean orderNoP = new Product.ParamsBean();
                orderNoP.setBreakX(true);
                orderNoP.setText("订单编号 : " + orderDetailBean.getOslSeq());
                orderNoP.setSize(18);
                orderNoP.setColor("#333333");
                params.add(orderNoP);

                //下单时间
                Product.ParamsBean timeP = new Product.ParamsBean();
                timeP.setBreakX(true);
                // createTime is multiplied by 1000 before formatting as yyyy-MM-dd, so it is
                // treated as seconds; the 1000L keeps the product in long arithmetic, e.g. 100
                // becomes 100000.
                timeP.setText("下单时间 : " + ServiceFactory.formatDate(
                        orderDetailBean.getCreateTime() * 1000L, "yyyy-MM-dd"));
                timeP.setColor("#333333");
                timeP.setSize(18);
                params.add(timeP);

                //订单状态名称
                Product.ParamsBean orderStatueP = new Product.ParamsBean();
                orderStatueP.setBreakX(true);
                orderStatueP.setColor("#333333");
                orderStatueP.setSize(18);
                orderStatueP.setText("订单状态 : " + orderDetailBean.getApiStatusName());
                params.add(orderStatueP);

                //实付金额
                Product.ParamsBean priceP = new Product.ParamsBean();
                priceP.setBreakX(true);
                priceP.setColor("#333333");
                priceP.setSize(18);
                priceP.setText("实付金额 : ￥" + orderList.getSubTotalPay());
                params.add(priceP);
            } else if (mode.getId() == NavigationModeLogisticQuery) {
                //订单编号
                Product.ParamsBean orderNoP = new Product.ParamsBean();
                // Logistics: number, status, amount paid, carrier, tracking number, latest update
                // and a blue hint to tap for details, with no order date.
                orderNoP.setBreakX(true);
                orderNoP.setColor("#333333");
                orderNoP.setSize(18);
                orderNoP.setText("订单编号 : " + orderDetailBean.getOslSeq());
                params.add(orderNoP);

                //订单状态名称
                Product.ParamsBean orderStatueP = new Product.ParamsBean();
                orderStatueP.setBreakX(true);
                orderStatueP.setColor("#333333");
                orderStatueP.setSize(18);
                orderStatueP.setText("订单状态 : " + orderDetailBean.getApiStatusName());
                params.add(orderStatueP);

                //实付金额
                Product.ParamsBean priceP = new Product.ParamsBean();
                priceP.setBreakX(true);
                priceP.setColor("#333333");
                priceP.setSize(18);
                priceP.setText("实付金额 : ￥" + orderList.getSubTotalPay());
                params.add(priceP);

                //物流公司
                Product.ParamsBean logisticCompanyP = new Product.ParamsBean();
                logisticCompanyP.setBreakX(true);
                // A null getExpressInfo() throws here and lands in the catch below with no card
                // sent; an empty carrier, package number or update text shows a no-information
                // placeholder instead.
                String expressCompanyName = orderDetailBean.getExpressInfo().getExpressCompanyName();
                if (!TextUtils.isEmpty(expressCompanyName)) {
                    logisticCompanyP.setText("物流公司 : " + expressCompanyName);
                } else {
                    logisticCompanyP.setText("物流公司 : 暂无信息");
                }
                logisticCompanyP.setColor("#333333");
                logisticCompanyP.setSize(18);
                params.add(logisticCompanyP);

                //物流编号
                Product.ParamsBean logisticNoP = new Product.ParamsBean();
                logisticNoP.setBreakX(true);
                String packageNo = orderDetailBean.getPackageNo();
                if (!TextUtils.isEmpty(packageNo)) {
                    logisticNoP.setText("物流编号 : " + packageNo);
                } else {
                    logisticNoP.setText("物流编号 : 暂无信息");
                }
                logisticNoP.setColor("#333333");
                logisticNoP.setSize(18);
                params.add(logisticNoP);

                //物流动态
                Product.ParamsBean logisticP = new Product.ParamsBean();
                logisticP.setBreakX(true);
                String expressDesc = orderDetailBean.getExpressInfo().getExpressDesc();
                if (!TextUtils.isEmpty(expressDesc)) {
                    logisticP.setText("物流动态 : " + expressDesc);
                } else {
                    logisticP.setText("物流动态 : 暂无信息");
                }
                logisticP.setColor("#333333");
                logisticP.setSize(18);
                params.add(logisticP);

                //点击消息查看物流详情
                Product.ParamsBean detailP = new Product.ParamsBean();
                detailP.setBreakX(true);
                // The blue #0089e2 marks the tap hint, set apart from the #333333 data rows.
                detailP.setColor("#0089e2");
                detailP.setSize(18);
                detailP.setText("点击消息查看物流详情 > ");
                params.add(detailP);
            } else if (mode.getId() == NavigationModeConsultApply) {
                //订单编号
                Product.ParamsBean orderNoP = new Product.ParamsBean();
                // After-sales: the four order-info rows plus a blue hint to tap to apply for
                // after-sales.
                orderNoP.setBreakX(true);
                orderNoP.setText("订单编号 : " + orderDetailBean.getOslSeq());
                orderNoP.setColor("#333333");
                orderNoP.setSize(18);
                params.add(orderNoP);

                //下单时间
                Product.ParamsBean timeP = new Product.ParamsBean();
                timeP.setBreakX(true);
                timeP.setColor("#333333");
                timeP.setSize(18);
                timeP.setText("下单时间 : " + ServiceFactory.formatDate(
                        1000L * orderDetailBean.getCreateTime(), "yyyy-MM-dd"));
                params.add(timeP);

                //订单状态名称
                Product.ParamsBean orderStatueP = new Product.ParamsBean();
                orderStatueP.setBreakX(true);
                orderStatueP.setColor("#333333");
                orderStatueP.setSize(18);
                orderStatueP.setText("订单状态 : " + orderDetailBean.getApiStatusName());
                params.add(orderStatueP);

                //实付金额
                Product.ParamsBean priceP = new Product.ParamsBean();
                priceP.setBreakX(true);
                priceP.setColor("#333333");
                priceP.setSize(18);
                priceP.setText("实付金额 : ￥" + orderList.getSubTotalPay());
                params.add(priceP);

                //点击消息申请售后
                Product.ParamsBean consultP = new Product.ParamsBean();
                consultP.setBreakX(true);
                consultP.setColor("#0089e2");
                consultP.setSize(18);
                consultP.setText("点击消息申请售后 > ");
                params.add(consultP);
            } else if (mode.getId() == NavigationModeModifyAdress) {
                //订单编号
                Product.ParamsBean orderNoP = new Product.ParamsBean();
                // Address change: the same four rows with a hint to tap to change the address;
                // tapping such a card opens order detail.
                orderNoP.setBreakX(true);
                orderNoP.setColor("#333333");
                orderNoP.setSize(18);
                orderNoP.setText("订单编号 : " + orderDetailBean.getOslSeq());
                params.add(orderNoP);

                //下单时间
                Product.ParamsBean timeP = new Product.ParamsBean();
                timeP.setColor("#333333");
                timeP.setSize(18);
                timeP.setBreakX(true);
                timeP.setText("下单时间 : " + ServiceFactory.formatDate(
                        1000L * orderDetailBean.getCreateTime(), "yyyy-MM-dd"));
                params.add(timeP);

                //订单状态名称
                Product.ParamsBean orderStatueP = new Product.ParamsBean();
                orderStatueP.setColor("#333333");
                orderStatueP.setSize(18);
                orderStatueP.setBreakX(true);
                orderStatueP.setText("订单状态 : " + orderDetailBean.getApiStatusName());
                params.add(orderStatueP);

                //实付金额
                Product.ParamsBean priceP = new Product.ParamsBean();
                priceP.setColor("#333333");
                priceP.setSize(18);
                priceP.setBreakX(true);
                priceP.setText("实付金额 : ￥" + orderList.getSubTotalPay());
                params.add(priceP);

                //点击消息修改地址
                Product.ParamsBean modifyAdressP = new Product.ParamsBean();
                modifyAdressP.setColor("#0089e2");
                modifyAdressP.setSize(18);
                modifyAdressP.setBreakX(true);
                modifyAdressP.setText("点击消息修改地址 > ");
                params.add(modifyAdressP);
            }

            subtitile.setParams(params);
            // Sends through the chat's view model; reaching here means every row was built without
            // an exception.
            viewMode.sendProductMessage(subtitile);
        } catch (Exception e) {
            //产生异常说明当前消息类型发送失败
        }
    }

    @Override
    public void initUdeskUserInfo(String name, String phone, String levelName, long userId, String customerUrl) {
        // Overwrites all five user fields, as updataUdeskUserInfo does too; the new values reach
        // Udesk only when initUdeskConfigBuilder runs again, since it copies them into a fresh map
        // and builder.
        mUdeskUserBean.setUdeskUserName(name);
        mUdeskUserBean.setUdeskUserPhone(phone);
        mUdeskUserBean.setUdeskUserLevelName(levelName);
        mUdeskUserBean.setUdeskUserId(userId);
        mUdeskUserBean.setCustomerUrl(customerUrl);
    }

    /**
     * 更新用户信息
     */
    @Override
    public void updataUdeskUserInfo(String name, String phone, String levelName, long userId, String customerUrl) {
        mUdeskUserBean.setUdeskUserName(name);
        mUdeskUserBean.setUdeskUserPhone(phone);
        mUdeskUserBean.setUdeskUserLevelName(levelName);
        mUdeskUserBean.setUdeskUserId(userId);
        mUdeskUserBean.setCustomerUrl(customerUrl);
    }

    /**
     * 设置业务菜单
     */
    @Override
    public void setNavigationModeList(List<NavigationMode> navigationModeList) {
        // Clears before adding so the menu holds exactly the given entries; a null list throws
        // NullPointerException after the clear, leaving the menu empty.
        mNavigationModeList.clear();
        mNavigationModeList.addAll(navigationModeList);
    }

    /**
     * 跳转物流信息
     *
     * @param orderOslSeq  订单标识
     * @param deliveryPackageNumber 为0时跳转物流详情
     * @param packageNo   物流编号
     */
    private void jumpToLogistics(String orderOslSeq, int deliveryPackageNumber,String packageNo) {
        // Only a package count of 0 passes the package number; any other count opens the order's
        // logistics list with the order sequence alone.
        if (deliveryPackageNumber==0){
            ARouter.getInstance().build("/view/logisticsDetail")
                    .withString("logistics_osl_seq", orderOslSeq).
                    withString("logistics_package_no",packageNo)
                    .navigation();
        }else {
            ARouter.getInstance().build("/view/logistics")
                    .withString("logistics_osl_seq", orderOslSeq).navigation();
        }
    }
}
