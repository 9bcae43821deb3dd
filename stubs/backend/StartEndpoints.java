// Stand-in for the backend endpoints of the start flow, SMS login and the home tab (part of the
// backend stand-in, see BackendServer). JSON keys are those of the beans each Api method returns.
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

public final class StartEndpoints {

    /** Code of a refused business request (wrong SMS code, unknown activity ...). */
    public static final int CODE_FAIL = 1;

    private static final String[] WEEK_DAYS = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    private StartEndpoints() {
    }

    public static void register(BackendServer server) {
        Store store = server.store;
        JSONObject seed = store.seed;

        server.on("/app_index/getFlashScreen", request -> {
            JSONObject splash = BackendServer.copy(seed.getJSONObject("splash"));
            long now = now();
            splash.put("start_time", now - 3600);
            splash.put("end_time", now + 30L * 24 * 3600);
            return splash;
        });

        server.on("/v1_sms_index/getSmsCode", request -> {
            String phone = phone(request);
            // The code is only kept in smsCodes and returned to no one; this stub sends no SMS,
            // unlike a real SMS-code endpoint, which delivers the code to the phone.
            store.newSmsCode(phone);
            return new JSONObject();
        });

        server.on("/v1_user_login/loginBySms", request -> {
            String phone = phone(request);
            String code = request.required("请输入验证码", "sms_code", "smsCode", "code");
            if (!code.equals(store.smsCodes.get(phone))) {
                throw new BackendServer.ApiError(CODE_FAIL, "验证码错误");
            }
            store.smsCodes.remove(phone);
            Store.User user = store.userFor(phone);
            JSONObject data = new JSONObject(true);
            data.put("token", store.issueToken(user));
            // a phone with several accounts chooses one with this signature (selectUserIDLogin)
            String signature = UUID.randomUUID().toString();
            store.selectable.put(signature, user);
            data.put("signature", signature);
            data.put("is_new_user", user.isNew ? 1 : 0);
            data.put("is_show_bind", 0);
            data.put("user_list", LoginEndpoints.accountList(user));
            user.isNew = false;
            return data;
        });

        server.on("/v1_user_my/index", request -> userCenter(seed, request.requireUser()));

        server.on("/v1_mqjuser_agree/index", request -> BackendServer.copy(seed.getJSONObject("agreement")));

        server.on("/v1_index_index/slides", request -> {
            String position = request.str("position");
            JSONArray slides = seed.getJSONObject("slides").getJSONArray(position == null ? "home" : position);
            return list(BackendServer.copy(slides));
        });

        server.on("/v1_index_index/navIcon", request -> list(BackendServer.copy(seed.getJSONArray("nav_icons"))));

        server.on("/v1_index_index/header", request -> {
            JSONObject header = BackendServer.copy(seed.getJSONObject("header"));
            header.put("current_week", WEEK_DAYS[Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1]);
            header.put("current_time", now());
            return header;
        });

        server.on("/v1_index_index/getMarketingModule",
                request -> list(BackendServer.copy(seed.getJSONArray("marketing_modules"))));

        server.on("/v1_index_index/getMarketing", request -> {
            String type = request.required("缺少活动类型", "activity_type", "activityType");
            JSONObject activity = seed.getJSONObject("marketing").getJSONObject(type);
            if (activity == null) {
                throw new BackendServer.ApiError(CODE_FAIL, "活动不存在");
            }
            return marketing(store, BackendServer.copy(activity), type);
        });

        server.on("/v1_goods_search/categoryList", request -> list(BackendServer.copy(seed.getJSONArray("categories"))));

        server.on("/v1_goods_search/index", request -> searchGoods(store, request));

        server.on("/v1_msg_message/messageAlert", request -> {
            JSONArray types = request.body.getJSONArray("message_type");
            if (types == null) {
                types = request.body.getJSONArray("messageType");
            }
            if (types == null) {
                types = seed.getJSONArray("message_types");
            }
            JSONArray result = new JSONArray();
            for (int i = 0; i < types.size(); i++) {
                String type = types.getString(i);
                int unread = 0;
                String latest = "";
                if (request.user != null) {
                    for (int j = 0; j < request.user.messages.size(); j++) {
                        JSONObject message = request.user.messages.getJSONObject(j);
                        if (type.equals(message.getString("message_type"))) {
                            latest = message.getString("title");
                            unread += message.getIntValue("is_read") == 0 ? 1 : 0;
                        }
                    }
                }
                JSONObject item = new JSONObject(true);
                item.put("message_type", type);
                item.put("message_comment", latest);
                item.put("message_total", unread);
                result.add(item);
            }
            return list(result);
        });
    }

