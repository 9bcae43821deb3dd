// Stand-in for the backend endpoints of the wallet and the points (part of the backend stand-in, see
// BackendServer): income and its credit log, the e-wallet config and withdrawal notice, top-ups,
// the bank card (lookup by number, card OCR, binding with an SMS code), withdrawals, earnings,
// savings, performance, the points balance and log, the points mall (its orders take their points)
// and points packets.
// Each user's wallet is kept here; the points balance is Store.User.points. A top-up answers
// "unpaid" until a test marks it paid with markTopUpPaid, and only then raises the balance. The OCR
// engine reads no picture: it answers "not recognised" unless a test sets the card it sees
// (nextOcrCardNo). JSON keys are those of the beans each Api method returns.
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;

public final class WalletEndpoints {

    /** Code of a refused request (amount out of range, wrong SMS code, points short ...). */
    public static final int CODE_FAIL = 1;
    /** change_type of credit log entries made by a top-up and by a withdrawal. */
    static final int TYPE_TOP_UP = 30;
    static final int TYPE_WITHDRAW = 31;

    /** Card number the OCR stand-in reads from the next picture; null: it recognises nothing. Set by tests. */
    public static volatile String nextOcrCardNo;

    /** One user's wallet: earned (withdrawable) and topped-up credit in yuan, logs, card, top-ups. */
    static final class Wallet {
        BigDecimal earned = BigDecimal.ZERO;
        BigDecimal charged = BigDecimal.ZERO;
        final JSONArray creditLog = new JSONArray();
        final JSONArray pointLog = new JSONArray();
        JSONObject card;
        int hintRead;
        final Map<String, JSONObject> topUps = new HashMap<>();
    }

    /** The state of one server: wallets by user, packets by id. */
    static final class State {
        final Map<Store.User, Wallet> wallets = new HashMap<>();
        final Map<String, JSONObject> packets = new HashMap<>();
    }

    private static final Map<Store, State> STATES = Collections.synchronizedMap(new WeakHashMap<>());

    private WalletEndpoints() {
    }

