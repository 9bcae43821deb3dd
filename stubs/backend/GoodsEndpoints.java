// Stand-in for the backend endpoints of the goods area: search (filter options, hot keywords,
// suggestions), guess-you-like, goods detail with its SKUs, stock by region, favourites, the cart
// count and add-to-cart, the brand and praise lists and the live rooms (part of the backend stand-in, see BackendServer). /v1_goods_search/index
// is StartEndpoints'. JSON keys are those of the beans each Api method returns.
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Registers the goods-area handlers on the given BackendServer, building replies from the Store's
 * seed data, mostly its goods_search section. Requests that need a user read or change that user's
 * cart and favourites lists in the Store. Most lookups by sku id go through sku(), which scans the
 * skus that skus() gives for each catalogue goods and then the points-mall entries of the seed's
 * wallet section. goodsDetail uses skus() to pick the current sku and to build the spec list.
 */
public final class GoodsEndpoints {

    /** Code of a refused request (unknown goods, quantity out of range ...). */
    public static final int CODE_FAIL = 1;
    /** getStockByRegion: the sku has not enough stock for the quantity asked. */
    public static final int CODE_SHORT_OF_STOCK = 9001;

    private GoodsEndpoints() {
    }

    public static void register(BackendServer server) {
        Store store = server.store;
        JSONObject search = store.seed.getJSONObject("goods_search");

        server.on("/v1_goods_search/filter", request -> {
            JSONObject data = new JSONObject(true);
            data.put("tags", BackendServer.copy(search.getJSONArray("tags")));
            JSONArray categories = new JSONArray();
            for (Object top : store.seed.getJSONArray("categories")) {
                JSONObject category = (JSONObject) top;
                JSONObject item = new JSONObject(true);
                item.put("id", category.getIntValue("id"));
                item.put("pid", 0);
                item.put("name", category.getString("name"));
                item.put("img_url", category.getString("img_url"));
                categories.add(item);
            }
            data.put("category", categories);
            data.put("sort", new JSONArray());
            return data;
        });

        server.on("/v1_goods_search/hotKeyWordList",
                request -> StartEndpoints.list(BackendServer.copy(search.getJSONArray("hot_keywords"))));

        server.on("/v1_goods_search/keyWordSearch", request -> {
            String keyWord = request.required("请输入搜索关键字", "key_word", "keyWord");
            JSONArray result = new JSONArray();
            for (Object goods : store.goods()) {
                String name = ((JSONObject) goods).getString("goods_name");
                if (name.contains(keyWord)) {
                    JSONObject item = new JSONObject(true);
                    item.put("key_word", name);
                    result.add(item);
                }
            }
            return StartEndpoints.list(result);
        });

        // Guess-you-like: the best sellers, paged.
        server.on("/v1_cart_index/guessYourLike", request -> {
            JSONObject body = new JSONObject(true);
            body.put("sale_sort", 2);
            body.put("page", request.integer(1, "page"));
            body.put("page_size", request.integer(10, "page_size", "pageSize"));
            return StartEndpoints.searchGoods(store, new BackendServer.Request(request.path, body, request.token, request.user));
        });

        server.on("/v1_goods_detail/index", request -> goodsDetail(store, request));

        server.on("/v1_goods_search/getRegionByCoordinate", request -> {
            JSONObject region = new JSONObject(true);
            region.put("province_id", 330000);
            region.put("province_name", "浙江省");
            region.put("city_id", 330100);
            region.put("city_name", "杭州市");
            region.put("district_id", 330106);
            region.put("district_name", "西湖区");
            return region;
        });

        server.on("/v1_goods_search/getStockByRegion", request -> {
            JSONObject sku = sku(store, request.integer(0, "sku_id", "skuId"));
            if (sku == null) {
                throw new BackendServer.ApiError(CODE_FAIL, "商品不存在");
            }
            int qty = Math.max(1, request.integer(1, "qty"));
            JSONObject data = new JSONObject(true);
            boolean enough = sku.getIntValue("stock") >= qty;
            data.put("code", enough ? 0 : CODE_SHORT_OF_STOCK);
            data.put("msg", enough ? "" : "库存不足");
            data.put("qty", sku.getIntValue("stock"));
            return data;
        });

        server.on("/v1_activity_marketingHall/bannerConfig", request -> {
            JSONObject data = new JSONObject(true);
            data.put("goods_detail_banner_img", "");
            data.put("link", "");
            return data;
        });

        server.on("/coupon/v1/couponInfo/getCouponListToDetail", request -> {
            JSONObject data = new JSONObject(true);
            data.put("can_receive_list", new JSONArray());
            data.put("has_receive_list", new JSONArray());
            return data;
        });

        // Favourites: one catalogue entry per collected sku (with that sku's id and price). sku_id
        // may be a comma list (the cart collects its chosen lines at once).
        server.on("/v1_goods_index/collection", request -> {
            Store.User user = request.requireUser();
            for (JSONObject sku : knownSkus(store, request)) {
                if (favourite(user, sku.getLongValue("sku_id")) == null) {
                    JSONObject entry = BackendServer.copy(store.goods(sku.getLongValue("spu_id")));
                    entry.put("sku_id", sku.getLongValue("sku_id"));
                    entry.put("selling_price", sku.getString("selling_price"));
                    user.favourites.add(entry);
                }
            }
            return new JSONObject();
        });
        server.on("/v1_goods_index/hasCollectMerchandise", request -> {
            Store.User user = request.requireUser();
            if (favourite(user, knownSku(store, request).getLongValue("sku_id")) == null) {
                throw new BackendServer.ApiError(CODE_FAIL, "未收藏");
            }
            return new JSONObject();
        });
        server.on("/v1_goods_index/delMyCollectedMerchandise", request -> {
            Store.User user = request.requireUser();
            for (JSONObject sku : knownSkus(store, request)) {
                user.favourites.remove(favourite(user, sku.getLongValue("sku_id")));
            }
            return new JSONObject();
        });

        // "Better choice" lists: brand_choice the goods of a brand, comment_choice the best sellers.
        server.on("/v1_activity_betterChoice/list", request -> {
            String type = request.required("缺少列表类型", "type");
            JSONObject body = new JSONObject(true);
            if ("brand_choice".equals(type)) {
                body.put("brand_id", "1");
            } else if ("comment_choice".equals(type)) {
                body.put("sale_sort", 2);
            } else {
                throw new BackendServer.ApiError(CODE_FAIL, "列表不存在");
            }
            body.put("page", request.integer(1, "page"));
            body.put("page_size", request.integer(10, "page_size", "pageSize"));
            JSONObject data = StartEndpoints.searchGoods(store, new BackendServer.Request(request.path, body, request.token, request.user));
            data.put("top_img", search.getJSONObject("special").getJSONObject(type).getString("top_img"));
            return data;
        });

        server.on("/v1_activity_betterChoice/special", request -> {
            String type = request.required("缺少活动类型", "activity_type", "activityType");
            JSONObject special = search.getJSONObject("special").getJSONObject(type);
            if (special == null) {
                throw new BackendServer.ApiError(CODE_FAIL, "活动不存在");
            }
            JSONObject data = BackendServer.copy(special);
            data.put("activity_type", type);
            return data;
        });

        // Live rooms: the first starts now, the others a day later each.
        server.on("/v1_weChat_Live/liveList", request -> {
            JSONArray rooms = BackendServer.copy(search.getJSONArray("live_rooms"));
            long now = StartEndpoints.now();
            for (int i = 0; i < rooms.size(); i++) {
                rooms.getJSONObject(i).put("start_time", now + i * 86400L);
                rooms.getJSONObject(i).put("end_time", now + i * 86400L + 7200);
            }
            int page = Math.max(1, request.integer(1, "page"));
            int pageSize = Math.max(1, request.integer(10, "page_size", "pageSize"));
            JSONArray list = new JSONArray();
            for (int i = (page - 1) * pageSize; i < rooms.size() && i < page * pageSize; i++) {
                list.add(rooms.get(i));
            }
            JSONObject data = StartEndpoints.list(list);
            data.put("total", rooms.size());
            return data;
        });

        server.on("/v1_weChat_live/noticeList", request -> {
            String month = request.required("缺少月份", "month");
            if (!month.matches("\\d{6}")) {
                throw new BackendServer.ApiError(CODE_FAIL, "月份格式错误");
            }
            JSONObject notice = search.getJSONObject("live_notice");
            JSONArray days = new JSONArray();
            for (Object day : notice.getJSONArray("days")) {
                JSONObject item = new JSONObject(true);
                item.put("id", Integer.parseInt(month) % 100 * 100 + (Integer) day);
                item.put("d", String.valueOf(day));
                days.add(item);
            }
            JSONObject data = StartEndpoints.list(days);
            data.put("color", notice.getString("color"));
            data.put("img", notice.getString("img"));
            return data;
        });

        // The promotion shown above the goods list in promotion mode.
        server.on("/v1_activity_index/getPromotionsInfo", request -> {
            String id = request.required("缺少活动", "promotions_id");
            JSONObject promotion = search.getJSONObject("promotions").getJSONObject(id);
            if (promotion == null) {
                throw new BackendServer.ApiError(CODE_FAIL, "活动不存在");
            }
            long now = StartEndpoints.now();
            JSONObject data = new JSONObject(true);
            data.put("promotions_id", id);
            data.put("promotions_type", promotion.getString("promotions_type"));
            data.put("name", promotion.getString("name"));
            data.put("description", promotion.getString("description"));
            data.put("start_time", now - 3600);
            data.put("end_time", now + promotion.getLongValue("lasts"));
            data.put("now", now);
            return data;
        });

        // One of the user's coupons (by coupon id), for the goods list in coupon mode. Amounts in
        // the reply are in cents (use_price) and yuan (quota).
        server.on("/coupon/v1/myCoupon/getMyCouponDetail", request -> {
            Store.User user = request.requireUser();
            String seq = request.required("缺少优惠券", "my_coupon_seq");
            for (int i = 0; i < user.coupons.size(); i++) {
                JSONObject coupon = user.coupons.getJSONObject(i);
                if (seq.equals(coupon.getString("coupon_id")) || seq.equals(coupon.getString("my_coupon_seq"))) {
                    long now = StartEndpoints.now();
                    JSONObject data = new JSONObject(true);
                    data.put("my_coupon_seq", seq);
                    data.put("coupon_id", coupon.getLongValue("coupon_id"));
                    data.put("coupon_name", coupon.getString("name"));
                    data.put("use_price", Math.round(coupon.getDoubleValue("full_amount") * 100));
                    data.put("quota", coupon.getString("amount"));
                    data.put("quota_unit", "元");
                    data.put("condition", "满" + coupon.getString("full_amount") + "元可用");
                    data.put("begin_time", now - 3600);
                    data.put("end_time", now + 7 * 86400L);
                    data.put("now", now);
                    return data;
                }
            }
            throw new BackendServer.ApiError(CODE_FAIL, "优惠券不存在");
        });

        server.on("/v1_cart_search/cartGoodsNum", request -> {
            JSONObject data = new JSONObject(true);
            data.put("qty", String.valueOf(cartCount(request.requireUser())));
            return data;
        });

        // Add to cart: each goods_info line {sku_id, qty} joins the user's cart, one entry
        // {spu_id, sku_id, num} per sku; the reply is the number of goods the cart then holds.
        server.on("/v1_cart_index/addCart", request -> {
            Store.User user = request.requireUser();
            JSONArray lines = request.body.getJSONArray("goods_info");
            if (lines == null || lines.isEmpty()) {
                throw new BackendServer.ApiError(BackendServer.CODE_BAD_REQUEST, "请选择商品");
            }
            for (int i = 0; i < lines.size(); i++) {
                JSONObject line = lines.getJSONObject(i);
                long skuId = line.getLongValue("sku_id");
                int qty = line.getIntValue("qty");
                JSONObject sku = sku(store, skuId);
                if (sku == null) {
                    throw new BackendServer.ApiError(CODE_FAIL, "商品不存在");
                }
                if (qty <= 0) {
                    throw new BackendServer.ApiError(CODE_FAIL, "请选择购买数量");
                }
                JSONObject entry = cartEntry(user, skuId);
                int num = qty + (entry == null ? 0 : entry.getIntValue("num"));
                int limit = sku.getIntValue("purchase_limit_number");
                if (limit > 0 && num > limit) {
                    throw new BackendServer.ApiError(CODE_FAIL, "超出限购数量，每人限购" + limit + "件");
                }
                if (num > sku.getIntValue("stock")) {
                    throw new BackendServer.ApiError(CODE_FAIL, "库存不足");
                }
                if (entry == null) {
                    entry = new JSONObject(true);
                    entry.put("spu_id", sku.getLongValue("spu_id"));
                    entry.put("sku_id", skuId);
                    user.cart.add(entry);
                }
                entry.put("num", num);
            }
            JSONObject data = new JSONObject(true);
            data.put("qty", cartCount(user));
            return data;
        });
    }