    /** Seconds since the epoch, the unit of the app's time fields (ServiceFactory.getCurrentTime). */
    public static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /** {"list": items}, the wrapper most list beans have. */
    public static JSONObject list(JSONArray items) {
        JSONObject data = new JSONObject(true);
        data.put("list", items == null ? new JSONArray() : items);
        return data;
    }

    /** A mainland mobile number from the form, else the error the login screen shows. */
    public static String phone(BackendServer.Request request) throws BackendServer.ApiError {
        String phone = request.required("请输入手机号", "phone", "mobile");
        if (!phone.matches("1\\d{10}")) {
            throw new BackendServer.ApiError(CODE_FAIL, "手机号格式错误");
        }
        return phone;
    }

    /** The MineCenterUserInfoBean of user. */
    public static JSONObject userCenter(JSONObject seed, Store.User user) {
        JSONObject info = new JSONObject(true);
        info.put("user_id", user.id);
        info.put("customer_num", String.valueOf(user.id));
        info.put("username", user.phone);
        info.put("nickname", user.nickname);
        info.put("img_url", "");
        info.put("phone", user.phone.substring(0, 3) + "****" + user.phone.substring(7));
        info.put("phone_unencrypted", user.phone);
        info.put("level", user.level);
        info.put("level_name", seed.getJSONObject("level_names").getString(String.valueOf(user.level)));
        info.put("old_level_name", seed.getJSONObject("old_level_names").getString(String.valueOf(user.level)));
        info.put("is_show_bind", 0);
        info.put("is_bind_wechat", user.weChatBound ? 1 : 0);
        // a member with a referrer is "lit" (1) once WeChat is bound, else asked to bind it (2)
        info.put("is_parent", user.superiorId != 0 ? 1 : 0);
        info.put("is_lightening", user.weChatBound ? 1 : 2);
        info.put("verify_status", 0);
        info.put("user_kind", "");
        info.put("is_switch", user.accounts.isEmpty() ? 0 : 1);

        JSONObject wallet = new JSONObject(true);
        wallet.put("credit", "0.00");
        wallet.put("pay_points", String.valueOf(user.points));

        int[] counts = new int[3];
        for (int i = 0; i < user.orders.size(); i++) {
            int status = user.orders.getJSONObject(i).getIntValue("status");
            if (status >= 1 && status <= 3) {
                counts[status - 1]++;
            }
        }
        JSONObject orders = new JSONObject(true);
        orders.put("waiting_paid", counts[0]);
        orders.put("waiting_delivered", counts[1]);
        orders.put("waiting_received", counts[2]);

        JSONObject access = new JSONObject(true);
        access.put("exchange", 1);

        JSONObject data = new JSONObject(true);
        data.put("user_info", info);
        data.put("wallet_info", wallet);
        data.put("order_info", orders);
        data.put("is_access", access);
        data.put("accumulated_amount", "0.00");
        data.put("total_earn", 0);
        return data;
    }

    /** A HomeCommonMarketBean: the activity with its goods taken from the catalogue. */
    public static JSONObject marketing(Store store, JSONObject activity, String type) {
        long now = now();
        long start = now + activity.getLongValue("starts_in");
        long end = start + activity.getLongValue("lasts");
        JSONArray items = new JSONArray();
        JSONArray spuIds = activity.getJSONArray("spu_ids");
        for (int i = 0; i < spuIds.size(); i++) {
            JSONObject goods = store.goods(spuIds.getLongValue(i));
            if (goods == null) {
                continue;
            }
            JSONObject item = new JSONObject(true);
            for (String key : new String[]{"spu_id", "sku_id", "img_url", "marking_price", "selling_price", "goods_name"}) {
                item.put(key, goods.get(key));
            }
            JSONArray tags = new JSONArray();
            if (goods.getString("tag_remark") != null) {
                tags.add(goods.getString("tag_remark"));
            }
            item.put("tag_remark", tags);
            item.put("activity_type", type);
            item.put("activity_id", activity.getIntValue("activity_id"));
            item.put("start_time", start);
            item.put("end_time", end);
            item.put("now", now);
            items.add(item);
        }
        JSONObject data = new JSONObject(true);
        data.put("activity_id", activity.getString("activity_id"));
        data.put("activity_type", type);
        data.put("start_time", start);
        data.put("end_time", end);
        data.put("now", now);
        data.put("list", items);
        return data;
    }

