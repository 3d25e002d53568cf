package com.bravero.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import static com.bravero.server.BackendServer.m;

/**
 * Backend replacement: stands for the backend's database. Holds every record in memory (users,
 * products, orders, messages ...), the fixed lists read from the data files beside it
 * (stubs/server/data/*.json) and the views that turn records into the JSON the app's models read.
 */
public class Store {
    /** SMS codes "sent" per phone number, readable by tests and the start (no SMS can go out). */
    static final Map<String, String> lastSms = new ConcurrentHashMap<>();

    static class Media {
        String type;
        byte[] data;
        int width, height;
    }

    static class User {
        String id, phone, nickname, salt, pwd, token, privateKey, avatar, description;
        int gender;
        String provinceId, cityId, districtId, refereeNum, referee, pushId;
        boolean privacy, syncContacts;
        Map<String, Boolean> notify = new LinkedHashMap<>();
        Set<String> following = new LinkedHashSet<>(), blocked = new LinkedHashSet<>();
        Set<String> favs = new LinkedHashSet<>(), topicFavs = new LinkedHashSet<>();
        Map<String, Integer> cart = new LinkedHashMap<>();
        List<Map<String, Object>> addresses = new ArrayList<>();
        double balance, waitSettle;
        Map<String, Object> alipay;
        List<Map<String, Object>> banks = new ArrayList<>();
        Map<String, Object> cert;
        List<Map<String, Object>> contacts = new ArrayList<>();
        long created = System.currentTimeMillis();
    }

    static class Product {
        String id, sellerId, title, desc, categoryId, brandId, brandName, fitPeople, productType;
        String province, city, district, poi, state = "ON_SELL", bannerId, enrollState;
        double price, oriPrice, lat, lon;
        int count, sold, views;
        boolean bargain, change;
        List<String> images = new ArrayList<>();
        long created = System.currentTimeMillis(), updated = created;
    }

    /** Orders, refunds, messages ... are kept as plain field maps with an "id". */
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, Product> products = new LinkedHashMap<>();
    final Map<String, Media> media = new ConcurrentHashMap<>();
    final Map<String, Map<String, Object>> orders = new LinkedHashMap<>(), payments = new LinkedHashMap<>(),
            refunds = new LinkedHashMap<>(), evaluates = new LinkedHashMap<>(), comments = new LinkedHashMap<>(),
            bargains = new LinkedHashMap<>(), permutes = new LinkedHashMap<>(), messages = new LinkedHashMap<>(),
            notices = new LinkedHashMap<>(), reminds = new LinkedHashMap<>(), deals = new LinkedHashMap<>(),
            topics = new LinkedHashMap<>(), topicComments = new LinkedHashMap<>();
    final List<Map<String, Object>> feedback = new ArrayList<>(), reports = new ArrayList<>(), invites = new ArrayList<>();
    final Map<String, String> registerTokens = new HashMap<>();
    final Map<String, Integer> searches = new LinkedHashMap<>();
    final Set<String> hiddenOrders = new HashSet<>();
    private int seq = 1000;

    final JsonArray categories = data("categories.json").getAsJsonObject().getAsJsonArray("categories");
    final JsonArray regions = data("regions.json").getAsJsonObject().getAsJsonArray("regions");
    final JsonObject lists = data("lists.json").getAsJsonObject();