    public static void register(BackendServer server) {
        Store store = server.store;
        JSONObject seed = store.seed.getJSONObject("wallet");

        server.on("/v1_user_my/getEwalletConfig", request -> {
            request.requireUser();
            return BackendServer.copy(seed.getJSONObject("ewallet_config"));
        });

        server.on("/v1_user_my/credit", request -> {
            Wallet wallet = wallet(store, request.requireUser());
            BigDecimal history = BigDecimal.ZERO;
            for (int i = 0; i < wallet.creditLog.size(); i++) {
                if (wallet.creditLog.getJSONObject(i).getIntValue("amount_type") == 1) {
                    history = history.add(wallet.creditLog.getJSONObject(i).getBigDecimal("amount"));
                }
            }
            JSONObject data = new JSONObject(true);
            data.put("total_credit", money(wallet.earned.add(wallet.charged)));
            data.put("usable_credit", money(wallet.earned.add(wallet.charged)));
            data.put("withdrawable_credit", money(wallet.earned));
            data.put("cz_credit", money(wallet.charged));
            data.put("history_credit_show", money(history));
            data.put("about_expired_credit", "0.00");
            data.put("expired_hint", "");
            return data;
        });

        // One page of the month that starts at start_date, of one change_type (0: all).
        server.on("/v1_user_my/creditLog", request -> {
            Wallet wallet = wallet(store, request.requireUser());
            String month = month(request.required("请选择月份", "start_date"));
            int type = request.integer(0, "change_type");
            JSONArray rows = new JSONArray();
            BigDecimal income = BigDecimal.ZERO;
            for (int i = wallet.creditLog.size() - 1; i >= 0; i--) {
                JSONObject entry = wallet.creditLog.getJSONObject(i);
                if (entry.getString("create_date").startsWith(month) && (type == 0 || entry.getIntValue("change_type") == type)) {
                    rows.add(entry);
                    if (entry.getIntValue("amount_type") == 1) {
                        income = income.add(entry.getBigDecimal("amount"));
                    }
                }
            }
            JSONObject data = page(request, rows);
            data.put("income", money(income));
            return data;
        });

        server.on("/v1_user_withdrawal/isBindBankCard", request -> {
            Wallet wallet = wallet(store, request.requireUser());
            JSONObject data = new JSONObject(true);
            data.put("is_bind", wallet.card == null ? 0 : 1);
            data.put("info", wallet.card);
            return data;
        });

        server.on("/v1_user_withdrawal/getHint", request -> {
            Wallet wallet = wallet(store, request.requireUser());
            JSONObject hint = BackendServer.copy(seed.getJSONObject("hint"));
            hint.put("is_read", wallet.hintRead >= hint.getIntValue("version"));
            return hint;
        });

        server.on("/v1_user_withdrawal/readHint", request -> {
            wallet(store, request.requireUser()).hintRead = request.integer(0, "version");
            return true;
        });

        server.on("/v1_user_withdrawal/getWithdrawalHint", request -> {
            request.requireUser();
            JSONObject data = new JSONObject(true);
            data.put("hint", seed.getString("withdrawal_hint"));
            return data;
        });

        // Amount in fen: at least 200 yuan, at most the withdrawable credit, to the bound card.
        server.on("/v1_user_withdrawal/apply", request -> {
            Wallet wallet = wallet(store, request.requireUser());
            if (wallet.card == null) {
                throw new BackendServer.ApiError(CODE_FAIL, "请先绑定银行卡");
            }
            BigDecimal amount = new BigDecimal(request.integer(0, "apply_amount")).movePointLeft(2);
            if (amount.compareTo(new BigDecimal(200)) < 0) {
                throw new BackendServer.ApiError(CODE_FAIL, "提现金额不能低于200元");
            }
            if (amount.compareTo(wallet.earned) > 0) {
                throw new BackendServer.ApiError(CODE_FAIL, "提现金额超过可提现余额");
            }
            wallet.earned = wallet.earned.subtract(amount);
            log(wallet, TYPE_WITHDRAW, "提现", amount.negate());
            JSONObject data = new JSONObject(true);
            data.put("hint", "提现申请已提交，预计1-3个工作日到账");
            return data;
        });

        server.on("/v1_user_bank/getInfoByNumber", request -> {
            request.requireUser();
            JSONObject bank = bank(seed, request.required("请输入银行卡号", "bank_number"));
            JSONObject data = new JSONObject(true);
            data.put("bank_name", bank.getString("bank_name"));
            data.put("bank_num", bank.getString("bank_code"));
            return data;
        });

        server.on("/v1_user_bank/ocr", request -> {
            request.requireUser();
            request.required("请上传银行卡照片", "image_base64");
            String cardNo = nextOcrCardNo;
            nextOcrCardNo = null;
            if (cardNo == null) {
                throw new BackendServer.ApiError(CODE_FAIL, "未能识别银行卡，请重新拍摄");
            }
            JSONObject bank = bank(seed, cardNo);
            JSONObject data = new JSONObject(true);
            data.put("card_no", cardNo);
            data.put("bank_name", bank.getString("bank_name"));
            data.put("bank_code", bank.getString("bank_code"));
            return data;
        });

        // Binds the card; the SMS code must be the last one sent to phone.
        server.on("/v1_user_withdrawal/createBankInfo", request -> {
            Wallet wallet = wallet(store, request.requireUser());
            String phone = StartEndpoints.phone(request);
            String code = request.required("请输入验证码", "sms_code");
            if (!code.equals(store.smsCodes.get(phone))) {
                throw new BackendServer.ApiError(CODE_FAIL, "验证码错误");
            }
            String number = request.required("请输入银行卡号", "bank_number");
            JSONObject bank = bank(seed, number);
            JSONObject card = new JSONObject(true);
            card.put("cnname", request.required("请输入持卡人姓名", "cnname"));
            card.put("tincode", request.required("请输入身份证号", "tincode"));
            card.put("bank_number", number);
            card.put("bank_name", bank.getString("bank_name"));
            card.put("bank_code", bank.getString("bank_code"));
            card.put("province_id", request.required("请选择开户地区", "province_id"));
            card.put("city_id", request.required("请选择开户地区", "city_id"));
            card.put("province_name", regionName(store, card.getLongValue("province_id")));
            card.put("city_name", regionName(store, card.getLongValue("city_id")));
            card.put("reserve_phone", phone);
            wallet.card = card;
            JSONObject data = new JSONObject(true);
            data.put("is_bind", 1);
            data.put("info", card);
            return data;
        });

        // Top-ups are listed without an order number; order payments keep CartEndpoints' channels.
        BackendServer.Handler orderPayList = server.handlers.get("/v1_pay_index/payList");
        server.on("/v1_pay_index/payList", request -> {
            if (request.str("ono") != null) {
                return orderPayList.handle(request);
            }
            request.requireUser();
            return BackendServer.copy(seed.getJSONObject("pay_list"));
        });

        // amount in fen, within the e-wallet config's limits; the top-up waits to be paid.
        server.on("/user/v1/Ewallet/ApiEwallet/preparePay", request -> {
            Wallet wallet = wallet(store, request.requireUser());
            JSONObject config = seed.getJSONObject("ewallet_config");
            long amount = request.integer(0, "amount");
            if (amount < config.getLongValue("amount_min") || amount > config.getLongValue("amount_max")) {
                throw new BackendServer.ApiError(CODE_FAIL, "充值金额超出范围");
            }
            int payType = request.integer(0, "pay_type");
            if (payType != 13 && payType != 14) {
                throw new BackendServer.ApiError(CODE_FAIL, "请选择支付方式");
            }
            String czSeq = "CZ" + System.currentTimeMillis() + store.nextId();
            JSONObject topUp = new JSONObject(true);
            topUp.put("amount", new BigDecimal(amount).movePointLeft(2));
            topUp.put("paid", false);
            wallet.topUps.put(czSeq, topUp);
            JSONObject data = new JSONObject(true);
            data.put("pay_type", payType);
            data.put("pay_channel", payType == 14 ? "alipay" : "wechat");
            data.put("trade_no", "T" + czSeq);
            data.put("status", 0);
            data.put("aliPay", payType == 14 ? "out_trade_no=" + czSeq + "&total_amount=" + money(topUp.getBigDecimal("amount")) : "");
            data.put("wechatPay", new JSONObject());
            data.put("cz_seq", czSeq);
            return data;
        });

        // status 2 once the top-up is paid, 1 while it waits.
        server.on("/user/v1/Ewallet/ApiEwallet/rechargeResult", request -> {
            JSONObject topUp = wallet(store, request.requireUser()).topUps.get(request.required("充值单号不能为空", "cz_seq"));
            if (topUp == null) {
                throw new BackendServer.ApiError(CODE_FAIL, "充值单不存在");
            }
            JSONObject data = new JSONObject(true);
            data.put("status", topUp.getBooleanValue("paid") ? 2 : 1);
            return data;
        });

        // Earnings are the credit log's earning entries; type 1-3 picks one kind, 0 all.
        server.on("/v1_user_my/getUserEarnInfo", request -> {
            Wallet wallet = wallet(store, request.requireUser());
            JSONObject kinds = seed.getJSONObject("earn_types");
            int type = request.integer(0, "type");
            String thisMonth = new SimpleDateFormat("yyyy-MM", Locale.CHINA).format(new Date());
            BigDecimal total = BigDecimal.ZERO;
            BigDecimal month = BigDecimal.ZERO;
            JSONArray rows = new JSONArray();
            for (int i = wallet.creditLog.size() - 1; i >= 0; i--) {
                JSONObject entry = wallet.creditLog.getJSONObject(i);
                Integer kind = kinds.getInteger(entry.getString("change_type"));
                if (kind == null) {
                    continue;
                }
                total = total.add(entry.getBigDecimal("amount"));
                if (entry.getString("create_date").startsWith(thisMonth)) {
                    month = month.add(entry.getBigDecimal("amount"));
                }
                if (type == 0 || type == kind) {
                    JSONObject row = new JSONObject(true);
                    row.put("trancd", String.valueOf(kind));
                    row.put("amt_earn", money(entry.getBigDecimal("amount")));
                    row.put("earn", money(entry.getBigDecimal("amount")));
                    row.put("remark", entry.getString("third_no_type_name"));
                    row.put("create_time", entry.getString("create_date") + " " + entry.getString("create_hour"));
                    row.put("order_month", entry.getString("create_date").substring(0, 7));
                    row.put("osl_seq", entry.getString("osl_seq"));
                    row.put("purchase_mobile", buyer(store.seed, entry.getString("osl_seq")));
                    rows.add(row);
                }
            }
            JSONObject data = page(request, rows);
            data.put("total_earn", money(total));
            data.put("month_earn", money(month));
            return data;
        });

        // Savings are the coupon discounts of the user's paid orders.
        server.on("/v1_user_economize/timeTotal", request -> {
            Store.User user = request.requireUser();
            String[] prefixes = {"", format("yyyy", StartEndpoints.now()), format("yyyy-MM", StartEndpoints.now()),
                    format("yyyy-MM-dd", StartEndpoints.now())};
            BigDecimal[] sums = {BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO};
            for (JSONObject order : savedOrders(user)) {
                String day = format("yyyy-MM-dd", order.getLongValue("create_time"));
                for (int i = 0; i < sums.length; i++) {
                    if (day.startsWith(prefixes[i])) {
                        sums[i] = sums[i].add(order.getBigDecimal("coupon_discount"));
                    }
                }
            }
            JSONObject data = new JSONObject(true);
            data.put("total", money(sums[0]));
            data.put("year_total", money(sums[1]));
            data.put("month_total", money(sums[2]));
            data.put("day_total", money(sums[3]));
            return data;
        });

        server.on("/v1_user_economize/list", request -> {
            JSONArray rows = new JSONArray();
            for (JSONObject order : savedOrders(request.requireUser())) {
                JSONObject row = new JSONObject(true);
                row.put("ono", order.getString("ono"));
                row.put("pay_time", order.getLongValue("create_time"));
                row.put("total_prefix", "+");
                row.put("total", money(order.getBigDecimal("coupon_discount")));
                rows.add(0, row);
            }
            return page(request, rows);
        });

        server.on("/app_index/getTextualDescription", request -> {
            JSONObject text = seed.getJSONObject("textual_descriptions").getJSONObject(request.str("type"));
            if (text == null) {
                throw new BackendServer.ApiError(CODE_FAIL, "说明不存在");
            }
            return BackendServer.copy(text);
        });

        // PV of a month (date "yyyyMM") and in all: the amounts paid for the user's orders.
        server.on("/v1_user_my/productVolume", request -> {
            Store.User user = request.requireUser();
            String date = request.required("请选择月份", "date");
            if (!date.matches("\\d{6}")) {
                throw new BackendServer.ApiError(CODE_FAIL, "月份格式错误");
            }
            BigDecimal month = BigDecimal.ZERO;
            BigDecimal total = BigDecimal.ZERO;
            for (int i = 0; i < user.orders.size(); i++) {
                JSONObject order = user.orders.getJSONObject(i);
                if (paid(order)) {
                    total = total.add(order.getBigDecimal("total_pay"));
                    if (format("yyyyMM", order.getLongValue("create_time")).equals(date)) {
                        month = month.add(order.getBigDecimal("total_pay"));
                    }
                }
            }
            BigDecimal goal = seed.getBigDecimal("pv_goal");
            JSONObject data = new JSONObject(true);
            data.put("user_id", String.valueOf(user.id));
            data.put("username", user.nickname);
            data.put("level", user.level);
            data.put("img_url", "");
            data.put("pv", money(month));
            data.put("ppv", money(month));
            data.put("ppv_diff", goal.subtract(month).max(BigDecimal.ZERO).intValue());
            data.put("total_pv", money(total));
            data.put("total_ppv", money(total));
            data.put("total_ppv_diff", goal.subtract(total).max(BigDecimal.ZERO).intValue());
            return data;
        });

        server.on("/v1_user_my/payPoints", request -> {
            Store.User user = request.requireUser();
            wallet(store, user);
            JSONObject data = new JSONObject(true);
            data.put("pay_points_usable", String.valueOf(user.points));
            return data;
        });

        server.on("/v1_user_my/payPointsLog", request -> {
            Wallet wallet = wallet(store, request.requireUser());
            String month = month(request.required("请选择月份", "start_date"));
            JSONArray rows = new JSONArray();
            for (int i = wallet.pointLog.size() - 1; i >= 0; i--) {
                if (format("yyyy-MM", wallet.pointLog.getJSONObject(i).getLongValue("create_time")).equals(month)) {
                    rows.add(wallet.pointLog.getJSONObject(i));
                }
            }
            return page(request, rows);
        });

        // The catalogue's goods the mall sells for points, within score_min..score_max (0: no limit).
        server.on("/goods/v1/marketing/credit/exchange/goods", request -> {
            request.requireUser();
            int min = request.integer(0, "score_min");
            int max = request.integer(0, "score_max");
            JSONArray rows = new JSONArray();
            JSONArray mall = seed.getJSONArray("point_mall");
            for (int i = 0; i < mall.size(); i++) {
                int score = mall.getJSONObject(i).getIntValue("exchange_score");
                JSONObject sku = GoodsEndpoints.sku(store, mall.getJSONObject(i).getLongValue("sku_id"));
                if (sku == null || score < min || (max > 0 && score > max)) {
                    continue;
                }
                JSONObject row = new JSONObject(true);
                row.put("sku_id", mall.getJSONObject(i).getLongValue("sku_id"));
                row.put("spu_id", sku.getLongValue("spu_id"));
                row.put("goods_name", store.goods(sku.getLongValue("spu_id")).getString("goods_name"));
                row.put("img_url", store.goods(sku.getLongValue("spu_id")).getString("img_url"));
                row.put("marking_price", sku.getString("marking_price"));
                row.put("exchange_score", score);
                row.put("exchange_price", mall.getJSONObject(i).getString("exchange_price"));
                row.put("is_sell_out", sku.getIntValue("is_sell_out"));
                row.put("is_hots", 0);
                row.put("is_stride", 0);
                rows.add(row);
            }
            return page(request, rows);
        });

        // An order of points-mall skus (sku_id × qty, or the cart's selected lines) takes their
        // exchange points, which the user must hold; the order keeps the points it used.
        BackendServer.Handler addOrder = server.handlers.get("/v1_order_index/addOrder");
        server.on("/v1_order_index/addOrder", request -> {
            Store.User user = request.requireUser();
            long points = 0;
            if (request.integer(1, "api_type") == 2) {
                points = exchangeScore(seed, request.integer(0, "sku_id")) * Math.max(1, request.integer(1, "qty"));
            } else if (request.integer(1, "api_type") == 1) {
                for (JSONObject line : CartEndpoints.selectedLines(store, user, request.str("cart_type"))) {
                    points += exchangeScore(seed, line.getLongValue("sku_id")) * line.getIntValue("num");
                }
            }
            if (points > user.points) {
                throw new BackendServer.ApiError(CODE_FAIL, "砀点不足");
            }
            JSONObject data = (JSONObject) addOrder.handle(request);
            if (points > 0) {
                Wallet wallet = wallet(store, user);
                user.points -= points;
                pointLog(wallet, "积分兑换", -points);
                user.orders.getJSONObject(user.orders.size() - 1).put("use_pay_points_amount", points);
            }
            return data;
        });

        // A group packet: total_amount points in packet_number packets, taken from the giver now.
        server.on("/v1_user_packet/createGroup", request -> {
            Store.User user = request.requireUser();
            JSONObject packet = packet(store, user, request, request.integer(0, "packet_number"), 2);
            JSONObject data = new JSONObject(true);
            data.put("packet_id", packet.getString("packet_id"));
            return data;
        });

        // A direct packet: the points go to received_user_id at once.
        server.on("/v1_user_packet/createDirect", request -> {
            Store.User user = request.requireUser();
            Store.User receiver = null;
            long receiverId = request.integer(0, "received_user_id");
            for (Store.User other : store.usersByPhone.values()) {
                if (other.id == receiverId && other != user) {
                    receiver = other;
                }
            }
            if (receiver == null) {
                throw new BackendServer.ApiError(CODE_FAIL, "赠送的用户不存在");
            }
            JSONObject packet = packet(store, user, request, 1, 1);
            long amount = packet.getLongValue("total_amount");
            wallet(store, receiver);
            receiver.points += amount;
            pointLog(wallet(store, receiver), "收到" + user.nickname + "的砀点", amount);
            packet.put("total_left_amount", 0);
            JSONObject received = new JSONObject(true);
            received.put("user_id", receiver.id);
            received.put("received_name", receiver.nickname);
            received.put("received_amount", amount);
            received.put("received_time", StartEndpoints.now());
            packet.getJSONArray("received").add(received);
            return new JSONObject();
        });

        // Gives back what nobody has received yet.
        server.on("/v1_user_packet/cancel", request -> {
            Store.User user = request.requireUser();
            JSONObject packet = state(store).packets.get(request.required("红包不存在", "packet_id"));
            if (packet == null || packet.getLongValue("owner_id") != user.id) {
                throw new BackendServer.ApiError(CODE_FAIL, "红包不存在");
            }
            long left = packet.getLongValue("total_left_amount");
            if (left == 0) {
                throw new BackendServer.ApiError(CODE_FAIL, "红包已领完或已退回");
            }
            packet.put("total_left_amount", 0);
            user.points += left;
            pointLog(wallet(store, user), "红包退回", left);
            return new JSONObject();
        });

        // third_order_no is the packet id: the giver sees my_packet, a receiver received_packet.
        server.on("/v1_user_packet/detail", request -> {
            Store.User user = request.requireUser();
            JSONObject packet = state(store).packets.get(request.required("红包不存在", "third_order_no"));
            if (packet == null) {
                throw new BackendServer.ApiError(CODE_FAIL, "红包不存在");
            }
            JSONArray received = packet.getJSONArray("received");
            JSONObject data = new JSONObject(true);
            data.put("is_my", packet.getLongValue("owner_id") == user.id ? 1 : 0);
            data.put("owner_user_name", packet.getString("owner_name"));
            data.put("owner_user_img", "");
            data.put("packet_type", packet.getIntValue("packet_type"));
            data.put("remark", packet.getString("remark"));
            if (packet.getLongValue("owner_id") == user.id) {
                JSONArray rows = new JSONArray();
                for (int i = 0; i < received.size(); i++) {
                    JSONObject row = BackendServer.copy(received.getJSONObject(i));
                    stamp(row, "received", row.getLongValue("received_time"));
                    stamp(row, "create", packet.getLongValue("create_time"));
                    rows.add(row);
                }
                JSONObject mine = page(request, rows);
                mine.put("packet_num", packet.getIntValue("packet_num"));
                mine.put("received_num", received.size());
                mine.put("send_type", packet.getIntValue("send_type"));
                mine.put("total_amount", packet.getLongValue("total_amount"));
                mine.put("total_left_amount", packet.getLongValue("total_left_amount"));
                data.put("my_packet", mine);
            }
            for (int i = 0; i < received.size(); i++) {
                if (received.getJSONObject(i).getLongValue("user_id") == user.id) {
                    JSONObject mine = new JSONObject(true);
                    mine.put("received_amount", received.getJSONObject(i).getLongValue("received_amount"));
                    stamp(mine, "received", received.getJSONObject(i).getLongValue("received_time"));
                    stamp(mine, "create", packet.getLongValue("create_time"));
                    data.put("received_packet", mine);
                }
            }
            return data;
        });
    }

