// Stand-in for the backend endpoints of the order list, order detail, cancel, confirm receipt,
// change of address and logistics (part of the backend stand-in, see BackendServer). The orders are
// those addOrder (CartEndpoints) puts in Store.User.orders; their "status" moves 10 unpaid →
// 20 paid (markPaid) → 40 shipped (ship, for tests) → 50 signed by confirmSign, or 10 → 110
// cancelled by cancelOrder. The app shows a paid order waiting to ship as api status 30.
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

public final class OrderEndpoints {

    public static final int STATUS_SHIPPED = 40;
    public static final int STATUS_SIGNED = 50;
    public static final int STATUS_CANCELLED = 110;
    /** After-sale application statuses (the codes AfterMarketDetailActivity reads): waiting for review, done, withdrawn. */
    public static final int RETURN_REVIEW = 5;
    public static final int RETURN_DONE = 100;
    public static final int RETURN_CANCELLED = 110;
    /** Seconds an unpaid order waits for payment. */
    private static final long PAY_SECONDS = 30 * 60;

    private OrderEndpoints() {
    }

    public static void register(BackendServer server) {
        Store store = server.store;

        // The filter options of the order list: marketing types, and the cross-border one.
        server.on("/v1_dict_index/getMarketingTypeForSearch", request -> {
            JSONArray list = new JSONArray();
            list.add(option("1", "普通订单", "marketing_type"));
            list.add(option("14", "预售订单", "marketing_type"));
            list.add(option("0", "跨境订单", "is_stride"));
            JSONObject data = new JSONObject(true);
            data.put("list", list);
            return data;
        });

        // One page of the user's orders, newest first: order_status 0 all, else that api status;
        // is_gene 1 only customised ones; keyword matches the order number or a goods name.
        server.on("/v1_order_index/orderList", request -> {
            Store.User user = request.requireUser();
            int status = request.integer(0, "order_status", "orderStatus");
            int marketingType = request.integer(0, "marketing_type", "marketingType");
            int isStride = request.integer(0, "is_stride", "isStride");
            int isGene = request.integer(0, "is_gene", "isGene");
            String keyword = request.str("keyword");
            int page = Math.max(1, request.integer(1, "page"));
            int pageSize = request.integer(10, "page_size", "pageSize");
            if (pageSize <= 0) {
                throw new BackendServer.ApiError(CartEndpoints.CODE_FAIL, "分页参数错误");
            }
            JSONArray matched = new JSONArray();
            for (int i = user.orders.size() - 1; i >= 0; i--) {
                JSONObject order = user.orders.getJSONObject(i);
                if ((status == 0 || apiStatus(order) == status)
                        && (marketingType == 0 || marketingType(order) == marketingType)
                        && (isStride == 0 || order.getIntValue("is_stride") == 1)
                        && (isGene == 0 || order.getIntValue("is_gene") == 1)
                        && (keyword == null || matches(order, keyword))) {
                    matched.add(order);
                }
            }
            JSONArray list = new JSONArray();
            for (int i = (page - 1) * pageSize; i < Math.min(matched.size(), page * pageSize); i++) {
                list.add(listRow(matched.getJSONObject(i)));
            }
            JSONObject data = new JSONObject(true);
            data.put("total", matched.size());
            data.put("api_total", String.valueOf(matched.size()));
            data.put("page", page);
            data.put("page_size", pageSize);
            data.put("current_time", StartEndpoints.now());
            data.put("list", list);
            return data;
        });

        server.on("/v1_order_index/orderDetail", request -> detail(find(request.requireUser(), request)));

        server.on("/v1_order_return/cancelOrder", request -> {
            JSONObject order = find(request.requireUser(), request);
            if (order.getIntValue("status") != CartEndpoints.STATUS_UNPAID) {
                throw new BackendServer.ApiError(CartEndpoints.CODE_FAIL, "订单当前状态不可取消");
            }
            order.put("status", STATUS_CANCELLED);
            return new JSONObject();
        });

        server.on("/v1_order_index/confirmSign", request -> {
            JSONObject order = find(request.requireUser(), request);
            if (order.getIntValue("status") != STATUS_SHIPPED) {
                throw new BackendServer.ApiError(CartEndpoints.CODE_FAIL, "订单未发货，不能确认收货");
            }
            order.put("status", STATUS_SIGNED);
            order.put("sign_time", StartEndpoints.now());
            return new JSONObject();
        });

        // Moves an order not yet shipped to the user's address address_id.
        server.on("/v1_of_index/changeAddress", request -> {
            Store.User user = request.requireUser();
            JSONObject order = find(user, request);
            int status = order.getIntValue("status");
            if (status != CartEndpoints.STATUS_UNPAID && status != CartEndpoints.STATUS_PAID) {
                throw new BackendServer.ApiError(CartEndpoints.CODE_FAIL, "订单已发货，不能修改地址");
            }
            long addressId = request.integer(0, "address_id", "addressId");
            for (int i = 0; i < user.addresses.size(); i++) {
                JSONObject address = user.addresses.getJSONObject(i);
                if (address.getLongValue("address_id") == addressId) {
                    order.put("consignee", CartEndpoints.consignee(address));
                    return new JSONObject();
                }
            }
            throw new BackendServer.ApiError(CartEndpoints.CODE_FAIL, "收货地址不存在");
        });

        // The packages of a shipped order: one package per order here.
        server.on("/v1_order_index/deliveryPackage", request -> {
            JSONObject order = shipped(find(request.requireUser(), request));
            JSONArray pictures = new JSONArray();
            JSONArray items = order.getJSONArray("item_list");
            for (int i = 0; items != null && i < items.size(); i++) {
                JSONObject picture = new JSONObject(true);
                picture.put("pic_url", items.getJSONObject(i).getString("pic_url"));
                pictures.add(picture);
            }
            JSONArray packages = new JSONArray();
            packages.add(trace(order));
            JSONObject data = new JSONObject(true);
            data.put("package_count", packages.size());
            data.put("item_list", pictures);
            data.put("package_list", packages);
            return data;
        });

        server.on("/v1_order_index/getExpress", request -> {
            JSONObject order = shipped(find(request.requireUser(), request));
            String packageNo = request.str("package_no", "packageNo");
            if (packageNo != null && !packageNo.equals(order.getString("express_no"))) {
                throw new BackendServer.ApiError(CartEndpoints.CODE_FAIL, "包裹不存在");
            }
            return trace(order);
        });

        // One page of the user's after-sale applications: return_order_status 0 (the search) or 1 all,
        // 2 in progress, 3 finished (done or cancelled); keyword matches the number or a goods name.
        server.on("/v1_order_return/returnOrderList", request -> {
            Store.User user = request.requireUser();
            int tab = request.integer(1, "return_order_status", "returnOrderStatus");
            String keyword = request.str("keyword");
            int page = Math.max(1, request.integer(1, "page"));
            int pageSize = request.integer(10, "page_size", "pageSize");
            if (pageSize <= 0) {
                throw new BackendServer.ApiError(CartEndpoints.CODE_FAIL, "分页参数错误");
            }
            JSONArray matched = new JSONArray();
            for (int i = user.orders.size() - 1; i >= 0; i--) {
                JSONArray returns = user.orders.getJSONObject(i).getJSONArray("returns");
                for (int j = 0; returns != null && j < returns.size(); j++) {
                    JSONObject application = returns.getJSONObject(j);
                    boolean finished = application.getIntValue("status") >= RETURN_DONE;
                    if ((tab <= 1 || (tab == 3) == finished) && (keyword == null || returnMatches(application, keyword))) {
                        matched.add(returnRow(application));
                    }
                }
            }
            JSONArray list = new JSONArray();
            for (int i = (page - 1) * pageSize; i < Math.min(matched.size(), page * pageSize); i++) {
                list.add(matched.get(i));
            }
            JSONObject data = new JSONObject(true);
            data.put("total", matched.size());
            data.put("page", page);
            data.put("page_size", pageSize);
            data.put("list", list);
            return data;
        });

        // Withdraws an application still waiting for review.
        server.on("/v1_order_return/cancelReturnOrder", request -> {
            JSONObject application = findReturn(request.requireUser(), request.required("售后单号不能为空", "ro_seq", "roSeq"));
            if (application.getIntValue("status") != RETURN_REVIEW) {
                throw new BackendServer.ApiError(CartEndpoints.CODE_FAIL, "售后单当前状态不可取消");
            }
            application.put("status", RETURN_CANCELLED);
            return new JSONObject();
        });

        server.on("/v1_order_index/getExpressInfoByExpressno", request -> {
            Store.User user = request.requireUser();
            String expressNo = request.required("运单号不能为空", "express_no", "expressNo");
            for (int i = 0; i < user.orders.size(); i++) {
                if (expressNo.equals(user.orders.getJSONObject(i).getString("express_no"))) {
                    return trace(user.orders.getJSONObject(i));
                }
            }
            throw new BackendServer.ApiError(CartEndpoints.CODE_FAIL, "暂无该运单的物流信息");
        });
    }