    Store() {
        User service = newUser(null, "客服");
        users.remove(service.id); // the service account is kept under its fixed id
        service.id = "704833";
        users.put(service.id, service);
        // each category has an icon picture (a plain colour square), which the category lists and home labels show
        for (JsonElement c : categories) {
            icon(c.getAsJsonObject(), "id", "normalIcon", "selectIcon");
            for (JsonElement sub : c.getAsJsonObject().getAsJsonArray("subCategory")) icon(sub.getAsJsonObject(), "id", "normalIcon", "selectIcon");
        }
        // and so has each banner, which the home banner shows
        for (JsonElement b : lists.getAsJsonArray("banners")) icon(b.getAsJsonObject(), "bannerId", "newBannerImages");
        // the shop's own goods, in Beijing, with a picture each: the app shows them with no seller
        shopId = newUser(null, "商城").id;
        for (JsonElement g : lists.getAsJsonArray("shopGoods")) {
            JsonObject o = g.getAsJsonObject();
            Product p = new Product();
            p.id = nextId();
            p.sellerId = shopId;
            p.title = p.desc = o.get("title").getAsString();
            p.price = o.get("price").getAsDouble();
            p.count = o.get("count").getAsInt();
            p.categoryId = o.get("categoryId").getAsString();
            p.province = p.city = "北京";
            p.district = "东城区";
            p.images.add(icon(o, "title"));
            products.put(p.id, p);
        }
    }

    /** The account that sells the shop's own goods. */
    final String shopId;

    private String icon(JsonObject owner, String idKey, String... keys) {
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(48, 48, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int i = 0; i < 48 * 48; i++) img.setRGB(i % 48, i / 48, owner.get(idKey).getAsString().hashCode() * 0x9e3779b1 & 0xffffff);
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(img, "png", png);
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        String token = saveMedia(png.toByteArray(), "image/png");
        JsonElement v = new com.google.gson.Gson().toJsonTree(image(token));
        for (String key : keys) owner.add(key, v);
        return token;
    }

    synchronized String nextId() {
        return String.valueOf(++seq);
    }