    /** Marks the top-up czSeq of user paid, as the pay channel would report it, and credits it. For tests. */
    public static void markTopUpPaid(BackendServer server, Store.User user, String czSeq) {
        synchronized (server.store) {
            Wallet wallet = wallet(server.store, user);
            JSONObject topUp = wallet.topUps.get(czSeq);
            if (topUp != null && !topUp.getBooleanValue("paid")) {
                topUp.put("paid", true);
                wallet.charged = wallet.charged.add(topUp.getBigDecimal("amount"));
                log(wallet, TYPE_TOP_UP, "余额充值", topUp.getBigDecimal("amount"));
            }
        }
    }

    /** The czSeq of user's latest top-up, or null. For tests. */
    public static String lastTopUp(BackendServer server, Store.User user) {
        synchronized (server.store) {
            String last = null;
            for (String czSeq : wallet(server.store, user).topUps.keySet()) {
                if (last == null || czSeq.compareTo(last) > 0) {
                    last = czSeq;
                }
            }
            return last;
        }
    }

    private static State state(Store store) {
        return STATES.computeIfAbsent(store, s -> new State());
    }

    /** The wallet of user, opened with the seed's first earnings and the welcome points logged. */
    static Wallet wallet(Store store, Store.User user) {
        Wallet wallet = state(store).wallets.get(user);
        if (wallet == null) {
            wallet = new Wallet();
            JSONArray earnings = store.seed.getJSONObject("wallet").getJSONArray("new_user_earnings");
            for (int i = 0; i < earnings.size(); i++) {
                JSONObject earning = earnings.getJSONObject(i);
                wallet.earned = wallet.earned.add(earning.getBigDecimal("amount"));
                log(wallet, earning.getIntValue("change_type"), earning.getString("name"), earning.getBigDecimal("amount"))
                        .put("osl_seq", earning.getString("osl_seq"));
            }
            pointLog(wallet, "新用户注册赠送", user.points);
            state(store).wallets.put(user, wallet);
        }
        return wallet;
    }