    /** Ships the paid order ono of user with one package: what the warehouse would do. For tests. */
    public static void ship(BackendServer server, Store.User user, String ono, String expressNo) {
        synchronized (server.store) {
            for (int i = 0; i < user.orders.size(); i++) {
                JSONObject order = user.orders.getJSONObject(i);
                if (ono.equals(order.getString("ono")) && order.getIntValue("status") == CartEndpoints.STATUS_PAID) {
                    order.put("status", STATUS_SHIPPED);
                    order.put("express_no", expressNo);
                    order.put("ship_time", StartEndpoints.now());
                }
            }
        }
    }

    /** The user's order named by ono or osl_seq (one order is one delivery here); unknown ones are refused. */
    static JSONObject find(Store.User user, BackendServer.Request request) throws BackendServer.ApiError {
        String key = request.required("订单号不能为空", "ono", "osl_seq", "oslSeq");
        for (int i = 0; i < user.orders.size(); i++) {
            JSONObject order = user.orders.getJSONObject(i);
            if (key.equals(order.getString("ono"))) {
                return order;
            }
        }
        throw new BackendServer.ApiError(CartEndpoints.CODE_FAIL, "订单不存在");
    }

    /** The status the app shows: a paid order waits to ship (30). */
    static int apiStatus(JSONObject order) {
        int status = order.getIntValue("status");
        return status == CartEndpoints.STATUS_PAID ? 30 : status;
    }

