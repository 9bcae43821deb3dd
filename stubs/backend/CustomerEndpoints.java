// Stand-in for the backend endpoints of customer management and help (part of the backend stand-in,
// see BackendServer): the customers of the logged-in user (/v2_user_customer/{customerlist,
// consumptionList}, /v1_user_customer/{getCustomerCount,redNode,getUserCustomYear,customDetail,
// editNickname}, /v1_user_index/placementSubordinateNumber) and the FAQ (/v1_user_customerService/
// {index,list,detail,mark}). Each user gets a copy of the seed's "customers"; their registration and
// order days are given in days before today, so the calendar shows them around the current date.
// JSON keys are those of the customer and help beans each Api method returns.
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeSet;

public final class CustomerEndpoints {

    private CustomerEndpoints() {
    }

    public static void register(BackendServer server) {
        Store store = server.store;
        // user id -> that user's customers, copied from the seed on first use.
        Map<Long, JSONArray> customersByUser = new HashMap<>();
        // user id -> faq id -> 1 solved / 0 unsolved.
        Map<Long, Map<Integer, Integer>> marks = new HashMap<>();
        JSONObject help = store.seed.getJSONObject("help");

        server.on("/v2_user_customer/customerlist", request -> {
            JSONArray customers = customers(store, customersByUser, request.requireUser());
            int type = request.integer(3, "type");
            long day = seconds(request, "time");
            JSONArray rows = new JSONArray();
            for (int i = 0; i < customers.size(); i++) {
                JSONObject customer = customers.getJSONObject(i);
                if (customer.getIntValue("level") == type && (day == 0 || registered(customer) == day)) {
                    rows.add(customerRow(customer));
                }
            }
            return page(request, rows);
        });

        server.on("/v2_user_customer/consumptionList", request -> {
            JSONArray customers = customers(store, customersByUser, request.requireUser());
            long day = seconds(request, "time");
            JSONArray rows = new JSONArray();
            for (int i = 0; i < customers.size(); i++) {
                JSONObject customer = customers.getJSONObject(i);
                for (Object o : customer.getJSONArray("orders")) {
                    long orderDay = dayStart(((JSONObject) o).getIntValue("days_ago"));
                    if (day == 0 || orderDay == day) {
                        JSONObject row = new JSONObject(true);
                        row.put("user_id", customer.getIntValue("user_id"));
                        row.put("show_nickname", customer.getString("nickname"));
                        row.put("show_img_url", customer.getString("img_url"));
                        row.put("phone", customer.getString("phone"));
                        row.put("placement_cp_id", 0);
                        row.put("placement_cp_name", "");
                        row.put("order_date", new SimpleDateFormat("yyyy-MM-dd").format(new Date(orderDay * 1000L)));
                        row.put("order_time", orderDay + 3600);
                        row.put("user_time", registered(customer));
                        rows.add(row);
                    }
                }
            }
            return page(request, rows);
        });

        server.on("/v1_user_customer/getCustomerCount", request -> {
            JSONArray customers = customers(store, customersByUser, request.requireUser());
            int[] byLevel = new int[8];
            int spending = 0;
            for (int i = 0; i < customers.size(); i++) {
                JSONObject customer = customers.getJSONObject(i);
                byLevel[customer.getIntValue("level")]++;
                spending += customer.getJSONArray("orders").isEmpty() ? 0 : 1;
            }
            JSONObject data = new JSONObject(true);
            data.put("customer_num", byLevel[3]);
            data.put("vip_num", 0);
            data.put("svip_num", byLevel[5]);
            data.put("vip_vip_num", 0);
            data.put("student_num", byLevel[6]);
            data.put("spending_num", spending);
            return data;
        });

        // The days of one month with new customers of the tab's level, or with orders for type 7.
        server.on("/v1_user_customer/redNode", request -> {
            JSONArray customers = customers(store, customersByUser, request.requireUser());
            int type = request.integer(3, "type");
            int year = request.integer(0, "year");
            int month = request.integer(0, "month");
            TreeSet<Long> days = new TreeSet<>();
            for (int i = 0; i < customers.size(); i++) {
                JSONObject customer = customers.getJSONObject(i);
                if (type == 7) {
                    for (Object o : customer.getJSONArray("orders")) {
                        days.add(dayStart(((JSONObject) o).getIntValue("days_ago")));
                    }
                } else if (customer.getIntValue("level") == type) {
                    days.add(registered(customer));
                }
            }
            JSONArray list = new JSONArray();
            Calendar calendar = Calendar.getInstance();
            for (long day : days) {
                calendar.setTimeInMillis(day * 1000L);
                if (calendar.get(Calendar.YEAR) == year && calendar.get(Calendar.MONTH) + 1 == month) {
                    JSONObject node = new JSONObject();
                    node.put("date", day);
                    list.add(node);
                }
            }
            return StartEndpoints.list(list);
        });

        server.on("/v1_user_customer/getUserCustomYear", request -> {
            JSONArray customers = customers(store, customersByUser, request.requireUser());
            TreeSet<String> years = new TreeSet<>();
            Calendar calendar = Calendar.getInstance();
            for (int i = 0; i < customers.size(); i++) {
                calendar.setTimeInMillis(registered(customers.getJSONObject(i)) * 1000L);
                years.add(String.valueOf(calendar.get(Calendar.YEAR)));
            }
            JSONObject data = new JSONObject();
            data.put("year", new JSONArray(new java.util.ArrayList<>(years)));
            return data;
        });

        server.on("/v1_user_index/placementSubordinateNumber", request -> {
            request.requireUser();
            JSONObject data = new JSONObject();
            data.put("count", store.seed.getJSONObject("customers").getIntValue("placement_number"));
            return data;
        });

        server.on("/v1_user_customer/customDetail", request -> {
            JSONObject customer = customer(customers(store, customersByUser, request.requireUser()), request);
            JSONObject data = customerRow(customer);
            JSONArray sublist = new JSONArray();
            for (Object o : customer.getJSONArray("orders")) {
                JSONObject order = (JSONObject) o;
                JSONObject item = new JSONObject(true);
                item.put("goods_name", order.getString("goods_name"));
                item.put("pic_url", "");
                item.put("price", order.getString("price"));
                item.put("qty", order.getIntValue("qty"));
                item.put("snapshot", "");
                item.put("is_new_order", 0);
                item.put("sku_spec", new JSONArray());
                JSONObject sub = new JSONObject(true);
                sub.put("api_status_code", 3);
                sub.put("api_status_name", "已完成");
                sub.put("delivery_package_number", 1);
                sub.put("express_no", "");
                sub.put("is_return", 0);
                sub.put("osl_seq", order.getString("osl_seq"));
                sub.put("pay_time", dayStart(order.getIntValue("days_ago")) + 3600);
                sub.put("package_no", "");
                sub.put("sub_total_pay", total(order));
                sub.put("sub_qty", order.getIntValue("qty"));
                sub.put("item_list", new JSONArray(java.util.Collections.singletonList(item)));
                sublist.add(sub);
            }
            data.put("credit", "0");
            data.put("page", 1);
            data.put("page_size", sublist.size());
            data.put("total", sublist.size());
            data.put("sublist", sublist);
            return data;
        });

        server.on("/v1_user_customer/editNickname", request -> {
            JSONObject customer = customer(customers(store, customersByUser, request.requireUser()), request);
            String nickname = request.required("请输入昵称", "nickname");
            customer.put("nickname", nickname.trim());
            JSONObject data = new JSONObject();
            data.put("result", true);
            return data;
        });

        // The help page: the contact blocks and the first three questions of each category.
        server.on("/v1_user_customerService/index", request -> {
            JSONObject data = new JSONObject(true);
            data.put("cms_400", help.get("cms_400"));
            data.put("cms_online", help.get("cms_online"));
            JSONArray categories = new JSONArray();
            for (Object o : help.getJSONArray("list")) {
                JSONObject category = BackendServer.copy((JSONObject) o);
                JSONArray questions = titles(category.getJSONArray("list"));
                category.put("list", new JSONArray(questions.subList(0, Math.min(3, questions.size()))));
                categories.add(category);
            }
            data.put("list", categories);
            return data;
        });

        server.on("/v1_user_customerService/list", request -> {
            int type = request.integer(0, "type");
            for (Object o : help.getJSONArray("list")) {
                if (((JSONObject) o).getIntValue("type") == type) {
                    return page(request, titles(((JSONObject) o).getJSONArray("list")));
                }
            }
            throw new BackendServer.ApiError(BackendServer.CODE_NOT_FOUND, "问题分类不存在");
        });

        server.on("/v1_user_customerService/detail", request -> {
            JSONObject question = question(help, request.integer(0, "faq_id"));
            JSONObject data = new JSONObject(true);
            data.put("faq_id", question.getIntValue("faq_id"));
            data.put("title", question.getString("title"));
            data.put("answer", question.getString("answer"));
            return data;
        });

        server.on("/v1_user_customerService/mark", request -> {
            Store.User user = request.requireUser();
            int faqId = question(help, request.integer(0, "faq_id")).getIntValue("faq_id");
            int status = request.integer(-1, "status");
            if (status != 0 && status != 1) {
                throw new BackendServer.ApiError(BackendServer.CODE_BAD_REQUEST, "参数错误");
            }
            marks.computeIfAbsent(user.id, id -> new HashMap<>()).put(faqId, status);
            return new JSONObject();
        });
    }

