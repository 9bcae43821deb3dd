// Stand-in for the backend endpoints of the user centre (part of the backend stand-in, see
// BackendServer): the Mine tab's coupon badge, WeChat bind and account list, the profile with its
// referrer (invite code) and nickname, the training consultant (/v1_user_index/{setPlacementCpId,
// placementCheck}), favourites, my coupons, coupons given to another member (with how each is
// used and the giver's remark), the coupon centre, VIP goods, the acting member, the real-name
// check, the address book with its region picker, and an order's consignee.
// /v1_user_my/index is StartEndpoints'.
// JSON keys are those of the beans each Api method returns.
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.AbstractMap;
import java.util.Date;
import java.util.Map;
import java.util.UUID;

public final class UserEndpoints {

    private static final String[] REGION_KEYS = {"province", "city", "district", "street"};

    private UserEndpoints() {
    }

    public static void register(BackendServer server) {
        Store store = server.store;

        server.on("/coupon/v1/myCoupon/getMyCouponUnread", request -> {
            Store.User user = request.requireUser();
            int unread = 0;
            for (int i = 0; i < user.coupons.size(); i++) {
                if (user.coupons.getJSONObject(i).getIntValue("is_read") != 1) {
                    unread++;
                }
            }
            JSONObject data = new JSONObject(true);
            data.put("num", unread);
            return data;
        });

        server.on("/v1_user_login/weChatBind", request -> {
            Store.User user = request.requireUser();
            request.required("微信授权失败", "code");
            // The WeChat authorization code is only checked for presence, never exchanged with
            // WeChat, so any non-empty code binds the account in this stub.
            user.weChatBound = true;
            JSONObject data = new JSONObject(true);
            data.put("result", 1);
            return data;
        });

        server.on("/v1_user_login/switchAccount", request -> {
            Store.User user = request.requireUser();
            JSONObject data = new JSONObject(true);
            String signature = UUID.randomUUID().toString();
            store.selectable.put(signature, user);
            data.put("signature", signature);
            data.put("user_list", LoginEndpoints.accountList(user));
            return data;
        });

        server.on("/v1_user_address/getList", request -> StartEndpoints.list(BackendServer.copy(request.requireUser().addresses)));

        server.on("/v1_user_address/add", request -> {
            Store.User user = request.requireUser();
            JSONObject address = address(store, request, new JSONObject(true));
            address.put("address_id", store.nextId());
            if (user.addresses.isEmpty()) {
                address.put("is_default", 1);
            }
            setDefault(user, address);
            user.addresses.add(address);
            return new JSONObject();
        });

        server.on("/v1_user_address/save", request -> {
            Store.User user = request.requireUser();
            JSONObject address = find(user, request.integer(0, "address_id"));
            setDefault(user, address(store, request, address));
            return new JSONObject();
        });

        server.on("/v1_user_address/delete", request -> {
            Store.User user = request.requireUser();
            user.addresses.remove(find(user, request.integer(0, "address_id")));
            return new JSONObject();
        });

        server.on("/v1_order_index/editConsignee", request -> {
            Store.User user = request.requireUser();
            String oslSeq = request.required("订单不存在", "osl_seq");
            for (int i = 0; i < user.orders.size(); i++) {
                JSONObject order = user.orders.getJSONObject(i);
                if (oslSeq.equals(order.getString("osl_seq")) || oslSeq.equals(order.getString("ono"))) {
                    JSONObject address = address(store, request, new JSONObject(true));
                    JSONObject consignee = new JSONObject(true);
                    consignee.put("name", address.getString("name"));
                    consignee.put("mobile", address.getString("mobile"));
                    consignee.put("tel", address.getString("mobile"));
                    consignee.put("address", address.getString("full_address"));
                    consignee.put("is_valid", true);
                    order.put("consignee", consignee);
                    return new JSONObject();
                }
            }
            throw new BackendServer.ApiError(StartEndpoints.CODE_FAIL, "订单不存在");
        });

        server.on("/v1_user_my/info", request -> {
            Store.User user = request.requireUser();
            JSONObject info = StartEndpoints.userCenter(store.seed, user).getJSONObject("user_info");
            Store.User superior = user.superiorId == 0 ? null : byId(store, user.superiorId);
            info.put("superior_user_id", superior == null ? "0" : String.valueOf(superior.id));
            info.put("superior_nickname", superior == null ? "" : superior.nickname);
            info.put("is_show_bind", superior == null ? 1 : 0);
            info.put("alert_title", "填写推荐人邀请码");
            return info;
        });

        server.on("/v1_user_inviteCode/getNicknameByCpid", request -> {
            request.requireUser();
            JSONObject data = new JSONObject(true);
            data.put("nickname", referrer(store, request).nickname);
            return data;
        });

        server.on("/v1_user_inviteCode/setSuperior", request -> {
            Store.User user = request.requireUser();
            Store.User referrer = referrer(store, request);
            if (referrer == user) {
                throw new BackendServer.ApiError(StartEndpoints.CODE_FAIL, "不能绑定自己为推荐人");
            }
            if (user.superiorId != 0) {
                throw new BackendServer.ApiError(StartEndpoints.CODE_FAIL, "已绑定推荐人");
            }
            user.superiorId = referrer.id;
            JSONObject data = new JSONObject(true);
            data.put("gift_money", 0);
            data.put("gift_content", "");
            data.put("is_show_alert", 0);
            return data;
        });

        // Training consultants set with the customer dialog: user_id → the consultant's user id.
        java.util.Map<String, Long> placements = new java.util.concurrent.ConcurrentHashMap<>();
        server.on("/v1_user_index/setPlacementCpId", request -> {
            Store.User user = request.requireUser();
            String userId = request.required("请选择用户", "user_id");
            Store.User consultant = user;
            if (!"auto".equals(request.str("join_type"))) {
                String code = request.required("请输入培训顾问编号", "placement_cp_id");
                consultant = code.matches("HW\\d{8}") ? byId(store, Long.parseLong(code.substring(2))) : null;
            }
            boolean ret = consultant != null && !userId.equals(String.valueOf(consultant.id));
            if (ret) {
                placements.put(userId, consultant.id);
            }
            JSONObject data = new JSONObject(true);
            data.put("ret", ret);
            return data;
        });

        server.on("/v1_user_index/placementCheck", request -> {
            Store.User user = request.requireUser();
            boolean placed = placements.containsKey(String.valueOf(user.id));
            JSONObject data = new JSONObject(true);
            data.put("status", placed ? 0 : 1);
            data.put("message", placed ? "已分配培训顾问" : "尚未分配培训顾问");
            return data;
        });

        server.on("/v1_user_inviteCode/getInvitationInfo", request -> {
            Store.User user = request.requireUser();
            JSONObject data = new JSONObject(true);
            data.put("invite_code", inviteCode(user));
            data.put("nickname", user.nickname);
            data.put("img_url", "");
            data.put("identity", store.seed.getJSONObject("level_names").getString(String.valueOf(user.level)));
            data.put("description", "");
            data.put("merchant", "");
            data.put("user_type", user.level);
            data.put("is_probation_agent", 0);
            return data;
        });

        server.on("/v1_user_my/setNickname", request -> {
            Store.User user = request.requireUser();
            user.nickname = request.required("请输入昵称", "nickname");
            return new JSONObject();
        });

        server.on("/v1_goods_index/getMyCollectedMerchandise", request -> {
            Store.User user = request.requireUser();
            JSONArray valid = new JSONArray();
            for (int i = 0; i < user.favourites.size(); i++) {
                JSONObject item = BackendServer.copy(user.favourites.getJSONObject(i));
                JSONObject status = new JSONObject(true);
                status.put("key", 1);
                status.put("value", "在售");
                item.put("status", status);
                valid.add(item);
            }
            JSONObject data = new JSONObject(true);
            data.put("valid_list", valid);
            data.put("invalid_list", new JSONArray());
            data.put("page", 1);
            data.put("page_size", valid.size());
            data.put("total", valid.size());
            return data;
        });

        server.on("/coupon/v1/myCoupon/setMyCouponRead", request -> {
            Store.User user = request.requireUser();
            for (int i = 0; i < user.coupons.size(); i++) {
                user.coupons.getJSONObject(i).put("is_read", 1);
            }
            JSONObject data = new JSONObject(true);
            data.put("num", 0);
            return data;
        });

        server.on("/coupon/v1/coupon/getCouponCenterList", request -> {
            Store.User user = request.requireUser();
            JSONArray canReceive = new JSONArray();
            JSONArray hasReceive = new JSONArray();
            JSONArray batches = store.seed.getJSONArray("coupon_center");
            long now = StartEndpoints.now();
            for (int i = 0; i < batches.size(); i++) {
                JSONObject batch = batches.getJSONObject(i);
                JSONObject item = new JSONObject(true);
                item.put("batch_number", batch.getString("batch_number"));
                item.put("coupon_id", i + 1);
                item.put("coupon_name", batch.getString("name"));
                item.put("title", batch.getString("name"));
                item.put("quota", batch.getString("amount"));
                item.put("quota_unit", "元");
                item.put("use_condition", "满" + batch.getString("full_amount") + "可用");
                item.put("begin_time", now - 24 * 3600);
                item.put("end_time", now + 30L * 24 * 3600);
                item.put("now", String.valueOf(now));
                JSONObject received = received(user, batch.getString("batch_number"));
                item.put("my_coupon_seq", received == null ? "" : received.getString("coupon_id"));
                (received == null ? canReceive : hasReceive).add(item);
            }
            JSONObject data = new JSONObject(true);
            data.put("can_receive_list", canReceive);
            data.put("has_receive_list", hasReceive);
            return data;
        });

        server.on("/coupon/v1/coupon/receiveCouponDetailAndVip", request -> {
            Store.User user = request.requireUser();
            String batchNumber = request.required("优惠券不存在", "batch_number");
            JSONArray batches = store.seed.getJSONArray("coupon_center");
            for (int i = 0; i < batches.size(); i++) {
                JSONObject batch = batches.getJSONObject(i);
                if (batchNumber.equals(batch.getString("batch_number"))) {
                    if (received(user, batchNumber) != null) {
                        throw new BackendServer.ApiError(StartEndpoints.CODE_FAIL, "已领取过该优惠券");
                    }
                    JSONObject coupon = new JSONObject(true);
                    coupon.put("coupon_id", store.nextId());
                    coupon.put("name", batch.getString("name"));
                    coupon.put("full_amount", batch.getString("full_amount"));
                    coupon.put("amount", batch.getString("amount"));
                    coupon.put("status", 0);
                    coupon.put("batch_number", batchNumber);
                    user.coupons.add(coupon);
                    JSONObject data = myCoupon(coupon);
                    data.put("msg", "");
                    return data;
                }
            }
            throw new BackendServer.ApiError(StartEndpoints.CODE_FAIL, "优惠券不存在");
        });

        // Tabs: 1 not used (store status 0), 2 used (status 1), 3 expired (status 2).
        server.on("/coupon/v1/myCoupon/getMyCouponList", request -> {
            Store.User user = request.requireUser();
            int tab = request.integer(1, "status");
            JSONArray found = new JSONArray();
            for (int i = 0; i < user.coupons.size(); i++) {
                JSONObject coupon = user.coupons.getJSONObject(i);
                if (coupon.getIntValue("status") == tab - 1) {
                    found.add(myCoupon(coupon));
                }
            }
            return page(request, found, 10);
        });

        // Coupon giving: a member above level 3 gives a coupon marked is_give 1 (the list shows it
        // the give tag) to the member of an id that getUser found; the receiver gets it unread and
        // not to be given on, and it lists under the giver's given coupons.
        server.on("/coupon/v1/MyCoupon/getUser", request -> {
            request.requireUser();
            Store.User member = member(store, request);
            JSONObject data = new JSONObject(true);
            data.put("user_id", member.id);
            data.put("nickname", member.nickname);
            data.put("phone", member.phone);
            data.put("img_url", "");
            data.put("level", member.level);
            return data;
        });

        server.on("/coupon/v1/MyCoupon/giveCoupon", request -> {
            Store.User user = request.requireUser();
            String seq = request.required("优惠券不存在", "my_coupon_seq");
            Store.User receiver = member(store, request);
            for (int i = 0; i < user.coupons.size(); i++) {
                JSONObject coupon = user.coupons.getJSONObject(i);
                if (seq.equals(coupon.getString("coupon_id")) && coupon.getIntValue("status") == 0
                        && coupon.getIntValue("is_give") == 1 && user.level > 3) {
                    user.coupons.remove(i);
                    coupon.put("is_give", 0);
                    coupon.put("is_read", 0);
                    coupon.put("giver_id", user.id);
                    receiver.coupons.add(coupon);
                    return "";
                }
            }
            throw new BackendServer.ApiError(StartEndpoints.CODE_FAIL, "该优惠券不可赠送");
        });

        server.on("/coupon/v1/MyCoupon/getMyGiveCouponList", request -> {
            Store.User user = request.requireUser();
            JSONArray found = new JSONArray();
            for (Store.User member : store.usersByPhone.values()) {
                for (int i = 0; i < member.coupons.size(); i++) {
                    if (member.coupons.getJSONObject(i).getLongValue("giver_id") == user.id) {
                        found.add(myCoupon(member.coupons.getJSONObject(i)));
                    }
                }
            }
            return page(request, found, 10);
        });

        // How a given coupon is being used: its receiver, its state as the list's tabs count it
        // (1 not used, 2 used, 3 expired) and the giver's remark, which updateCouponRemark sets.
        server.on("/coupon/v1/MyCoupon/getGiveCouponInfo", request -> {
            Map.Entry<Store.User, JSONObject> given = given(store, request);
            Store.User receiver = given.getKey();
            JSONObject data = new JSONObject(true);
            data.put("my_coupon_seq", given.getValue().getString("coupon_id"));
            data.put("user_id", String.valueOf(receiver.id));
            data.put("nickname", receiver.nickname);
            data.put("phone", receiver.phone);
            data.put("img_url", "");
            data.put("level", receiver.level);
            data.put("register_at", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(receiver.registeredAt * 1000)));
            data.put("status", given.getValue().getIntValue("status") + 1);
            data.put("give_remark", given.getValue().getString("give_remark"));
            return data;
        });