    private static JSONObject log(Wallet wallet, int type, String name, BigDecimal amount) {
        JSONObject entry = new JSONObject(true);
        long now = StartEndpoints.now();
        entry.put("change_type", type);
        entry.put("amount_type", amount.signum() < 0 ? 2 : 1);
        entry.put("amount", amount.abs());
        entry.put("amount_show_app", money(amount.abs()));
        entry.put("third_no_type_name", name);
        entry.put("op_desc_t", name);
        entry.put("op_desc_s", "");
        entry.put("create_time", String.valueOf(now));
        stamp(entry, "create", now);
        entry.put("expired_hint", "");
        entry.put("book_user_name", "");
        wallet.creditLog.add(entry);
        return entry;
    }

    /** The phone of the seed's customer who placed the order oslSeq, or "". */
    private static String buyer(JSONObject seed, String oslSeq) {
        for (Object customer : seed.getJSONObject("customers").getJSONArray("list")) {
            for (Object order : ((JSONObject) customer).getJSONArray("orders")) {
                if (((JSONObject) order).getString("osl_seq").equals(oslSeq)) {
                    return ((JSONObject) customer).getString("phone");
                }
            }
        }
        return "";
    }

    /** The points a points-mall sku costs; 0 for any other sku. */
    private static long exchangeScore(JSONObject seed, long skuId) {
        for (Object item : seed.getJSONArray("point_mall")) {
            if (((JSONObject) item).getLongValue("sku_id") == skuId) {
                return ((JSONObject) item).getLongValue("exchange_score");
            }
        }
        return 0;
    }