    /** How many goods the cart holds. */
    public static int cartCount(Store.User user) {
        int count = 0;
        for (int i = 0; i < user.cart.size(); i++) {
            count += user.cart.getJSONObject(i).getIntValue("num");
        }
        return count;
    }

    public static JSONObject cartEntry(Store.User user, long skuId) {
        for (int i = 0; i < user.cart.size(); i++) {
            if (user.cart.getJSONObject(i).getLongValue("sku_id") == skuId) {
                return user.cart.getJSONObject(i);
            }
        }
        return null;
    }

    private static JSONObject knownSku(Store store, BackendServer.Request request) throws BackendServer.ApiError {
        JSONObject sku = sku(store, request.integer(0, "sku_id", "skuId"));
        if (sku == null) {
            throw new BackendServer.ApiError(CODE_FAIL, "商品不存在");
        }
        return sku;
    }

    /** The skus of a comma list in sku_id ("101,102"); an unknown or missing one is refused. */
    private static java.util.List<JSONObject> knownSkus(Store store, BackendServer.Request request) throws BackendServer.ApiError {
        java.util.List<JSONObject> skus = new java.util.ArrayList<>();
        for (String id : request.required("商品不存在", "sku_id", "skuId").split(",")) {
            JSONObject sku = null;
            try {
                sku = sku(store, (long) Double.parseDouble(id.trim()));
            } catch (NumberFormatException ignored) {
            }
            if (sku == null) {
                throw new BackendServer.ApiError(CODE_FAIL, "商品不存在");
            }
            skus.add(sku);
        }
        return skus;
    }

