// Stand-in for the backend endpoints of the sales screens (part of the backend stand-in, see
// BackendServer): flash sale (/goods/v1/marketing/spike/banner, /v1_activity_seckill/{getTabActNum,
// seckillList}), presale (/goods/v1/marketing/presell/{tab,list}), new products
// (/goods/v1/marketing/new/{goods,banner}) and bargains (/v1_activity_bargain/{bargainlist,
// rotationChart,sponsorBargain,detail,myBargainList,recommend}), and these activities on the goods
// detail and in the order confirmation and order (wrapped). Sessions and activities come from
// the seed's "marketing_sale" key, their times in seconds from the server's start. A bargain's
// sponsor makes the first cut; each other user who opens it makes one more; every cut takes an
// equal share of what is left above the lowest price, so the last allowed cut reaches it.
// JSON keys are those of the seckill, presale, newstart and bargain beans.
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

public final class MarketingSaleEndpoints {

    public static final int CODE_FAIL = 1;
    /** Seckill session and presale states as the list forms ask for them. */
    static final int RUNNING = 4, COMING = 3, ENDED = 2;
    /** States of a user's bargain (MyCutPriceAdapter): cutting, paid, to pay, expired, at the lowest price. */
    static final int CUTTING = 1, PAID = 2, TO_PAY = 3, EXPIRED = 4, LOWEST = 6;

    private MarketingSaleEndpoints() {
    }