    private static void pointLog(Wallet wallet, String remark, long change) {
        JSONObject entry = new JSONObject(true);
        entry.put("remark", remark);
        entry.put("change_points", (change < 0 ? "" : "+") + change);
        entry.put("create_time", StartEndpoints.now());
        wallet.pointLog.add(entry);
    }

    /** A packet of user's worth total_amount points in count packets, the points taken now. */
    private static JSONObject packet(Store store, Store.User user, BackendServer.Request request, int count, int sendType)
            throws BackendServer.ApiError {
        long amount = request.integer(0, "total_amount");
        if (amount <= 0) {
            throw new BackendServer.ApiError(CODE_FAIL, "请输入赠送砀点数");
        }
        if (count <= 0) {
            throw new BackendServer.ApiError(CODE_FAIL, "请输入红包个数");
        }
        if (amount < count) {
            throw new BackendServer.ApiError(CODE_FAIL, "每个红包至少1砀点");
        }
        if (amount > user.points) {
            throw new BackendServer.ApiError(CODE_FAIL, "砀点不足");
        }
        Wallet wallet = wallet(store, user);
        user.points -= amount;
        pointLog(wallet, "赠送砀点", -amount);
        JSONObject packet = new JSONObject(true);
        String id = "P" + store.nextId();
        packet.put("packet_id", id);
        packet.put("owner_id", user.id);
        packet.put("owner_name", user.nickname);
        packet.put("packet_type", request.integer(2, "packet_type"));
        packet.put("remark", request.str("remark"));
        packet.put("packet_num", count);
        packet.put("send_type", sendType);
        packet.put("total_amount", amount);
        packet.put("total_left_amount", amount);
        packet.put("create_time", StartEndpoints.now());
        packet.put("received", new JSONArray());
        state(store).packets.put(id, packet);
        return packet;
    }