    private static JSONArray customers(Store store, Map<Long, JSONArray> byUser, Store.User user) {
        return byUser.computeIfAbsent(user.id,
                id -> BackendServer.copy(store.seed.getJSONObject("customers").getJSONArray("list")));
    }

    private static JSONObject customer(JSONArray customers, BackendServer.Request request) throws BackendServer.ApiError {
        String userId = request.required("缺少顾客", "user_id", "userId");
        for (int i = 0; i < customers.size(); i++) {
            if (customers.getJSONObject(i).getString("user_id").equals(userId)) {
                return customers.getJSONObject(i);
            }
        }
        throw new BackendServer.ApiError(BackendServer.CODE_NOT_FOUND, "顾客不存在");
    }

    private static JSONObject question(JSONObject help, int faqId) throws BackendServer.ApiError {
        for (Object category : help.getJSONArray("list")) {
            for (Object question : ((JSONObject) category).getJSONArray("list")) {
                if (((JSONObject) question).getIntValue("faq_id") == faqId) {
                    return (JSONObject) question;
                }
            }
        }
        throw new BackendServer.ApiError(BackendServer.CODE_NOT_FOUND, "问题不存在");
    }

    private static JSONArray titles(JSONArray questions) {
        JSONArray list = new JSONArray();
        for (Object o : questions) {
            JSONObject row = new JSONObject(true);
            row.put("faq_id", ((JSONObject) o).getIntValue("faq_id"));
            row.put("title", ((JSONObject) o).getString("title"));
            list.add(row);
        }
        return list;
    }