    public static void register(BackendServer server) {
        Store store = server.store;
        JSONObject seed = store.seed.getJSONObject("marketing_sale");
        long start = StartEndpoints.now();
        // Every bargain started, in order: apply_id, user, activity, price, end_time, cuts [{user, price, time}], ono.
        List<JSONObject> applies = new ArrayList<>();

        server.on("/goods/v1/marketing/spike/banner", request -> StartEndpoints.list(BackendServer.copy(seed.getJSONArray("spike_banner"))));
        server.on("/goods/v1/marketing/new/banner", request -> StartEndpoints.list(BackendServer.copy(seed.getJSONArray("new_banner"))));

        server.on("/v1_activity_seckill/getTabActNum", request -> {
            JSONObject data = new JSONObject(true);
            data.put("running", sessions(seed, "seckill", start, RUNNING).size());
            data.put("begin_in", sessions(seed, "seckill", start, COMING).size());
            data.put("ongoing", sessions(seed, "seckill", start, ENDED).size());
            return data;
        });

        server.on("/v1_activity_seckill/seckillList", request -> {
            int status = request.integer(RUNNING, "status");
            JSONArray list = new JSONArray();
            for (JSONObject session : page(request, sessions(seed, "seckill", start, status))) {
                JSONObject row = new JSONObject(true);
                row.put("id", session.getIntValue("id"));
                row.put("seckill_name", session.getString("seckill_name"));
                row.put("start_time", start + session.getLongValue("start"));
                row.put("end_time", start + session.getLongValue("end"));
                row.put("now", StartEndpoints.now());
                row.put("status", status);
                row.put("show_countdown", 1);
                row.put("show_stock_bar", 1);
                JSONArray spu = new JSONArray();
                for (Object spuId : session.getJSONArray("spu")) {
                    JSONObject item = goods(store, ((Number) spuId).longValue(), session, "seckill");
                    item.put("spu_first_sku_id", item.get("sku_id"));
                    item.put("saled_ratio", session.getIntValue("sold"));
                    int key = status == COMING ? 3 : status == ENDED ? 4 : item.getIntValue("stock") > 0 ? 1 : 5;
                    JSONObject state = new JSONObject(true);
                    state.put("key", key);
                    state.put("value", new String[]{"", "抢购中", "疯抢中", "即将开始", "已结束", "已抢光"}[key]);
                    item.put("status", state);
                    spu.add(item);
                }
                row.put("spu", spu);
                list.add(row);
            }
            return pageData(request, list, sessions(seed, "seckill", start, status).size());
        });

        server.on("/goods/v1/marketing/presell/tab", request -> {
            JSONObject data = new JSONObject(true);
            data.put("running", sessions(seed, "presell", start, RUNNING).size());
            data.put("begin_in", sessions(seed, "presell", start, COMING).size());
            return data;
        });

        server.on("/goods/v1/marketing/presell/list", request -> {
            int status = request.integer(RUNNING, "status");
            JSONArray list = new JSONArray();
            for (JSONObject presell : page(request, sessions(seed, "presell", start, status))) {
                JSONObject row = new JSONObject(true);
                row.put("id", presell.getIntValue("id"));
                row.put("name", presell.getString("name"));
                row.put("start_time", start + presell.getLongValue("start"));
                row.put("end_time", start + presell.getLongValue("end"));
                row.put("current_time", StartEndpoints.now());
                row.put("status", status);
                row.put("status_name", status == RUNNING ? "预售中" : "即将开始");
                row.put("show_countdown", 1);
                JSONArray spu = new JSONArray();
                for (Object spuId : presell.getJSONArray("spu")) {
                    JSONObject item = goods(store, ((Number) spuId).longValue(), presell, "full_presell");
                    item.put("marketing_stock", item.getIntValue("stock"));
                    item.put("marketing_org_stock", item.getIntValue("stock"));
                    spu.add(item);
                }
                row.put("spu", spu);
                list.add(row);
            }
            return pageData(request, list, sessions(seed, "presell", start, status).size());
        });

        // The catalogue's new goods, newest (highest spu id) first.
        server.on("/goods/v1/marketing/new/goods", request -> {
            List<JSONObject> fresh = new ArrayList<>();
            for (int i = store.goods().size() - 1; i >= 0; i--) {
                JSONObject goods = store.goods().getJSONObject(i);
                if (goods.getIntValue("is_new_goods") == 1) {
                    fresh.add(BackendServer.copy(goods));
                }
            }
            return pageData(request, new JSONArray(new ArrayList<>(page(request, fresh))), fresh.size());
        });

        server.on("/v1_activity_bargain/bargainlist", request -> {
            Store.User user = request.user;
            JSONArray activities = seed.getJSONArray("bargain");
            List<JSONObject> rows = new ArrayList<>();
            for (int i = 0; i < activities.size(); i++) {
                JSONObject activity = activities.getJSONObject(i);
                JSONObject goods = store.goods(activity.getLongValue("spu_id"));
                JSONObject mine = null;
                int joined = 0;
                for (JSONObject apply : applies) {
                    if (apply.getIntValue("activity_id") == activity.getIntValue("activity_id")) {
                        joined++;
                        mine = user != null && apply.getLongValue("user") == user.id ? apply : mine;
                    }
                }
                int status = mine == null ? 0 : status(user, mine);
                // The list's own codes: 1 cutting, 2 to pay, 3 failed (expired), 6 at the lowest price, 0 none to go on with.
                int listStatus = status == TO_PAY ? 2 : status == EXPIRED ? 3 : status == PAID ? 0 : status;
                JSONObject row = new JSONObject(true);
                row.put("activity_id", activity.getIntValue("activity_id"));
                row.put("activity_type", "bargain");
                row.put("spu_id", goods.getLongValue("spu_id"));
                row.put("pay_sku_id", goods.getLongValue("sku_id"));
                row.put("goods_name", goods.getString("goods_name"));
                row.put("img_url", goods.getString("img_url"));
                row.put("marking_price", goods.getString("marking_price"));
                row.put("original_price", goods.getString("selling_price"));
                row.put("min_price", activity.getString("min_price"));
                row.put("marketing_price", mine == null ? goods.getString("selling_price") : mine.getString("price"));
                row.put("bargain_num", joined);
                row.put("cheat_num", 0);
                row.put("stock", goods.getIntValue("stock"));
                row.put("apply_id", mine == null ? 0 : mine.getIntValue("apply_id"));
                row.put("status", listStatus);
                row.put("status_name", statusName(listStatus == 0 ? 0 : status));
                row.put("ono", mine == null ? null : mine.getString("ono"));
                rows.add(row);
            }
            return pageData(request, new JSONArray(new ArrayList<>(page(request, rows))), rows.size());
        });

        // The latest cuts of all bargains, newest first.
        server.on("/v1_activity_bargain/rotationChart", request -> {
            List<JSONObject> cuts = new ArrayList<>();
            for (JSONObject apply : applies) {
                for (Object cut : apply.getJSONArray("cuts")) {
                    JSONObject entry = new JSONObject(true);
                    entry.put("nickname", ((JSONObject) cut).getString("nickname"));
                    entry.put("img_url", "");
                    entry.put("bargain_time", ((JSONObject) cut).getLongValue("time"));
                    entry.put("now", StartEndpoints.now());
                    cuts.add(entry);
                }
            }
            cuts.sort((a, b) -> Long.compare(b.getLongValue("bargain_time"), a.getLongValue("bargain_time")));
            return StartEndpoints.list(new JSONArray(new ArrayList<>(cuts.subList(0, Math.min(cuts.size(), Math.max(1, request.integer(10, "limit")))))));
        });

        // Starts the user's bargain on the activity (or returns the one still running) with the first cut.
        server.on("/v1_activity_bargain/sponsorBargain", request -> {
            Store.User user = request.requireUser();
            JSONObject activity = bargainActivity(seed, request.integer(0, "activity_id"), request.integer(0, "spu_id"));
            if (activity == null) {
                throw new BackendServer.ApiError(CODE_FAIL, "砍价活动不存在");
            }
            JSONObject data = new JSONObject(true);
            for (JSONObject apply : applies) {
                int status = status(user, apply);
                if (apply.getLongValue("user") == user.id && apply.getIntValue("activity_id") == activity.getIntValue("activity_id")
                        && (status == CUTTING || status == LOWEST)) {
                    data.put("apply_id", apply.getIntValue("apply_id"));
                    return data;
                }
            }
            JSONObject goods = store.goods(activity.getLongValue("spu_id"));
            JSONObject apply = new JSONObject(true);
            apply.put("apply_id", (int) store.nextId());
            apply.put("user", user.id);
            apply.put("activity_id", activity.getIntValue("activity_id"));
            apply.put("price", goods.getString("selling_price"));
            apply.put("min_price", activity.getString("min_price"));
            apply.put("end_time", StartEndpoints.now() + activity.getLongValue("hours") * 3600);
            apply.put("cuts", new JSONArray());
            cut(seed, apply, user);
            applies.add(apply);
            data.put("apply_id", apply.getIntValue("apply_id"));
            return data;
        });

        // A user other than the sponsor who opens a bargain that can still be cut makes one cut.
        server.on("/v1_activity_bargain/detail", request -> {
            Store.User viewer = request.requireUser();
            JSONObject apply = apply(applies, request.integer(0, "apply_id"));
            Store.User sponsor = sponsor(store, apply);
            boolean helped = false;
            for (Object cut : apply.getJSONArray("cuts")) {
                helped |= ((JSONObject) cut).getLongValue("user") == viewer.id;
            }
            if (viewer != sponsor && !helped && status(sponsor, apply) == CUTTING) {
                cut(seed, apply, viewer);
            }
            JSONObject activity = bargainActivity(seed, apply.getIntValue("activity_id"), 0);
            JSONObject goods = store.goods(activity.getLongValue("spu_id"));
            BigDecimal original = CartEndpoints.decimal(goods.getString("selling_price"));
            BigDecimal price = CartEndpoints.decimal(apply.getString("price"));
            String mine = "0.00";
            JSONArray cuts = new JSONArray();
            for (int i = apply.getJSONArray("cuts").size() - 1; i >= 0; i--) {
                JSONObject cut = apply.getJSONArray("cuts").getJSONObject(i);
                mine = cut.getLongValue("user") == viewer.id ? cut.getString("price") : mine;
                JSONObject row = new JSONObject(true);
                row.put("nickname", cut.getString("nickname"));
                row.put("img_url", "");
                row.put("remark", i == 0 ? "发起砍价" : "帮砍一刀");
                row.put("price", cut.getString("price"));
                cuts.add(row);
            }
            JSONObject info = new JSONObject(true);
            info.put("apply_id", apply.getIntValue("apply_id"));
            info.put("activity_id", activity.getIntValue("activity_id"));
            info.put("activity_type", "bargain");
            info.put("spu_id", goods.getLongValue("spu_id"));
            info.put("sku_id", goods.getLongValue("sku_id"));
            info.put("original_price", CartEndpoints.money(original));
            info.put("market_price", CartEndpoints.money(price));
            info.put("bargain_price", CartEndpoints.money(price));
            info.put("min_price", activity.getString("min_price"));
            info.put("cif_price", CartEndpoints.money(original.subtract(price)));
            info.put("price", mine);
            info.put("welcome", "好友帮砍，价格更低|砍到最低价即可购买");
            info.put("end_time", apply.getLongValue("end_time"));
            info.put("now", StartEndpoints.now());
            JSONObject goodsInfo = new JSONObject(true);
            for (String key : new String[]{"goods_name", "img_url", "marking_price", "is_self_support"}) {
                goodsInfo.put(key, goods.get(key));
            }
            goodsInfo.put("is_stride", 0);
            JSONObject list = StartEndpoints.list(cuts);
            list.put("bargain_num", cuts.size() - 1);
            JSONObject data = new JSONObject(true);
            data.put("bargain_info", info);
            data.put("goods_info", goodsInfo);
            data.put("bargain_list", list);
            return data;
        });

        // Tab 0 all, 1 cutting (or cut to the lowest price), 2 to pay, 3 paid, 4 expired; newest first, ten a page.
        server.on("/v1_activity_bargain/myBargainList", request -> {
            Store.User user = request.requireUser();
            int tab = request.integer(0, "status");
            int[][] tabs = {{}, {CUTTING, LOWEST}, {TO_PAY}, {PAID}, {EXPIRED}};
            if (tab < 0 || tab >= tabs.length) {
                throw new BackendServer.ApiError(CODE_FAIL, "状态不存在");
            }
            List<JSONObject> rows = new ArrayList<>();
            for (int i = applies.size() - 1; i >= 0; i--) {
                JSONObject apply = applies.get(i);
                int status = status(user, apply);
                boolean shown = tab == 0;
                for (int wanted : tabs[tab]) {
                    shown |= wanted == status;
                }
                if (apply.getLongValue("user") != user.id || !shown) {
                    continue;
                }
                JSONObject activity = bargainActivity(seed, apply.getIntValue("activity_id"), 0);
                JSONObject goods = store.goods(activity.getLongValue("spu_id"));
                JSONObject row = new JSONObject(true);
                row.put("apply_id", apply.getIntValue("apply_id"));
                row.put("activity_id", activity.getIntValue("activity_id"));
                row.put("activity_type", "bargain");
                for (String key : new String[]{"spu_id", "sku_id", "goods_name", "img_url", "is_self_support"}) {
                    row.put(key, goods.get(key));
                }
                row.put("shop_name", "自营");
                row.put("status", status);
                row.put("status_name", statusName(status));
                row.put("spec", "");
                row.put("is_stride", 0);
                row.put("original_price", goods.getString("selling_price"));
                row.put("min_price", activity.getString("min_price"));
                row.put("marketing_price", apply.getString("price"));
                row.put("bargain_num", apply.getJSONArray("cuts").size() - 1);
                row.put("ono", apply.getString("ono"));
                rows.add(row);
            }
            return pageData(request, new JSONArray(new ArrayList<>(page(request, rows))), rows.size());
        });

        // A goods opened in one of the seed's activities (named by type and id, or by id alone as the
        // presale list opens it) shows that activity: its times, the sale price of the current sku
        // (the presale's also as the deposit, shop_price) and, for a bargain, the user's own bargain.
        BackendServer.Handler goodsDetail = server.handlers.get("/v1_goods_detail/index");
        server.on("/v1_goods_detail/index", request -> {
            JSONObject detail = (JSONObject) goodsDetail.handle(request);
            long spuId = detail.getLongValue("spu_id");
            String type = request.str("activity_type");
            int activityId = request.integer(0, "activity_id");
            JSONObject sale = sale(seed, type, activityId, spuId);
            JSONObject bargain = type == null || "bargain".equals(type) ? bargainActivity(seed, activityId, -1) : null;
            bargain = bargain != null && bargain.getLongValue("spu_id") == spuId ? bargain : null;
            JSONObject shown = sale != null ? sale : bargain;
            if (shown == null) {
                return detail;
            }
            JSONObject activity = detail.getJSONObject("activity");
            JSONObject sku = detail.getJSONObject("curr_goods_sku");
            activity.put("activity_type", sale != null ? sale.getString("activity_type") : "bargain");
            activity.put("activity_id", activityId);
            activity.put("name", sale != null ? sale.getString(sale.containsKey("name") ? "name" : "seckill_name") : "砍价");
            activity.put("start_time", start + shown.getLongValue("start"));
            activity.put("end_time", start + shown.getLongValue("end"));
            activity.put("show_countdown", 1);
            if (sale != null) {
                String price = CartEndpoints.money(CartEndpoints.decimal(sku.getString("selling_price")).multiply(new BigDecimal(sale.getString("rate"))));
                sku.put("selling_price", price);
                if ("full_presell".equals(sale.getString("activity_type"))) {
                    activity.put("esti_delivery_time", start + sale.getLongValue("end"));
                    sku.put("shop_price", price);
                }
                return detail;
            }
            JSONObject mine = null;
            for (JSONObject apply : applies) {
                if (request.user != null && apply.getLongValue("user") == request.user.id && apply.getIntValue("activity_id") == activityId) {
                    mine = apply;
                }
            }
            // The goods page's codes: 0 start one, 1 cutting, 6 at the lowest price, 2 bought (its order), 5 sold out.
            int status = mine == null ? 0 : status(request.user, mine);
            status = sku.getIntValue("stock_number") <= 0 ? 5 : status == TO_PAY || status == PAID ? 2 : status == EXPIRED ? 0 : status;
            sku.put("bargain_status", status);
            sku.put("apply_id", status == 0 ? 0 : mine.getIntValue("apply_id"));
            sku.put("floor_price", status == 0 ? bargain.getString("min_price") : mine.getString("price"));
            sku.put("ono", status == 2 ? mine.getString("ono") : null);
            return detail;
        });

        // A bargain, flash sale or presale bought through the order confirmation is priced at its
        // price, less the deductions (coupon, points) the base page made; a bargain's order is kept on it.
        BackendServer.Handler confirm = server.handlers.get("/v1_order_index/confirmProList");
        BackendServer.Handler addOrder = server.handlers.get("/v1_order_index/addOrder");
        server.on("/v1_order_index/confirmProList", request -> {
            JSONObject data = (JSONObject) confirm.handle(request);
            String price = orderPrice(store, seed, start, applies, request);
            if (price != null) {
                priceConfirm(data, price);
            }
            return data;
        });
        server.on("/v1_order_index/addOrder", request -> {
            JSONObject apply = bargainApply(applies, request);
            int status = apply == null ? 0 : status(request.requireUser(), apply);
            if (apply != null && status != CUTTING && status != LOWEST) {
                throw new BackendServer.ApiError(CODE_FAIL, "该砍价已" + statusName(status));
            }
            String price = orderPrice(store, seed, start, applies, request);
            JSONObject data = (JSONObject) addOrder.handle(request);
            if (price != null) {
                JSONObject order = priceOrder(request.requireUser(), data, price);
                if (apply != null) {
                    apply.put("ono", order.getString("ono"));
                }
            }
            return data;
        });

        server.on("/v1_activity_bargain/recommend", request -> {
            JSONArray activities = seed.getJSONArray("bargain");
            JSONArray list = new JSONArray();
            for (int i = 0; i < activities.size() && i < Math.max(1, request.integer(4, "limit")); i++) {
                JSONObject activity = activities.getJSONObject(i);
                JSONObject goods = store.goods(activity.getLongValue("spu_id"));
                JSONObject row = new JSONObject(true);
                row.put("activity_id", activity.getIntValue("activity_id"));
                row.put("activity_type", "bargain");
                for (String key : new String[]{"spu_id", "sku_id", "goods_name", "img_url", "stock"}) {
                    row.put(key, goods.get(key));
                }
                row.put("original_price", goods.getString("selling_price"));
                row.put("min_price", activity.getString("min_price"));
                list.add(row);
            }
            return StartEndpoints.list(list);
        });
    }