    /** The seed's bank whose card numbers start with the number's prefix, else the lookup's error. */
    private static JSONObject bank(JSONObject seed, String number) throws BackendServer.ApiError {
        String digits = number.replace(" ", "");
        JSONArray banks = seed.getJSONArray("banks");
        for (int i = 0; i < banks.size(); i++) {
            if (digits.length() >= 16 && digits.startsWith(banks.getJSONObject(i).getString("bin"))) {
                return banks.getJSONObject(i);
            }
        }
        throw new BackendServer.ApiError(CODE_FAIL, "无法识别该银行卡号");
    }

    private static String regionName(Store store, long areaId) {
        JSONArray regions = store.seed.getJSONArray("regions");
        for (int i = 0; i < regions.size(); i++) {
            if (regions.getJSONObject(i).getLongValue("area_id") == areaId) {
                return regions.getJSONObject(i).getString("name");
            }
        }
        return "";
    }

    private static List<JSONObject> savedOrders(Store.User user) {
        List<JSONObject> orders = new ArrayList<>();
        for (int i = 0; i < user.orders.size(); i++) {
            JSONObject order = user.orders.getJSONObject(i);
            if (paid(order) && order.getBigDecimal("coupon_discount") != null
                    && order.getBigDecimal("coupon_discount").signum() > 0) {
                orders.add(order);
            }
        }
        return orders;
    }