        server.on("/coupon/v1/MyCoupon/updateCouponRemark", request -> {
            String remark = request.required("请输入备注", "remark");
            given(store, request).getValue().put("give_remark", remark);
            return "";
        });

        server.on("/v1_user_Identification/validator", request -> {
            Store.User user = request.requireUser();
            String name = request.required("请输入真实姓名", "real_name");
            String card = request.required("请输入身份证号", "real_identity_card");
            if (!keepIdentity(user, name, card)) {
                throw new BackendServer.ApiError(StartEndpoints.CODE_FAIL, "身份证号码有误");
            }
            return identity(user);
        });

        server.on("/v1_user_MoreVip/list", request -> {
            Store.User user = request.requireUser();
            JSONObject data = new JSONObject(true);
            data.put("img_url", "");
            data.put("user_level", user.level);
            return data;
        });

        // The goods of an activity type: "vip" lists the catalogue goods that have a VIP price.
        server.on("/v1_activity_index/recommendGoods", request -> {
            String type = request.required("缺少活动类型", "activity_type");
            JSONArray found = new JSONArray();
            JSONArray goods = store.goods();
            for (int i = 0; i < goods.size(); i++) {
                JSONObject item = goods.getJSONObject(i);
                if ("vip".equals(type) && item.getString("vip_price") != null) {
                    JSONObject entry = BackendServer.copy(item);
                    entry.put("activity_type", type);
                    // worth: the goods' marked price; earn: what a VIP keeps, selling less VIP price
                    entry.put("worth_value", item.getString("marking_price"));
                    entry.put("earn", CartEndpoints.money(item.getBigDecimal("selling_price").subtract(item.getBigDecimal("vip_price"))));
                    found.add(entry);
                }
            }
            return page(request, found, 20);
        });

