// Stand-in for the backend endpoints of the cart, the confirm-order page, order creation, payment
// and the cashier's gateway (part of the backend stand-in, see BackendServer). The cart lines are
// those addCart (GoodsEndpoints) puts in Store.User.cart: {spu_id, sku_id, num}, to which this
// adds cart_seq and selected. Orders made here go to Store.User.orders. Payment never succeeds by
// itself: preparePay, noticePay and the gateway's trade.pay answer "unpaid" until a test marks the
// order paid with markPaid.
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public final class CartEndpoints {

    /** Code of a refused business request (unknown cart line, short of stock, no address ...). */
    public static final int CODE_FAIL = 1;
    /** Order status of an order waiting to be paid, and of a paid one waiting to ship. */
    public static final int STATUS_UNPAID = 10;
    public static final int STATUS_PAID = 20;

    private static final String SHOP_NAME = "自营";
    /** The regions of an address and of a consignee (each an _id and a _name), in the order the app joins them. */
    static final String[] REGIONS = {"province", "city", "district", "street"};

    private CartEndpoints() {
    }

    public static void register(BackendServer server) {
        Store store = server.store;

        server.on("/v1_cart_search/listGoods", request -> {
            Store.User user = request.requireUser();
            JSONObject data = totals(store, request, user, new JSONObject(true));
            JSONArray valid = new JSONArray();
            JSONArray invalid = new JSONArray();
            // A buyable line of a full-reduction promotion's goods goes in that promotion's one group.
            JSONObject promoted = new JSONObject();
            for (JSONObject line : lines(store, user, request.str("cart_type"))) {
                String promotionId = buyable(store, line) ? promotionOf(store, line.getLongValue("spu_id")) : null;
                JSONObject group = promotionId == null ? null : promoted.getJSONObject(promotionId);
                if (group == null) {
                    group = new JSONObject(true);
                    group.put("activity", promotionId == null ? noActivity() : fullReduction(store, user, request.str("cart_type"), promotionId));
                    group.put("good_list", new JSONArray());
                    (buyable(store, line) ? valid : invalid).add(group);
                    if (promotionId != null) {
                        promoted.put(promotionId, group);
                    }
                }
                group.getJSONArray("good_list").add(row(store, line));
            }
            JSONArray list = new JSONArray();
            if (!valid.isEmpty() || !invalid.isEmpty()) {
                JSONObject cartList = new JSONObject(true);
                cartList.put("valid", valid);
                cartList.put("notbuy", new JSONArray());
                cartList.put("invalid", invalid);
                JSONObject shop = new JSONObject(true);
                shop.put("id", 1);
                shop.put("name", SHOP_NAME);
                shop.put("logo", "");
                shop.put("desc", "");
                shop.put("cart_list", cartList);
                list.add(shop);
            }
            data.put("list", list);
            return data;
        });

        server.on("/v1_cart_operate/optCart", request -> select(store, request, "1"));
        server.on("/v1_cart_operate/cancelCart", request -> select(store, request, "0"));

        server.on("/v1_cart_operate/delCart", request -> {
            Store.User user = request.requireUser();
            List<JSONObject> lines = named(store, user, request.required("请选择商品", "cart_seq", "cartSeq"));
            user.cart.removeAll(lines);
            JSONObject data = new JSONObject(true);
            data.put("num", GoodsEndpoints.cartCount(user));
            BigDecimal total = selectedTotal(store, user, request.str("cart_type"));
            data.put("total_price", money(total));
            data.put("reduced_price", "0.00");
            data.put("vip_price", money(total));
            return data;
        });

        // Removes the named lines, or every line that can no longer be bought when none is named.
        server.on("/v1_cart_operate/clearInvaildCart", request -> {
            Store.User user = request.requireUser();
            String seqs = request.str("cart_seq", "cartSeq");
            List<JSONObject> lines = new ArrayList<>();
            if (seqs == null) {
                for (JSONObject line : lines(store, user, request.str("cart_type"))) {
                    if (!buyable(store, line)) {
                        lines.add(line);
                    }
                }
            } else {
                lines = named(store, user, seqs);
            }
            user.cart.removeAll(lines);
            return new JSONObject();
        });

        server.on("/v1_cart_operate/updateCartNum", request -> {
            Store.User user = request.requireUser();
            JSONArray infos = request.body.getJSONArray("cart_info");
            if (infos == null || infos.isEmpty()) {
                throw new BackendServer.ApiError(BackendServer.CODE_BAD_REQUEST, "请选择商品");
            }
            for (int i = 0; i < infos.size(); i++) {
                JSONObject info = infos.getJSONObject(i);
                JSONObject line = named(store, user, info.getString("cart_seq")).get(0);
                int qty = info.getIntValue("qty");
                JSONObject sku = GoodsEndpoints.sku(store, line.getLongValue("sku_id"));
                if (qty <= 0) {
                    throw new BackendServer.ApiError(CODE_FAIL, "商品数量不能少于1件");
                }
                int limit = sku.getIntValue("purchase_limit_number");
                if (limit > 0 && qty > limit) {
                    throw new BackendServer.ApiError(CODE_FAIL, "超出限购数量，每人限购" + limit + "件");
                }
                if (qty > sku.getIntValue("stock")) {
                    throw new BackendServer.ApiError(CODE_FAIL, "库存不足");
                }
                line.put("num", qty);
            }
            return totals(store, request, user, new JSONObject(true));
        });

        server.on("/v1_order_index/confirmProList", request -> confirm(store, request, false));

        server.on("/coupon/v1/myCoupon/getMatchCoupons", request -> {
            Store.User user = request.requireUser();
            BigDecimal total = decimal(request.str("total_real_price"));
            JSONArray canUse = new JSONArray();
            JSONArray canNotUse = new JSONArray();
            JSONObject best = null;
            for (int i = 0; i < user.coupons.size(); i++) {
                JSONObject coupon = user.coupons.getJSONObject(i);
                if (coupon.getIntValue("status") != 0) {
                    continue;
                }
                JSONObject match = new JSONObject(true);
                match.put("coupon_id", coupon.getLongValue("coupon_id"));
                match.put("my_coupon_seq", coupon.getString("coupon_id"));
                match.put("coupon_name", coupon.getString("name"));
                match.put("coupon_type", 1);
                match.put("quota", coupon.getString("amount"));
                match.put("quota_unit", "元");
                match.put("condition", "满" + coupon.getString("full_amount") + "元可用");
                match.put("use_intro", coupon.getString("name"));
                match.put("begin_time", StartEndpoints.now() - 3600);
                match.put("end_time", StartEndpoints.now() + 30L * 24 * 3600);
                match.put("platform", "全平台");
                if (total.compareTo(decimal(coupon.getString("full_amount"))) >= 0) {
                    match.put("is_best", 0);
                    canUse.add(match);
                    if (best == null || decimal(match.getString("quota")).compareTo(decimal(best.getString("quota"))) > 0) {
                        best = match;
                    }
                } else {
                    canNotUse.add(match);
                }
            }
            if (best != null) {
                best.put("is_best", 1);
            }
            JSONObject data = new JSONObject(true);
            data.put("can_use", canUse);
            data.put("can_not_use", canNotUse);
            return data;
        });

        // Makes the order of the confirm page: the same goods and prices, the coupon marked used,
        // the points taken (the order keeps them), the bought lines out of the cart, a cross-border
        // order's identity kept on the user. It waits to be paid, unless nothing is left to pay.
        server.on("/v1_order_index/addOrder", request -> {
            Store.User user = request.requireUser();
            JSONObject confirm = confirm(store, request, true);
            if (confirm.getJSONObject("consignee") == null) {
                throw new BackendServer.ApiError(CODE_FAIL, "请选择收货地址");
            }
            if (confirm.getIntValue("is_stride") == 1 && (request.str("real_name") == null || request.str("real_identity_card") == null)) {
                throw new BackendServer.ApiError(CODE_FAIL, "跨境商品需实名认证");
            }
            if (confirm.getIntValue("is_stride") == 1) {
                UserEndpoints.keepIdentity(user, request.str("real_name"), request.str("real_identity_card"));
            }
            int payType = request.integer(13, "pay_type");
            JSONObject order = new JSONObject(true);
            String ono = "HW" + System.currentTimeMillis() + store.nextId();
            order.put("ono", ono);
            order.put("status", decimal(confirm.getString("total_pay")).signum() > 0 ? STATUS_UNPAID : STATUS_PAID);
            order.put("pay_type", payType);
            order.put("is_stride", confirm.getIntValue("is_stride"));
            order.put("delivery_mode", request.integer(1, "delivery_mode"));
            order.put("create_time", StartEndpoints.now());
            order.put("total_price", confirm.getString("total_price"));
            order.put("coupon_discount", money(decimal(confirm.getString("coupon_discount"))));
            order.put("marketing_discount", confirm.getString("marketing_discount"));
            order.put("freight", confirm.getString("freight"));
            order.put("use_pay_points_amount", confirm.getLongValue("credit") / 100);
            order.put("credit2money", confirm.getString("credit2money"));
            order.put("total_pay", confirm.getString("total_pay"));
            order.put("total_qty", confirm.getString("total_qty"));
            order.put("consignee", confirm.getJSONObject("consignee"));
            order.put("item_list", confirm.getJSONArray("shop_list").getJSONObject(0).getJSONArray("item_list"));
            order.put("activity", request.body.getJSONObject("activity"));
            user.orders.add(order);
            user.points -= order.getLongValue("use_pay_points_amount");
            String couponSeq = selectedCoupon(request);
            for (int i = 0; i < user.coupons.size(); i++) {
                if (user.coupons.getJSONObject(i).getString("coupon_id").equals(couponSeq)) {
                    user.coupons.getJSONObject(i).put("status", 1);
                }
            }
            if (request.integer(1, "api_type") == 1) {
                user.cart.removeAll(selectedLines(store, user, request.str("cart_type")));
            }
            JSONObject data = new JSONObject(true);
            data.put("ono", ono);
            data.put("order_create_success", 1);
            data.put("payType", payType);
            data.put("total_pay", cents(confirm.getString("total_pay")));
            // Alipay and the cashier (cross-border) pay with what is handed over here; WeChat asks preparePay.
            boolean prepaid = payType == 14 || order.getIntValue("is_stride") == 1;
            data.put("prepay_success", prepaid ? 1 : 0);
            data.put("prepay_info", prepaid ? prepay(server, order, payType, request.token) : null);
            data.put("is_stride", order.getIntValue("is_stride"));
            data.put("group_id", 0);
            data.put("activity", new JSONArray());
            return data;
        });

        server.on("/v1_pay_index/payList", request -> {
            order(request.requireUser(), request);
            JSONArray list = new JSONArray();
            list.add(channel("13", "微信支付"));
            list.add(channel("14", "支付宝"));
            JSONObject data = new JSONObject(true);
            data.put("list", list);
            return data;
        });

        // What the app hands to the pay channel: the Alipay order string for 14, nothing of its own
        // for 13 (the WeChat mini program pays by order number), and the cashier's address, which
        // a cross-border order pays at.
        server.on("/v1_pay_index/preparePay", request -> {
            JSONObject order = order(request.requireUser(), request);
            if (order.getIntValue("status") != STATUS_UNPAID) {
                throw new BackendServer.ApiError(CODE_FAIL, "订单已支付或已关闭");
            }
            int payType = request.integer(0, "pay_type");
            if (payType != 13 && payType != 14) {
                throw new BackendServer.ApiError(CODE_FAIL, "不支持的支付方式");
            }
            return prepay(server, order, payType, request.token);
        });

        // result 1 only for an order a test marked paid; a paid order that reaches the seed's pay
        // lottery draws once (LotteryEndpoints stores the draw on it).
        server.on("/v1_pay_index/noticePay", request -> {
            JSONObject order = order(request.requireUser(), request);
            JSONObject data = new JSONObject(true);
            data.put("result", order.getIntValue("status") == STATUS_PAID ? 1 : 0);
            data.put("ono", order.getString("ono"));
            data.put("amount", cents(order.getString("total_pay")));
            data.put("is_svip", 0);
            data.put("is_lottery_award", LotteryEndpoints.drawable(store, order) ? 1 : 0);
            data.put("suit_order_type", 1);
            data.put("activity", new JSONArray());
            return data;
        });

        // The coupons a paid order gives (the seed's pay_gift_coupons), until they are received.
        server.on("/coupon/v1/coupon/getCouponByCondition", request -> {
            JSONObject order = orderNamed(request.requireUser(), request.required("订单号不能为空", "data_id", "dataId"));
            boolean gives = order.getIntValue("status") == STATUS_PAID && !order.getBooleanValue("gift_received");
            JSONArray infos = new JSONArray();
            JSONArray gifts = store.seed.getJSONArray("pay_gift_coupons");
            for (int i = 0; gives && i < gifts.size(); i++) {
                JSONObject gift = gifts.getJSONObject(i);
                JSONObject info = new JSONObject(true);
                info.put("id", gift.getString("coupon_id"));
                info.put("batch_number", gift.getString("coupon_id"));
                info.put("coupon_name", gift.getString("name"));
                info.put("value", gift.getString("amount"));
                info.put("validity_time", "30天内有效");
                info.put("use_condition", "满" + gift.getString("full_amount") + "元可用");
                info.put("status", 0);
                infos.add(info);
            }
            JSONObject data = new JSONObject(true);
            data.put("give_type", gives ? "1" : "0");
            data.put("total_subtract", "0");
            data.put("caption", gives ? "支付成功，送您" + infos.size() + "张优惠券" : "");
            data.put("coupon_info", infos);
            return data;
        });

        // Receiving them puts them among the user's coupons, once.
        server.on("/coupon/v1/coupon/bulkReceiveCoupon", request -> {
            Store.User user = request.requireUser();
            JSONObject order = orderNamed(user, request.required("订单号不能为空", "data"));
            if (order.getIntValue("status") != STATUS_PAID || order.getBooleanValue("gift_received")) {
                throw new BackendServer.ApiError(CODE_FAIL, "没有可领取的优惠券");
            }
            order.put("gift_received", true);
            JSONArray received = new JSONArray();
            JSONArray gifts = store.seed.getJSONArray("pay_gift_coupons");
            for (int i = 0; i < gifts.size(); i++) {
                JSONObject coupon = BackendServer.copy(gifts.getJSONObject(i));
                coupon.put("coupon_id", store.nextId());
                coupon.put("status", 0);
                user.coupons.add(coupon);
                JSONObject info = new JSONObject(true);
                info.put("my_coupon_seq", coupon.getString("coupon_id"));
                info.put("begin_time", StartEndpoints.now());
                info.put("end_time", StartEndpoints.now() + 30L * 24 * 3600);
                info.put("status", 0);
                received.add(info);
            }
            JSONObject data = new JSONObject(true);
            data.put("num", received.size());
            data.put("type", 2);
            data.put("receive_info", received);
            return data;
        });

        // The cashier's gateway: {method, busiMerNo, content} in, {code, msg, response} out, where
        // response is the JSON text {subCode, subMsg, msgBody}. orderInfoQuery lists the channels;
        // trade.pay reports the trade as waiting for payment until the order is marked paid.
        server.onRaw("/routejson", request -> {
            JSONObject content = JSON.parseObject(request.body.getString("content"));
            JSONObject order = content == null ? null : orderOf(store, content.getString("merOrdrNo"));
            JSONObject response = new JSONObject(true);
            if (order == null) {
                response.put("subCode", "40004");
                response.put("subMsg", "订单不存在");
            } else if ("tellevik.upbc.cashier.trade.orderInfoQuery".equals(request.body.getString("method"))) {
                JSONObject body = new JSONObject(true);
                body.put("amount", order.getString("total_pay"));
                body.put("busiMerName", SHOP_NAME);
                body.put("subject", order.getString("ono"));
                JSONArray types = new JSONArray();
                String[] codes = {"WXPAY", "ALIPAY", "CUPPAY"};
                for (int i = 0; i < codes.length; i++) {
                    JSONObject type = new JSONObject(true);
                    type.put("merPayType", codes[i]);
                    type.put("seq", i + 1);
                    types.add(type);
                }
                body.put("payTypeList", types);
                response.put("subCode", "00000");
                response.put("subMsg", "成功");
                response.put("msgBody", body.toJSONString());
            } else if ("tellevik.upbc.cashier.trade.pay".equals(request.body.getString("method"))) {
                boolean paid = order.getIntValue("status") == STATUS_PAID;
                response.put("subCode", paid ? "00000" : "02");
                response.put("subMsg", paid ? "交易成功，支付成功" : "交易创建，等待买家付款");
                response.put("msgBody", "{}");
            } else {
                response.put("subCode", "40001");
                response.put("subMsg", "不支持的方法");
            }
            JSONObject reply = new JSONObject(true);
            reply.put("code", "00000");
            reply.put("msg", "success");
            reply.put("response", response.toJSONString());
            return reply;
        });
    }

    /** The pay data (PreparePayResultBean) of order for payType; the order remembers its trade. */
    private static JSONObject prepay(BackendServer server, JSONObject order, int payType, String token) {
        String ono = order.getString("ono");
        String tradeNo = "T" + ono;
        order.put("pay_type", payType);
        order.put("trade_no", tradeNo);
        JSONObject data = new JSONObject(true);
        data.put("pay_type", payType);
        data.put("pay_channel", order.getIntValue("is_stride") == 1 ? "chanpay" : payType == 14 ? "alipay" : "wechat");
        data.put("trade_no", tradeNo);
        data.put("status", 0);
        // Unlike the order string the Alipay app SDK takes, which is signed and carries the order
        // as biz_content alongside fields such as app_id and method, this one is unsigned and
        // holds only out_trade_no, total_amount and subject.
        data.put("aliPay", payType == 14
                ? "out_trade_no=" + tradeNo + "&total_amount=" + order.getString("total_pay") + "&subject=" + ono : "");
        data.put("chanpay", server.baseUrl() + "/cashier?token=" + token + "&busiMerNo=HW&merOrdrNo=" + ono + "&gwId=1");
        data.put("ext", "");
        return data;
    }

    /** Marks the order ono of user paid: what the pay channel would report. For tests. */
    public static void markPaid(BackendServer server, Store.User user, String ono) {
        synchronized (server.store) {
            for (int i = 0; i < user.orders.size(); i++) {
                if (ono.equals(user.orders.getJSONObject(i).getString("ono"))) {
                    user.orders.getJSONObject(i).put("status", STATUS_PAID);
                }
            }
        }
    }

    /** The user's cart lines, each given a cart_seq and selected when first seen. */
    static List<JSONObject> lines(Store store, Store.User user) {
        List<JSONObject> lines = new ArrayList<>();
        for (int i = 0; i < user.cart.size(); i++) {
            JSONObject line = user.cart.getJSONObject(i);
            if (!line.containsKey("cart_seq")) {
                line.put("cart_seq", String.valueOf(store.nextId()));
                line.put("selected", "1");
            }
            lines.add(line);
        }
        return lines;
    }

    /**
     * The lines of one cart: "1" the exchange cart, "2" the trial service-station cart, "3" the cross-border cart, any
     * other type the normal cart, which holds the lines added without a cart_type.
     */
    static List<JSONObject> lines(Store store, Store.User user, String cartType) {
        String type = "1".equals(cartType) || "2".equals(cartType) || "3".equals(cartType) ? cartType : "0";
        List<JSONObject> lines = new ArrayList<>();
        for (JSONObject line : lines(store, user)) {
            String lineType = line.getString("cart_type");
            if (type.equals("1".equals(lineType) || "2".equals(lineType) || "3".equals(lineType) ? lineType : "0")) {
                lines.add(line);
            }
        }
        return lines;
    }

    /** The lines named in a comma-separated cart_seq list; an unknown one is refused. */
    static List<JSONObject> named(Store store, Store.User user, String seqs) throws BackendServer.ApiError {
        List<JSONObject> all = lines(store, user);
        List<JSONObject> named = new ArrayList<>();
        for (String seq : seqs.split(",")) {
            JSONObject found = null;
            for (JSONObject line : all) {
                if (line.getString("cart_seq").equals(seq.trim())) {
                    found = line;
                }
            }
            if (found == null) {
                throw new BackendServer.ApiError(CODE_FAIL, "购物车商品不存在");
            }
            named.add(found);
        }
        return named;
    }

    static List<JSONObject> selectedLines(Store store, Store.User user, String cartType) {
        List<JSONObject> selected = new ArrayList<>();
        for (JSONObject line : lines(store, user, cartType)) {
            if ("1".equals(line.getString("selected")) && buyable(store, line)) {
                selected.add(line);
            }
        }
        return selected;
    }

    /** A line can be bought while its goods is on sale and its sku has stock. */
    static boolean buyable(Store store, JSONObject line) {
        JSONObject goods = store.goods(line.getLongValue("spu_id"));
        JSONObject sku = GoodsEndpoints.sku(store, line.getLongValue("sku_id"));
        return goods != null && sku != null && goods.getIntValue("is_sell_out") == 0 && sku.getIntValue("stock") > 0;
    }

    static BigDecimal selectedTotal(Store store, Store.User user, String cartType) {
        BigDecimal total = BigDecimal.ZERO;
        for (JSONObject line : selectedLines(store, user, cartType)) {
            JSONObject sku = GoodsEndpoints.sku(store, line.getLongValue("sku_id"));
            total = total.add(decimal(sku.getString("selling_price")).multiply(BigDecimal.valueOf(line.getIntValue("num"))));
        }
        return total;
    }

    /** The totals every cart reply carries, for the selected buyable lines of the request's cart. */
    static JSONObject totals(Store store, BackendServer.Request request, Store.User user, JSONObject data) {
        String cartType = request.str("cart_type");
        int num = 0;
        for (JSONObject line : selectedLines(store, user, cartType)) {
            num += line.getIntValue("num");
        }
        BigDecimal total = selectedTotal(store, user, cartType);
        JSONArray activities = new JSONArray();
        BigDecimal reduced = fullReductions(store, user, cartType, activities);
        data.put("total_price", money(total));
        data.put("current_price", money(total.subtract(reduced)));
        data.put("reduced_price", money(reduced));
        data.put("coupon_price", "0.00");
        data.put("num", String.valueOf(num));
        data.put("exchange_score", 0);
        data.put("total_worth_val", "0");
        data.put("activity", activities);
        data.put("gifts", new JSONArray());
        return data;
    }

    private static JSONObject select(Store store, BackendServer.Request request, String selected) throws BackendServer.ApiError {
        Store.User user = request.requireUser();
        for (JSONObject line : named(store, user, request.required("请选择商品", "cart_seq", "cartSeq"))) {
            line.put("selected", selected);
        }
        return totals(store, request, user, new JSONObject(true));
    }

    private static JSONObject noActivity() {
        JSONObject activity = new JSONObject(true);
        activity.put("activity_id", 0);
        activity.put("activity_type", "");
        activity.put("label_name", "");
        activity.put("privilege", "");
        activity.put("copywriting", "");
        return activity;
    }

    /** The id of the seed's full-reduction promotion (goods_search.promotions) that spuId takes part in, or null. */
    private static String promotionOf(Store store, long spuId) {
        JSONObject promotions = store.seed.getJSONObject("goods_search").getJSONObject("promotions");
        for (String id : promotions.keySet()) {
            JSONArray spuIds = promotions.getJSONObject(id).getJSONArray("spu_ids");
            for (int i = 0; spuIds != null && i < spuIds.size(); i++) {
                if (spuIds.getLongValue(i) == spuId) {
                    return id;
                }
            }
        }
        return null;
    }

    /**
     * The activities (fullReduction) of the promotions the cart's buyable lines take part in, added to
     * activities, and what those whose full_amount is reached take off together.
     */
    static BigDecimal fullReductions(Store store, Store.User user, String cartType, JSONArray activities) {
        BigDecimal reduced = BigDecimal.ZERO;
        List<String> ids = new ArrayList<>();
        for (JSONObject line : lines(store, user, cartType)) {
            String id = buyable(store, line) ? promotionOf(store, line.getLongValue("spu_id")) : null;
            if (id != null && !ids.contains(id)) {
                ids.add(id);
                JSONObject activity = fullReduction(store, user, cartType, id);
                activities.add(activity);
                reduced = reduced.add(decimal(activity.getString("full_cut_price")));
            }
        }
        return reduced;
    }

    /**
     * The cart group's activity of promotion id: its name, rule and dates (as getPromotionsInfo
     * gives them), whether the selected buyable lines of its goods reach its full_amount, and what
     * it then takes off (full_cut_price, its reduce_amount).
     */
    private static JSONObject fullReduction(Store store, Store.User user, String cartType, String id) {
        JSONObject promotion = store.seed.getJSONObject("goods_search").getJSONObject("promotions").getJSONObject(id);
        BigDecimal total = BigDecimal.ZERO;
        for (JSONObject line : selectedLines(store, user, cartType)) {
            if (id.equals(promotionOf(store, line.getLongValue("spu_id")))) {
                JSONObject sku = GoodsEndpoints.sku(store, line.getLongValue("sku_id"));
                total = total.add(decimal(sku.getString("selling_price")).multiply(BigDecimal.valueOf(line.getIntValue("num"))));
            }
        }
        BigDecimal missing = decimal(promotion.getString("full_amount")).subtract(total);
        long now = StartEndpoints.now();
        JSONObject activity = new JSONObject(true);
        activity.put("activity_id", Long.parseLong(id));
        activity.put("activity_type", promotion.getString("promotions_type"));
        activity.put("label_name", promotion.getString("name"));
        activity.put("is_buy_full", missing.signum() <= 0 ? 1 : 0);
        activity.put("full_cut_price", missing.signum() <= 0 ? promotion.getString("reduce_amount") : "0.00");
        activity.put("privilege", missing.signum() <= 0 ? "已满" + promotion.getString("full_amount") + "元"
                : "还差" + money(missing) + "元");
        activity.put("copywriting", promotion.getString("description"));
        activity.put("start_time", now - 3600);
        activity.put("end_time", now + promotion.getLongValue("lasts"));
        activity.put("current_time", now);
        return activity;
    }

    /** One cart row (ShoppingCartGoodsBean.GoodListBean) of line. */
    private static JSONObject row(Store store, JSONObject line) {
        JSONObject goods = store.goods(line.getLongValue("spu_id"));
        JSONObject sku = GoodsEndpoints.sku(store, line.getLongValue("sku_id"));
        JSONObject row = new JSONObject(true);
        row.put("cart_seq", line.getString("cart_seq"));
        row.put("spu_id", line.getLongValue("spu_id"));
        row.put("sku_id", line.getLongValue("sku_id"));
        row.put("goods_name", goods.getString("goods_name"));
        row.put("image_url", goods.getString("img_url"));
        row.put("selling_price", sku.getString("selling_price"));
        row.put("marketing_price", sku.getString("marking_price"));
        row.put("vip_price", goods.getString("vip_price"));
        row.put("agency_price", goods.getString("agent_price"));
        row.put("qty", line.getIntValue("num"));
        row.put("selected", line.getString("selected"));
        row.put("stock_number", sku.getIntValue("stock"));
        row.put("is_not_stock", sku.getIntValue("stock") > 0 ? 0 : 1);
        row.put("is_listing", goods.getIntValue("is_sell_out") == 0 ? 1 : 0);
        row.put("is_self_support", goods.getIntValue("is_self_support"));
        row.put("is_stride", goods.getIntValue("is_stride"));
        row.put("is_see", 1);
        row.put("is_has_activity", 0);
        row.put("exchange_score", 0);
        row.put("worth_value", 0);
        row.put("sku_spec_copy", specs(sku));
        return row;
    }

    private static JSONArray specs(JSONObject sku) {
        JSONObject spec = new JSONObject(true);
        spec.put("spec_name", "规格");
        spec.put("spec_value", sku.getString("spec"));
        JSONArray specs = new JSONArray();
        specs.add(spec);
        return specs;
    }

    /**
     * The confirm page (OrderConfirmBean) of a purchase: the selected cart lines (api_type 1) or
     * sku_id × qty (api_type 2), the chosen or default address, the cart's full reductions, the chosen coupon,
     * the points asked for (credit, in hundredths; a page that asks none gets all it may use, an order none),
     * free freight.
     */
    static JSONObject confirm(Store store, BackendServer.Request request, boolean ordering) throws BackendServer.ApiError {
        Store.User user = request.requireUser();
        List<JSONObject> lines = new ArrayList<>();
        if (request.integer(1, "api_type") == 2) {
            JSONObject sku = GoodsEndpoints.sku(store, request.integer(0, "sku_id"));
            if (sku == null) {
                throw new BackendServer.ApiError(CODE_FAIL, "商品不存在");
            }
            JSONObject line = new JSONObject(true);
            line.put("spu_id", sku.getLongValue("spu_id"));
            line.put("sku_id", sku.getLongValue("sku_id"));
            line.put("num", Math.max(1, request.integer(1, "qty")));
            lines.add(line);
        } else {
            lines = selectedLines(store, user, request.str("cart_type"));
        }
        if (lines.isEmpty()) {
            throw new BackendServer.ApiError(CODE_FAIL, "请选择要结算的商品");
        }
        JSONArray items = new JSONArray();
        BigDecimal total = BigDecimal.ZERO;
        int qty = 0;
        // Only an order of new goods alone may be picked up by the buyer.
        int allNew = 1;
        // The cross-border cart (3) or a cross-border goods needs the buyer's real name, which the order form carries.
        int stride = "3".equals(request.str("cart_type")) ? 1 : 0;
        for (JSONObject line : lines) {
            JSONObject goods = store.goods(line.getLongValue("spu_id"));
            allNew &= goods.getIntValue("is_new_goods");
            stride |= goods.getIntValue("is_stride");
            JSONObject sku = GoodsEndpoints.sku(store, line.getLongValue("sku_id"));
            int num = line.getIntValue("num");
            if (num > sku.getIntValue("stock")) {
                throw new BackendServer.ApiError(CODE_FAIL, goods.getString("goods_name") + "库存不足");
            }
            BigDecimal price = decimal(sku.getString("selling_price"));
            JSONObject item = new JSONObject(true);
            item.put("spu_id", line.getLongValue("spu_id"));
            item.put("sku_id", line.getLongValue("sku_id"));
            item.put("goods_name", goods.getString("goods_name"));
            item.put("pic_url", goods.getString("img_url"));
            item.put("price", money(price));
            item.put("initial_price", sku.getString("marking_price"));
            item.put("real_price", money(price.multiply(BigDecimal.valueOf(num))));
            item.put("qty", num);
            item.put("enable", 1);
            item.put("is_self_support", goods.getIntValue("is_self_support"));
            item.put("sku_spec", specs(sku));
            item.put("goods_tag", new JSONArray());
            items.add(item);
            total = total.add(price.multiply(BigDecimal.valueOf(num)));
            qty += num;
        }
        BigDecimal discount = BigDecimal.ZERO;
        String couponSeq = selectedCoupon(request);
        if (couponSeq != null) {
            JSONObject coupon = null;
            for (int i = 0; i < user.coupons.size(); i++) {
                JSONObject candidate = user.coupons.getJSONObject(i);
                if (candidate.getString("coupon_id").equals(couponSeq) && candidate.getIntValue("status") == 0) {
                    coupon = candidate;
                }
            }
            if (coupon == null || total.compareTo(decimal(coupon.getString("full_amount"))) < 0) {
                throw new BackendServer.ApiError(CODE_FAIL, "优惠券不可用");
            }
            discount = decimal(coupon.getString("amount"));
        }
        // The cart's reached full reductions; not those of goods bought at once or in an activity.
        BigDecimal reduced = request.integer(1, "api_type") == 1 && request.body.get("activity") == null
                ? fullReductions(store, user, request.str("cart_type"), new JSONArray()) : BigDecimal.ZERO;
        BigDecimal pay = total.subtract(reduced).subtract(discount);
        // A point pays ¥1 of ordinary goods (not cross-border, activity or exchange orders), up to what is left to pay.
        long usable = stride == 1 || request.body.get("activity") != null || request.integer(1, "api_type") > 2
                ? 0 : Math.min(user.points, pay.longValue());
        long used = Math.max(0, Math.min(usable, request.str("credit") != null ? request.integer(0, "credit") / 100 : ordering ? 0 : usable));
        pay = pay.subtract(BigDecimal.valueOf(used));

        JSONObject shop = new JSONObject(true);
        shop.put("shop_id", 1);
        shop.put("shop_name", SHOP_NAME);
        shop.put("item_list", items);
        shop.put("gift_list", new JSONArray());
        shop.put("coupon_list", new JSONArray());
        shop.put("marketing_list", new JSONArray());
        shop.put("select_coupon_list", new JSONArray());
        shop.put("mem_msg", "");
        shop.put("shop_total_price", money(total));
        shop.put("shop_total_qty", String.valueOf(qty));
        shop.put("shop_freight", "0.00");
        JSONArray shops = new JSONArray();
        shops.add(shop);

        JSONArray channels = new JSONArray();
        int payType = request.integer(0, "pay_type");
        channels.add(payChannel(13, "微信支付", payType));
        channels.add(payChannel(14, "支付宝", payType));

        JSONArray detail = new JSONArray();
        detail.add(cost("商品金额", "¥" + money(total)));
        detail.add(cost("运费", "¥0.00"));
        if (reduced.signum() > 0) {
            detail.add(cost("满减", "-¥" + money(reduced)));
        }
        detail.add(cost("优惠券", "-¥" + money(discount)));
        if (used > 0) {
            detail.add(cost("积分抵扣", "-¥" + money(BigDecimal.valueOf(used))));
        }

        JSONObject data = new JSONObject(true);
        data.put("consignee", consignee(user, request.integer(0, "address_id")));
        data.put("shop_list", shops);
        data.put("pay_channel_list", channels);
        data.put("pay_detail", detail);
        data.put("total_price", money(total));
        data.put("total_real_price", money(total));
        data.put("calculated_amount", money(pay));
        // Empty until a coupon is chosen: the page then matches the user's coupons first.
        data.put("coupon_discount", couponSeq == null ? "" : money(discount));
        data.put("marketing_discount", money(reduced));
        data.put("freight", "0.00");
        data.put("freight_discount", "0.00");
        data.put("total_pay", money(pay));
        data.put("total_qty", String.valueOf(qty));
        // The coupon row shows while the user holds an unused coupon (or one is chosen).
        int hasCoupon = couponSeq == null ? 0 : 1;
        for (int i = 0; i < user.coupons.size(); i++) {
            hasCoupon |= user.coupons.getJSONObject(i).getIntValue("status") == 0 ? 1 : 0;
        }
        data.put("is_has_coupon", hasCoupon);
        data.put("credit", used * 100);
        data.put("max_credit", String.valueOf(usable * 100));
        data.put("credit2money", money(BigDecimal.valueOf(used)));
        data.put("is_use_credit", used > 0 ? 1 : 0);
        data.put("pay_points", user.points);
        data.put("max_pay_points", "0");
        data.put("paypoints2money", "0.00");
        data.put("is_use_pay_point", 0);
        data.put("is_all_new_product", allNew);
        data.put("enable", 1);
        data.put("is_stride", stride);
        data.putAll(UserEndpoints.identity(user));
        data.put("activity_type", "");
        data.put("worth_value", "0");
        return data;
    }

    /** The address of addressId, else the default one, else the first; null when there is none. */
    private static JSONObject consignee(Store.User user, long addressId) {
        JSONObject chosen = null;
        for (int i = 0; i < user.addresses.size(); i++) {
            JSONObject address = user.addresses.getJSONObject(i);
            if (addressId != 0 ? address.getLongValue("address_id") == addressId
                    : chosen == null || address.getIntValue("is_default") == 1) {
                chosen = address;
            }
        }
        return chosen == null ? null : consignee(chosen);
    }

    /** The consignee (AddressBean) of an address: the regions it was saved with, and its detail. */
    static JSONObject consignee(JSONObject address) {
        JSONObject consignee = new JSONObject(true);
        consignee.put("address_id", address.getLongValue("address_id"));
        consignee.put("name", address.getString("name"));
        consignee.put("mobile", address.getString("mobile"));
        consignee.put("tel", address.getString("mobile"));
        for (String region : REGIONS) {
            consignee.put(region + "_id", address.getLongValue(region + "_id"));
            consignee.put(region + "_name", address.getOrDefault(region + "_name", ""));
        }
        consignee.put("address", address.getString("address"));
        consignee.put("is_valid", true);
        return consignee;
    }

    private static String selectedCoupon(BackendServer.Request request) {
        JSONArray coupons = request.body.getJSONArray("select_coupon_list");
        if (coupons == null || coupons.isEmpty()) {
            return null;
        }
        String seq = coupons.getJSONObject(0).getString("my_coupon_seq");
        return seq == null || seq.isEmpty() || "0".equals(seq) ? null : seq;
    }

    /** The user's order named by ono; unknown orders are refused. */
    private static JSONObject order(Store.User user, BackendServer.Request request) throws BackendServer.ApiError {
        return orderNamed(user, request.required("订单号不能为空", "ono"));
    }

    static JSONObject orderNamed(Store.User user, String ono) throws BackendServer.ApiError {
        for (int i = 0; i < user.orders.size(); i++) {
            if (ono.equals(user.orders.getJSONObject(i).getString("ono"))) {
                return user.orders.getJSONObject(i);
            }
        }
        throw new BackendServer.ApiError(CODE_FAIL, "订单不存在");
    }

    private static JSONObject orderOf(Store store, String ono) {
        for (Store.User user : store.usersByPhone.values()) {
            for (int i = 0; i < user.orders.size(); i++) {
                if (user.orders.getJSONObject(i).getString("ono").equals(ono)) {
                    return user.orders.getJSONObject(i);
                }
            }
        }
        return null;
    }

    private static JSONObject channel(String payType, String name) {
        JSONObject channel = new JSONObject(true);
        channel.put("pay_type", payType);
        channel.put("channel_name", name);
        return channel;
    }

    private static JSONObject payChannel(int payType, String name, int selected) {
        JSONObject channel = new JSONObject(true);
        channel.put("pay_type", payType);
        channel.put("channel_name", name);
        channel.put("is_select", payType == selected ? "1" : "0");
        channel.put("selectPay", payType == selected ? 1 : 0);
        return channel;
    }

    private static JSONObject cost(String key, String value) {
        JSONObject cost = new JSONObject(true);
        cost.put("key", key);
        cost.put("value", value);
        return cost;
    }

    static BigDecimal decimal(String text) {
        try {
            return text == null || text.isEmpty() ? BigDecimal.ZERO : new BigDecimal(text);
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    static String money(BigDecimal value) {
        return value.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    private static int cents(String money) {
        return decimal(money).movePointRight(2).intValue();
    }
}
