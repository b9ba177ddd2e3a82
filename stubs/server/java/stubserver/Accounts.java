// Stand-in for the app's HTTP server (BaseUrlConstants.RIDER), which can't be had here: accounts, coupons, messages.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static stubserver.ErrandServer.Fail;
import static stubserver.ErrandServer.need;
import static stubserver.ErrandServer.num;
import static stubserver.ErrandServer.obj;
import static stubserver.ErrandServer.ok;
import static stubserver.ErrandServer.str;
import static stubserver.ErrandServer.validMobile;

/** Users, sms codes, coupons, messages and feedback. */
class Accounts {
    static final long DAY = 24L * 3600 * 1000;

    static class Coupon {
        String id;
        int type;            // 1 满减 (with condition), 2 无门槛
        long conditionCents;
        long moneyCents;
        long start;
        long end;
        boolean used;
    }

    static class Message {
        String title;
        String content;
        long time;
    }

    static class User {
        String mobile;
        String password;     // MD5 hex from the app
        String referralCode;
        String referrer;     // referral code used at registration
        String pushId;
        long balanceCents;
        String longitude;
        String latitude;
        final List<Coupon> coupons = new ArrayList<Coupon>();
        final List<Message> messages = new ArrayList<Message>();   // newest first
    }

    private final JsonArray couponData;
    private final Map<String, User> byMobile = new HashMap<String, User>();
    private final Map<String, User> byToken = new HashMap<String, User>();
    private final Map<String, String> codes = new HashMap<String, String>();      // mobile|scene -> code not yet used
    private final Map<String, String> lastSent = new HashMap<String, String>();
    private final List<String> feedback = new ArrayList<String>();
    private long nextCouponId = 1;

    Accounts(JsonArray couponData) {
        this.couponData = couponData;
    }

    void routes(Map<String, ErrandServer.Handler> r) {
        r.put("get_sms_code", this::smsCode);
        r.put("user_reg", this::register);
        r.put("user_login", this::login);
        r.put("check_user_token", req -> {
            user(req);
            return ok(true);
        });
        r.put("user_find_pass", this::findPass);
        r.put("change_user_mobile", this::changeMobile);
        r.put("set_push_client_id", req -> {
            User u = user(req);
            String id = str(req, "push_client_id");
            if (id.isEmpty()) {
                throw new Fail("推送ID不能为空");
            }
            u.pushId = id;
            return ok(true);
        });
        r.put("user_update_position", req -> {
            User u = user(req);
            String lng = str(req, "longitude");
            String lat = str(req, "latitude");
            if (Double.isNaN(num(lng)) || Double.isNaN(num(lat))) {
                throw new Fail("位置信息错误");
            }
            u.longitude = lng;
            u.latitude = lat;
            return ok(true);
        });
        r.put("get_user_data", req -> {
            User u = user(req);
            JsonObject info = new JsonObject();
            info.add("result", obj("mobile", u.mobile, "user_money", ErrandServer.money(u.balanceCents),
                    "referral_code", u.referralCode, "kf_mobile", ErrandServer.KF_MOBILE));
            return info;
        });
        r.put("user_msg_list", req -> {
            User u = user(req);
            JsonArray list = new JsonArray();
            for (Message m : page(u.messages, str(req, "page"), str(req, "limit"))) {
                list.add(obj("title", m.title, "content", m.content, "add_time", ErrandServer.time(m.time, "yyyy-MM-dd HH:mm")));
            }
            return list;
        });
        r.put("feedback", req -> {
            User u = user(req);
            String content = str(req, "content");
            if (content.isEmpty()) {
                throw new Fail("反馈内容不能为空");
            }
            feedback.add(u.mobile + ": " + content);
            System.out.println("[feedback] mobile=" + u.mobile + " content=" + content);
            return ok(true);
        });
        r.put("get_user_coupon", req -> {
            User u = user(req);
            // an empty order_price checks no condition (the coupon screen lists them all)
            String price = str(req, "order_price");
            long priceCents = price.isEmpty() ? -1 : Math.round(num(price) * 100);
            JsonArray canUse = new JsonArray();
            JsonArray canNotUse = new JsonArray();
            for (Coupon c : u.coupons) {
                String cause = cause(c, priceCents);
                ("1".equals(cause) ? canUse : canNotUse).add(coupon(c, cause));
            }
            JsonObject all = new JsonObject();
            all.add("can_use", canUse);
            all.add("can_not_use", canNotUse);
            return all;
        });
    }