        // Acting member: an agent looks up a member by phone, then logs in as that member with the
        // member's initial password (the last six digits of the phone); an unknown phone is
        // registered on login.
        server.on("/v1_user_acting/validator", request -> {
            request.requireUser();
            String phone = StartEndpoints.phone(request);
            Store.User member = store.usersByPhone.get(phone);
            JSONArray users = new JSONArray();
            if (member != null) {
                Store.User superior = member.superiorId == 0 ? null : byId(store, member.superiorId);
                JSONObject item = new JSONObject(true);
                item.put("subordinate_user_id", member.id);
                item.put("upline_cp_id", superior == null ? 0 : superior.id);
                item.put("upline_cp_name", superior == null ? "" : superior.nickname);
                users.add(item);
            }
            JSONObject data = new JSONObject(true);
            data.put("is_register", member == null ? 1 : 0);
            data.put("is_need_select", 0);
            data.put("user_list", users);
            return data;
        });

        server.on("/v1_user_acting/login", request -> {
            Store.User agent = request.requireUser();
            String phone = StartEndpoints.phone(request);
            Store.User member = store.usersByPhone.get(phone);
            if (member != null && !phone.substring(5).equals(request.str("password"))) {
                throw new BackendServer.ApiError(StartEndpoints.CODE_FAIL, "初始密码错误");
            }
            if (member == null) {
                member = store.userFor(phone);
                member.isNew = false;
            }
            JSONObject data = new JSONObject(true);
            data.put("token", store.issueToken(member));
            data.put("signature", "");
            data.put("jump_url", "");
            data.put("is_acting", "1");
            data.put("acting_id", String.valueOf(agent.id));
            return data;
        });