    static String statusName(int apiStatus) {
        switch (apiStatus) {
            case 10:
                return "待付款";
            case 30:
                return "待发货";
            case STATUS_SHIPPED:
                return "已发货";
            case STATUS_SIGNED:
                return "已签收";
            case STATUS_CANCELLED:
                return "已取消";
            default:
                return "";
        }
    }

    private static int marketingType(JSONObject order) {
        return order.containsKey("marketing_type") ? order.getIntValue("marketing_type") : 1;
    }

    private static boolean matches(JSONObject order, String keyword) {
        if (order.getString("ono").contains(keyword)) {
            return true;
        }
        JSONArray items = order.getJSONArray("item_list");
        for (int i = 0; items != null && i < items.size(); i++) {
            String name = items.getJSONObject(i).getString("goods_name");
            if (name != null && name.contains(keyword)) {
                return true;
            }
        }
        return false;
    }

    /** Milliseconds left to pay an unpaid order, 0 once past. */
    private static long countdown(JSONObject order) {
        long deadline = order.getLongValue("create_time") + PAY_SECONDS;
        return Math.max(0, deadline - StartEndpoints.now()) * 1000;
    }

    private static long payTime(JSONObject order) {
        int status = order.getIntValue("status");
        return status == CartEndpoints.STATUS_UNPAID || status == STATUS_CANCELLED ? 0 : order.getLongValue("create_time");
    }

    private static String payTypeName(JSONObject order) {
        return order.getIntValue("pay_type") == 14 ? "支付宝" : "微信支付";
    }

