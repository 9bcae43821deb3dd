/*
 * Callback for the order-picking dialog, handing over the chosen order's detail plus its list
 * header and item, which HwUdeskManager turns into a chat card.
 */
package com.telrozo.hanwei.business.udesk;

import com.telrozo.hanwei.business.order.orderdetail.model.OrderDetailBean;
import com.telrozo.hanwei.business.udesk.model.UdeskOrderListBean;

public interface IUdeskSendOrderListItemClickListener {
    /**
     * 列表中某个订单点击事件
     * orderDetailBean 某个订单数据
     * orderList 某个订单上半部分数据
     * itemListBean 某个订单下半部分数据
     */
    void onItemClick(final OrderDetailBean orderDetailBean, final UdeskOrderListBean.OrderList orderList, final UdeskOrderListBean.OrderList.ItemListBean itemListBean);
}