    String lastSmsCode(String mobile, String scene) {
        return lastSent.get(mobile + "|" + scene);
    }

    /** The user the request's token names. */
    User user(JsonObject req) throws Fail {
        User u = byToken.get(str(req, "token"));
        if (u == null) {
            throw new Fail("登录已失效，请重新登录");
        }
        return u;
    }

    void message(User u, String title, String content) {
        Message m = new Message();
        m.title = title;
        m.content = content;
        m.time = System.currentTimeMillis();
        u.messages.add(0, m);
    }

    /** "1" usable, "-1" used, "-2" expired (or not yet valid), "-3" condition not met by the price (if one is given). */
    static String cause(Coupon c, long priceCents) {
        long now = System.currentTimeMillis();
        if (c.used) {
            return "-1";
        }
        if (now > c.end || now < c.start) {
            return "-2";
        }
        if (priceCents >= 0 && c.type == 1 && priceCents < c.conditionCents) {
            return "-3";
        }
        return "1";
    }

    /** The user's coupon by id if it is usable for this price. */
    Coupon usableCoupon(User u, String id, long priceCents) throws Fail {
        for (Coupon c : u.coupons) {
            if (c.id.equals(id) && "1".equals(cause(c, priceCents))) {
                return c;
            }
        }
        throw new Fail("优惠券不可用");
    }

    static <T> List<T> page(List<T> all, String page, String limit) {
        double p = page.isEmpty() ? 1 : num(page);
        double l = limit.isEmpty() ? 10 : num(limit);
        int size = Double.isNaN(l) || l < 1 ? 10 : (int) l;
        int from = (Double.isNaN(p) || p < 1 ? 0 : (int) p - 1) * size;
        return from >= all.size() ? new ArrayList<T>() : all.subList(from, Math.min(all.size(), from + size));
    }

    private static JsonElement coupon(Coupon c, String cause) {
        JsonObject o = new JsonObject();
        o.addProperty("coupon_id", c.id);
        o.addProperty("coupon_type", c.type);
        o.addProperty("condition", c.type == 1 ? ErrandServer.money(c.conditionCents) : "0");
        o.addProperty("money", c.moneyCents / 100.0);
        o.addProperty("use_start_time", ErrandServer.time(c.start, "yyyy.MM.dd"));
        o.addProperty("use_end_time", ErrandServer.time(c.end, "yyyy.MM.dd"));
        o.addProperty("unavailability_causes", cause);
        return o;
    }

    /** The code must be the one sent for this scene; it is used up when the request succeeds. */
    private void checkCode(String mobile, String scene, String code) throws Fail {
        if (code.isEmpty() || !code.equals(codes.get(mobile + "|" + scene))) {
            throw new Fail("验证码错误");
        }
    }

    private JsonElement smsCode(JsonObject req) throws Fail {
        String mobile = str(req, "mobile");
        String scene = str(req, "sence");
        if (!validMobile(mobile)) {
            throw new Fail("请输入合法的手机号");
        }
        boolean taken = byMobile.containsKey(mobile);
        if ("1".equals(scene) || "3".equals(scene)) {
            if (taken) {
                throw new Fail("该手机号已注册");
            }
        } else if ("2".equals(scene)) {
            if (!taken) {
                throw new Fail("该手机号未注册");
            }
        } else {
            throw new Fail("请求参数错误");
        }
        String code = ErrandServer.randomDigits(6);
        codes.put(mobile + "|" + scene, code);
        lastSent.put(mobile + "|" + scene, code);
        System.out.println("[sms] mobile=" + mobile + " scene=" + scene + " code=" + code);
        return new JsonPrimitive("验证码已发送");
    }

