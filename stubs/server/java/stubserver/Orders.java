// Stand-in for the app's HTTP server (BaseUrlConstants.RIDER), which can't be had here: orders, payment, riders.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import static stubserver.ErrandServer.Fail;
import static stubserver.ErrandServer.distanceKm;
import static stubserver.ErrandServer.money;
import static stubserver.ErrandServer.need;
import static stubserver.ErrandServer.num;
import static stubserver.ErrandServer.obj;
import static stubserver.ErrandServer.ok;
import static stubserver.ErrandServer.str;
import static stubserver.ErrandServer.validMobile;

/** Orders with their price, payment (balance, WeChat, Alipay), recharge and riders. */
class Orders {
    static final String[] TYPE_WORDS = {"", "帮我办", "帮我买", "帮我取", "帮我送"};
    static final int UNPAID = 1, WAITING = 2, RUNNING = 3, DONE = 4, CANCELLED = 5;
    static final String[] STATUS_WORDS = {"", "待付款", "待接单", "进行中", "已完成", "已取消"};
    /** What the app sends as goods_weight when it quotes before the user typed a weight. */
    static final String WEIGHT_NOT_GIVEN = "99999999";
    static final double RIDER_ASSIGN_KM = 10, NEARBY_KM = 5;
    /** WeChat / Alipay payments waiting for the pay provider's notification, the latest per mobile. */
    private final Map<String, Runnable> pending = new HashMap<String, Runnable>();

    static class Rider {
        String name;
        String mobile;
        double longitude;
        double latitude;
    }

    static class Order {
        String id;
        String type;
        Accounts.User user;
        int status = UNPAID;
        long totalCents;
        long payCents;
        String payCode = "";
        String couponId = "";
        long addTime;
        long payTime;
        String distance = "";
        Rider rider;
        JsonObject fields;   // what the app sent (token left out)
    }

    private final Accounts accounts;
    private final List<Rider> riders = new ArrayList<Rider>();
    private final List<Order> orders = new ArrayList<Order>();   // newest first
    private final Map<String, Order> byId = new HashMap<String, Order>();
    private long nextOrderId = 100001;
    private long nextRecharge = 1;

    Orders(Accounts accounts, JsonArray riderData) {
        this.accounts = accounts;
        for (JsonElement e : riderData) {
            JsonObject d = e.getAsJsonObject();
            Rider r = new Rider();
            r.name = d.get("name").getAsString();
            r.mobile = d.get("mobile").getAsString();
            r.longitude = d.get("longitude").getAsDouble();
            r.latitude = d.get("latitude").getAsDouble();
            riders.add(r);
        }
    }