    /** The sessions of seed[key] in the given state now: running, coming or ended. */
    static List<JSONObject> sessions(JSONObject seed, String key, long start, int status) {
        long now = StartEndpoints.now();
        List<JSONObject> result = new ArrayList<>();
        for (Object item : seed.getJSONArray(key)) {
            JSONObject session = (JSONObject) item;
            long begin = start + session.getLongValue("start"), end = start + session.getLongValue("end");
            int state = now < begin ? COMING : now < end ? RUNNING : ENDED;
            if (state == status) {
                result.add(session);
            }
        }
        return result;
    }

    /** A catalogue goods sold in an activity at its rate of the selling price. */
    static JSONObject goods(Store store, long spuId, JSONObject activity, String type) {
        JSONObject goods = BackendServer.copy(store.goods(spuId));
        BigDecimal rate = new BigDecimal(activity.getString("rate"));
        goods.put("selling_price", CartEndpoints.money(CartEndpoints.decimal(goods.getString("selling_price")).multiply(rate)));
        goods.put("activity_id", activity.getIntValue("id"));
        goods.put("activity_type", type);
        return goods;
    }

    /**
     * The flash-sale (seckill) or presale (full_presell) session of id that sells spuId, as a copy
     * with its activity_type; type, when given, must be the session's. Null when none.
     */
    static JSONObject sale(JSONObject seed, String type, int id, long spuId) {
        for (String key : new String[]{"seckill", "presell"}) {
            String kind = "seckill".equals(key) ? "seckill" : "full_presell";
            for (Object item : seed.getJSONArray(key)) {
                JSONObject session = (JSONObject) item;
                if (session.getIntValue("id") == id && (type == null || kind.equals(type))
                        && session.getJSONArray("spu").toJavaList(Long.class).contains(spuId)) {
                    JSONObject sale = BackendServer.copy(session);
                    sale.put("activity_type", kind);
                    return sale;
                }
            }
        }
        return null;
    }

