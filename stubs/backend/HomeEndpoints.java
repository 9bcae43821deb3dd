// Stand-in for the backend endpoints of the home tab that StartEndpoints does not serve: the big
// promotion, the sign-in state, the home pop-up ads and the goods of a home category (part of the
// backend stand-in, see BackendServer). JSON keys are those of the beans each Api method returns.
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

public final class HomeEndpoints {

    private HomeEndpoints() {
    }

    public static void register(BackendServer server) {
        Store store = server.store;
        JSONObject home = store.seed.getJSONObject("home");

        server.on("/v1_activity_marketingHall/indexConfig", request -> {
            JSONObject hall = BackendServer.copy(home.getJSONObject("big_promotion"));
            long now = StartEndpoints.now();
            hall.put("start_time", now - 3600);
            hall.put("end_time", now + 7L * 24 * 3600);
            hall.put("current_time", now);
            return hall;
        });

        server.on("/user/v1/task/ApiIndex/showSign", request -> {
            if (request.user == null) {
                throw new BackendServer.ApiError(StartEndpoints.CODE_FAIL, "未登录");
            }
            JSONObject data = new JSONObject(true);
            data.put("level", request.user.level);
            data.put("is_today_signed", 0);
            return data;
        });

        server.on("/goods/v1/marketing/home/popup", request -> StartEndpoints.list(BackendServer.copy(home.getJSONArray("popup"))));

        server.on("/goods/v1/marketing/home/goods", request -> {
            String slideId = request.required("缺少专题", "slide_id", "slideId");
            JSONArray spuIds = home.getJSONObject("category_goods").getJSONArray(slideId);
            if (spuIds == null) {
                throw new BackendServer.ApiError(StartEndpoints.CODE_FAIL, "专题不存在");
            }
            int page = Math.max(1, request.integer(1, "page"));
            int pageSize = request.integer(10, "page_size", "pageSize");
            if (pageSize <= 0) {
                pageSize = 10;
            }
            JSONArray list = new JSONArray();
            for (int i = (page - 1) * pageSize; i < spuIds.size() && i < page * pageSize; i++) {
                JSONObject goods = store.goods(spuIds.getLongValue(i));
                if (goods != null) {
                    // The home module reads tag_remark as a list and the category page as a text,
                    // so this reply leaves it out.
                    JSONObject item = BackendServer.copy(goods);
                    item.remove("tag_remark");
                    list.add(item);
                }
            }
            JSONObject data = new JSONObject(true);
            data.put("activity_type", "home_category");
            data.put("total", spuIds.size());
            data.put("page", page);
            data.put("page_size", pageSize);
            data.put("list", list);
            return data;
        });
    }
}