    void routes(Map<String, ErrandServer.Handler> r) {
        r.put("get_order_price", req -> {
            if ("1".equals(str(req, "order_type"))) {
                return obj("price", money(1000), "distance", "");
            }
            double km = distance(req);
            return obj("price", money(price(km, weight(str(req, "goods_weight")))), "distance", String.format(Locale.US, "%.2fkm", km));
        });
        r.put("bwm_order_add", req -> add(req, "2"));
        r.put("bwq_order_add", req -> add(req, "3"));
        r.put("bws_order_add", req -> add(req, "4"));
        r.put("bwb_order_add", req -> add(req, "1"));
        r.put("user_order_list", req -> {
            Accounts.User u = accounts.user(req);
            String tab = str(req, "type");
            List<Order> mine = new ArrayList<Order>();
            for (Order o : orders) {
                // tabs: "0" (or anything else) 全部, "1".."4" 待付款/待接单/进行中/已完成
                if (o.user == u && (!tab.matches("[1-4]") || o.status == Integer.parseInt(tab))) {
                    mine.add(o);
                }
            }
            JsonArray list = new JsonArray();
            for (Order o : Accounts.page(mine, str(req, "page"), str(req, "limit"))) {
                JsonObject row = obj("order_id", o.id, "order_type", o.type, "order_type_str", TYPE_WORDS[Integer.parseInt(o.type)],
                        "order_status", String.valueOf(o.status), "order_status_str", STATUS_WORDS[o.status],
                        "add_time", ErrandServer.time(o.addTime, "yyyy-MM-dd HH:mm"), "total_price", money(o.totalCents));
                for (String k : new String[]{"goods_name", "get_address", "send_user_name", "send_user_mobile", "address",
                        "consignee", "consignee_mobile", "user_note"}) {
                    row.addProperty(k, str(o.fields, k));
                }
                list.add(row);
            }
            return list;
        });
        r.put("get_order_detail", req -> detail(order(req)));
        r.put("user_cancel_order", req -> {
            Accounts.User u = accounts.user(req);
            Order o = order(req);
            if (o.user != u) {
                throw new Fail("订单不存在");
            }
            if (o.status != UNPAID && o.status != WAITING) {
                throw new Fail("订单当前状态不可取消");
            }
            String refund = "";
            if (o.status == WAITING && "YUE".equals(o.payCode)) {
                u.balanceCents += o.payCents;
                refund = "，已退款" + money(o.payCents) + "元到余额";
                for (Accounts.Coupon c : u.coupons) {
                    c.used &= !c.id.equals(o.couponId);
                }
            }
            o.status = CANCELLED;
            accounts.message(u, "订单已取消", "您的" + TYPE_WORDS[Integer.parseInt(o.type)] + "订单" + o.id + "已取消" + refund + "。");
            return ok(true);
        });
        r.put("rider_get_lonlat", req -> {
            Order o = order(req);
            if (o.rider == null) {
                throw new Fail("暂无骑手接单");
            }
            return obj("longitude", String.valueOf(o.rider.longitude), "latitude", String.valueOf(o.rider.latitude));
        });
        r.put("user_order_pay", this::pay);
        r.put("user_recharge", req -> {
            Accounts.User u = accounts.user(req);
            double amount = num(str(req, "account"));
            if (Double.isNaN(amount) || amount <= 0) {
                throw new Fail("请输入正确的充值金额");
            }
            String code = str(req, "pay_code");
            final long cents = Math.round(amount * 100);
            JsonObject info = payData(code, "R" + (nextRecharge++), cents, "余额充值");
            pending.put(u.mobile, () -> {
                u.balanceCents += cents;
                accounts.message(u, "充值成功", "余额充值" + money(cents) + "元已到账。");
            });
            accounts.message(u, "充值订单已创建", "您发起了" + money(Math.round(amount * 100)) + "元余额充值，支付完成后到账。");
            return info;
        });
        r.put("user_get_nearby_riders", req -> {
            double lng = num(str(req, "longitude"));
            double lat = num(str(req, "latitude"));
            if (Double.isNaN(lng) || Double.isNaN(lat)) {
                throw new Fail("位置信息错误");
            }
            JsonArray list = new JsonArray();
            for (Rider d : byDistance(lng, lat, NEARBY_KM)) {
                list.add(obj("name", d.name, "mobile", d.mobile,
                        "longitude", String.valueOf(d.longitude), "latitude", String.valueOf(d.latitude)));
            }
            return list;
        });
        r.put("get_user_address", req -> {
            Accounts.User u = accounts.user(req);
            Set<List<String>> seen = new LinkedHashSet<List<String>>();
            for (Order o : orders) {
                if (o.user == u) {
                    for (String end : new String[]{"get_address", "address"}) {
                        List<String> a = new ArrayList<String>();
                        for (String k : new String[]{"", "_info", "_longitude", "_latitude"}) {
                            a.add(str(o.fields, end + k));
                        }
                        if (!a.get(0).isEmpty()) {
                            seen.add(a);
                        }
                    }
                }
            }
            JsonArray list = new JsonArray();
            for (List<String> a : seen) {
                list.add(obj("address", a.get(0), "address_info", a.get(1), "longitude", a.get(2), "latitude", a.get(3)));
            }
            return list;
        });
    }

    /** 8 yuan for the first 3 km, 2 yuan per started km beyond; 2 yuan per started kg over 25 kg. */
    static long price(double km, double kg) {
        long cents = 800;
        if (km > 3) {
            cents += 200 * (long) Math.ceil(km - 3);
        }
        if (kg > 25) {
            cents += 200 * (long) Math.ceil(kg - 25);
        }
        return cents;
    }

    /** The weight in kg; 0 when not given ("" or the app's WEIGHT_NOT_GIVEN placeholder), giving the standard price. */
    static double weight(String s) {
        double kg = num(s);
        return WEIGHT_NOT_GIVEN.equals(s) || Double.isNaN(kg) ? 0 : kg;
    }

    private static double distance(JsonObject req) throws Fail {
        double[] p = new double[4];
        String[] keys = {"get_address_longitude", "get_address_latitude", "address_longitude", "address_latitude"};
        for (int i = 0; i < 4; i++) {
            p[i] = num(str(req, keys[i]));
            if (Double.isNaN(p[i]) || p[i] == 0) {
                throw new Fail("请选择地址");
            }
        }
        return distanceKm(p[0], p[1], p[2], p[3]);
    }

