// Stand-in for the backend endpoints of the e-invoice (part of the backend stand-in, see
// BackendServer): apply for the invoice of a paid order, read it, send it again by e-mail. The
// invoice is kept in its order ("invoice"); the order list shows invoice_status 0 (may apply) or
// 1 (issued) from it.
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.regex.Pattern;

public final class InvoiceEndpoints {

    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern TAX_NUMBER = Pattern.compile("^([0-9A-Z]{15}|[0-9A-Z]{17}|[0-9A-Z]{18}|[0-9A-Z]{20})$");

    private InvoiceEndpoints() {
    }

    public static void register(BackendServer server) {
        server.on("/v1_invoice_index/applyInvoice", request -> {
            JSONObject order = OrderEndpoints.find(request.requireUser(), request);
            if (status(order) != 0) {
                throw new BackendServer.ApiError(CartEndpoints.CODE_FAIL, order.containsKey("invoice") ? "该订单已开票" : "订单当前状态不可开票");
            }
            int type = request.integer(1, "invoice_type", "invoiceType");
            String title = request.required("请填写发票抬头", "invoice_title", "invoiceTitle").trim();
            String vatNumber = request.str("vat_number", "vatNumber");
            if (type == 2 && (vatNumber == null || !TAX_NUMBER.matcher(vatNumber).matches())) {
                throw new BackendServer.ApiError(CartEndpoints.CODE_FAIL, "请填写正确的纳税人识别号");
            }
            String mobile = request.str("user_mobile", "userMobile");
            if (mobile == null || !MOBILE.matcher(mobile).matches()) {
                throw new BackendServer.ApiError(CartEndpoints.CODE_FAIL, "请填写正确的手机号");
            }
            String email = email(request);
            long now = StartEndpoints.now();
            JSONObject invoice = new JSONObject(true);
            invoice.put("id", String.valueOf(server.store.nextId()));
            invoice.put("ono", order.getString("ono"));
            invoice.put("osl_seq", order.getString("ono"));
            invoice.put("status", 1);
            invoice.put("invoice_type", type);
            invoice.put("invoice_type_tip", type == 2 ? "单位" : "个人");
            invoice.put("invoice_kind_tip", "电子普通发票");
            invoice.put("content_type_tip", "商品明细");
            invoice.put("invoice_title", title);
            invoice.put("vat_number", type == 2 ? vatNumber : "");
            invoice.put("company_address", request.str("company_address"));
            invoice.put("invoice_amount", order.getString("total_pay"));
            invoice.put("user_id", request.requireUser().id);
            invoice.put("create_time", now);
            invoice.put("invoice_time", now);
            invoice.put("pdf_url", server.baseUrl() + "/static/invoice-" + order.getString("ono") + ".png");
            JSONArray sent = new JSONArray();
            sent.add(email);
            invoice.put("sent_to", sent);
            order.put("invoice", invoice);
            JSONObject data = new JSONObject(true);
            data.put("ono", order.getString("ono"));
            data.put("osl_seq", order.getString("ono"));
            data.put("invoice_amount", invoice.getString("invoice_amount"));
            data.put("create_time", String.valueOf(now));
            data.put("status", 1);
            return data;
        });

        server.on("/v1_invoice_index/getInfoByOrder", request -> invoice(OrderEndpoints.find(request.requireUser(), request)));

        server.on("/v1_invoice_index/resend", request -> {
            JSONObject invoice = invoice(OrderEndpoints.find(request.requireUser(), request));
            invoice.getJSONArray("sent_to").add(email(request));
            JSONObject data = new JSONObject(true);
            data.put("ret", true);
            return data;
        });
    }

    /** invoice_status of an order: 1 issued, 0 paid and not yet invoiced, -1 none possible. */
    static int status(JSONObject order) {
        if (order.containsKey("invoice")) {
            return 1;
        }
        int status = order.getIntValue("status");
        return status == CartEndpoints.STATUS_UNPAID || status == OrderEndpoints.STATUS_CANCELLED ? -1 : 0;
    }

    private static JSONObject invoice(JSONObject order) throws BackendServer.ApiError {
        if (!order.containsKey("invoice")) {
            throw new BackendServer.ApiError(CartEndpoints.CODE_FAIL, "该订单尚未开票");
        }
        return order.getJSONObject("invoice");
    }

    private static String email(BackendServer.Request request) throws BackendServer.ApiError {
        String email = request.str("user_email", "userEmail");
        if (email == null || !EMAIL.matcher(email).matches()) {
            throw new BackendServer.ApiError(CartEndpoints.CODE_FAIL, "请填写正确的邮箱");
        }
        return email;
    }
}
