// Stand-in for the backend endpoints of the virtual shop (part of the backend stand-in, see
// BackendServer): the shop's settings (/v1_user_VirtualShop/getMyAbout, editAbout) and its goods
// (getMyGoodsList, addGoods, delGoods, topGoods, delGoodsBatch), plus its visitors
// (showDayVisitors, showMonthRed). Each user has one shop, kept while the server runs; its goods
// are catalogue entries of the seed. Its visitors are the seed's "shop_visitors", each dated
// days_ago days before today.
// JSON keys are those of the garvevik beans each Api method returns.
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;

public final class MarketingEndpoints {

    public static final int CODE_FAIL = 1;

    private MarketingEndpoints() {
    }

    public static void register(BackendServer server) {
        Store store = server.store;
        // user id -> shop: the settings plus "goods", the spu ids in shown order, and "top", those moved to the top.
        Map<Long, JSONObject> shops = new HashMap<>();

        server.on("/v1_user_VirtualShop/getMyAbout", request -> {
            Store.User user = request.requireUser();
            JSONObject shop = shop(shops, user);
            JSONObject data = new JSONObject(true);
            for (String key : new String[]{"name", "intro", "is_autoadd", "shop_id"}) {
                data.put(key, shop.get(key));
            }
            data.put("owner_name", user.nickname);
            data.put("owner_img_url", "");
            data.put("notify", 0);
            return data;
        });

        server.on("/v1_user_VirtualShop/editAbout", request -> {
            JSONObject shop = shop(shops, request.requireUser());
            String name = request.required("请输入店铺名称", "name");
            String intro = request.required("请输入店铺简介", "intro");
            shop.put("name", name);
            shop.put("intro", intro);
            shop.put("is_autoadd", request.integer(0, "is_autoadd", "isAutoadd") == 1 ? 1 : 0);
            return new JSONObject();
        });

        server.on("/v1_user_VirtualShop/getMyGoodsList", request -> {
            JSONObject shop = shop(shops, request.requireUser());
            JSONArray spuIds = shop.getJSONArray("goods");
            JSONArray tops = shop.getJSONArray("top");
            int page = Math.max(1, request.integer(1, "page"));
            int pageSize = Math.max(1, request.integer(10, "page_size", "pageSize"));
            JSONArray list = new JSONArray();
            for (int i = (page - 1) * pageSize; i < Math.min(spuIds.size(), page * pageSize); i++) {
                list.add(row(store.goods(spuIds.getLongValue(i)), tops.contains(spuIds.getLongValue(i))));
            }
            JSONObject data = new JSONObject(true);
            data.put("total", spuIds.size());
            data.put("page", page);
            data.put("page_size", pageSize);
            data.put("list", list);
            return data;
        });

        server.on("/v1_user_VirtualShop/addGoods", request -> {
            JSONArray spuIds = shop(shops, request.requireUser()).getJSONArray("goods");
            long spuId = spuId(store, request);
            if (spuIds.contains(spuId)) {
                throw new BackendServer.ApiError(CODE_FAIL, "商品已在小店中");
            }
            spuIds.add(spuId);
            return new JSONObject();
        });

        server.on("/v1_user_VirtualShop/delGoods", request -> {
            JSONObject shop = shop(shops, request.requireUser());
            long spuId = spuId(store, request);
            if (!shop.getJSONArray("goods").remove((Object) spuId)) {
                throw new BackendServer.ApiError(CODE_FAIL, "小店中没有该商品");
            }
            shop.getJSONArray("top").remove((Object) spuId);
            return new JSONObject();
        });

        server.on("/v1_user_VirtualShop/topGoods", request -> {
            JSONObject shop = shop(shops, request.requireUser());
            JSONArray spuIds = shop.getJSONArray("goods");
            long spuId = spuId(store, request);
            if (!spuIds.remove((Object) spuId)) {
                throw new BackendServer.ApiError(CODE_FAIL, "小店中没有该商品");
            }
            spuIds.add(0, spuId);
            if (!shop.getJSONArray("top").contains(spuId)) {
                shop.getJSONArray("top").add(spuId);
            }
            return new JSONObject();
        });

        // Clears the goods that can no longer be sold (sold out or without stock).
        server.on("/v1_user_VirtualShop/delGoodsBatch", request -> {
            JSONArray spuIds = shop(shops, request.requireUser()).getJSONArray("goods");
            for (int i = spuIds.size() - 1; i >= 0; i--) {
                JSONObject goods = store.goods(spuIds.getLongValue(i));
                if (goods == null || !onSale(goods)) {
                    spuIds.remove(i);
                }
            }
            return new JSONObject();
        });

        // The visitors of the day "date" (yyyyMMdd), a page at a time.
        server.on("/v1_user_VirtualShop/showDayVisitors", request -> {
            request.requireUser();
            String date = request.str("date");
            int page = Math.max(1, request.integer(1, "page"));
            int pageSize = Math.max(1, request.integer(10, "page_size", "pageSize"));
            JSONArray day = new JSONArray();
            for (Object o : store.seed.getJSONArray("shop_visitors")) {
                JSONObject visitor = (JSONObject) o;
                if (format("yyyyMMdd", visitor).equals(date)) {
                    JSONObject row = new JSONObject(true);
                    for (String key : new String[]{"user_id", "nickname", "phone", "img_url"}) {
                        row.put(key, visitor.get(key));
                    }
                    row.put("day", format("yyyy-MM-dd", visitor) + " " + visitor.getString("time"));
                    day.add(row);
                }
            }
            JSONObject data = StartEndpoints.list(new JSONArray(day.subList(
                    Math.min(day.size(), (page - 1) * pageSize), Math.min(day.size(), page * pageSize))));
            data.put("total", day.size());
            return data;
        });

        // The days of one month with visitors: red_days, their starts in seconds, comma separated.
        server.on("/v1_user_VirtualShop/showMonthRed", request -> {
            request.requireUser();
            String month = String.format("%04d%02d", request.integer(0, "year"), request.integer(0, "month"));
            java.util.TreeSet<Long> days = new java.util.TreeSet<>();
            for (Object o : store.seed.getJSONArray("shop_visitors")) {
                if (format("yyyyMM", (JSONObject) o).equals(month)) {
                    days.add(dayStart((JSONObject) o).getTimeInMillis() / 1000L);
                }
            }
            JSONArray list = new JSONArray();
            for (long day : days) {
                JSONObject node = new JSONObject();
                node.put("date", day);
                list.add(node);
            }
            JSONObject data = StartEndpoints.list(list);
            data.put("red_days", days.stream().map(String::valueOf).collect(java.util.stream.Collectors.joining(",")));
            return data;
        });
    }