    public static JSONObject favourite(Store.User user, long skuId) {
        for (int i = 0; i < user.favourites.size(); i++) {
            if (user.favourites.getJSONObject(i).getLongValue("sku_id") == skuId) {
                return user.favourites.getJSONObject(i);
            }
        }
        return null;
    }

    /**
     * The skus of a goods: those listed under goods_search.skus in the seed, else one sku made
     * from the catalogue entry. Each has spu_id, sku_id, spec, prices, stock and the limit.
     */
    public static JSONArray skus(Store store, JSONObject goods) {
        JSONArray listed = store.seed.getJSONObject("goods_search").getJSONObject("skus").getJSONArray(goods.getString("spu_id"));
        JSONArray skus = new JSONArray();
        if (listed != null) {
            for (int i = 0; i < listed.size(); i++) {
                JSONObject sku = BackendServer.copy(listed.getJSONObject(i));
                sku.put("spu_id", goods.getLongValue("spu_id"));
                skus.add(sku);
            }
        } else {
            JSONObject sku = new JSONObject(true);
            sku.put("spu_id", goods.getLongValue("spu_id"));
            sku.put("sku_id", goods.getLongValue("sku_id"));
            sku.put("spec", "默认");
            sku.put("selling_price", goods.getString("selling_price"));
            sku.put("marking_price", goods.getString("marking_price"));
            sku.put("stock", goods.getIntValue("stock"));
            sku.put("purchase_limit_number", 0);
            skus.add(sku);
        }
        return skus;
    }