    /**
     * The unit price an order form's activity sets for its sku: the user's bargain's price, or the
     * price of a running flash sale or presale of the goods; null for none. A sale that is not
     * running refuses the order.
     */
    static String orderPrice(Store store, JSONObject seed, long start, List<JSONObject> applies, BackendServer.Request request) throws BackendServer.ApiError {
        JSONObject apply = bargainApply(applies, request);
        if (apply != null) {
            return apply.getString("price");
        }
        JSONObject activity = request.body.getJSONObject("activity");
        JSONObject sku = GoodsEndpoints.sku(store, request.integer(0, "sku_id"));
        JSONObject sale = activity == null || sku == null ? null
                : sale(seed, activity.getString("activity_type"), activity.getIntValue("activity_id"), sku.getLongValue("spu_id"));
        if (sale == null) {
            return null;
        }
        long now = StartEndpoints.now();
        if (now < start + sale.getLongValue("start") || now >= start + sale.getLongValue("end")) {
            throw new BackendServer.ApiError(CODE_FAIL, "活动未开始或已结束");
        }
        return CartEndpoints.money(CartEndpoints.decimal(sku.getString("selling_price")).multiply(new BigDecimal(sale.getString("rate"))));
    }

    /**
     * Prices a base confirm page's one goods at price a unit: its goods amount is price × quantity,
     * and what it pays that less the deductions (coupon, points) the base page made.
     */
    static void priceConfirm(JSONObject data, String price) {
        JSONObject shop = data.getJSONArray("shop_list").getJSONObject(0);
        JSONObject item = shop.getJSONArray("item_list").getJSONObject(0);
        BigDecimal total = CartEndpoints.decimal(price).multiply(BigDecimal.valueOf(item.getIntValue("qty")));
        String pay = CartEndpoints.money(total.subtract(deductions(data)));
        for (Object cost : data.getJSONArray("pay_detail")) {
            if ("商品金额".equals(((JSONObject) cost).getString("key"))) {
                ((JSONObject) cost).put("value", "¥" + CartEndpoints.money(total));
            }
        }
        item.put("price", price);
        item.put("real_price", CartEndpoints.money(total));
        shop.put("shop_total_price", CartEndpoints.money(total));
        data.put("total_price", CartEndpoints.money(total));
        data.put("total_real_price", CartEndpoints.money(total));
        data.put("calculated_amount", pay);
        data.put("total_pay", pay);
    }