    private static boolean paid(JSONObject order) {
        return order.getIntValue("status") >= CartEndpoints.STATUS_PAID && order.getIntValue("status") < 100;
    }

    /** The page of rows the form asks for (page from 1, page_size 10 by default) and their total. */
    private static JSONObject page(BackendServer.Request request, JSONArray rows) {
        int page = Math.max(1, request.integer(1, "page"));
        int size = Math.max(1, request.integer(10, "page_size", "pageSize"));
        JSONArray list = new JSONArray();
        for (int i = (page - 1) * size; i < Math.min(rows.size(), page * size); i++) {
            list.add(rows.get(i));
        }
        JSONObject data = new JSONObject(true);
        data.put("page", page);
        data.put("page_size", size);
        data.put("total", rows.size());
        data.put("list", list);
        return data;
    }

    /** "yyyy-MM" of a start date "yyyy-MM-dd", else the error for a wrong date. */
    private static String month(String startDate) throws BackendServer.ApiError {
        if (!startDate.matches("\\d{4}-\\d{2}-\\d{2}")) {
            throw new BackendServer.ApiError(CODE_FAIL, "日期格式错误");
        }
        return startDate.substring(0, 7);
    }

    private static void stamp(JSONObject row, String prefix, long seconds) {
        row.put(prefix + "_date", format("yyyy-MM-dd", seconds));
        row.put(prefix + "_hour", format("HH:mm:ss", seconds));
    }

    static String format(String pattern, long seconds) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(seconds * 1000L));
    }

    private static String money(BigDecimal amount) {
        return amount.setScale(2, BigDecimal.ROUND_DOWN).toPlainString();
    }
}