    /** The sku of skuId in the whole catalogue, or null. A points-mall sku is its base sku at the exchange price. */
    public static JSONObject sku(Store store, long skuId) {
        for (Object goods : store.goods()) {
            for (Object sku : skus(store, (JSONObject) goods)) {
                if (((JSONObject) sku).getLongValue("sku_id") == skuId) {
                    return (JSONObject) sku;
                }
            }
        }
        for (Object item : store.seed.getJSONObject("wallet").getJSONArray("point_mall")) {
            JSONObject mall = (JSONObject) item;
            JSONObject base = mall.getLongValue("sku_id") == skuId ? sku(store, mall.getLongValue("base_sku_id")) : null;
            if (base != null) {
                JSONObject sku = BackendServer.copy(base);
                sku.put("sku_id", skuId);
                sku.put("selling_price", mall.getString("exchange_price"));
                return sku;
            }
        }
        return null;
    }

    /**
     * A GoodsDetailBean: the goods with the asked sku (else its first) as curr_goods_sku, and one
     * spec whose values list their skus. Unknown goods get code 1, which sends the app to the
     * "goods gone" page.
     */
    public static JSONObject goodsDetail(Store store, BackendServer.Request request) throws BackendServer.ApiError {
        JSONObject goods = store.goods(request.integer(0, "spu_id", "spuId"));
        if (goods == null) {
            throw new BackendServer.ApiError(CODE_FAIL, "商品不存在或已下架");
        }
        JSONArray skus = skus(store, goods);
        long skuId = request.integer(0, "sku_id", "skuId");
        JSONObject current = skus.getJSONObject(0);
        for (int i = 0; i < skus.size(); i++) {
            if (skus.getJSONObject(i).getLongValue("sku_id") == skuId) {
                current = skus.getJSONObject(i);
            }
        }
        JSONObject detail = new JSONObject(true);
        detail.put("spu_id", goods.getLongValue("spu_id"));
        detail.put("sku_id", current.getLongValue("sku_id"));
        detail.put("goods_name", goods.getString("goods_name"));
        detail.put("subhead", goods.getString("subhead"));
        detail.put("is_self_support", goods.getIntValue("is_self_support"));
        detail.put("is_sell_out", current.getIntValue("stock") > 0 ? 0 : 1);
        detail.put("is_stride", goods.getIntValue("is_stride"));
        detail.put("is_see", 1);
        detail.put("suit_type", 0);
        detail.put("goods_QRcode", "");
        detail.put("member_level", request.user == null ? 1 : request.user.level);
        String details = store.seed.getJSONObject("goods_search").getJSONObject("details").getString(goods.getString("spu_id"));
        detail.put("details", details == null ? "<p>" + goods.getString("goods_name") + "</p>" : details);

        JSONObject activity = new JSONObject(true);
        activity.put("activity_type", "general");
        activity.put("activity_id", 0);
        activity.put("now", StartEndpoints.now());
        detail.put("activity", activity);
        JSONObject intercept = new JSONObject(true);
        intercept.put("add_cart", 0);
        intercept.put("buy_now", 0);
        detail.put("intercept_info", intercept);
        detail.put("promotions", new JSONArray());

        JSONObject sku = new JSONObject(true);
        sku.put("sku_id", current.getLongValue("sku_id"));
        sku.put("selling_price", current.getString("selling_price"));
        sku.put("marking_price", current.getString("marking_price"));
        sku.put("vip_price", goods.getString("vip_price"));
        sku.put("agent_price", goods.getString("agent_price"));
        sku.put("stock_number", current.getIntValue("stock"));
        sku.put("is_sell_out", current.getIntValue("stock") > 0 ? 0 : 1);
        sku.put("is_qualified", 1);
        sku.put("purchase_limit_number", current.getIntValue("purchase_limit_number"));
        sku.put("purchase_moq_number", 1);
        if (goods.getIntValue("is_stride") == 1) {
            // Cross-border goods pay import tax: the comprehensive rate of 9.1% of the selling price.
            sku.put("import_tax", new BigDecimal(current.getString("selling_price")).multiply(new BigDecimal("0.091"))
                    .setScale(2, RoundingMode.HALF_UP).toPlainString());
            detail.put("import_tax_explain", "<p>跨境商品按售价的 9.1% 缴纳进口税（跨境电商综合税）。</p>");
        }
        JSONArray gallery = new JSONArray();
        JSONObject picture = new JSONObject(true);
        picture.put("big", goods.getString("img_url"));
        picture.put("small", goods.getString("img_url"));
        gallery.add(picture);
        sku.put("goods_gallery", gallery);
        JSONArray chosen = new JSONArray();
        JSONObject chosenSpec = new JSONObject(true);
        chosenSpec.put("spec_id", 1);
        chosenSpec.put("spec_name", "规格");
        chosenSpec.put("spec_value_id", current.getLongValue("sku_id"));
        chosenSpec.put("spec_value", current.getString("spec"));
        chosen.add(chosenSpec);
        sku.put("goods_sku_package", chosen);
        detail.put("curr_goods_sku", sku);
        if ("vip".equals(request.str("activity_type"))) {
            // A goods asked for as a VIP goods (as the VIP lists name it) shows the vip activity,
            // with its vip price as what a member earns by sharing it.
            activity.put("activity_type", "vip");
            sku.put("share_price", goods.getString("vip_price"));
        }

        JSONArray items = new JSONArray();
        for (int i = 0; i < skus.size(); i++) {
            JSONObject item = new JSONObject(true);
            item.put("key", skus.getJSONObject(i).getLongValue("sku_id"));
            item.put("value", skus.getJSONObject(i).getString("spec"));
            JSONArray skuList = new JSONArray();
            skuList.add(skus.getJSONObject(i).getLongValue("sku_id"));
            item.put("sku_list", skuList);
            items.add(item);
        }
        JSONObject spec = new JSONObject(true);
        spec.put("key", 1);
        spec.put("type", "spec");
        spec.put("value", "规格");
        spec.put("items", items);
        JSONArray packages = new JSONArray();
        packages.add(spec);
        detail.put("goods_sku_package", packages);
        return detail;
    }
}