    /**
     * Reads a data file from the folder named by -Dbackend.data, else stubs/server/data under the
     * working directory, else the class path (the build copies the folder there as data/).
     */
    static JsonElement data(String name) {
        try {
            String dir = System.getProperty("backend.data");
            for (Path p : new Path[]{dir == null ? null : Paths.get(dir, name), Paths.get("stubs/server/data", name)}) {
                if (p != null && Files.exists(p)) return JsonParser.parseString(Files.readString(p));
            }
            InputStream in = Store.class.getResourceAsStream("/data/" + name);
            if (in == null) throw new IllegalStateException("data file missing: " + name);
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    User newUser(String phone, String nickname) {
        User u = new User();
        u.id = nextId();
        u.phone = phone;
        u.nickname = nickname;
        u.salt = Long.toHexString(Double.doubleToLongBits(Math.random())).substring(0, 8);
        u.refereeNum = String.valueOf(100000 + Integer.parseInt(u.id));
        u.avatar = defaultAvatar();
        for (String k : new String[]{"messaged", "comment", "addfriend", "deliver", "bargain", "topic"}) u.notify.put(k, true);
        users.put(u.id, u);
        return u;
    }

    private String defaultAvatar;

    /** The picture a new user has until one is uploaded (a plain grey square, saved once). */
    private String defaultAvatar() {
        if (defaultAvatar == null) {
            java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(96, 96, java.awt.image.BufferedImage.TYPE_INT_RGB);
            for (int i = 0; i < 96 * 96; i++) img.setRGB(i % 96, i / 96, 0xcccccc);
            java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
            try {
                javax.imageio.ImageIO.write(img, "png", png);
            } catch (java.io.IOException e) {
                throw new java.io.UncheckedIOException(e);
            }
            defaultAvatar = saveMedia(png.toByteArray(), "image/png");
        }
        return defaultAvatar;
    }

    User signedIn(String userId, String token) {
        User u = userId == null ? null : users.get(userId);
        return u != null && token != null && token.equals(u.token) ? u : null;
    }

    User byPhone(String phone) {
        for (User u : users.values()) if (phone != null && phone.equals(u.phone)) return u;
        return null;
    }

    User user(String id) {
        User u = id == null ? null : users.get(id);
        if (u == null) throw new BackendServer.Fail("用户不存在");
        return u;
    }

    Product product(String id) {
        Product p = id == null ? null : products.get(id);
        if (p == null || p.state.equals("DELETE")) throw new BackendServer.Fail("商品不存在或已删除");
        return p;
    }

    static Map<String, Object> rec(Map<String, Map<String, Object>> table, String id, String what) {
        Map<String, Object> r = id == null ? null : table.get(id);
        if (r == null) throw new BackendServer.Fail(what + "不存在");
        return r;
    }

    Map<String, Object> put(Map<String, Map<String, Object>> table, Map<String, Object> r) {
        String id = nextId();
        r.put("id", id);
        r.putIfAbsent("time", System.currentTimeMillis());
        table.put(id, r);
        return r;
    }

    /** Stores an uploaded file; answers its token. */
    String saveMedia(byte[] data, String type) {
        Media md = new Media();
        md.data = data;
        md.type = type == null ? "application/octet-stream" : type;
        try {
            java.awt.image.BufferedImage img = javax.imageio.ImageIO.read(new ByteArrayInputStream(data));
            if (img != null) {
                md.width = img.getWidth();
                md.height = img.getHeight();
            }
        } catch (Exception ignored) {
            // not an image (a voice): no size
        }
        String token = "m" + nextId() + (md.type.startsWith("image") ? ".jpg" : md.type.contains("audio") ? ".amr" : "");
        media.put(token, md);
        return token;
    }

    static String mediaUrl(String token) {
        return BackendServer.HOST + "/media/" + token;
    }

    Map<String, Object> image(String token) {
        if (token == null || token.isEmpty()) return null;
        Media md = media.get(token);
        String url = mediaUrl(token);
        return m("id", token, "token", token, "url", url, "thumb_url", url, "ori_url", url,
                "width", md == null ? 0 : md.width, "height", md == null ? 0 : md.height);
    }

    // ---- the fixed lists ----

    JsonObject region(String id) {
        for (JsonElement p : regions) {
            JsonObject po = p.getAsJsonObject();
            if (po.get("id").getAsString().equals(id)) return po;
            for (JsonElement c : po.getAsJsonArray("cities")) {
                JsonObject co = c.getAsJsonObject();
                if (co.get("id").getAsString().equals(id)) return co;
                for (JsonElement d : co.getAsJsonArray("districts")) {
                    if (d.getAsJsonObject().get("id").getAsString().equals(id)) return d.getAsJsonObject();
                }
            }
        }
        return null;
    }

    Map<String, Object> area(String id, String parentId) {
        JsonObject a = id == null ? null : region(id);
        return a == null ? null : m("id", id, "name", a.get("name").getAsString(), "parentId", parentId);
    }

    JsonObject category(String id) {
        for (JsonElement c : categories) {
            JsonObject co = c.getAsJsonObject();
            if (co.get("id").getAsString().equals(id)) return co;
            for (JsonElement s : co.getAsJsonArray("subCategory")) {
                if (s.getAsJsonObject().get("id").getAsString().equals(id)) return s.getAsJsonObject();
            }
        }
        return null;
    }

    /** Ids of the category and, for a top category, its sub categories. */
    Set<String> categoryIds(String id) {
        Set<String> out = new HashSet<>();
        JsonObject c = category(id);
        if (c == null) return out;
        out.add(id);
        if (c.has("subCategory")) {
            for (JsonElement s : c.getAsJsonArray("subCategory")) out.add(s.getAsJsonObject().get("id").getAsString());
        }
        return out;
    }

    JsonObject listItem(String list, String id) {
        for (JsonElement e : lists.getAsJsonArray(list)) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    // ---- views: records as the app's models read them ----

    static String date(long t) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(t));
    }

    Map<String, Object> userView(User u, User viewer) {
        if (u == null) return null;
        Map<String, Object> v = m("id", u.id, "name", u.nickname, "nickname", u.nickname, "avatar", u.avatar == null ? m("url", "", "thumb_url", "", "ori_url", "") : image(u.avatar),
                "gender", u.gender, "description", u.description == null ? "" : u.description,
                "province", area(u.provinceId, "0"), "city", area(u.cityId, u.provinceId), "district", area(u.districtId, u.cityId),
                "friendNum", u.following.size(), "productCount", countProducts(u, "ON_SELL"),
                "isFollowedByMe", viewer != null && viewer.following.contains(u.id),
                "isFollowingMe", viewer != null && u.following.contains(viewer.id),
                "blockFlag", viewer != null && viewer.blocked.contains(u.id),
                "authStatus", u.cert == null ? "UNSUBMIT" : u.cert.get("status"));
        int good = 0, normal = 0, bad = 0;
        for (Map<String, Object> e : evaluates.values()) {
            if (!u.id.equals(e.get("sellerId"))) continue;
            int rate = (Integer) e.get("rate");
            if (rate == 1) good++;
            else if (rate == 2) normal++;
            else bad++;
        }
        v.put("goodEvaluate", m("count", good));
        v.put("normalEvaluate", m("count", normal));
        v.put("badEvaluate", m("count", bad));
        v.put("evaluatePercent", good + normal + bad == 0 ? "100%" : (100 * good / (good + normal + bad)) + "%");
        int sold = 0;
        for (Map<String, Object> o : orders.values()) if (u.id.equals(o.get("sellerId")) && "ORDER_COMPLETE".equals(o.get("state"))) sold++;
        v.put("soldCount", sold);
        return v;
    }

    /** The signed-in user's own view: everything the app's User holds. */
    Map<String, Object> selfView(User u) {
        Map<String, Object> v = userView(u, null);
        v.put("mobile", u.phone);
        v.put("account", u.balance);
        v.put("bindMobile", u.phone != null);
        v.put("refereeNum", referred(u));
        v.put("isSyncContacts", u.syncContacts);
        v.put("loginPlatform", "NONE");
        v.put("favCount", u.favs.size());
        v.put("waitSettle", u.waitSettle);
        v.put("alipayAccount", u.alipay);
        v.put("bankAccount", u.banks);
        int buy = 0, sale = 0, refund = 0;
        for (Map<String, Object> o : orders.values()) {
            if (u.id.equals(o.get("buyerId"))) buy++;
            if (u.id.equals(o.get("sellerId"))) sale++;
        }
        for (Map<String, Object> r : refunds.values()) if (u.id.equals(r.get("buyerId")) || u.id.equals(r.get("sellerId"))) refund++;
        v.put("buyOrderCount", buy);
        v.put("saleOrderCount", sale);
        v.put("refundCount", refund);
        v.put("shoppingCount", u.cart.size());
        return v;
    }

    /** How many users named this one as their referee (the app's refereeNum, "推荐的人数"). */
    int referred(User u) {
        int n = 0;
        for (User o : users.values()) if (u.id.equals(o.referee)) n++;
        return n;
    }

    int countProducts(User u, String state) {
        int n = 0;
        for (Product p : products.values()) if (p.sellerId.equals(u.id) && p.state.equals(state)) n++;
        return n;
    }

    Map<String, Object> productView(Product p, User viewer, boolean full) {
        int comments = 0, favs = 0;
        for (Map<String, Object> c : this.comments.values()) if (p.id.equals(c.get("productId"))) comments++;
        for (User u : users.values()) if (u.favs.contains(p.id)) favs++;
        Map<String, Object> v = m("id", p.id, "name", p.title, "title", p.title, "price", p.price, "oriPrice", p.oriPrice,
                "stockCount", p.count, "productStockCount", p.count, "status", p.state, "productState", p.state,
                "productIntroduction", p.desc, "desc", p.desc, "canRefund", true, "favNum", favs, "commentNum", comments,
                "browNum", p.views, "url", BackendServer.HOST + "/c2c/product/" + p.id,
                "mainImage", p.images.isEmpty() ? null : image(p.images.get(0)),
                "seller", p.sellerId.equals(shopId) ? null : userView(users.get(p.sellerId), viewer), "location", location(p),
                "latitude", p.lat, "longitude", p.lon, "fav", viewer != null && viewer.favs.contains(p.id),
                "brand", p.brandName == null ? null : m("id", p.brandId, "name", p.brandName),
                "updateTime", date(p.updated), "isCanPermute", p.change, "isSupportBargain", p.bargain,
                "outProductTime", date(p.updated + 30L * 24 * 3600 * 1000),
                "poi", p.poi == null ? null : m("title", p.poi, "cityName", p.city, "provinceName", p.province));
        if (full) {
            List<Object> imgs = new ArrayList<>();
            for (String t : p.images) imgs.add(image(t));
            v.put("images", imgs);
            JsonObject cat = p.categoryId == null ? null : category(p.categoryId);
            if (cat != null) v.put("category", m("id", p.categoryId, "name", cat.get("name").getAsString()));
            v.put("fitPeopleTypeId", p.fitPeople);
            v.put("province", p.province == null ? null : m("name", p.province));
            v.put("city", p.city == null ? null : m("name", p.city));
            v.put("district", p.district == null ? null : m("name", p.district));
            v.put("recencyStr", date(p.updated));
        }
        return v;
    }

    static String location(Product p) {
        String s = (p.city == null ? "" : p.city) + (p.district == null ? "" : " " + p.district);
        return s.trim().isEmpty() ? p.province : s.trim();
    }

    List<Object> productViews(List<Product> list, User viewer) {
        List<Object> out = new ArrayList<>();
        for (Product p : list) out.add(productView(p, viewer, false));
        return out;
    }

    /** The unread counts for unReadMsgCount, or null when nothing is unread. */
    Map<String, Object> unread(User u) {
        Map<String, Object> c = counts(u);
        return (int) c.get("msg") + (int) c.get("noti") + (int) c.get("trade") == 0 ? null : c;
    }

    /** The user's unread counts, zeros included. */
    Map<String, Object> counts(User u) {
        int msg = 0, noti = 0, trade = 0, order = 0;
        for (Map<String, Object> x : messages.values()) if (u.id.equals(x.get("to")) && Boolean.TRUE.equals(x.get("unread"))) msg++;
        for (Map<String, Object> x : notices.values()) if (u.id.equals(x.get("userId")) && Boolean.TRUE.equals(x.get("unread"))) noti++;
        for (Map<String, Object> x : reminds.values()) {
            if (!u.id.equals(x.get("userId")) || !Boolean.TRUE.equals(x.get("unread"))) continue;
            trade++;
            if ("MSG_TRADE_ORDER".equals(x.get("type"))) order++;
        }
        return m("msg", msg, "noti", noti, "trade", trade, "order", order);
    }

    /** A notification for the user (a comment, a follow, a system note ...). */
    Map<String, Object> notice(String userId, String type, String content, String fromId, String productId) {
        return put(notices, m("userId", userId, "type", type, "content", content, "fromId", fromId, "productId", productId, "unread", true));
    }

    /** A transaction reminder for the user (order, refund, bargain, swap, account). */
    void remind(String userId, String type, String content, String orderId, String fromId) {
        put(reminds, m("userId", userId, "type", type, "content", content, "orderId", orderId, "fromId", fromId, "unread", true));
    }

    static <T> List<T> page(List<T> all, BackendServer.Req r) {
        int from = Math.max(0, r.i("last_id", r.i("offset", r.i("page_index", 0)))), count = r.i("count", r.i("page_size", 20));
        if (count <= 0) count = 20;
        from += r.i("lastId", 0) * count; // get_exercise_list's lastId counts pages
        if (from >= all.size()) return new ArrayList<>();
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + count)));
    }
}
