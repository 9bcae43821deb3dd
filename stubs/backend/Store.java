// Stand-in for the backend's data (part of the backend stand-in, see BackendServer): the seed
// (catalogue, categories, banners, splash ad ...) and what requests change, kept in memory.
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class Store {

    /** One account, made by its first SMS login; each list holds JSON objects in the app's shapes. */
    public static class User {
        public final long id;
        public final String phone;
        public String nickname;
        public int level = 1;
        public int points;
        public boolean isNew = true;
        public final JSONArray cart = new JSONArray();
        public final JSONArray addresses = new JSONArray();
        public final JSONArray orders = new JSONArray();
        public final JSONArray coupons = new JSONArray();
        public final JSONArray favourites = new JSONArray();
        public final JSONArray messages = new JSONArray();
        /** The referrer bound with setSuperior (0: none), and whether WeChat is bound (weChatBind). */
        public long superiorId;
        public boolean weChatBound;
        /** The identity last verified or ordered with ("" until then). */
        public String realName = "";
        public String realIdentityCard = "";
        /** All accounts on this phone (seed "linked_accounts"), shared by them; empty: this one alone. */
        public List<User> accounts = new ArrayList<>();
        public final List<User> children = new ArrayList<>();
        /** When the account was opened, in seconds. */
        public final long registeredAt = StartEndpoints.now();

        public User(long id, String phone) {
            this.id = id;
            this.phone = phone;
            this.nickname = "用户" + phone.substring(phone.length() - 4);
        }
    }

    public final JSONObject seed;
    /** phone → the last code "sent" to it. */
    public final Map<String, String> smsCodes = new HashMap<>();
    public final Map<String, User> usersByPhone = new LinkedHashMap<>();
    public final Map<String, User> tokens = new HashMap<>();
    /** signature of a reply listing accounts (login, switch account) → the account whose list it lets the user choose from. */
    public final Map<String, User> selectable = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private long nextId = 1;

    public Store(JSONObject seed) {
        this.seed = seed;
        // The seed's customers are accounts too, under their own ids, so what is given to them reaches them.
        JSONObject customers = seed.getJSONObject("customers");
        for (int i = 0; customers != null && i < customers.getJSONArray("list").size(); i++) {
            JSONObject customer = customers.getJSONArray("list").getJSONObject(i);
            User user = open(new User(customer.getLongValue("user_id"), customer.getString("phone")), null);
            user.nickname = customer.getString("nickname");
            usersByPhone.put(user.phone, user);
        }
    }

    /** A fresh id for anything a request creates (users, addresses, orders ...). */
    public long nextId() {
        return nextId++;
    }

    public String newSmsCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        return code;
    }

    /**
     * The account of phone, opened with the seed's welcome coupons, points and messages if new,
     * with the other accounts the seed's "linked_accounts" lists for the phone and their children.
     */
    public User userFor(String phone) {
        User user = usersByPhone.get(phone);
        if (user == null) {
            user = open(new User(10000 + nextId(), phone), null);
            usersByPhone.put(phone, user);
            JSONArray linked = seed.getJSONObject("linked_accounts").getJSONArray(phone);
            for (int i = 0; linked != null && i < linked.size(); i++) {
                User account = open(new User(10000 + nextId(), phone), linked.getJSONObject(i));
                JSONArray children = linked.getJSONObject(i).getJSONArray("children");
                for (int j = 0; children != null && j < children.size(); j++) {
                    User child = open(new User(10000 + nextId(), phone), children.getJSONObject(j));
                    child.accounts = user.accounts;
                    account.children.add(child);
                }
                account.accounts = user.accounts;
                user.accounts.add(account);
            }
            if (!user.accounts.isEmpty()) {
                user.accounts.add(0, user);
            }
        }
        return user;
    }

    /** Opens user's account with the seed's welcome coupons, points and messages (and a linked account's name and level). */
    private User open(User user, JSONObject linked) {
        user.points = seed.getIntValue("new_user_points");
        user.coupons.addAll(BackendServer.copy(seed.getJSONArray("new_user_coupons")));
        for (int i = 0; i < user.coupons.size(); i++) {
            user.coupons.getJSONObject(i).put("coupon_id", nextId());
        }
        user.messages.addAll(BackendServer.copy(seed.getJSONArray("messages")));
        if (linked != null) {
            user.nickname = linked.getString("nickname");
            user.level = linked.getIntValue("level");
        }
        return user;
    }

    /** The account of id that a reply listing owner's accounts lets the user choose (one of them or a child), else null. */
    public User choice(User owner, long id) {
        for (User account : owner.accounts.isEmpty() ? Collections.singletonList(owner) : owner.accounts) {
            if (account.id == id) {
                return account;
            }
            for (User child : account.children) {
                if (child.id == id) {
                    return child;
                }
            }
        }
        return null;
    }

    /** Issues a new token for user; earlier tokens stay valid. */
    public String issueToken(User user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user);
        return token;
    }

    public JSONArray goods() {
        return seed.getJSONArray("goods");
    }

    /** The catalogue entry of spuId, or null. */
    public JSONObject goods(long spuId) {
        for (int i = 0; i < goods().size(); i++) {
            if (goods().getJSONObject(i).getLongValue("spu_id") == spuId) {
                return goods().getJSONObject(i);
            }
        }
        return null;
    }
}