    /**
     * /v1_goods_search/index: filters the catalogue by key word, category (any level), brand,
     * price range, stock, self-support and cross-border (is_stride 1), sorts by price, sales or newest, and returns the asked page.
     */
    public static JSONObject searchGoods(Store store, BackendServer.Request request) {
        JSONObject body = request.body;
        String keyWord = request.str("key_word", "keyWord", "keyword");
        List<Long> categories = new ArrayList<>();
        Object category = body.get("category_id");
        if (category instanceof JSONArray) {
            for (Object id : (JSONArray) category) {
                categories.add(Long.parseLong(id.toString()));
            }
        } else if (category != null && !category.toString().isEmpty()) {
            categories.add(Long.parseLong(category.toString()));
        }
        int parentCategory = request.integer(0, "p_category_id");
        if (parentCategory > 0) {
            categories.add((long) parentCategory);
        }
        String brand = request.str("brand_id");
        String startPrice = request.str("start_price");
        String endPrice = request.str("end_price");
        boolean inStock = request.integer(0, "in_stock") == 1;
        boolean newOnly = request.integer(0, "new_pro") == 1;
        boolean strideOnly = request.integer(0, "is_stride") == 1;
        boolean selfOnly = request.integer(0, "self_support") == 1;

        List<JSONObject> found = new ArrayList<>();
        JSONArray goods = store.goods();
        for (int i = 0; i < goods.size(); i++) {
            JSONObject item = goods.getJSONObject(i);
            if (keyWord != null && !item.getString("goods_name").contains(keyWord)
                    && !String.valueOf(item.getString("brand_name")).contains(keyWord)) {
                continue;
            }
            if (!categories.isEmpty() && !matchesCategory(item.getJSONArray("category_ids"), categories)) {
                continue;
            }
            if (brand != null && !brand.equals(item.getString("brand_id"))) {
                continue;
            }
            double price = item.getDoubleValue("selling_price");
            if ((startPrice != null && price < Double.parseDouble(startPrice))
                    || (endPrice != null && price > Double.parseDouble(endPrice))) {
                continue;
            }
            if ((inStock && item.getIntValue("is_sell_out") == 1) || (newOnly && item.getIntValue("is_new_goods") != 1)
                    || (strideOnly && item.getIntValue("is_stride") != 1)
                    || (selfOnly && item.getIntValue("is_self_support") != 1)) {
                continue;
            }
            found.add(BackendServer.copy(item));
        }
        int priceSort = request.integer(0, "price_sort");
        if (priceSort != 0) {
            Comparator<JSONObject> byPrice = Comparator.comparingDouble(item -> item.getDoubleValue("selling_price"));
            found.sort(priceSort == 1 ? byPrice : byPrice.reversed());
        } else if (request.integer(0, "sale_sort") == 2) {
            // sale_sort 2 sorts by sales, best sellers first; 0 keeps the catalogue's order
            found.sort(Comparator.comparingInt((JSONObject item) -> item.getIntValue("sales")).reversed());
        }

        int page = Math.max(1, request.integer(1, "page"));
        int pageSize = request.integer(10, "page_size", "pageSize");
        if (pageSize <= 0) {
            pageSize = 10;
        }
        JSONArray list = new JSONArray();
        for (int i = (page - 1) * pageSize; i < found.size() && i < page * pageSize; i++) {
            list.add(found.get(i));
        }
        JSONObject data = new JSONObject(true);
        data.put("total", found.size());
        data.put("page", page);
        data.put("page_size", pageSize);
        data.put("top_img", "");
        data.put("list", list);
        return data;
    }

    private static boolean matchesCategory(JSONArray ids, List<Long> wanted) {
        if (ids == null) {
            return false;
        }
        for (int i = 0; i < ids.size(); i++) {
            if (wanted.contains(ids.getLongValue(i))) {
                return true;
            }
        }
        return false;
    }
}