    /** One row of the order list (OrderListBean.ListBean). */
    private static JSONObject listRow(JSONObject order) {
        int apiStatus = apiStatus(order);
        JSONObject row = new JSONObject(true);
        row.put("ono", order.getString("ono"));
        row.put("osl_seq", order.getString("ono"));
        row.put("api_status_code", apiStatus);
        row.put("api_status_name", statusName(apiStatus));
        row.put("marketing_type", marketingType(order));
        row.put("is_stride", order.getIntValue("is_stride"));
        row.put("delivery_package_number", apiStatus >= STATUS_SHIPPED && order.containsKey("express_no") ? 1 : 0);
        row.put("package_no", order.getString("express_no"));
        row.put("create_time", order.getLongValue("create_time"));
        row.put("pay_deadline", order.getLongValue("create_time") + PAY_SECONDS);
        row.put("countdown", countdown(order));
        row.put("pay_time", payTime(order));
        row.put("total_qty", order.getIntValue("total_qty"));
        row.put("total_pay", order.getString("total_pay"));
        row.put("use_pay_points_amount", order.getLongValue("use_pay_points_amount"));
        row.put("pay_type", order.getString("pay_type"));
        row.put("pay_type_name", payTypeName(order));
        row.put("shop_name", "自营");
        row.put("invoice_status", InvoiceEndpoints.status(order));
        row.put("invoice_amount", order.getString("total_pay"));
        row.put("can_refund", 0);
        row.put("item_list", order.getJSONArray("item_list"));
        row.put("gift_list", new JSONArray());
        row.put("order_tag", new JSONArray());
        return row;
    }

    /** The order's consignee with the region names the address was saved with; a consignee kept as one whole address has none. */
    static JSONObject consignee(JSONObject order) {
        JSONObject consignee = BackendServer.copy(order.getJSONObject("consignee"));
        for (String region : CartEndpoints.REGIONS) {
            consignee.putIfAbsent(region + "_name", "");
        }
        return consignee;
    }