    private static JSONObject shop(Map<Long, JSONObject> shops, Store.User user) {
        JSONObject shop = shops.get(user.id);
        if (shop == null) {
            shop = new JSONObject(true);
            shop.put("name", "");
            shop.put("intro", "");
            shop.put("is_autoadd", 0);
            shop.put("shop_id", user.id);
            shop.put("goods", new JSONArray());
            shop.put("top", new JSONArray());
            shops.put(user.id, shop);
        }
        return shop;
    }

    private static long spuId(Store store, BackendServer.Request request) throws BackendServer.ApiError {
        long spuId = request.integer(0, "spu_id", "spuId");
        if (store.goods(spuId) == null) {
            throw new BackendServer.ApiError(CODE_FAIL, "商品不存在");
        }
        return spuId;
    }

    /** The start of the visitor's day, days_ago days before today. */
    private static java.util.Calendar dayStart(JSONObject visitor) {
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.set(calendar.get(java.util.Calendar.YEAR), calendar.get(java.util.Calendar.MONTH),
                calendar.get(java.util.Calendar.DAY_OF_MONTH), 0, 0, 0);
        calendar.set(java.util.Calendar.MILLISECOND, 0);
        calendar.add(java.util.Calendar.DAY_OF_MONTH, -visitor.getIntValue("days_ago"));
        return calendar;
    }

    private static String format(String pattern, JSONObject visitor) {
        return new java.text.SimpleDateFormat(pattern, java.util.Locale.US).format(dayStart(visitor).getTime());
    }

    private static boolean onSale(JSONObject goods) {
        return goods.getIntValue("is_sell_out") == 0 && goods.getIntValue("stock") > 0;
    }

    private static JSONObject row(JSONObject goods, boolean top) {
        JSONObject row = new JSONObject(true);
        for (String key : new String[]{"spu_id", "sku_id", "goods_name", "selling_price", "marking_price", "img_url"}) {
            row.put(key, goods.get(key));
        }
        row.put("share_price", goods.getString("vip_price"));
        row.put("is_listing", goods.getIntValue("is_sell_out") == 0 ? 1 : 0);
        row.put("is_has_stock", goods.getIntValue("stock") > 0 ? 1 : 0);
        row.put("is_top", top ? 1 : 0);
        row.put("tags", new JSONArray());
        return row;
    }
}