    private Order order(JsonObject req) throws Fail {
        Order o = byId.get(str(req, "order_id"));
        if (o == null) {
            throw new Fail("订单不存在");
        }
        return o;
    }

    private JsonElement add(JsonObject req, String type) throws Fail {
        Accounts.User u = accounts.user(req);
        Order o = new Order();
        o.type = type;
        o.user = u;
        o.fields = req.deepCopy();
        o.fields.remove("token");
        o.fields.addProperty("order_type", type);
        if ("1".equals(type)) {
            need(req, "send_user_name");
            need(req, "user_note");
            if (!validMobile(need(req, "send_user_mobile"))) {
                throw new Fail("请输入合法的手机号");
            }
            o.totalCents = 1000;   // 帮我办: flat price
        } else {
            need(req, "goods_name");
            need(req, "get_address");
            need(req, "address");
            need(req, "consignee");
            double kg = 0;
            if (!"2".equals(type)) {   // 帮我买 has no weight and no sender
                need(req, "send_user_name");
                if (!validMobile(need(req, "send_user_mobile"))) {
                    throw new Fail("请输入合法的手机号");
                }
                kg = num(need(req, "goods_weight"));
                if (Double.isNaN(kg) || kg <= 0) {
                    throw new Fail("请输入正确的物品重量");
                }
            }
            if (!validMobile(need(req, "consignee_mobile"))) {
                throw new Fail("请输入合法的手机号");
            }
            double km = distance(req);
            o.distance = String.format(Locale.US, "%.2fkm", km);
            o.totalCents = price(km, kg);
        }
        o.id = String.valueOf(nextOrderId++);
        o.addTime = System.currentTimeMillis();
        orders.add(0, o);
        byId.put(o.id, o);
        accounts.message(u, "下单成功", "您的" + TYPE_WORDS[Integer.parseInt(type)] + "订单" + o.id + "已提交，待付款" + money(o.totalCents) + "元。");
        return detail(o);
    }

    private JsonObject detail(Order o) {
        JsonObject d = o.fields.deepCopy();
        d.addProperty("order_id", o.id);
        d.addProperty("order_type_str", TYPE_WORDS[Integer.parseInt(o.type)]);
        d.addProperty("order_status", String.valueOf(o.status));
        d.addProperty("order_status_str", STATUS_WORDS[o.status]);
        d.addProperty("total_price", money(o.totalCents));
        d.addProperty("pay_price", o.payTime == 0 ? "" : money(o.payCents));
        d.addProperty("pay_code", o.payCode);
        d.addProperty("pay_time", o.payTime == 0 ? "" : ErrandServer.time(o.payTime, "yyyy-MM-dd HH:mm"));
        d.addProperty("coupon_id", o.couponId);
        d.addProperty("distance", o.distance);
        d.addProperty("add_time", ErrandServer.time(o.addTime, "yyyy-MM-dd HH:mm"));
        Rider r = o.rider;
        d.addProperty("rider_name", r == null ? "" : r.name);
        d.addProperty("rider_mobile", r == null ? "" : r.mobile);
        d.addProperty("rider_longitude", r == null ? "" : String.valueOf(r.longitude));
        d.addProperty("rider_latitude", r == null ? "" : String.valueOf(r.latitude));
        return d;
    }

    private JsonElement pay(JsonObject req) throws Fail {
        Accounts.User u = accounts.user(req);
        Order o = order(req);
        if (o.user != u) {
            throw new Fail("订单不存在");
        }
        if (o.status != UNPAID) {
            throw new Fail("订单当前状态不可支付");
        }
        String code = str(req, "pay_code");
        String couponId = str(req, "coupon_id");
        Accounts.Coupon coupon = couponId.isEmpty() ? null : accounts.usableCoupon(u, couponId, o.totalCents);
        long due = Math.max(0, o.totalCents - (coupon == null ? 0 : coupon.moneyCents));
        if (!"YUE".equals(code)) {
            // WeChat / Alipay: the SDK's data only; the order stays unpaid until the provider notifies
            JsonObject info = payData(code, "O" + o.id, due, TYPE_WORDS[Integer.parseInt(o.type)] + "订单" + o.id);
            pending.put(u.mobile, () -> {
                if (o.status == UNPAID) {
                    paid(o, code, coupon, due);
                }
            });
            return info;
        }
        if (u.balanceCents < due) {
            throw new Fail("余额不足");
        }
        u.balanceCents -= due;
        paid(o, code, coupon, due);
        return new JsonObject();
    }