    /** The detail of one order (OrderDetailBean). */
    static JSONObject detail(JSONObject order) {
        int apiStatus = apiStatus(order);
        JSONObject data = new JSONObject(true);
        data.put("consignee", consignee(order));
        data.put("is_creator", 1);
        data.put("ono", order.getString("ono"));
        data.put("osl_seq", order.getString("ono"));
        data.put("create_time", order.getLongValue("create_time"));
        data.put("order_time", order.getLongValue("create_time"));
        data.put("pay_deadline", order.getLongValue("create_time") + PAY_SECONDS);
        data.put("countdown", countdown(order));
        data.put("marketing_type", marketingType(order));
        data.put("order_type", 1);
        data.put("order_tag", new JSONArray());
        data.put("api_status_code", apiStatus);
        data.put("api_status_name", statusName(apiStatus));
        data.put("total_pay", order.getString("total_pay"));
        data.put("calculated_amount", order.getString("total_pay"));
        data.put("use_pay_points_amount", order.getLongValue("use_pay_points_amount"));
        data.put("pay_type", order.getIntValue("pay_type"));
        data.put("pay_type_name", payTypeName(order));
        data.put("pay_time", payTime(order));
        if (order.containsKey("express_no")) {
            JSONObject express = new JSONObject(true);
            express.put("express_company_name", "顺丰速运");
            express.put("express_desc", "包裹已发出，运单号 " + order.getString("express_no"));
            express.put("update_time", order.getLongValue("ship_time"));
            data.put("express_info", express);
            data.put("delivery_package_number", 1);
            data.put("package_no", order.getString("express_no"));
        }
        data.put("return_status", AfterSaleEndpoints.refusal(order) == null ? 1 : 0);
        data.put("is_resend", 0);
        data.put("is_stride", order.getIntValue("is_stride"));
        data.put("reminder", "");

        JSONArray items = new JSONArray();
        JSONArray lines = order.getJSONArray("item_list");
        // The activity the goods were bought in (addOrder keeps the form's); plain goods are "general".
        JSONObject activity = order.getJSONObject("activity");
        for (int i = 0; lines != null && i < lines.size(); i++) {
            JSONObject line = lines.getJSONObject(i);
            JSONObject item = new JSONObject(true);
            item.put("oi_seq", order.getString("ono") + "-" + (i + 1));
            item.put("spu_id", line.getLongValue("spu_id"));
            item.put("sku_id", line.getLongValue("sku_id"));
            item.put("pic_url", line.getString("pic_url"));
            item.put("goods_name", line.getString("goods_name"));
            item.put("price", line.getString("price"));
            item.put("qty", line.getIntValue("qty"));
            item.put("kind", 1);
            item.put("is_self_support", line.getIntValue("is_self_support"));
            item.put("sku_spec", line.getJSONArray("sku_spec"));
            item.put("goods_tag", new JSONArray());
            item.put("activity_type", activity == null ? "general" : activity.getString("activity_type"));
            item.put("activity_id", activity == null ? "0" : activity.getString("activity_id"));
            JSONArray oneItem = new JSONArray();
            oneItem.add(item);
            JSONObject goods = new JSONObject(true);
            goods.put("goods_type", 1);
            goods.put("goods_name", line.getString("goods_name"));
            goods.put("goods_price", line.getString("price"));
            JSONArray images = new JSONArray();
            images.add(line.getString("pic_url"));
            goods.put("goods_image", images);
            goods.put("goods_tag", new JSONArray());
            goods.put("item_list", oneItem);
            items.add(goods);
        }
        JSONObject shop = new JSONObject(true);
        shop.put("shop_id", "1");
        shop.put("shop_name", "自营");
        shop.put("mem_msg", "");
        shop.put("new_item_list", items);
        shop.put("gift_list", new JSONArray());
        JSONArray shops = new JSONArray();
        shops.add(shop);
        data.put("shop_list", shops);

        JSONArray payDetail = new JSONArray();
        payDetail.add(cost("商品金额", "¥" + order.getString("total_price")));
        payDetail.add(cost("运费", "¥" + order.getString("freight")));
        if (CartEndpoints.decimal(order.getString("marketing_discount")).signum() > 0) {
            payDetail.add(cost("满减", "-¥" + order.getString("marketing_discount")));
        }
        payDetail.add(cost("优惠券", "-¥" + order.getString("coupon_discount")));
        if (CartEndpoints.decimal(order.getString("credit2money")).signum() > 0) {
            payDetail.add(cost("积分抵扣", "-¥" + order.getString("credit2money")));
        }
        data.put("pay_detail", payDetail);
        return data;
    }

    /**
     * Opens an after-sale application of returnType (1 refund only, 2 return, 3 exchange) for all
     * goods of the order ono; it waits for review. Returns its ro_seq.
     */
    public static String openReturn(BackendServer server, Store.User user, String ono, int returnType, String reason) {
        synchronized (server.store) {
            for (int i = 0; i < user.orders.size(); i++) {
                JSONObject order = user.orders.getJSONObject(i);
                if (ono.equals(order.getString("ono"))) {
                    JSONObject application = new JSONObject(true);
                    String roSeq = "RO" + ono + server.store.nextId();
                    application.put("ro_seq", roSeq);
                    application.put("ono", ono);
                    application.put("status", RETURN_REVIEW);
                    application.put("return_type_code", returnType);
                    application.put("reason", reason);
                    application.put("create_time", StartEndpoints.now());
                    application.put("item_list", order.getJSONArray("item_list"));
                    if (!order.containsKey("returns")) {
                        order.put("returns", new JSONArray());
                    }
                    order.getJSONArray("returns").add(application);
                    return roSeq;
                }
            }
        }
        throw new IllegalArgumentException("no order " + ono);
    }

    private static JSONObject findReturn(Store.User user, String roSeq) throws BackendServer.ApiError {
        for (int i = 0; i < user.orders.size(); i++) {
            JSONArray returns = user.orders.getJSONObject(i).getJSONArray("returns");
            for (int j = 0; returns != null && j < returns.size(); j++) {
                if (roSeq.equals(returns.getJSONObject(j).getString("ro_seq"))) {
                    return returns.getJSONObject(j);
                }
            }
        }
        throw new BackendServer.ApiError(CartEndpoints.CODE_FAIL, "售后单不存在");
    }