    /** Prices the user's order just made (data its answer) as priceConfirm its page, and returns it. */
    static JSONObject priceOrder(Store.User user, JSONObject data, String price) {
        JSONObject order = user.orders.getJSONObject(user.orders.size() - 1);
        BigDecimal total = CartEndpoints.decimal(price).multiply(BigDecimal.valueOf(order.getIntValue("total_qty")));
        String pay = CartEndpoints.money(total.subtract(deductions(order)));
        order.put("total_price", CartEndpoints.money(total));
        order.put("total_pay", pay);
        order.getJSONArray("item_list").getJSONObject(0).put("price", price);
        data.put("total_pay", CartEndpoints.decimal(pay).movePointRight(2).intValue());
        return order;
    }

    /** What a base confirm page or order takes off its goods total: the coupon and the points. */
    static BigDecimal deductions(JSONObject totals) {
        return CartEndpoints.decimal(totals.getString("total_price")).subtract(CartEndpoints.decimal(totals.getString("total_pay")));
    }

    static <T> List<T> page(BackendServer.Request request, List<T> items) {
        int page = Math.max(1, request.integer(1, "page"));
        int pageSize = Math.max(1, request.integer(10, "page_size", "pageSize"));
        return items.subList(Math.min(items.size(), (page - 1) * pageSize), Math.min(items.size(), page * pageSize));
    }