    private static JSONObject customerRow(JSONObject customer) {
        JSONObject row = new JSONObject(true);
        for (String key : new String[]{"user_id", "img_url", "nickname", "phone"}) {
            row.put(key, customer.getString(key));
        }
        JSONArray orders = customer.getJSONArray("orders");
        java.math.BigDecimal amount = java.math.BigDecimal.ZERO;
        for (Object o : orders) {
            amount = amount.add(new java.math.BigDecimal(total((JSONObject) o)));
        }
        row.put("time", registered(customer) + 3600);
        row.put("sum", orders.size());
        row.put("order_num", orders.size());
        row.put("amount_total", amount.toPlainString());
        row.put("vip_num", 0);
        row.put("is_new_order", 0);
        row.put("placement_cp_name", "");
        row.put("placement_cp_id", "");
        row.put("check_status", 0);
        row.put("fill_status", 0);
        return row;
    }

    private static String total(JSONObject order) {
        return new java.math.BigDecimal(order.getString("price")).multiply(java.math.BigDecimal.valueOf(order.getIntValue("qty"))).toPlainString();
    }

    /** One page of rows, in the {list, total, page, page_size} shape of the list beans. */
    private static JSONObject page(BackendServer.Request request, JSONArray rows) {
        int page = Math.max(1, request.integer(1, "page"));
        int pageSize = Math.max(1, request.integer(10, "page_size", "pageSize"));
        JSONObject data = StartEndpoints.list(new JSONArray(rows.subList(Math.min(rows.size(), (page - 1) * pageSize),
                Math.min(rows.size(), page * pageSize))));
        data.put("total", rows.size());
        data.put("page", page);
        data.put("page_size", pageSize);
        return data;
    }

    private static long registered(JSONObject customer) {
        return dayStart(customer.getIntValue("days_ago"));
    }

    /** The start of the day daysAgo days before today, in seconds. */
    private static long dayStart(int daysAgo) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.add(Calendar.DAY_OF_MONTH, -daysAgo);
        return calendar.getTimeInMillis() / 1000L;
    }

    private static long seconds(BackendServer.Request request, String key) {
        String value = request.str(key);
        return value == null ? 0 : Long.parseLong(value);
    }
}