    private static boolean returnMatches(JSONObject application, String keyword) {
        return application.getString("ro_seq").contains(keyword) || matches(application, keyword);
    }

    /** One row of the after-sale list (RefundAfterMarketBean.ListBean). */
    private static JSONObject returnRow(JSONObject application) {
        int status = application.getIntValue("status");
        int type = application.getIntValue("return_type_code");
        JSONObject row = new JSONObject(true);
        row.put("ro_seq", application.getString("ro_seq"));
        row.put("api_status_code", status);
        row.put("api_status_name", AfterSaleEndpoints.statusName(status));
        row.put("return_type_code", type);
        row.put("return_type_name", type == 1 ? "仅退款" : type == 2 ? "退货退款" : "换货");
        row.put("is_cancel_apply", status == RETURN_REVIEW ? 1 : 0);
        row.put("title", returnTitle(status));
        row.put("item_list", application.getJSONArray("item_list"));
        return row;
    }

    /** What the after-sale row says of an application in status. */
    private static String returnTitle(int status) {
        switch (status) {
            case RETURN_REVIEW:
                return "您的售后申请已提交，等待商家审核";
            case AfterSaleEndpoints.WAITING_GOODS:
                return "商家已同意退货，请寄回商品";
            case AfterSaleEndpoints.GOODS_SENT:
                return "商品已寄回，等待商家收货";
            case RETURN_DONE:
                return "售后服务已结束";
            default:
                return "售后申请已撤销";
        }
    }

    /** order, if it has left the warehouse; else the refusal the app shows. */
    private static JSONObject shipped(JSONObject order) throws BackendServer.ApiError {
        if (!order.containsKey("express_no")) {
            throw new BackendServer.ApiError(CartEndpoints.CODE_FAIL, "订单暂未发货，暂无物流信息");
        }
        return order;
    }

    /** The package of a shipped order with its trace, newest step first (OrderLogisticsDetailBean). */
    private static JSONObject trace(JSONObject order) {
        boolean signed = order.getIntValue("status") == STATUS_SIGNED;
        JSONArray history = new JSONArray();
        if (signed) {
            history.add(step("已签收，签收人：" + order.getJSONObject("consignee").getString("name"), order.getLongValue("sign_time")));
        }
        history.add(step("快件已揽收，运单号 " + order.getString("express_no"), order.getLongValue("ship_time")));
        JSONObject trace = new JSONObject(true);
        trace.put("package_no", order.getString("express_no"));
        trace.put("delivery_status_name", signed ? "已签收" : "运输中");
        trace.put("express_company_name", "顺丰速运");
        trace.put("express_no", order.getString("express_no"));
        trace.put("is_sign", signed ? 1 : 0);
        trace.put("express_history", history);
        JSONObject consignee = new JSONObject(true);
        consignee.put("name", order.getJSONObject("consignee").getString("name"));
        consignee.put("mobile", order.getJSONObject("consignee").getString("mobile"));
        for (String region : CartEndpoints.REGIONS) {
            consignee.put(region + "_name", order.getJSONObject("consignee").getOrDefault(region + "_name", ""));
        }
        consignee.put("address", order.getJSONObject("consignee").getString("address"));
        trace.put("consignee", consignee);
        return trace;
    }

    private static JSONObject step(String status, long seconds) {
        JSONObject step = new JSONObject(true);
        step.put("status", status);
        step.put("time", WalletEndpoints.format("yyyy-MM-dd HH:mm:ss", seconds));
        return step;
    }

    private static JSONObject option(String code, String value, String type) {
        JSONObject option = new JSONObject(true);
        option.put("code", code);
        option.put("value", value);
        option.put("type", type);
        return option;
    }

    private static JSONObject cost(String key, String value) {
        JSONObject cost = new JSONObject(true);
        cost.put("key", key);
        cost.put("value", value);
        return cost;
    }
}