    static JSONObject pageData(BackendServer.Request request, JSONArray list, int total) {
        JSONObject data = StartEndpoints.list(list);
        data.put("total", total);
        data.put("page", Math.max(1, request.integer(1, "page")));
        data.put("page_size", Math.max(1, request.integer(10, "page_size", "pageSize")));
        return data;
    }

    static JSONObject bargainActivity(JSONObject seed, int activityId, long spuId) {
        for (Object item : seed.getJSONArray("bargain")) {
            JSONObject activity = (JSONObject) item;
            if (activity.getIntValue("activity_id") == activityId || (activityId == 0 && activity.getLongValue("spu_id") == spuId)) {
                return activity;
            }
        }
        return null;
    }

    static JSONObject apply(List<JSONObject> applies, int applyId) throws BackendServer.ApiError {
        for (JSONObject apply : applies) {
            if (apply.getIntValue("apply_id") == applyId) {
                return apply;
            }
        }
        throw new BackendServer.ApiError(CODE_FAIL, "砍价不存在");
    }

    /** The user's own bargain an order form names (activity_type bargain with its apply_id), else null. */
    static JSONObject bargainApply(List<JSONObject> applies, BackendServer.Request request) throws BackendServer.ApiError {
        JSONObject activity = request.body.getJSONObject("activity");
        if (activity == null || !"bargain".equals(activity.getString("activity_type"))) {
            return null;
        }
        JSONObject apply = apply(applies, activity.getIntValue("apply_id"));
        if (apply.getLongValue("user") != request.requireUser().id) {
            throw new BackendServer.ApiError(CODE_FAIL, "砍价不存在");
        }
        return apply;
    }

