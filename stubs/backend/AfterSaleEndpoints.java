// Stand-in for the backend endpoints of the after-sale application (part of the backend stand-in,
// see BackendServer): available types, goods, confirmation, reasons, apply, detail, return
// logistics and the express companies, plus the image upload token and upload host (/qiniu). Applications live in their
// order's "returns" (OrderEndpoints lists and withdraws them). Status: 5 waiting for review →
// review (for tests): a return (type 2) goes to 10 waiting for the goods, the others to 100 done;
// 10 → 20 goods on the way back by editReturnExpress; 5 → 110 withdrawn by cancelReturnOrder.
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class AfterSaleEndpoints {

    public static final int WAITING_GOODS = 10;
    public static final int GOODS_SENT = 20;
    /** Seconds the user has to send a return back. */
    private static final long SEND_BACK_SECONDS = 7 * 24 * 3600;
    private static final String[] TYPE_NAMES = {"", "仅退款", "退货退款", "补发商品"};
    private static final String[] PARENT_CODES = {"", "return_reason_refund", "return_reason_return", "return_reason_resend"};

    private AfterSaleEndpoints() {
    }

    public static void register(BackendServer server) {
        Store store = server.store;
        JSONObject seed = store.seed.getJSONObject("after_sale");

        // Refund only while the order waits to ship; once shipped also return and resend. One
        // application at a time per order.
        server.on("/v1_order_return/getAvailableReturnType", request -> {
            JSONObject order = returnable(request);
            int status = order.getIntValue("status");
            JSONArray list = new JSONArray();
            for (int type = 1; type <= (status == CartEndpoints.STATUS_PAID ? 1 : 3); type++) {
                JSONObject row = new JSONObject(true);
                row.put("code", type);
                row.put("value", TYPE_NAMES[type]);
                row.put("remark", type == 1 ? "未收到货，或与商家协商只退款" : type == 2 ? "已收到货，需要退还商品" : "商品少件或破损，商家补发");
                row.put("parent_code", PARENT_CODES[type]);
                list.add(row);
            }
            JSONObject data = new JSONObject(true);
            data.put("list", list);
            return data;
        });

        // The order's goods to choose from; each line is its own pool (co_return).
        server.on("/v1_order_return/getReturnGoodsList", request -> {
            JSONObject order = returnable(request);
            JSONArray list = new JSONArray();
            JSONArray lines = order.getJSONArray("item_list");
            for (int i = 0; i < lines.size(); i++) {
                JSONObject row = goodsRow(order, i);
                row.put("qty", String.valueOf(row.getIntValue("qty")));
                row.put("co_return", row.getString("oi_seq"));
                row.put("isSelected", 0);
                list.add(row);
            }
            JSONObject data = new JSONObject(true);
            data.put("list", list);
            return data;
        });

        // What the application will hold: the goods (the chosen items for a resend, else all),
        // the refund, whether the goods arrived, and for a resend the order's address (its regions apart).
        server.on("/v1_order_return/confirmReturn", request -> {
            JSONObject order = returnable(request);
            int type = type(request);
            JSONArray goods = chosen(order, request, type);
            JSONArray received = new JSONArray();
            if (type == 1) {
                received.add(option(-1, "请选择"));
                received.add(option(0, "未收到货"));
            }
            received.add(option(1, "已收到货"));
            JSONArray detail = new JSONArray();
            JSONObject refund = new JSONObject(true);
            refund.put("name", "退款金额");
            refund.put("amount", type == 3 ? "¥0.00" : "¥" + order.getString("total_pay"));
            detail.add(refund);
            JSONObject data = new JSONObject(true);
            data.put("is_goods_return_list", received);
            data.put("list", goods);
            data.put("return_detail", detail);
            data.put("combine_sku_toast", "");
            if (type == 3) {
                data.put("user_oc_seq_info", OrderEndpoints.consignee(order));
            }
            return data;
        });

        server.on("/v1_order_return/getChildDictList", request -> {
            JSONArray reasons = seed.getJSONObject("reasons").getJSONArray(request.required("原因类型不能为空", "parent_code", "parentCode"));
            if (reasons == null) {
                throw new BackendServer.ApiError(CartEndpoints.CODE_FAIL, "原因类型不存在");
            }
            JSONObject data = new JSONObject(true);
            data.put("list", reasons);
            return data;
        });

        server.on("/v1_order_return/applyReturn", request -> {
            JSONObject order = returnable(request);
            int type = type(request);
            String reasonCode = request.required("请选择申请原因", "return_reason", "returnReason");
            String reasonName = null;
            JSONArray reasons = seed.getJSONObject("reasons").getJSONArray(PARENT_CODES[type]);
            for (int i = 0; i < reasons.size(); i++) {
                if (reasonCode.equals(reasons.getJSONObject(i).getString("reason_code"))) {
                    reasonName = reasons.getJSONObject(i).getString("reason_name");
                }
            }
            if (reasonName == null) {
                throw new BackendServer.ApiError(CartEndpoints.CODE_FAIL, "申请原因不存在");
            }
            if (type == 3 && request.body.getJSONObject("oc_info") == null) {
                throw new BackendServer.ApiError(CartEndpoints.CODE_FAIL, "请填写收货地址");
            }
            String roSeq = OrderEndpoints.openReturn(server, request.requireUser(), order.getString("ono"), type, reasonName);
            JSONObject application = find(request.requireUser(), roSeq);
            application.put("status", OrderEndpoints.RETURN_REVIEW);
            application.put("goods_info", chosen(order, request, type));
            application.put("is_goods_received", request.integer(0, "is_goods_received"));
            application.put("remark", request.str("remark"));
            application.put("img_bucket_key", request.str("img_bucket_key"));
            application.put("total_return", type == 3 ? "0.00" : order.getString("total_pay"));
            JSONObject ocInfo = request.body.getJSONObject("oc_info");
            // The receiver's regions by name, from the ids the form sends, as the address book names them.
            for (int i = 0; ocInfo != null && i < CartEndpoints.REGIONS.length; i++) {
                String region = CartEndpoints.REGIONS[i];
                ocInfo.put(region + "_name", Objects.toString(UserEndpoints.regionName(store, ocInfo.getLongValue(region + "_id")), ""));
            }
            application.put("oc_info", ocInfo);
            application.put("title_info", new JSONArray());
            application.put("communicate", new JSONArray());
            note(application, "提交申请", "您的" + TYPE_NAMES[type] + "申请已提交，原因：" + reasonName);
            JSONObject data = new JSONObject(true);
            data.put("ro_seq", roSeq);
            return data;
        });

        server.on("/v1_order_return/returnOrderDetail", request ->
                detail(seed, find(request.requireUser(), request.required("售后单号不能为空", "ro_seq", "roSeq"))));

        server.on("/v1_config_express/getList", request -> {
            JSONObject data = new JSONObject(true);
            data.put("list", seed.getJSONArray("express_companies"));
            return data;
        });

        // The user sends the goods of an approved return back with a known company.
        server.on("/v1_order_return/editReturnExpress", request -> {
            JSONObject application = find(request.requireUser(), request.required("售后单号不能为空", "ro_seq", "roSeq"));
            String expressNo = request.required("请填写物流单号", "express_no", "expressNo");
            String companyNo = request.required("请选择物流公司", "express_company_no", "companyNo");
            String companyName = null;
            JSONArray groups = seed.getJSONArray("express_companies");
            for (int i = 0; i < groups.size(); i++) {
                JSONArray items = groups.getJSONObject(i).getJSONArray("items");
                for (int j = 0; j < items.size(); j++) {
                    if (companyNo.equals(items.getJSONObject(j).getString("company_no"))) {
                        companyName = items.getJSONObject(j).getString("company_name");
                    }
                }
            }
            if (companyName == null) {
                throw new BackendServer.ApiError(CartEndpoints.CODE_FAIL, "物流公司不存在");
            }
            if (application.getIntValue("status") != WAITING_GOODS) {
                throw new BackendServer.ApiError(CartEndpoints.CODE_FAIL, "售后单当前状态不可填写物流");
            }
            application.put("status", GOODS_SENT);
            application.put("express_no", expressNo);
            application.put("express_company_no", companyNo);
            application.put("express_company_name", companyName);
            note(application, "寄回商品", "已寄回，" + companyName + " " + expressNo);
            JSONObject data = new JSONObject(true);
            data.put("express_company_no", companyNo);
            data.put("express_no", expressNo);
            data.put("express_time", String.valueOf(StartEndpoints.now()));
            data.put("status", String.valueOf(GOODS_SENT));
            data.put("msg", "提交成功");
            return data;
        });

        // A token for the image upload in the upload host's form (key:sign:policy, policy = URL-safe
        // Base64 of {"scope","deadline"}); the upload host accepts only tokens handed out here.
        Set<String> tokens = Collections.synchronizedSet(new HashSet<>());
        server.on("/v1_img_token/getToken", request -> {
            request.requireUser();
            JSONObject policy = new JSONObject(true);
            policy.put("scope", request.str("bucket") == null ? "after-sale" : request.str("bucket"));
            policy.put("deadline", StartEndpoints.now() + 3600);
            // The first two parts of the token are random. They carry no access key and no
            // HMAC-SHA1 signature of the policy, as Qiniu's upload tokens do; a token counts only
            // because it is added to tokens.
            String token = UUID.randomUUID().toString().replace("-", "") + ":" + UUID.randomUUID().toString().replace("-", "") + ":"
                    + Base64.getUrlEncoder().encodeToString(policy.toJSONString().getBytes(StandardCharsets.UTF_8));
            tokens.add(token);
            JSONObject data = new JSONObject(true);
            data.put("img_token", token);
            return data;
        });

        // The image upload host (the Qiniu form upload): a multipart POST with "token" and "file";
        // answers the stored file's key.
        server.context("/qiniu", exchange -> {
            byte[] body = readAll(exchange.getRequestBody());
            String text = new String(body, StandardCharsets.ISO_8859_1);
            Matcher token = Pattern.compile("name=\"token\"[^\r]*\r\n(?:[^\r\n]+\r\n)*\r\n([^\r]*)").matcher(text);
            int file = text.indexOf("name=\"file\"");
            // The file's bytes run from the blank line after the part's headers up to the next
            // CRLF followed by two dashes, instead of up to the form's boundary as Qiniu parses
            // it.
            int start = file < 0 ? -1 : text.indexOf("\r\n\r\n", file) + 4;
            int end = start < 4 ? -1 : text.indexOf("\r\n--", start);
            JSONObject reply = new JSONObject(true);
            int status = 200;
            // Only membership in tokens is checked here; the policy's scope and deadline are never
            // read. Qiniu, by contrast, verifies the token's signature and refuses a token whose
            // deadline has passed.
            if (!token.find() || !tokens.contains(token.group(1))) {
                status = 401;
                reply.put("error", "bad token");
            } else if (end <= start) {
                status = 400;
                reply.put("error", "file is empty");
            } else {
                // Any key sent in the form is ignored and a random key is made up. Qiniu stores
                // the file under the form's key or, when none is given, under the file's hash.
                reply.put("key", "after-sale/" + UUID.randomUUID().toString().replace("-", "") + ".jpg");
                // The hash is Arrays.hashCode of the file's bytes written in hex, unlike Qiniu's
                // hash, which is the file's etag (a URL-safe Base64 value built from SHA-1).
                reply.put("hash", Integer.toHexString(Arrays.hashCode(Arrays.copyOfRange(body, start, end))));
            }
            byte[] bytes = reply.toJSONString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.getResponseHeaders().set("X-Reqid", UUID.randomUUID().toString());
            exchange.sendResponseHeaders(status, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** The merchant's review, for tests: approves the application roSeq waiting for review. */
    public static void review(BackendServer server, Store.User user, String roSeq) throws BackendServer.ApiError {
        synchronized (server.store) {
            JSONObject application = find(user, roSeq);
            boolean goodsBack = application.getIntValue("return_type_code") == 2;
            application.put("status", goodsBack ? WAITING_GOODS : OrderEndpoints.RETURN_DONE);
            application.put("review_time", StartEndpoints.now());
            note(application, "商家审核", goodsBack ? "商家已同意退货，请在7天内寄回商品" : "商家已同意，售后完成");
        }
    }

    /** The name of an application's status. */
    static String statusName(int status) {
        switch (status) {
            case OrderEndpoints.RETURN_REVIEW:
                return "待审核";
            case WAITING_GOODS:
                return "待寄回";
            case GOODS_SENT:
                return "待商家收货";
            case OrderEndpoints.RETURN_DONE:
                return "已完成";
            default:
                return "已撤销";
        }
    }

    /** The user's paid order of the request with no application in progress; else the refusal. */
    private static JSONObject returnable(BackendServer.Request request) throws BackendServer.ApiError {
        JSONObject order = OrderEndpoints.find(request.requireUser(), request);
        String refusal = refusal(order);
        if (refusal != null) {
            throw new BackendServer.ApiError(CartEndpoints.CODE_FAIL, refusal);
        }
        return order;
    }

    /** Why order can have no after-sale now, or null when it can (the detail's return_status). */
    static String refusal(JSONObject order) {
        int status = order.getIntValue("status");
        if (status == CartEndpoints.STATUS_UNPAID || status == OrderEndpoints.STATUS_CANCELLED) {
            return "订单当前状态不可申请售后";
        }
        JSONArray returns = order.getJSONArray("returns");
        for (int i = 0; returns != null && i < returns.size(); i++) {
            if (returns.getJSONObject(i).getIntValue("status") < OrderEndpoints.RETURN_DONE) {
                return "该订单已有进行中的售后申请";
            }
        }
        return null;
    }

    private static int type(BackendServer.Request request) throws BackendServer.ApiError {
        int type = request.integer(0, "return_type", "returnType");
        if (type < 1 || type > 3) {
            throw new BackendServer.ApiError(CartEndpoints.CODE_FAIL, "请选择售后类型");
        }
        return type;
    }

    /** Line i of order in the shape of the after-sale goods (oi_seq as the order detail gives it). */
    private static JSONObject goodsRow(JSONObject order, int i) {
        JSONObject line = order.getJSONArray("item_list").getJSONObject(i);
        JSONObject row = new JSONObject(true);
        row.put("oi_seq", order.getString("ono") + "-" + (i + 1));
        row.put("goods_name", line.getString("goods_name"));
        row.put("pic_url", line.getString("pic_url"));
        row.put("price", line.getString("price"));
        row.put("qty", line.getIntValue("qty"));
        row.put("is_stride", order.getIntValue("is_stride"));
        row.put("sku_spec", line.getJSONArray("sku_spec"));
        return row;
    }

    /** For a resend the items of the request (oi_seq, num; unknown ones refused), else all goods. */
    private static JSONArray chosen(JSONObject order, BackendServer.Request request, int type) throws BackendServer.ApiError {
        JSONArray goods = new JSONArray();
        JSONArray items = request.body.getJSONArray("items");
        int lines = order.getJSONArray("item_list").size();
        if (type != 3 || items == null || items.isEmpty()) {
            for (int i = 0; i < lines; i++) {
                goods.add(goodsRow(order, i));
            }
            return goods;
        }
        for (int j = 0; j < items.size(); j++) {
            JSONObject item = items.getJSONObject(j);
            JSONObject row = null;
            for (int i = 0; i < lines; i++) {
                if (goodsRow(order, i).getString("oi_seq").equals(item.getString("oi_seq"))) {
                    row = goodsRow(order, i);
                }
            }
            if (row == null || item.getIntValue("num") < 1 || item.getIntValue("num") > row.getIntValue("qty")) {
                throw new BackendServer.ApiError(CartEndpoints.CODE_FAIL, "售后商品或数量有误");
            }
            row.put("qty", item.getIntValue("num"));
            goods.add(row);
        }
        return goods;
    }

    private static JSONObject find(Store.User user, String roSeq) throws BackendServer.ApiError {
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

    /** Adds a step to the application's progress and talk record. */
    private static void note(JSONObject application, String title, String content) {
        long now = StartEndpoints.now();
        for (String list : new String[]{"title_info", "communicate"}) {
            if (!application.containsKey(list)) {
                application.put(list, new JSONArray());
            }
        }
        JSONObject step = new JSONObject(true);
        step.put("current_title", content);
        step.put("time", now);
        application.getJSONArray("title_info").add(0, step);
        JSONObject talk = new JSONObject(true);
        talk.put("name", title.equals("提交申请") ? "我" : "商家");
        talk.put("title", title);
        talk.put("content", content);
        talk.put("time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date(now * 1000)));
        application.getJSONArray("communicate").add(0, talk);
    }

    /** The detail of one application (AfterMarketDetailBean). */
    private static JSONObject detail(JSONObject seed, JSONObject application) {
        int status = application.getIntValue("status");
        int type = application.getIntValue("return_type_code");
        if (!application.containsKey("communicate")) {
            note(application, "提交申请", "您的" + TYPE_NAMES[type] + "申请已提交，原因：" + application.getString("reason"));
        }
        JSONObject data = new JSONObject(true);
        data.put("ro_seq", application.getString("ro_seq"));
        data.put("api_status_code", status);
        data.put("api_status_name", statusName(status));
        if (status == WAITING_GOODS) {
            data.put("api_status_name_tip", Math.max(0, application.getLongValue("review_time") + SEND_BACK_SECONDS - StartEndpoints.now()));
        }
        data.put("title", application.getJSONArray("communicate").getJSONObject(0).getString("content"));
        data.put("return_type_code", type);
        data.put("return_type_name", TYPE_NAMES[type]);
        data.put("verify_return_reason", application.getString("reason"));
        data.put("total_return", "¥" + application.getString("total_return"));
        data.put("create_time", application.getLongValue("create_time"));
        data.put("communicate", application.getJSONArray("communicate"));
        data.put("title_info", application.getJSONArray("title_info"));
        JSONArray travel = new JSONArray();
        String[] steps = type == 2 ? new String[]{"提交申请", "商家审核", "寄回商品", "完成"} : new String[]{"提交申请", "商家审核", "完成"};
        int reached = status == OrderEndpoints.RETURN_REVIEW ? 1 : status == WAITING_GOODS ? 2 : status == GOODS_SENT ? 3 : steps.length;
        for (int i = 0; i < steps.length; i++) {
            JSONObject node = new JSONObject(true);
            node.put("travel_name", steps[i]);
            node.put("travel_code", i == steps.length - 1 && status == OrderEndpoints.RETURN_CANCELLED ? OrderEndpoints.RETURN_CANCELLED : i);
            node.put("is_selected", i < reached ? 1 : 0);
            travel.add(node);
        }
        data.put("travel", travel);
        data.put("oc_seq_info", seed.getJSONObject("return_address"));
        if (application.containsKey("express_no")) {
            JSONObject express = new JSONObject(true);
            express.put("company_name", application.getString("express_company_name"));
            express.put("express_no", application.getString("express_no"));
            data.put("express_info", express);
        }
        data.put("goods_info", application.getJSONArray("goods_info"));
        JSONArray pay = new JSONArray();
        JSONObject refund = new JSONObject(true);
        refund.put("key", "退款金额");
        refund.put("value", "¥" + application.getString("total_return"));
        pay.add(refund);
        data.put("return_pay_detail", pay);
        if (type == 3 && application.getJSONObject("oc_info") != null) {
            data.put("user_oc_seq_info", application.getJSONObject("oc_info"));
        }
        return data;
    }

    private static JSONObject option(int code, String name) {
        JSONObject option = new JSONObject(true);
        option.put("code", code);
        option.put("name", name);
        return option;
    }
}