        server.on("/v1_area_list/getById", request -> {
            long parent = request.integer(0, "parent_area_id");
            JSONArray regions = new JSONArray();
            JSONArray all = store.seed.getJSONArray("regions");
            for (int i = 0; i < all.size(); i++) {
                JSONObject region = all.getJSONObject(i);
                if (region.getLongValue("parent_id") == parent) {
                    JSONObject item = new JSONObject(true);
                    item.put("area_id", region.getLongValue("area_id"));
                    item.put("name", region.getString("name"));
                    item.put("full_name", region.getString("name"));
                    regions.add(item);
                }
            }
            return StartEndpoints.list(regions);
        });
    }

    /** A user's invite code: HW and the user id in eight digits. */
    public static String inviteCode(Store.User user) {
        return String.format("HW%08d", user.id);
    }

    /** The user whose invite code the form's promotion_code is; an unknown one is refused. */
    private static Store.User referrer(Store store, BackendServer.Request request) throws BackendServer.ApiError {
        String code = request.required("请输入邀请码", "promotion_code");
        Store.User user = code.matches("HW\\d{8}") ? byId(store, Long.parseLong(code.substring(2))) : null;
        if (user == null) {
            throw new BackendServer.ApiError(StartEndpoints.CODE_FAIL, "邀请码不存在");
        }
        return user;
    }

    /** The member whose id the form's user_id or receiver_user_id is; an unknown one is refused. */
    private static Store.User member(Store store, BackendServer.Request request) throws BackendServer.ApiError {
        Store.User member = byId(store, request.integer(0, "user_id", "receiver_user_id"));
        if (member == null) {
            throw new BackendServer.ApiError(StartEndpoints.CODE_FAIL, "会员不存在");
        }
        return member;
    }

    /** The member who got the form's my_coupon_seq from the user, and the coupon; another coupon is refused. */
    private static Map.Entry<Store.User, JSONObject> given(Store store, BackendServer.Request request) throws BackendServer.ApiError {
        Store.User giver = request.requireUser();
        String seq = request.required("优惠券不存在", "my_coupon_seq");
        for (Store.User member : store.usersByPhone.values()) {
            for (int i = 0; i < member.coupons.size(); i++) {
                JSONObject coupon = member.coupons.getJSONObject(i);
                if (seq.equals(coupon.getString("coupon_id")) && coupon.getLongValue("giver_id") == giver.id) {
                    return new AbstractMap.SimpleEntry<>(member, coupon);
                }
            }
        }
        throw new BackendServer.ApiError(StartEndpoints.CODE_FAIL, "优惠券不存在");
    }

    private static Store.User byId(Store store, long id) {
        for (Store.User user : store.usersByPhone.values()) {
            if (user.id == id) {
                return user;
            }
        }
        return null;
    }

    /** Keeps name and card on the user once the card passes validIdCard; false when it does not. */
    static boolean keepIdentity(Store.User user, String name, String card) {
        if (!validIdCard(card.toUpperCase())) {
            return false;
        }
        user.realName = name;
        user.realIdentityCard = card.toUpperCase();
        return true;
    }

    /** The identity kept on the user and its public forms, all "" while none is kept. */
    static JSONObject identity(Store.User user) {
        String name = user.realName;
        String card = user.realIdentityCard;
        JSONObject data = new JSONObject(true);
        data.put("real_name", name);
        data.put("real_identity_card", card);
        data.put("public_real_name", card.isEmpty() ? "" : name.substring(0, 1) + "*");
        data.put("public_real_identity_card", card.isEmpty() ? "" : card.substring(0, 6) + "********" + card.substring(14));
        return data;
    }

    /** 18 characters, the last the ISO 7064 mod 11-2 check character of the first 17 digits. */
    private static boolean validIdCard(String card) {
        if (!card.matches("\\d{17}[0-9X]")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (card.charAt(i) - '0') * ((1 << (17 - i)) % 11);
        }
        return "10X98765432".charAt(sum % 11) == card.charAt(17);
    }

    /** The user's coupon taken from batchNumber, or null. */
    private static JSONObject received(Store.User user, String batchNumber) {
        for (int i = 0; i < user.coupons.size(); i++) {
            if (batchNumber.equals(user.coupons.getJSONObject(i).getString("batch_number"))) {
                return user.coupons.getJSONObject(i);
            }
        }
        return null;
    }

    /** The form's page of found (page and page_size, 1 and defaultSize if absent). */
    private static JSONObject page(BackendServer.Request request, JSONArray found, int defaultSize) {
        int page = Math.max(1, request.integer(1, "page"));
        int pageSize = Math.max(1, request.integer(defaultSize, "page_size"));
        JSONArray list = new JSONArray();
        for (int i = (page - 1) * pageSize; i < found.size() && i < page * pageSize; i++) {
            list.add(found.get(i));
        }
        JSONObject data = new JSONObject(true);
        data.put("list", list);
        data.put("page", page);
        data.put("page_size", pageSize);
        data.put("total", found.size());
        return data;
    }

    /** A coupon of the store as the my-coupon list shows it. */
    private static JSONObject myCoupon(JSONObject coupon) {
        long now = StartEndpoints.now();
        JSONObject item = new JSONObject(true);
        item.put("coupon_id", coupon.getLongValue("coupon_id"));
        item.put("my_coupon_seq", coupon.getString("coupon_id"));
        item.put("coupon_name", coupon.getString("name"));
        item.put("coupon_type", 1);
        item.put("quota", coupon.getString("amount"));
        item.put("quota_unit", "元");
        item.put("condition", "满" + coupon.getString("full_amount") + "可用");
        item.put("use_intro", coupon.getString("name"));
        item.put("begin_time", now - 24 * 3600);
        item.put("end_time", now + 30L * 24 * 3600);
        item.put("now", now);
        item.put("is_give", coupon.getIntValue("is_give"));
        return item;
    }

    /** The user's address addressId; an unknown one is refused. */
    private static JSONObject find(Store.User user, long addressId) throws BackendServer.ApiError {
        for (int i = 0; i < user.addresses.size(); i++) {
            if (user.addresses.getJSONObject(i).getLongValue("address_id") == addressId) {
                return user.addresses.getJSONObject(i);
            }
        }
        throw new BackendServer.ApiError(StartEndpoints.CODE_FAIL, "地址不存在");
    }

    /** Puts the form's consignee, phone, detail and regions (names looked up in the seed) into address. */
    private static JSONObject address(Store store, BackendServer.Request request, JSONObject address) throws BackendServer.ApiError {
        address.put("name", request.required("请输入收货人姓名", "name"));
        String mobile = request.required("请输入手机号", "mobile");
        if (!mobile.matches("1\\d{10}")) {
            throw new BackendServer.ApiError(StartEndpoints.CODE_FAIL, "手机号格式错误");
        }
        address.put("mobile", mobile);
        String detail = request.required("请输入详细地址", "address");
        address.put("address", detail);
        StringBuilder full = new StringBuilder();
        for (String key : REGION_KEYS) {
            long id = request.integer(0, key + "_id");
            String name = regionName(store, id);
            if (id != 0 && name == null) {
                throw new BackendServer.ApiError(StartEndpoints.CODE_FAIL, "地区不存在");
            }
            if (name == null && !"street".equals(key)) {
                throw new BackendServer.ApiError(StartEndpoints.CODE_FAIL, "请选择所在地区");
            }
            address.put(key + "_id", id);
            address.put(key + "_name", name == null ? "" : name);
            full.append(name == null ? "" : name);
        }
        address.put("full_address", full + detail);
        address.put("is_default", request.integer(address.getIntValue("is_default"), "is_default"));
        return address;
    }

    static String regionName(Store store, long id) {
        JSONArray all = store.seed.getJSONArray("regions");
        for (int i = 0; id != 0 && i < all.size(); i++) {
            if (all.getJSONObject(i).getLongValue("area_id") == id) {
                return all.getJSONObject(i).getString("name");
            }
        }
        return null;
    }

    /** A new default address takes the flag from the others. */
    private static void setDefault(Store.User user, JSONObject address) {
        if (address.getIntValue("is_default") != 1) {
            return;
        }
        for (int i = 0; i < user.addresses.size(); i++) {
            if (user.addresses.getJSONObject(i) != address) {
                user.addresses.getJSONObject(i).put("is_default", 0);
            }
        }
    }
}
