// Stand-in for the backend endpoints of group buying (/v1_activity_groupBuying/*), the lottery
// prizes (/v1_activity_lottery/*) and the exchange zone (/v1_activity_exchange/list and the
// exchange cart, cart_type 1) (part of the backend stand-in, see BackendServer). The activities
// come from the seed's "group_buying", "lottery_awards" and "exchange" keys. A group is opened by
// the first group-buying order of an activity and fills with the users whose orders name its
// apply_id; with group_size members it succeeds. A received prize becomes a paid order of nothing
// to pay in Store.User.orders. Exchange cart lines are cart lines tagged cart_type "1". It wraps
// endpoints registered before it: addOrder (prizes, groups, the exchange cart), addCart (cart_type
// 1), the goods detail (exchange and group modes) and /v1_user_MoreVip/list (the VIP goods the group detail lists).
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class GroupPrizeExchangeEndpoints {

    /** Group statuses: filling, full (success), ended unfilled (failure). */
    public static final int GROUP_OPEN = 1;
    public static final int GROUP_SUCCESS = 2;
    public static final int GROUP_FAIL = 3;

    private GroupPrizeExchangeEndpoints() {
    }

    public static void register(BackendServer server) {
        Store store = server.store;
        // The groups opened so far, in order: {apply_id, activity_id, create_time, members:[{user, ono, time}]}.
        List<JSONObject> groups = new ArrayList<>();
        // user id -> the user's prizes, made from the seed's lottery awards on the first look.
        Map<Long, JSONArray> prizes = new HashMap<>();

        // list_type 1 while a group-buy activity of type 1 runs, else 2 (only the second tab has goods).
        server.on("/v1_activity_groupBuying/getActTab", request -> {
            JSONObject data = new JSONObject(true);
            data.put("list_type", activities(store, 1).isEmpty() ? 2 : 1);
            return data;
        });

        server.on("/v1_activity_groupBuying/list", request -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject activity : activities(store, request.integer(1, "type"))) {
                JSONObject goods = store.goods(activity.getLongValue("spu_id"));
                JSONObject row = new JSONObject(true);
                row.put("activity_type", "group_buying");
                row.put("activity_id", activity.getIntValue("activity_id"));
                row.put("spu_id", goods.getLongValue("spu_id"));
                row.put("sku_id", goods.getLongValue("sku_id"));
                row.put("goods_name", goods.getString("goods_name"));
                row.put("img_url", goods.getString("img_url"));
                row.put("selling_price", activity.getString("selling_price"));
                row.put("marking_price", goods.getString("selling_price"));
                row.put("group_size_min", activity.getIntValue("group_size"));
                row.put("start_time", activity.getLongValue("start_time"));
                row.put("end_time", activity.getLongValue("end_time"));
                row.put("is_sold_out", goods.getIntValue("is_sell_out"));
                row.put("current_time", StartEndpoints.now());
                rows.add(row);
            }
            return page(request, rows);
        });

        // The user's groups: type 1 those still filling, 2 the others.
        server.on("/v1_activity_groupBuying/index", request -> {
            Store.User user = request.requireUser();
            int type = request.integer(1, "type");
            List<JSONObject> rows = new ArrayList<>();
            for (int i = groups.size() - 1; i >= 0; i--) {
                JSONObject group = groups.get(i);
                JSONObject member = member(group, user);
                if (member != null && (status(store, group) == GROUP_OPEN) == (type == 1)) {
                    JSONObject row = summary(store, group, user);
                    row.put("ono", member.getString("ono"));
                    // The member's own order's goods, as the order list reads them: its qty and spec values.
                    JSONObject line = CartEndpoints.orderNamed(user, member.getString("ono")).getJSONArray("item_list").getJSONObject(0);
                    row.put("qty", line.getIntValue("qty"));
                    row.put("shop_name", "自营");
                    StringBuilder spec = new StringBuilder();
                    for (Object one : line.getJSONArray("sku_spec")) {
                        spec.append(((JSONObject) one).getString("spec_value")).append(' ');
                    }
                    row.put("spec_name", spec.toString().trim());
                    row.put("tags", new JSONArray());
                    row.put("is_cut_in", 0);
                    JSONArray users = new JSONArray();
                    for (Object one : group.getJSONArray("members")) {
                        JSONObject groupUser = new JSONObject(true);
                        groupUser.put("user_id", String.valueOf(((Store.User) ((JSONObject) one).get("user")).id));
                        groupUser.put("is_creator", users.isEmpty() ? 1 : 0);
                        groupUser.put("avatar", "");
                        users.add(groupUser);
                    }
                    row.put("group_users", users);
                    rows.add(row);
                }
            }
            return page(request, rows);
        });

        server.on("/v1_activity_groupBuying/show", request -> {
            Store.User user = request.requireUser();
            JSONObject group = group(groups, request.integer(0, "apply_id"));
            JSONObject data = summary(store, group, user);
            int status = status(store, group);
            boolean joined = member(group, user) != null;
            data.put("activity_id", String.valueOf(group.getIntValue("activity_id")));
            data.put("can_create", status == GROUP_OPEN ? 0 : 1);
            data.put("can_join", status == GROUP_OPEN && !joined ? 1 : 0);
            data.put("user_joined", joined ? 1 : 0);
            data.put("is_cut_in", 0);
            data.put("show_create_tip", 0);
            data.put("user_level", user.level);
            JSONArray users = new JSONArray();
            for (Object one : group.getJSONArray("members")) {
                Store.User member = (Store.User) ((JSONObject) one).get("user");
                JSONObject groupUser = new JSONObject(true);
                groupUser.put("user_id", String.valueOf(member.id));
                groupUser.put("avatar", "");
                groupUser.put("nickname", member.nickname);
                groupUser.put("phone", member.phone.substring(0, 3) + "****" + member.phone.substring(7));
                groupUser.put("create_time", WalletEndpoints.format("yyyy-MM-dd HH:mm:ss", ((JSONObject) one).getLongValue("time")));
                groupUser.put("is_creator", users.isEmpty() ? 1 : 0);
                groupUser.put("customer_num", "0");
                users.add(groupUser);
            }
            data.put("group_users", users);
            return data;
        });

        server.on("/v1_activity_lottery/userLotteryAward", request -> {
            Store.User user = request.requireUser();
            List<JSONObject> rows = new ArrayList<>();
            for (Object prize : prizes(store, prizes, user)) {
                rows.add((JSONObject) prize);
            }
            return page(request, rows);
        });

        // The prize to receive, with the user's default address (none when the book is empty).
        server.on("/v1_activity_lottery/receiveAward", request -> {
            Store.User user = request.requireUser();
            JSONObject prize = prize(prizes(store, prizes, user), request.integer(0, "apply_id"));
            if (prize.getBooleanValue("is_get")) {
                throw new BackendServer.ApiError(CartEndpoints.CODE_FAIL, "奖品已领取");
            }
            JSONObject data = BackendServer.copy(prize);
            for (int i = 0; i < user.addresses.size(); i++) {
                if (user.addresses.getJSONObject(i).getIntValue("is_default") == 1) {
                    data.put("address_info", BackendServer.copy(user.addresses.getJSONObject(i)));
                }
            }
            return data;
        });

        server.on("/v1_activity_exchange/list", request -> {
            Store.User user = request.requireUser();
            List<JSONObject> rows = new ArrayList<>();
            JSONObject exchange = store.seed.getJSONObject("exchange");
            for (Object spuId : exchange.getJSONArray("spu_ids")) {
                JSONObject goods = store.goods(((Number) spuId).longValue());
                JSONObject row = new JSONObject(true);
                row.put("activity_id", exchange.getLongValue("activity_id"));
                row.put("activity_type", "exchange");
                for (String key : new String[]{"spu_id", "sku_id", "goods_name", "img_url", "selling_price", "marking_price", "is_sell_out"}) {
                    row.put(key, goods.get(key));
                }
                rows.add(row);
            }
            // rank 1 sorts by price from low to high, 2 from high to low.
            int rank = request.integer(0, "rank");
            if (rank == 1 || rank == 2) {
                rows.sort((a, b) -> (rank == 1 ? 1 : -1) * CartEndpoints.decimal(a.getString("selling_price"))
                        .compareTo(CartEndpoints.decimal(b.getString("selling_price"))));
            }
            JSONObject data = page(request, rows);
            JSONObject totals = exchangeTotals(store, user);
            data.put("total_exchange_num", totals.getIntValue("opt_num"));
            data.put("total_exchange_price", totals.getString("opt_price"));
            return data;
        });

        server.on("/v1_cart_search/listExchange", request -> {
            Store.User user = request.requireUser();
            JSONObject data = exchangeTotals(store, user);
            JSONArray valid = new JSONArray();
            JSONArray invalid = new JSONArray();
            for (JSONObject line : CartEndpoints.lines(store, user, "1")) {
                JSONObject goods = store.goods(line.getLongValue("spu_id"));
                JSONObject sku = GoodsEndpoints.sku(store, line.getLongValue("sku_id"));
                JSONObject row = new JSONObject(true);
                row.put("cart_seq", line.getString("cart_seq"));
                row.put("spu_id", line.getLongValue("spu_id"));
                row.put("sku_id", line.getLongValue("sku_id"));
                row.put("activity_id", store.seed.getJSONObject("exchange").getLongValue("activity_id"));
                row.put("activity_type", "exchange");
                row.put("goods_name", goods.getString("goods_name"));
                row.put("img_url", goods.getString("img_url"));
                row.put("selling_price", sku.getString("selling_price"));
                row.put("qty", line.getIntValue("num"));
                row.put("stock", sku.getIntValue("stock"));
                row.put("selected", "1".equals(line.getString("selected")) ? 1 : 0);
                (CartEndpoints.buyable(store, line) ? valid : invalid).add(row);
            }
            data.put("valid_list", valid);
            data.put("invalid_list", invalid);
            return data;
        });

        // A goods of the exchange zone asked for in exchange mode shows its exchange activity; the
        // goods of a group-buy activity asked for in group mode shows it, its group price and the
        // group size as the key (activity_group_num) that opens a group.
        BackendServer.Handler goodsDetail = server.handlers.get("/v1_goods_detail/index");
        server.on("/v1_goods_detail/index", request -> {
            JSONObject detail = (JSONObject) goodsDetail.handle(request);
            if ("exchange".equals(request.str("activity_type")) && exchangeable(store, detail.getLongValue("spu_id"))) {
                detail.getJSONObject("activity").put("activity_type", "exchange");
                detail.getJSONObject("activity").put("activity_id", store.seed.getJSONObject("exchange").getLongValue("activity_id"));
            }
            JSONObject group = "group_buying".equals(request.str("activity_type")) ? activity(store, request.integer(0, "activity_id")) : null;
            if (group != null && group.getLongValue("spu_id") == detail.getLongValue("spu_id")) {
                JSONObject activity = detail.getJSONObject("activity");
                activity.put("activity_type", "group_buying");
                activity.put("activity_id", group.getIntValue("activity_id"));
                activity.put("name", group.getIntValue("group_size") + "人团");
                activity.put("start_time", group.getLongValue("start_time"));
                activity.put("end_time", group.getLongValue("end_time"));
                activity.put("show_countdown", 1);
                JSONObject sku = detail.getJSONObject("curr_goods_sku");
                JSONObject groupBuy = new JSONObject(true);
                groupBuy.put("key", group.getIntValue("group_size"));
                groupBuy.put("selling_price", group.getString("selling_price"));
                groupBuy.put("group_manage_price", group.getString("selling_price"));
                groupBuy.put("marking_price", sku.getString("selling_price"));
                groupBuy.put("stock_number", sku.getIntValue("stock_number"));
                groupBuy.put("is_new_comer", group.getIntValue("is_new_comer"));
                sku.put("group_buy", groupBuy);
            }
            return detail;
        });

        // Adding to the exchange cart (cart_type 1) keeps the line apart from the other carts.
        BackendServer.Handler addCart = server.handlers.get("/v1_cart_index/addCart");
        server.on("/v1_cart_index/addCart", request -> {
            if (request.integer(0, "cart_type") != 1) {
                return addCart.handle(request);
            }
            Store.User user = request.requireUser();
            JSONArray lines = request.body.getJSONArray("goods_info");
            if (lines == null || lines.isEmpty()) {
                throw new BackendServer.ApiError(BackendServer.CODE_BAD_REQUEST, "请选择商品");
            }
            for (int i = 0; i < lines.size(); i++) {
                long skuId = lines.getJSONObject(i).getLongValue("sku_id");
                int qty = lines.getJSONObject(i).getIntValue("qty");
                JSONObject sku = GoodsEndpoints.sku(store, skuId);
                if (sku == null || !exchangeable(store, sku.getLongValue("spu_id"))) {
                    throw new BackendServer.ApiError(CartEndpoints.CODE_FAIL, "该商品不在兑换专区");
                }
                JSONObject entry = null;
                for (JSONObject line : CartEndpoints.lines(store, user, "1")) {
                    if (line.getLongValue("sku_id") == skuId) {
                        entry = line;
                    }
                }
                int num = qty + (entry == null ? 0 : entry.getIntValue("num"));
                if (qty <= 0 || num > sku.getIntValue("stock")) {
                    throw new BackendServer.ApiError(CartEndpoints.CODE_FAIL, qty <= 0 ? "请选择兑换数量" : "库存不足");
                }
                if (entry == null) {
                    entry = new JSONObject(true);
                    entry.put("spu_id", sku.getLongValue("spu_id"));
                    entry.put("sku_id", skuId);
                    entry.put("cart_type", "1");
                    user.cart.add(entry);
                }
                entry.put("num", num);
            }
            JSONObject data = new JSONObject(true);
            data.put("qty", GoodsEndpoints.cartCount(user));
            return data;
        });

        // The VIP block under a group's detail (WelriTorFragment) lists the goods that have a VIP price.
        BackendServer.Handler moreVip = server.handlers.get("/v1_user_MoreVip/list");
        server.on("/v1_user_MoreVip/list", request -> {
            JSONObject data = (JSONObject) moreVip.handle(request);
            JSONArray list = new JSONArray();
            for (Object one : store.goods()) {
                JSONObject goods = (JSONObject) one;
                if (goods.getString("vip_price") != null) {
                    JSONObject row = new JSONObject(true);
                    for (String key : new String[]{"spu_id", "goods_name", "img_url", "selling_price"}) {
                        row.put(key, goods.get(key));
                    }
                    row.put("share_price", goods.getString("vip_price"));
                    row.put("activity_type", "vip");
                    list.add(row);
                }
            }
            data.put("list", list);
            return data;
        });

        // A group-buying goods is confirmed at its group price, less what the base page took off.
        BackendServer.Handler confirm = server.handlers.get("/v1_order_index/confirmProList");
        server.on("/v1_order_index/confirmProList", request -> {
            JSONObject data = (JSONObject) confirm.handle(request);
            JSONObject activity = request.body.getJSONObject("activity");
            JSONObject groupActivity = activity == null || !"group_buying".equals(activity.getString("activity_type"))
                    ? null : activity(store, activity.getIntValue("activity_id"));
            if (groupActivity != null) {
                MarketingSaleEndpoints.priceConfirm(data, groupActivity.getString("selling_price"));
            }
            return data;
        });

        // Orders of a prize (api_type 3), of a group-buying activity, and of the exchange cart.
        BackendServer.Handler addOrder = server.handlers.get("/v1_order_index/addOrder");
        server.on("/v1_order_index/addOrder", request -> {
            Store.User user = request.requireUser();
            JSONObject activity = request.body.getJSONObject("activity");
            if (request.integer(1, "api_type") == 3) {
                return prizeOrder(store, user, request, prize(prizes(store, prizes, user), activity == null ? 0 : activity.getIntValue("apply_id")));
            }
            boolean group = activity != null && "group_buying".equals(activity.getString("activity_type"));
            JSONObject groupToJoin = null;
            JSONObject groupActivity = null;
            if (group) {
                groupActivity = activity(store, activity.getIntValue("activity_id"));
                if (groupActivity == null) {
                    throw new BackendServer.ApiError(CartEndpoints.CODE_FAIL, "拼团活动不存在");
                }
                int applyId = activity.getIntValue("apply_id");
                if (applyId > 0) {
                    groupToJoin = group(groups, applyId);
                    if (status(store, groupToJoin) != GROUP_OPEN || member(groupToJoin, user) != null) {
                        throw new BackendServer.ApiError(CartEndpoints.CODE_FAIL, member(groupToJoin, user) != null ? "您已在该团中"
                                : status(store, groupToJoin) == GROUP_SUCCESS ? "该团已满员" : "该团已结束");
                    }
                }
            }
            List<JSONObject> exchangeLines = request.integer(0, "cart_type") == 1
                    ? CartEndpoints.selectedLines(store, user, "1") : new ArrayList<>();
            JSONObject data = (JSONObject) addOrder.handle(request);
            user.cart.removeAll(exchangeLines);
            if (group) {
                JSONObject order = MarketingSaleEndpoints.priceOrder(user, data, groupActivity.getString("selling_price"));
                if (groupToJoin == null) {
                    groupToJoin = new JSONObject(true);
                    groupToJoin.put("apply_id", (int) store.nextId());
                    groupToJoin.put("activity_id", groupActivity.getIntValue("activity_id"));
                    groupToJoin.put("create_time", StartEndpoints.now());
                    groupToJoin.put("members", new JSONArray());
                    groups.add(groupToJoin);
                }
                JSONObject member = new JSONObject(true);
                member.put("user", user);
                member.put("ono", data.getString("ono"));
                member.put("time", StartEndpoints.now());
                groupToJoin.getJSONArray("members").add(member);
                order.put("group_apply_id", groupToJoin.getIntValue("apply_id"));
                data.put("group_id", groupToJoin.getIntValue("apply_id"));
            }
            return data;
        });
    }

    /** The seed's group-buy activities of type (1 or 2), with their times from now. */
    private static List<JSONObject> activities(Store store, int type) {
        List<JSONObject> activities = new ArrayList<>();
        JSONArray seed = store.seed.getJSONArray("group_buying");
        for (int i = 0; i < seed.size(); i++) {
            if (seed.getJSONObject(i).getIntValue("type") == type) {
                activities.add(activity(store, seed.getJSONObject(i).getIntValue("activity_id")));
            }
        }
        return activities;
    }

    private static JSONObject activity(Store store, int activityId) {
        JSONArray seed = store.seed.getJSONArray("group_buying");
        for (int i = 0; i < seed.size(); i++) {
            JSONObject activity = seed.getJSONObject(i);
            if (activity.getIntValue("activity_id") == activityId) {
                if (!activity.containsKey("start_time")) {
                    activity.put("start_time", StartEndpoints.now() + activity.getLongValue("starts_in"));
                    activity.put("end_time", activity.getLongValue("start_time") + activity.getLongValue("lasts"));
                }
                return activity;
            }
        }
        return null;
    }

    private static JSONObject group(List<JSONObject> groups, int applyId) throws BackendServer.ApiError {
        for (JSONObject group : groups) {
            if (group.getIntValue("apply_id") == applyId) {
                return group;
            }
        }
        throw new BackendServer.ApiError(CartEndpoints.CODE_FAIL, "拼团不存在");
    }

    private static JSONObject member(JSONObject group, Store.User user) {
        for (Object member : group.getJSONArray("members")) {
            if (((JSONObject) member).get("user") == user) {
                return (JSONObject) member;
            }
        }
        return null;
    }

    /** Full groups succeed; a group still short of members when its activity ends fails. */
    static int status(Store store, JSONObject group) {
        JSONObject activity = activity(store, group.getIntValue("activity_id"));
        if (group.getJSONArray("members").size() >= activity.getIntValue("group_size")) {
            return GROUP_SUCCESS;
        }
        return StartEndpoints.now() < activity.getLongValue("end_time") ? GROUP_OPEN : GROUP_FAIL;
    }

    /** What the list of my groups and a group's detail both show. */
    private static JSONObject summary(Store store, JSONObject group, Store.User user) {
        JSONObject activity = activity(store, group.getIntValue("activity_id"));
        JSONObject goods = store.goods(activity.getLongValue("spu_id"));
        int status = status(store, group);
        JSONObject row = new JSONObject(true);
        row.put("apply_id", group.getIntValue("apply_id"));
        row.put("activity_id", activity.getIntValue("activity_id"));
        row.put("activity_type", "group_buying");
        row.put("spu_id", goods.getLongValue("spu_id"));
        row.put("sku_id", goods.getLongValue("sku_id"));
        row.put("goods_name", goods.getString("goods_name"));
        row.put("img_url", goods.getString("img_url"));
        row.put("selling_price", activity.getString("selling_price"));
        row.put("marking_price", goods.getString("selling_price"));
        row.put("group_size", activity.getIntValue("group_size"));
        row.put("group_count", group.getJSONArray("members").size());
        row.put("current_time", StartEndpoints.now());
        row.put("end_time", activity.getLongValue("end_time"));
        row.put("is_new_comer", activity.getIntValue("is_new_comer"));
        row.put("is_self_support", goods.getIntValue("is_self_support"));
        row.put("status", status);
        row.put("status_name", status == GROUP_OPEN ? "拼团中" : status == GROUP_SUCCESS ? "拼团成功" : "拼团失败");
        JSONObject creator = group.getJSONArray("members").getJSONObject(0);
        row.put("is_creator", creator.get("user") == user ? 1 : 0);
        return row;
    }

    /** One page of rows: {page, page_size, total, list}. */
    private static JSONObject page(BackendServer.Request request, List<JSONObject> rows) throws BackendServer.ApiError {
        int page = Math.max(1, request.integer(1, "page"));
        int pageSize = request.integer(20, "page_size", "pageSize");
        if (pageSize <= 0) {
            throw new BackendServer.ApiError(CartEndpoints.CODE_FAIL, "分页参数错误");
        }
        JSONArray list = new JSONArray();
        for (int i = (page - 1) * pageSize; i < Math.min(rows.size(), page * pageSize); i++) {
            list.add(rows.get(i));
        }
        JSONObject data = new JSONObject(true);
        data.put("page", page);
        data.put("page_size", pageSize);
        data.put("total", rows.size());
        data.put("list", list);
        return data;
    }

    private static JSONArray prizes(Store store, Map<Long, JSONArray> prizes, Store.User user) {
        JSONArray mine = prizes.get(user.id);
        if (mine == null) {
            mine = new JSONArray();
            for (Object award : store.seed.getJSONArray("lottery_awards")) {
                JSONObject goods = store.goods(((JSONObject) award).getLongValue("spu_id"));
                JSONObject prize = new JSONObject(true);
                prize.put("apply_id", (int) store.nextId());
                prize.put("award_id", ((JSONObject) award).getIntValue("award_id"));
                prize.put("activity_id", ((JSONObject) award).getIntValue("activity_id"));
                prize.put("activity_type", "lottery");
                prize.put("spu_id", goods.getLongValue("spu_id"));
                prize.put("sku_id", goods.getLongValue("sku_id"));
                prize.put("goods_name", goods.getString("goods_name"));
                prize.put("img_url", goods.getString("img_url"));
                prize.put("selling_price", goods.getString("selling_price"));
                prize.put("is_self_support", goods.getIntValue("is_self_support"));
                prize.put("num", ((JSONObject) award).getIntValue("num"));
                prize.put("spec", "");
                prize.put("tag_name", ((JSONObject) award).getString("tag_name"));
                prize.put("time", ((JSONObject) award).getString("time"));
                prize.put("shop_id", 1);
                prize.put("shop_name", "自营");
                prize.put("is_stride", 0);
                prize.put("is_get", false);
                mine.add(prize);
            }
            prizes.put(user.id, mine);
        }
        return mine;
    }

    private static JSONObject prize(JSONArray prizes, int applyId) throws BackendServer.ApiError {
        for (int i = 0; i < prizes.size(); i++) {
            if (prizes.getJSONObject(i).getIntValue("apply_id") == applyId) {
                return prizes.getJSONObject(i);
            }
        }
        throw new BackendServer.ApiError(CartEndpoints.CODE_FAIL, "奖品不存在");
    }

    /** The order of a received prize: paid (nothing to pay), sent to the chosen address. */
    private static JSONObject prizeOrder(Store store, Store.User user, BackendServer.Request request, JSONObject prize) throws BackendServer.ApiError {
        if (prize.getBooleanValue("is_get")) {
            throw new BackendServer.ApiError(CartEndpoints.CODE_FAIL, "奖品已领取");
        }
        JSONObject address = null;
        for (int i = 0; i < user.addresses.size(); i++) {
            if (user.addresses.getJSONObject(i).getLongValue("address_id") == request.integer(0, "address_id")) {
                address = user.addresses.getJSONObject(i);
            }
        }
        if (address == null) {
            throw new BackendServer.ApiError(CartEndpoints.CODE_FAIL, "请选择收货地址");
        }
        JSONObject consignee = new JSONObject(true);
        consignee.put("address_id", address.getLongValue("address_id"));
        consignee.put("name", address.getString("name"));
        consignee.put("mobile", address.getString("mobile"));
        consignee.put("tel", address.getString("mobile"));
        consignee.put("address", address.getString("full_address"));
        consignee.put("is_valid", true);
        JSONObject item = new JSONObject(true);
        for (String key : new String[]{"spu_id", "sku_id", "goods_name", "is_self_support"}) {
            item.put(key, prize.get(key));
        }
        item.put("pic_url", prize.getString("img_url"));
        item.put("price", "0.00");
        item.put("qty", prize.getIntValue("num"));
        item.put("sku_spec", new JSONArray());
        JSONArray items = new JSONArray();
        items.add(item);
        JSONObject order = new JSONObject(true);
        String ono = "HW" + System.currentTimeMillis() + store.nextId();
        order.put("ono", ono);
        order.put("status", CartEndpoints.STATUS_PAID);
        order.put("pay_type", 0);
        order.put("create_time", StartEndpoints.now());
        order.put("total_price", "0.00");
        order.put("coupon_discount", "0.00");
        order.put("freight", "0.00");
        order.put("total_pay", "0.00");
        order.put("total_qty", String.valueOf(prize.getIntValue("num")));
        order.put("consignee", consignee);
        order.put("item_list", items);
        user.orders.add(order);
        prize.put("is_get", true);
        JSONObject data = new JSONObject(true);
        data.put("ono", ono);
        data.put("order_create_success", 1);
        data.put("total_pay", 0);
        data.put("prepay_success", 0);
        data.put("is_stride", 0);
        data.put("group_id", 0);
        data.put("activity", new JSONArray());
        return data;
    }

    private static boolean exchangeable(Store store, long spuId) {
        for (Object id : store.seed.getJSONObject("exchange").getJSONArray("spu_ids")) {
            if (((Number) id).longValue() == spuId) {
                return true;
            }
        }
        return false;
    }

    /** How many goods the exchange cart has selected and their price. */
    private static JSONObject exchangeTotals(Store store, Store.User user) {
        int num = 0;
        for (JSONObject line : CartEndpoints.selectedLines(store, user, "1")) {
            num += line.getIntValue("num");
        }
        String price = CartEndpoints.money(CartEndpoints.selectedTotal(store, user, "1"));
        JSONObject data = new JSONObject(true);
        data.put("opt_num", String.valueOf(num));
        data.put("opt_price", price);
        data.put("current_price", price);
        return data;
    }
}