    static Store.User sponsor(Store store, JSONObject apply) {
        for (Store.User user : store.usersByPhone.values()) {
            if (user.id == apply.getLongValue("user")) {
                return user;
            }
        }
        return null;
    }

    /** One cut by user: an equal share of what is left above the lowest price over the cuts left. */
    static void cut(JSONObject seed, JSONObject apply, Store.User user) {
        JSONObject activity = bargainActivity(seed, apply.getIntValue("activity_id"), 0);
        BigDecimal price = CartEndpoints.decimal(apply.getString("price"));
        BigDecimal left = price.subtract(CartEndpoints.decimal(activity.getString("min_price")));
        int cutsLeft = activity.getIntValue("cuts") - apply.getJSONArray("cuts").size();
        BigDecimal amount = cutsLeft <= 1 ? left : left.divide(BigDecimal.valueOf(cutsLeft), 2, RoundingMode.DOWN);
        apply.put("price", CartEndpoints.money(price.subtract(amount)));
        JSONObject cut = new JSONObject(true);
        cut.put("user", user.id);
        cut.put("nickname", user.nickname);
        cut.put("price", CartEndpoints.money(amount));
        cut.put("time", StartEndpoints.now());
        apply.getJSONArray("cuts").add(cut);
    }

    /** The bargain's state now: from its order once bought, else by time and price. */
    static int status(Store.User user, JSONObject apply) {
        String ono = apply.getString("ono");
        if (ono != null && user != null) {
            for (Object order : user.orders) {
                if (ono.equals(((JSONObject) order).getString("ono"))) {
                    return ((JSONObject) order).getIntValue("status") == CartEndpoints.STATUS_UNPAID ? TO_PAY : PAID;
                }
            }
        }
        if (StartEndpoints.now() >= apply.getLongValue("end_time")) {
            return EXPIRED;
        }
        return CartEndpoints.decimal(apply.getString("price")).compareTo(CartEndpoints.decimal(apply.getString("min_price"))) <= 0 ? LOWEST : CUTTING;
    }

    static String statusName(int status) {
        switch (status) {
            case CUTTING:
                return "砍价中";
            case PAID:
                return "已支付";
            case TO_PAY:
                return "待支付";
            case EXPIRED:
                return "已过期";
            case LOWEST:
                return "砍价成功";
            default:
                return "";
        }
    }
}