    /** The pay provider's notification that this mobile's latest WeChat / Alipay payment went through. */
    boolean notifyPaid(String mobile) {
        Runnable r = pending.remove(mobile);
        if (r != null) {
            r.run();
        }
        return r != null;
    }

    private void paid(Order o, String code, Accounts.Coupon coupon, long due) {
        Accounts.User u = o.user;
        if (coupon != null) {
            coupon.used = true;
            o.couponId = coupon.id;
        }
        o.payCode = code;
        o.payCents = due;
        o.payTime = System.currentTimeMillis();
        o.status = WAITING;
        accounts.message(u, "支付成功", "订单" + o.id + "已支付" + money(due) + "元，等待骑手接单。");
        assignRider(o);
    }

    /** The nearest rider within 10 km of the pick-up point (an errand has none: the user's last position). */
    private void assignRider(Order o) {
        double lng = num(str(o.fields, "get_address_longitude"));
        double lat = num(str(o.fields, "get_address_latitude"));
        if (Double.isNaN(lng) && o.user.longitude != null) {
            lng = num(o.user.longitude);
            lat = num(o.user.latitude);
        }
        List<Rider> near = Double.isNaN(lng) || Double.isNaN(lat) ? new ArrayList<Rider>() : byDistance(lng, lat, RIDER_ASSIGN_KM);
        if (!near.isEmpty()) {
            o.rider = near.get(0);
            o.status = RUNNING;
            accounts.message(o.user, "骑手已接单", "骑手" + o.rider.name + "（" + o.rider.mobile + "）已接单，订单" + o.id + "进行中。");
        }
    }

    private List<Rider> byDistance(final double lng, final double lat, double maxKm) {
        List<Rider> list = new ArrayList<Rider>();
        for (Rider d : riders) {
            if (distanceKm(lng, lat, d.longitude, d.latitude) <= maxKm) {
                list.add(d);
            }
        }
        list.sort((a, b) -> Double.compare(distanceKm(lng, lat, a.longitude, a.latitude), distanceKm(lng, lat, b.longitude, b.latitude)));
        return list;
    }

    /** What the WeChat / Alipay SDKs take to pay this amount (nothing is marked paid). */
    private static JsonObject payData(String code, String tradeNo, long cents, String subject) throws Fail {
        JsonObject info = new JsonObject();
        if ("WXPAY".equals(code)) {
            TreeMap<String, String> p = new TreeMap<String, String>();
            p.put("appid", ErrandServer.WX_APP_ID);
            p.put("partnerid", ErrandServer.WX_PARTNER_ID);
            // The prepayid here is random hex, unlike the real WeChat flow, where the prepay id
            // must come from WeChat Pay's unified order call; the WeChat SDK would not accept one
            // made up like this.
            p.put("prepayid", "wx" + ErrandServer.randomHex(14));
            p.put("package", "Sign=WXPay");
            p.put("noncestr", ErrandServer.randomHex(16));
            p.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            StringBuilder s = new StringBuilder();
            JsonObject wx = new JsonObject();
            for (Map.Entry<String, String> e : p.entrySet()) {
                s.append(e.getKey()).append('=').append(e.getValue()).append('&');
                wx.addProperty(e.getKey(), e.getValue());
            }
            // signed as WeChat does: MD5 of the sorted params and the API key, upper case
            wx.addProperty("sign", ErrandServer.md5(s + "key=" + ErrandServer.WX_API_KEY).toUpperCase());
            info.add("wx_data", wx);
        } else if ("ALIPAY".equals(code)) {
            // Unlike the order string the Alipay app SDK takes, this one carries no sign or
            // sign_type, and puts out_trade_no, total_amount and subject as top-level params
            // instead of inside a biz_content JSON value.
            TreeMap<String, String> p = new TreeMap<String, String>();
            p.put("app_id", ErrandServer.ALI_APP_ID);
            p.put("method", "alipay.trade.app.pay");
            p.put("charset", "utf-8");
            p.put("timestamp", ErrandServer.time(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
            p.put("out_trade_no", tradeNo);
            p.put("total_amount", money(cents));
            p.put("subject", subject);
            StringBuilder s = new StringBuilder();
            try {
                for (Map.Entry<String, String> e : p.entrySet()) {
                    s.append(s.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(URLEncoder.encode(e.getValue(), "UTF-8"));
                }
            } catch (UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
            info.addProperty("pay_str", s.toString());
        } else {
            throw new Fail("请选择支付方式");
        }
        return info;
    }
}
