// Stand-in for the backend endpoints of customised orders (part of the backend stand-in, see
// BackendServer). An order of a customised nutrition package (is_gene 1, made one by makeCustomized, as
// the questionnaire flow would; while unpaid it is listed by /v1_order_index/orderList with is_gene 1)
// once paid is delivered in sub-orders ("subs"): each waits to ship (30), is shipped (40, ship), then
// signed (50) by confirmSign with is_gene 1. Before it ships its delivery day can move within 60 days
// and its address can change; the package can be named.
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public final class CustomizeOrderEndpoints {

    private static final long DAY = 24 * 3600;

    private CustomizeOrderEndpoints() {
    }

    public static void register(BackendServer server) {
        // One page of the user's customised orders; order_status 0 all, else those with a
        // sub-order in that status.
        server.on("/v1_order_gene/orderList", request -> {
            Store.User user = request.requireUser();
            int status = request.integer(0, "order_status", "orderStatus");
            int page = Math.max(1, request.integer(1, "page"));
            int pageSize = request.integer(10, "page_size", "pageSize");
            if (pageSize <= 0) {
                throw new BackendServer.ApiError(CartEndpoints.CODE_FAIL, "分页参数错误");
            }
            JSONArray matched = new JSONArray();
            for (int i = user.orders.size() - 1; i >= 0; i--) {
                JSONObject order = user.orders.getJSONObject(i);
                JSONArray subs = order.getJSONArray("subs");
                boolean match = subs != null && status == 0;
                for (int j = 0; subs != null && j < subs.size(); j++) {
                    match |= subs.getJSONObject(j).getIntValue("status") == status;
                }
                if (match) {
                    matched.add(row(order));
                }
            }
            JSONArray list = new JSONArray();
            for (int i = (page - 1) * pageSize; i < Math.min(matched.size(), page * pageSize); i++) {
                list.add(matched.get(i));
            }
            JSONObject data = new JSONObject(true);
            data.put("tatal", matched.size());
            data.put("page", page);
            data.put("page_size", pageSize);
            data.put("list", list);
            return data;
        });

        server.on("/v1_order_gene/getNpName", request -> {
            JSONObject data = new JSONObject(true);
            data.put("orderName", find(request.requireUser(), sub(request)).getString("np_name"));
            return data;
        });

        server.on("/v1_order_gene/updateNpName", request -> {
            String name = request.required("新的昵称不能为空。", "new_name", "newName").trim();
            if (name.isEmpty() || name.length() > 20) {
                throw new BackendServer.ApiError(CartEndpoints.CODE_FAIL, "昵称长度为1-20个字");
            }
            find(request.requireUser(), sub(request)).put("np_name", name);
            return ret();
        });

        // A new delivery day (yyyy-MM-dd) for a sub-order not yet shipped, from its planned day (today
        // when it has none) to 60 days on, the days the app offers.
        server.on("/v1_order_gene/updatePdTime", request -> {
            JSONObject sub = waiting(request.requireUser(), sub(request));
            long day;
            try {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                format.setLenient(false);
                day = format.parse(request.required("请选择发货时间", "new_time", "newTime")).getTime() / 1000;
            } catch (ParseException e) {
                throw new BackendServer.ApiError(CartEndpoints.CODE_FAIL, "发货时间格式错误");
            }
            long planned = sub.getLongValue("pre_delivery_time") > 0 ? sub.getLongValue("pre_delivery_time") : StartEndpoints.now();
            long today = planned - planned % DAY - DAY;
            if (day < today || day > today + 62 * DAY) {
                throw new BackendServer.ApiError(CartEndpoints.CODE_FAIL, "发货时间需在60天内");
            }
            sub.put("pre_delivery_time", day);
            return ret();
        });

        // Sub-orders of customised orders (is_gene 1) are signed one by one; others as before.
        BackendServer.Handler confirmSign = server.handlers.get("/v1_order_index/confirmSign");
        server.on("/v1_order_index/confirmSign", request -> {
            if (request.integer(0, "is_gene", "isGene") != 1) {
                return confirmSign.handle(request);
            }
            Store.User user = request.requireUser();
            JSONObject sub = find(user, request.required("订单号不能为空", "osl_seq", "oslSeq"));
            if (sub.getIntValue("status") != OrderEndpoints.STATUS_SHIPPED) {
                throw new BackendServer.ApiError(CartEndpoints.CODE_FAIL, "订单未发货，不能确认收货");
            }
            sub.put("status", OrderEndpoints.STATUS_SIGNED);
            return ret();
        });
    }

    /** Makes the order ono of user a customised package (is_gene 1), once paid delivered in count sub-orders, a week apart. For tests. */
    public static void makeCustomized(BackendServer server, Store.User user, String ono, int count) {
        synchronized (server.store) {
            for (int i = 0; i < user.orders.size(); i++) {
                JSONObject order = user.orders.getJSONObject(i);
                if (ono.equals(order.getString("ono"))) {
                    order.put("is_gene", 1);
                    if (order.getIntValue("status") == CartEndpoints.STATUS_UNPAID) {
                        continue;
                    }
                    JSONArray subs = new JSONArray();
                    for (int j = 1; j <= count; j++) {
                        JSONObject sub = new JSONObject(true);
                        sub.put("osl_seq", ono + "-S" + j);
                        sub.put("status", 30);
                        sub.put("pre_delivery_time", StartEndpoints.now() + j * 7 * DAY);
                        sub.put("np_name", "营养包" + j);
                        subs.add(sub);
                    }
                    order.put("subs", subs);
                }
            }
        }
    }

    /** Ships the sub-order oslSeq of user with the parcel packageNo. For tests. */
    public static void ship(BackendServer server, Store.User user, String oslSeq, String packageNo) throws BackendServer.ApiError {
        synchronized (server.store) {
            JSONObject sub = find(user, oslSeq);
            sub.put("status", OrderEndpoints.STATUS_SHIPPED);
            sub.put("package_no", packageNo);
        }
    }

    private static String sub(BackendServer.Request request) throws BackendServer.ApiError {
        return request.required("订单号不能为空", "osl_seq", "oslSeq");
    }

    private static JSONObject waiting(Store.User user, String oslSeq) throws BackendServer.ApiError {
        JSONObject sub = find(user, oslSeq);
        if (sub.getIntValue("status") != 30) {
            throw new BackendServer.ApiError(CartEndpoints.CODE_FAIL, "该订单已发货，不能修改");
        }
        return sub;
    }

    private static JSONObject find(Store.User user, String oslSeq) throws BackendServer.ApiError {
        for (int i = 0; i < user.orders.size(); i++) {
            JSONArray subs = user.orders.getJSONObject(i).getJSONArray("subs");
            for (int j = 0; subs != null && j < subs.size(); j++) {
                if (oslSeq.equals(subs.getJSONObject(j).getString("osl_seq"))) {
                    return subs.getJSONObject(j);
                }
            }
        }
        throw new BackendServer.ApiError(CartEndpoints.CODE_FAIL, "订单不存在");
    }

    private static JSONObject ret() {
        JSONObject data = new JSONObject(true);
        data.put("ret", true);
        return data;
    }

    /** One customised order (CustomizeOrderListBean.ListBean). */
    private static JSONObject row(JSONObject order) {
        JSONObject line = order.getJSONArray("item_list").getJSONObject(0);
        JSONObject master = new JSONObject(true);
        master.put("ono", order.getString("ono"));
        master.put("name", line.getString("goods_name"));
        master.put("price", order.getString("total_pay"));
        master.put("num", order.getIntValue("total_qty"));
        master.put("create_time", order.getLongValue("create_time"));
        master.put("pic_url", line.getString("pic_url"));
        master.put("goods_tag", new JSONArray());
        master.put("user_name", order.getJSONObject("consignee").getString("name"));
        master.put("return_status", 0);
        JSONArray subs = new JSONArray();
        for (int j = 0; j < order.getJSONArray("subs").size(); j++) {
            JSONObject sub = order.getJSONArray("subs").getJSONObject(j);
            JSONObject row = new JSONObject(true);
            row.put("osl_seq", sub.getString("osl_seq"));
            row.put("api_status_code", sub.getIntValue("status"));
            row.put("status", sub.getIntValue("status"));
            row.put("pre_delivery_time", sub.getLongValue("pre_delivery_time"));
            row.put("fill_status", sub.getIntValue("status") == 30 ? 1 : 0);
            row.put("nickname_status", 1);
            row.put("package_no", sub.getString("package_no"));
            subs.add(row);
        }
        JSONObject son = new JSONObject(true);
        son.put("sub_list", subs);
        JSONArray sons = new JSONArray();
        sons.add(son);
        JSONObject row = new JSONObject(true);
        row.put("master", master);
        row.put("son", sons);
        row.put("gifts", new JSONArray());
        row.put("invoice_status", InvoiceEndpoints.status(order));
        row.put("invoice_amount", order.getString("total_pay"));
        return row;
    }
}