    private JsonElement register(JsonObject req) throws Fail {
        String mobile = str(req, "mobile");
        if (!validMobile(mobile)) {
            throw new Fail("请输入合法的手机号");
        }
        String password = need(req, "password");
        checkCode(mobile, "1", str(req, "code"));
        if (!password.equals(str(req, "repassword"))) {
            throw new Fail("两次的密码不一致");
        }
        if (byMobile.containsKey(mobile)) {
            throw new Fail("该手机号已注册");
        }
        String referral = str(req, "referral_code");
        User referrer = null;
        if (!referral.isEmpty()) {
            for (User other : byMobile.values()) {
                if (other.referralCode.equalsIgnoreCase(referral)) {
                    referrer = other;
                }
            }
            if (referrer == null) {
                throw new Fail("邀请码不存在");
            }
        }
        User u = new User();
        u.mobile = mobile;
        u.password = password;
        u.pushId = str(req, "push_client_id");
        u.referralCode = newReferralCode();
        u.referrer = referrer == null ? null : referrer.referralCode;
        byMobile.put(mobile, u);
        codes.remove(mobile + "|1");
        long now = System.currentTimeMillis();
        for (JsonElement e : couponData) {
            JsonObject d = e.getAsJsonObject();
            Coupon c = new Coupon();
            c.id = String.valueOf(nextCouponId++);
            c.type = d.get("coupon_type").getAsInt();
            c.conditionCents = d.has("condition") ? Math.round(d.get("condition").getAsDouble() * 100) : 0;
            c.moneyCents = Math.round(d.get("money").getAsDouble() * 100);
            // validity: from start_days (offset from today, may be negative) for valid_days days
            c.start = now + (d.has("start_days") ? d.get("start_days").getAsLong() : 0) * DAY;
            c.end = c.start + d.get("valid_days").getAsLong() * DAY;
            u.coupons.add(c);
        }
        message(u, "注册成功", "欢迎加入！已为您发放" + u.coupons.size() + "张优惠券，请在“我的优惠券”中查看。");
        return obj("token", newToken(u));
    }

    private JsonElement login(JsonObject req) throws Fail {
        User u = byMobile.get(str(req, "mobile"));
        if (u == null || !u.password.equals(str(req, "password"))) {
            throw new Fail("账号或密码错误");
        }
        String push = str(req, "push_client_id");
        if (!push.isEmpty()) {
            u.pushId = push;
        }
        return obj("token", newToken(u));
    }

    private JsonElement findPass(JsonObject req) throws Fail {
        String mobile = str(req, "mobile");
        if (!validMobile(mobile)) {
            throw new Fail("请输入合法的手机号");
        }
        User u = byMobile.get(mobile);
        if (u == null) {
            throw new Fail("该手机号未注册");
        }
        String password = need(req, "password");
        checkCode(mobile, "2", str(req, "code"));
        if (!password.equals(str(req, "repassword"))) {
            throw new Fail("两次的密码不一致");
        }
        u.password = password;
        codes.remove(mobile + "|2");
        return new JsonPrimitive("密码已重置");
    }

    private JsonElement changeMobile(JsonObject req) throws Fail {
        User u = byMobile.get(str(req, "old_mobile"));
        if (u == null) {
            throw new Fail("原手机号未注册");
        }
        String mobile = str(req, "new_mobile");
        if (!validMobile(mobile)) {
            throw new Fail("请输入合法的手机号");
        }
        checkCode(mobile, "3", str(req, "code"));
        if (byMobile.containsKey(mobile)) {
            throw new Fail("该手机号已注册");
        }
        byMobile.remove(u.mobile);
        u.mobile = mobile;
        byMobile.put(mobile, u);
        codes.remove(mobile + "|3");
        return ok(true);
    }

    private String newToken(User u) {
        String token = ErrandServer.randomHex(16);
        byToken.put(token, u);
        return token;
    }

    private String newReferralCode() {
        String alphabet = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        while (true) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < 6; i++) {
                sb.append(alphabet.charAt(ErrandServer.RANDOM.nextInt(alphabet.length())));
            }
            boolean used = false;
            for (User other : byMobile.values()) {
                used |= other.referralCode.contentEquals(sb);
            }
            if (!used) {
                return sb.toString();
            }
        }
    }
}
