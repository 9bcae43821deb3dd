/*
 * Contract for the customer-service manager: it takes user details and a business menu, then
 * builds the Udesk configuration from them. The four menu ids tag each sent order card and decide
 * which rows it carries and where a tap on it leads.
 */
package com.telrozo.hanwei.business.udesk;

import com.aldetec.udesk.config.UdeskConfig;
import com.aldetec.udesk.model.NavigationMode;

import java.util.List;

public interface IUdeskManager {

    /**
     * 订单信息
     */
    int NavigationModeMyOrder = 1;

    /**
     * 物流信息
     */
    int NavigationModeLogisticQuery = 2;

    /**
     * 售后管理
     */
    int NavigationModeConsultApply = 3;

    /**
     * 修改地址
     */
    int NavigationModeModifyAdress = 4;

    /**
     * 客服弹框的tag
     */
    String UDESK_SEND_ORDER_DIALOG_TAG = "udesk_send_order_dialog_tag";

    /**
     * 初始化客服用户信息
     */
    void initUdeskUserInfo(String name, String phone, String levelName, long userId, String customerUrl);

    /**
     * 更新用户信息
     */
    void updataUdeskUserInfo(String name, String phone, String levelName, long userId, String customerUrl);

    /**
     * 设置业务菜单
     */
    void setNavigationModeList(List<NavigationMode> navigationModeList);

    /**
     * 创建客服配置的builder
     */
    UdeskConfig.Builder initUdeskConfigBuilder();
}
