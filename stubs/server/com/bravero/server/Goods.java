package com.bravero.server;

import com.bravero.server.BackendServer.Fail;
import com.bravero.server.BackendServer.Req;
import com.bravero.server.Store.Product;
import com.bravero.server.Store.User;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

import static com.bravero.server.BackendServer.m;

/**
 * Backend replacement: stands for the backend's goods commands. Publishing with uploaded
 * pictures, product detail, my published items, feeds, categories, search with sort and filters,
 * banners and campaign enrolment, comments, favourites, reports, same-city and nearby lists, and
 * topics (community posts).
 */
class Goods {
    static void register(BackendServer s) {
        Store st = s.store;

        // ---- publish and manage ----
        BackendServer.Handler publish = r -> {
            User u = r.me();
            List<String> images = new ArrayList<>();
            String tokens = r.s("tokens", "");
            if (!tokens.isEmpty()) {
                for (JsonElement t : JsonParser.parseString(tokens).getAsJsonObject().getAsJsonArray("tokens")) {
                    String key = Accounts.mediaKey(t.getAsJsonObject().get("imageToken").getAsString());
                    if (!st.media.containsKey(key)) throw new Fail("图片未上传成功，请重新上传");
                    images.add(key);
                }
            }
            if (images.isEmpty()) throw new Fail("请至少上传一张图片");
            if (images.size() > 8) throw new Fail("最多只能添加8张图片");
            double price = r.d("price", 0);
            if (price <= 0 || price > 1e8) throw new Fail("商品价格需大于0且不超过1亿");
            String title = r.need("title", "请输入商品标题");
            String categoryId = r.need("category_id", "请选择分类");
            if (st.category(categoryId) == null) throw new Fail("分类不存在");
            int count = r.i("count", 1);
            if (count <= 0) throw new Fail("商品数量需大于0");
            String desc = r.s("desc", "");
            if (desc.length() > 500) throw new Fail("描述不能超过500字");
            Product p;
            if (r.s("product_id", null) != null) {
                p = st.product(r.s("product_id"));
                if (!p.sellerId.equals(u.id)) throw new Fail("只能编辑自己发布的商品");
            } else {
                p = new Product();
                p.id = st.nextId();
                p.sellerId = u.id;
                st.products.put(p.id, p);
            }
            p.images = images;
            p.price = price;
            p.oriPrice = r.d("ori_price", 0);
            p.title = title;
            p.desc = desc;
            p.categoryId = categoryId;
            p.brandId = r.s("brand_id");
            p.brandName = r.s("brand_name");
            p.fitPeople = r.s("fit_people_type_id");
            p.productType = r.s("product_type");
            p.count = count;
            p.province = r.s("provice");
            p.city = r.s("city");
            p.district = r.s("district");
            p.lat = r.d("latitude", 0);
            p.lon = r.d("longitude", 0);
            p.bargain = r.b("is_support_bargain");
            p.change = r.i("change", 0) != 0;
            String poi = r.s("poi");
            if (poi != null && poi.startsWith("{")) {
                JsonObject po = JsonParser.parseString(poi).getAsJsonObject();
                p.poi = po.has("title") ? po.get("title").getAsString() : null;
            }
            p.state = "ON_SELL";
            p.updated = System.currentTimeMillis();
            return m("product", st.productView(p, u, true), "showAuthDialog", false, "waitCheckRemain", "0");
        };
        s.on("public_product_four", publish);
        s.on("public_product_three", publish);
        s.on("public_product", publish);
        s.on("get_product_by_id", r -> {
            Product p = st.product(r.s("product_id"));
            if (r.viewer() == null || !p.sellerId.equals(r.viewer().id)) p.views++;
            List<Map<String, Object>> cs = comments(st, p.id);
            return m("product", st.productView(p, r.viewer(), true), "commentCount", cs.size(),
                    "comments", cs.subList(0, Math.min(3, cs.size())), "findMoreProduct", more(st, p, r.viewer()));
        });
        s.on("get_detail_more", r -> m("findMoreProduct", more(st, st.product(r.s("product_id")), r.viewer())));
        s.on("delete_mypub_product", r -> {
            Product p = own(st, r);
            p.state = "DELETE";
            for (User u : st.users.values()) u.cart.remove(p.id);
            return null;
        });
        s.on("product_refresh", r -> {
            Product p = own(st, r.s("id"), r.me());
            long day = 24L * 3600 * 1000;
            if (System.currentTimeMillis() - p.updated < day) throw new Fail("每24小时只能擦亮一次");
            p.updated = System.currentTimeMillis();
            Map<String, Object> v = st.productView(p, r.me(), false);
            v.put("isRefresh", true);
            return m("product", v, "successMessage", "擦亮成功，商品已排到前面");
        });
        s.on("get_my_pub_two", r -> {
            User u = r.me();
            int type = r.i("type", 0);
            List<Product> selling = new ArrayList<>(), finished = new ArrayList<>(), verify = new ArrayList<>();
            for (Product p : st.products.values()) {
                if (!p.sellerId.equals(u.id) || p.state.equals("DELETE")) continue;
                if (p.state.equals("ON_SELL")) selling.add(p);
                else if (p.state.startsWith("WAIT")) verify.add(p);
                else finished.add(p);
            }
            List<Product> list = type == 2 ? finished : type == 1 ? verify : selling;
            list.sort(Comparator.comparingLong((Product p) -> p.updated).reversed());
            return m("mypubList", st.productViews(Store.page(list, r), u), "sellingCount", selling.size(),
                    "finishedCount", finished.size(), "veryfyCount", verify.size());
        });

        // ---- feeds and lists ----
        s.on("get_idle_goods_list", r -> {
            List<Product> list = query(st, r, p -> visible(st, p, r.viewer()));
            List<Object> banners = r.i("last_id", 0) == 0 ? banners(st) : null;
            return m("goodList", st.productViews(list, r.viewer()), "bannerList", banners, "labelList", labels(st),
                    "happenTime", System.currentTimeMillis(), "time", System.currentTimeMillis());
        });
        s.on("get_idle_hot_goods_list", r -> {
            String label = r.s("label_name");
            List<Product> list = query(st, r, p -> visible(st, p, r.viewer()) && matches(st, p, label));
            list.sort(Comparator.comparingInt((Product p) -> p.views).reversed());
            return m("goodsList", st.productViews(list, r.viewer()));
        });
        s.on("get_idle_friends_goods_list", r -> {
            User u = r.me();
            List<Product> list = query(st, r, p -> u.following.contains(p.sellerId) && visible(st, p, u));
            List<Object> out = new ArrayList<>();
            for (Product p : list) {
                out.add(m("id", p.id, "goods", st.productView(p, u, false), "user", st.userView(st.users.get(p.sellerId), u),
                        "action", "发布了闲置", "time", Store.date(p.updated), "happenTime", p.updated));
            }
            return m("goodsToUser", out);
        });
        BackendServer.Handler byKey = r -> {
            String key = r.s("key", r.s("label_name"));
            if (r.cmd.equals("search_product_two") && key != null) st.searches.merge(key.trim(), 1, Integer::sum);
            String tag = r.s("tag_id");
            List<Product> list = query(st, r, p -> visible(st, p, r.viewer()) && matches(st, p, key)
                    && (tag == null || tag.isEmpty() || st.categoryIds(tag).contains(p.categoryId) || matches(st, p, tag)));
            return m("goodsList", st.productViews(list, r.viewer()), "time", System.currentTimeMillis());
        };
        s.on("get_search_label_list", byKey);
        s.on("search_product_two", byKey);
        BackendServer.Handler byCategory = r -> {
            String cat = r.s("category_id");
            Set<String> ids = cat == null ? null : st.categoryIds(cat);
            return m("goodsList", st.productViews(query(st, r, p -> visible(st, p, r.viewer())
                    && (ids == null || ids.contains(p.categoryId))), r.viewer()), "time", System.currentTimeMillis());
        };
        s.on("get_product_by_filter_two", byCategory);
        s.on("get_product_by_filter", byCategory);
        s.on("get_product_by_brand_id_two", r -> {
            String id = r.s("brand_id"), name = r.s("brand_name");
            return m("goodsList", st.productViews(query(st, r, p -> visible(st, p, r.viewer())
                    && ((id != null && id.equals(p.brandId)) || (name != null && name.equalsIgnoreCase(p.brandName)))), r.viewer()));
        });
        s.on("get_products_by_user", r -> {
            String seller = r.s("user_id"), except = r.s("product_id");
            return m("goodsList", st.productViews(query(st, r, p -> p.sellerId.equals(seller) && p.state.equals("ON_SELL")
                    && !p.id.equals(except)), r.viewer()));
        });
        s.on("get_published_goods", r -> {
            User owner = st.user(r.s("other_user_id"));
            boolean hidden = owner.privacy && r.viewer() != owner && (r.viewer() == null || !owner.following.contains(r.viewer().id));
            List<Object> out = new ArrayList<>();
            if (!hidden) {
                for (Product p : query(st, r, p -> p.sellerId.equals(owner.id) && p.state.equals("ON_SELL"))) {
                    out.add(m("id", p.id, "goods", st.productView(p, r.viewer(), false), "user", st.userView(owner, r.viewer()),
                            "action", "发布了闲置", "time", Store.date(p.updated), "happenTime", p.updated));
                }
            }
            return m("goodsToUser", out);
        });

        // ---- categories, filters, search words ----
        s.on("all_category", r -> m("categoryList", st.categories, "version", 1));
        s.on("get_category_by_title", r -> {
            String title = r.s("productTitle", "");
            Map<String, Integer> votes = new LinkedHashMap<>();
            for (Product p : st.products.values()) {
                if (p.categoryId != null && sharesWord(p.title, title)) votes.merge(p.categoryId, 1, Integer::sum);
            }
            for (JsonElement c : st.categories) {
                for (JsonElement sub : c.getAsJsonObject().getAsJsonArray("subCategory")) {
                    if (title.contains(sub.getAsJsonObject().get("name").getAsString())) votes.merge(sub.getAsJsonObject().get("id").getAsString(), 5, Integer::sum);
                }
            }
            String best = null;
            for (Map.Entry<String, Integer> e : votes.entrySet()) if (best == null || e.getValue() > votes.get(best)) best = e.getKey();
            JsonObject sub = best == null ? null : st.category(best);
            if (sub == null || !sub.has("parentId")) return m();
            JsonObject top = st.category(sub.get("parentId").getAsString()).deepCopy();
            top.add("subCategory", new com.google.gson.JsonArray());
            top.getAsJsonArray("subCategory").add(sub);
            return m("category", top);
        });
        BackendServer.Handler filters = r -> {
            List<Object> brands = new ArrayList<>();
            for (JsonElement b : st.lists.getAsJsonArray("brands")) brands.add(b);
            List<Object> cats = new ArrayList<>();
            for (JsonElement c : st.categories) cats.add(m("id", c.getAsJsonObject().get("id").getAsString(), "name", c.getAsJsonObject().get("name").getAsString()));
            List<Object> distances = new ArrayList<>();
            for (int km : new int[]{1, 3, 5, 10}) distances.add(m("distance", (float) km, "distanceDes", km + "km"));
            return m("brands", brands, "categorys", cats, "genders", List.of("男", "女"), "gender", true,
                    "distance", 0f, "distances", distances);
        };
        s.on("filter_options", filters);
        s.on("city_result_filter", filters);
        s.on("nearby_filter_options", filters);
        s.on("nearby_filter_options_two", filters);
        BackendServer.Handler hot = r -> {
            List<Map.Entry<String, Integer>> words = new ArrayList<>(st.searches.entrySet());
            words.sort(Map.Entry.<String, Integer>comparingByValue().reversed());
            List<String> out = new ArrayList<>();
            for (Map.Entry<String, Integer> e : words) if (out.size() < 10) out.add(e.getKey());
            return m("searchHotList", out);
        };
        s.on("search_hot", hot);
        s.on("nearby_search_hot", hot);
        BackendServer.Handler suggest = r -> {
            String key = r.s("key", "").trim();
            Set<String> out = new java.util.LinkedHashSet<>();
            for (String w : st.searches.keySet()) if (!key.isEmpty() && w.contains(key)) out.add(w);
            for (Product p : st.products.values()) {
                if (!key.isEmpty() && p.state.equals("ON_SELL") && p.title.contains(key) && out.size() < 10) out.add(p.title);
            }
            return m("suggestList", new ArrayList<>(out));
        };
        s.on("suggest", suggest);
        s.on("suggest_nearby", suggest);
        BackendServer.Handler brands = r -> {
            String key = r.s("key", "").trim().toLowerCase(), cat = r.s("category_id");
            JsonObject c = cat == null ? null : st.category(cat);
            String top = c == null ? null : c.has("parentId") ? c.get("parentId").getAsString() : cat;
            List<Object> out = new ArrayList<>();
            for (JsonElement b : st.lists.getAsJsonArray("brands")) {
                JsonObject bo = b.getAsJsonObject();
                if ((top == null || top.equals(bo.get("categoryId").getAsString())) && bo.get("name").getAsString().toLowerCase().contains(key)) out.add(bo);
            }
            return m("brandList", Store.page(out, r), "isShowBrandBySelf", out.isEmpty(),
                    "showBrandBySelfMsg", out.isEmpty() ? "没有找到该品牌，可直接使用\"" + r.s("key", "") + "\"" : null);
        };
        s.on("suggest_brand_two", brands);
        s.on("search_brand", brands);

        // ---- banners and campaigns ----
        s.on("get_idle_hot_goods_banner", r -> m("bannerList", banners(st)));
        s.on("get_banner_info", r -> m("banner", banner(st, r.s("banner_id"))));
        s.on("banner_products", r -> {
            Map<String, Object> b = banner(st, r.s("banner_id"));
            List<Product> list = query(st, r, p -> b.get("bannerId").equals(p.bannerId) && p.state.equals("ON_SELL"));
            boolean enrolled = false;
            for (Product p : st.products.values()) if (r.viewer() != null && p.sellerId.equals(r.viewer().id) && b.get("bannerId").equals(p.bannerId)) enrolled = true;
            return m("banner", b, "productList", st.productViews(list, r.viewer()), "enroll", enrolled, "bannerIntroduction", b.get("content"));
        });
        s.on("get_exercise_list", r -> {
            User u = r.me();
            Map<String, Object> b = banner(st, r.s("bannerId"));
            List<Product> mine = new ArrayList<>();
            for (Product p : st.products.values()) if (p.sellerId.equals(u.id) && p.state.equals("ON_SELL")) mine.add(p);
            List<Object> out = new ArrayList<>();
            for (Product p : Store.page(mine, r)) {
                Map<String, Object> v = st.productView(p, u, false);
                boolean in = b.get("bannerId").equals(p.bannerId);
                v.put("state", in ? "ENROLL" : "ON_ENROLL");
                v.put("productStateCase", in ? "已报名" : "可报名");
                out.add(v);
            }
            return m("productList", out, "items", out, "exerciseUrl", b.get("h5Url"));
        });
        s.on("get_enroll", r -> {
            Map<String, Object> b = banner(st, r.s("bannerId"));
            Product p = own(st, r.s("productId"), r.me());
            if (!p.state.equals("ON_SELL")) throw new Fail("只有在售商品可以报名");
            if (b.get("bannerId").equals(p.bannerId)) throw new Fail("该商品已报名");
            p.bannerId = (String) b.get("bannerId");
            return null;
        });
        s.on("get_category_ad_position", r -> m()); // no advertiser has booked a position

        // ---- comments ----
        s.on("get_goods_comment_list", r -> {
            st.product(r.s("product_id"));
            return m("ymComments", Store.page(comments(st, r.s("product_id")), r), "dailyQuestions", new ArrayList<>());
        });
        s.on("send_message_lq", r -> {
            User u = r.me();
            Product p = st.product(r.s("product_id"));
            String content = r.need("content", "评论内容不能为空");
            if (content.length() > 140) throw new Fail("评论不能超过140字");
            User seller = st.users.get(p.sellerId);
            if (seller.blocked.contains(u.id)) throw new Fail("对方已将你屏蔽");
            Map<String, Object> reply = r.s("comment_id") == null ? null : st.comments.get(r.s("comment_id"));
            Map<String, Object> c = st.put(st.comments, m("productId", p.id, "userId", u.id, "content", content,
                    "replyTo", reply == null ? null : reply.get("id")));
            if (!seller.id.equals(u.id) && seller.notify.get("comment")) st.notice(seller.id, "COMMENT", u.nickname + " 评论了你的商品：" + content, u.id, p.id);
            if (reply != null && !reply.get("userId").equals(u.id)) st.notice((String) reply.get("userId"), "COMMENT", u.nickname + " 回复了你：" + content, u.id, p.id);
            return m("comment", comment(st, c), "id", c.get("id"));
        });
        s.on("delete_comment", r -> {
            User u = r.me();
            Map<String, Object> c = Store.rec(st.comments, r.s("comment_id"), "评论");
            Product p = st.products.get((String) c.get("productId"));
            if (!u.id.equals(c.get("userId")) && (p == null || !p.sellerId.equals(u.id))) throw new Fail("只能删除自己的评论");
            st.comments.remove(c.get("id"));
            return null;
        });

        // ---- favourites ----
        s.on("add_myfavorite", r -> {
            User u = r.me();
            Product p = st.product(r.s("product_id"));
            if (p.sellerId.equals(u.id)) throw new Fail("不能收藏自己发布的商品");
            u.favs.add(p.id);
            return favAnswer(st, p, u);
        });
        s.on("cancel_myfavorite", r -> {
            User u = r.me();
            u.favs.remove(r.s("product_id"));
            return favAnswer(st, st.products.get(r.s("product_id")), u);
        });
        s.on("get_myfavorite", r -> {
            User u = r.me();
            List<Product> list = new ArrayList<>();
            for (String id : u.favs) if (st.products.containsKey(id)) list.add(0, st.products.get(id));
            return m("goodsList", st.productViews(Store.page(list, r), u));
        });
        s.on("delet_myfavorite_invalid_goods", r -> {
            User u = r.me();
            Set<String> ids = ids(r.s("ids", ""));
            u.favs.removeIf(id -> (ids.isEmpty() || ids.contains(id))
                    && (!st.products.containsKey(id) || !st.products.get(id).state.equals("ON_SELL")));
            return null;
        });

        // ---- reports ----
        s.on("get_report_content", r -> m("reportContentList", st.lists.get("reportReasons")));
        s.on("report", r -> {
            User u = r.me();
            Product p = st.product(r.s("product_id"));
            if (p.sellerId.equals(u.id)) throw new Fail("不能举报自己的商品");
            st.reports.add(m("userId", u.id, "productId", p.id, "content", r.need("reportContent", "请选择举报原因"),
                    "tel", r.s("tel"), "time", System.currentTimeMillis()));
            return null;
        });

        // ---- same city and nearby ----
        s.on("get_cityname", r -> m("cityName", nearestCity(st, r.d("lat", 0), r.d("lon", 0))));
        s.on("get_city_name", r -> {
            String name = r.need("city", "请选择城市");
            for (JsonObject c : cities(st)) if (name.startsWith(c.get("name").getAsString().replace("市", ""))) return m("cityName", c.get("name").getAsString());
            throw new Fail("暂不支持该城市");
        });
        s.on("get_nearby_city", r -> {
            List<Object> out = new ArrayList<>();
            for (JsonObject c : cities(st)) {
                String name = c.get("name").getAsString();
                out.add(m("id", c.get("id").getAsString(), "latitude", c.get("latitude").getAsDouble(), "longitude", c.get("longitude").getAsDouble(),
                        "letter", c.get("letter").getAsString(), "searchName", name, "displayName", name));
            }
            return m("cityList", out);
        });
        s.on("get_city_product_result", r -> {
            String city = r.s("city");
            double lat = r.d("latitude", 0), lon = r.d("longitude", 0);
            List<Product> list = query(st, r, p -> inCity(p, city) && visible(st, p, r.viewer()));
            List<Object> out = new ArrayList<>();
            for (Product p : list) {
                out.add(m("id", p.id, "product", st.productView(p, r.viewer(), true),
                        "distanceTag", lat == 0 && lon == 0 || p.lat == 0 ? null : String.format("%.1fkm", km(lat, lon, p.lat, p.lon))));
            }
            return m("products", out, "bIsNoData", out.isEmpty() && r.i("last_id", 0) == 0,
                    "cityResultNoDataDes", "该城市暂无商品", "tags", labelNames(st), "time", System.currentTimeMillis());
        });
        s.on("city_search_tag", r -> {
            String city = r.s("city"), key = r.s("key");
            return m("goodsList", st.productViews(query(st, r, p -> inCity(p, city) && visible(st, p, r.viewer())
                    && matches(st, p, key)), r.viewer()));
        });
        BackendServer.Handler nearby = r -> {
            double lat = r.d("latitude", 0), lon = r.d("longitude", 0);
            String city = r.s("city");
            List<Product> list = query(st, r, p -> inCity(p, city) && visible(st, p, r.viewer()));
            List<Object> models = new ArrayList<>();
            for (float km : new float[]{1, 3, 5, 10, Float.MAX_VALUE}) {
                List<Object> items = new ArrayList<>();
                for (Product p : list) {
                    double d = km(lat, lon, p.lat, p.lon);
                    if (d <= km && (models.isEmpty() || d > ((Number) ((Map<?, ?>) models.get(models.size() - 1)).get("distance")).doubleValue())) {
                        items.add(m("user", st.userView(st.users.get(p.sellerId), r.viewer()), "product", st.productView(p, r.viewer(), false)));
                    }
                }
                if (!items.isEmpty()) models.add(m("distance", km, "distanceDes", km == Float.MAX_VALUE ? "更远" : (int) km + "km以内",
                        "productCount", items.size(), "products", items));
            }
            return m("nearbyFilterModels", models, "nearbyModels", models, "time", System.currentTimeMillis());
        };
        s.on("get_nearby_result", nearby);
        s.on("get_nearby_result_without_seller", nearby);
        s.on("nearby_get_product_by_filter", nearby);
        BackendServer.Handler markers = r -> {
            String city = r.s("city");
            Map<String, List<Product>> byPoi = new LinkedHashMap<>();
            for (Product p : st.products.values()) {
                if (visible(st, p, r.viewer()) && inCity(p, city) && (p.lat != 0 || p.lon != 0)) {
                    byPoi.computeIfAbsent(String.format("%.3f,%.3f", p.lat, p.lon), k -> new ArrayList<>()).add(p);
                }
            }
            List<Object> out = new ArrayList<>();
            for (Map.Entry<String, List<Product>> e : byPoi.entrySet()) {
                Product p = e.getValue().get(0);
                out.add(m("id", e.getKey(), "location", m("latitude", p.lat, "longitude", p.lon), "productCount", e.getValue().size(),
                        "isShowPicture", !p.images.isEmpty(), "image", p.images.isEmpty() ? null : st.image(p.images.get(0)),
                        "productId", p.id, "poi", m("title", e.getKey())));
            }
            return m("markers", out, "nearbyMarkers", out);
        };
        s.on("get_markers_by_distance", markers);
        s.on("get_markers_by_gesture", markers);
        s.on("get_markers_by_gesture_two", markers);
        s.on("get_markers_by_level", markers);
        s.on("get_products_by_marker", r -> {
            String poi = r.s("poi", "");
            if (poi.startsWith("{")) {
                JsonObject po = JsonParser.parseString(poi).getAsJsonObject();
                // the marker's spot: its position (as the markers group products), else its title
                poi = po.has("latitude") && po.get("latitude").getAsDouble() != 0
                        ? String.format("%.3f,%.3f", po.get("latitude").getAsDouble(), po.get("longitude").getAsDouble())
                        : po.has("title") ? po.get("title").getAsString() : "";
            }
            String key = poi;
            return m("goodsList", st.productViews(query(st, r, p -> visible(st, p, r.viewer())
                    && String.format("%.3f,%.3f", p.lat, p.lon).equals(key)), r.viewer()));
        });

        Topics.register(s);
    }

    // ---- helpers ----

    static boolean visible(Store st, Product p, User viewer) {
        return p.state.equals("ON_SELL") && (viewer == null || !viewer.blocked.contains(p.sellerId));
    }

    static boolean matches(Store st, Product p, String key) {
        if (key == null || key.trim().isEmpty()) return true;
        String k = key.trim().toLowerCase();
        JsonObject c = p.categoryId == null ? null : st.category(p.categoryId);
        for (JsonElement e : st.categories) { // a top category's name (the city tags) finds its sub categories' products
            JsonObject top = e.getAsJsonObject();
            if (top.get("name").getAsString().contains(k) && st.categoryIds(top.get("id").getAsString()).contains(p.categoryId)) return true;
        }
        return p.title.toLowerCase().contains(k) || (p.desc != null && p.desc.toLowerCase().contains(k))
                || (p.brandName != null && p.brandName.toLowerCase().contains(k))
                || (c != null && c.get("name").getAsString().contains(k));
    }

    static boolean inCity(Product p, String city) {
        if (city == null || city.isEmpty()) return true;
        String c = city.replace("市", "");
        return (p.city != null && p.city.contains(c)) || (p.province != null && p.province.contains(c));
    }

    private static boolean sharesWord(String a, String b) {
        if (a == null || b == null) return false;
        for (int i = 0; i + 2 <= b.length(); i++) if (a.contains(b.substring(i, i + 2))) return true;
        return false;
    }

    /**
     * What each search_type means, by its value: "new" newest first, "up"/"down" by price, "near"
     * nearest to the request's position first (newest first without one). The search screens'
     * codes, and those of the lists that count theirs otherwise.
     */
    private static final String[] SEARCH_SORTS = {"new", "up", "down"};
    private static final Map<String, String[]> SORTS = Map.of(
            "get_search_label_list", new String[]{"new", "new", "up", "down"},
            "get_city_product_result", new String[]{"near", "near", "up", "down"},
            "city_search_tag", new String[]{"new", "up", "down", "new", "near"});

    /** The products passing the test and the request's filter_options, sorted by search_type, one page. */
    static List<Product> query(Store st, Req r, Predicate<Product> test) {
        JsonObject f = null;
        String fo = r.s("filter_options");
        if (fo != null && fo.startsWith("{")) f = JsonParser.parseString(fo).getAsJsonObject();
        List<Product> out = new ArrayList<>();
        for (Product p : st.products.values()) if (test.test(p) && filter(st, p, f)) out.add(p);
        String[] sorts = SORTS.getOrDefault(r.cmd, SEARCH_SORTS);
        int type = r.i("search_type", 0);
        String sort = type >= 0 && type < sorts.length ? sorts[type] : "new";
        double lat = r.d("latitude", 0), lon = r.d("longitude", 0);
        Comparator<Product> newest = Comparator.comparingLong((Product p) -> p.updated).reversed();
        Comparator<Product> byPrice = Comparator.comparingDouble((Product p) -> p.price);
        out.sort(sort.equals("up") ? byPrice : sort.equals("down") ? byPrice.reversed()
                : sort.equals("near") && (lat != 0 || lon != 0) ? Comparator.comparingDouble((Product p) -> km(lat, lon, p.lat, p.lon)).thenComparing(newest)
                : newest);
        return Store.page(out, r);
    }

    private static boolean filter(Store st, Product p, JsonObject f) {
        if (f == null) return true;
        int min = f.has("minPrice") ? f.get("minPrice").getAsInt() : 0, max = f.has("maxPrice") ? f.get("maxPrice").getAsInt() : 0;
        if (min > 0 && p.price < min) return false;
        if (max > 0 && p.price > max) return false;
        if (f.has("genderType") && f.get("genderType").getAsInt() > 0 && !String.valueOf(f.get("genderType").getAsInt()).equals(p.fitPeople)) return false;
        if (f.has("usageType") && f.get("usageType").getAsInt() > 0 && !String.valueOf(f.get("usageType").getAsInt()).equals(p.productType)) return false;
        if (f.has("categorys") && f.getAsJsonArray("categorys").size() > 0) {
            Set<String> ids = new HashSet<>();
            for (JsonElement c : f.getAsJsonArray("categorys")) if (c.getAsJsonObject().has("id")) ids.addAll(st.categoryIds(c.getAsJsonObject().get("id").getAsString()));
            if (!ids.contains(p.categoryId)) return false;
        }
        if (f.has("brands") && f.getAsJsonArray("brands").size() > 0) {
            boolean any = false;
            for (JsonElement b : f.getAsJsonArray("brands")) {
                JsonObject bo = b.getAsJsonObject();
                if ((bo.has("id") && bo.get("id").getAsString().equals(p.brandId)) || (bo.has("name") && bo.get("name").getAsString().equals(p.brandName))) any = true;
            }
            if (!any) return false;
        }
        if (f.has("distance") && f.get("distance").getAsFloat() > 0 && f.has("location") && f.get("location").isJsonObject()) {
            JsonObject l = f.getAsJsonObject("location");
            if (km(l.get("latitude").getAsDouble(), l.get("longitude").getAsDouble(), p.lat, p.lon) > f.get("distance").getAsFloat()) return false;
        }
        return true;
    }

    static double km(double lat1, double lon1, double lat2, double lon2) {
        double x = Math.toRadians(lon2 - lon1) * Math.cos(Math.toRadians((lat1 + lat2) / 2)), y = Math.toRadians(lat2 - lat1);
        return Math.sqrt(x * x + y * y) * 6371;
    }

    private static List<JsonObject> cities(Store st) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement p : st.regions) for (JsonElement c : p.getAsJsonObject().getAsJsonArray("cities")) out.add(c.getAsJsonObject());
        return out;
    }

    private static String nearestCity(Store st, double lat, double lon) {
        if (lat == 0 && lon == 0) throw new Fail("定位失败，请手动选择城市");
        JsonObject best = null;
        for (JsonObject c : cities(st)) {
            if (best == null || km(lat, lon, c.get("latitude").getAsDouble(), c.get("longitude").getAsDouble())
                    < km(lat, lon, best.get("latitude").getAsDouble(), best.get("longitude").getAsDouble())) best = c;
        }
        return best.get("name").getAsString();
    }

    static Product own(Store st, Req r) {
        return own(st, r.s("product_id"), r.me());
    }

    static Product own(Store st, String id, User u) {
        Product p = st.product(id);
        if (!p.sellerId.equals(u.id)) throw new Fail("只能操作自己发布的商品");
        return p;
    }

    private static List<Object> more(Store st, Product p, User viewer) {
        List<Product> out = new ArrayList<>();
        for (Product o : st.products.values()) {
            if (o != p && visible(st, o, viewer) && (p.categoryId != null && p.categoryId.equals(o.categoryId) || o.sellerId.equals(p.sellerId)) && out.size() < 6) out.add(o);
        }
        return st.productViews(out, viewer);
    }

    static List<Map<String, Object>> comments(Store st, String productId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : st.comments.values()) if (productId.equals(c.get("productId"))) out.add(0, comment(st, c));
        return out;
    }

    static Map<String, Object> comment(Store st, Map<String, Object> c) {
        Map<String, Object> reply = c.get("replyTo") == null ? null : st.comments.get((String) c.get("replyTo"));
        return m("id", c.get("id"), "content", c.get("content"), "commentTime", c.get("time"),
                "user", st.userView(st.users.get((String) c.get("userId")), null),
                "replyComment", reply == null ? null : m("id", reply.get("id"), "content", reply.get("content"), "commentTime", reply.get("time"),
                        "user", st.userView(st.users.get((String) reply.get("userId")), null)));
    }

    private static Map<String, Object> favAnswer(Store st, Product p, User u) {
        int n = 0;
        for (User o : st.users.values()) if (p != null && o.favs.contains(p.id)) n++;
        return m("id", p == null ? null : p.id, "fav", p != null && u.favs.contains(p.id), "favNum", n);
    }

    static Set<String> ids(String raw) {
        Set<String> out = new HashSet<>();
        if (raw.startsWith("[")) {
            for (JsonElement e : JsonParser.parseString(raw).getAsJsonArray()) {
                out.add(e.isJsonObject() ? e.getAsJsonObject().get("id").getAsString() : e.getAsString());
            }
        } else {
            for (String id : raw.split(",")) if (!id.trim().isEmpty()) out.add(id.trim());
        }
        return out;
    }

    static List<Object> banners(Store st) {
        List<Object> out = new ArrayList<>();
        for (JsonElement b : st.lists.getAsJsonArray("banners")) out.add(b);
        return out;
    }

    static Map<String, Object> banner(Store st, String id) {
        for (JsonElement b : st.lists.getAsJsonArray("banners")) {
            JsonObject bo = b.getAsJsonObject();
            if (bo.get("bannerId").getAsString().equals(id)) {
                Map<String, Object> out = new LinkedHashMap<>();
                for (Map.Entry<String, JsonElement> e : bo.entrySet()) {
                    JsonElement v = e.getValue();
                    out.put(e.getKey(), !v.isJsonPrimitive() ? v : v.getAsJsonPrimitive().isBoolean() ? (Object) v.getAsBoolean()
                            : v.getAsJsonPrimitive().isNumber() ? (Object) v.getAsInt() : v.getAsString());
                }
                out.put("id", id);
                return out;
            }
        }
        throw new Fail("活动不存在");
    }

    private static List<String> labelNames(Store st) {
        List<String> out = new ArrayList<>();
        for (JsonElement c : st.categories) out.add(c.getAsJsonObject().get("name").getAsString());
        return out;
    }

    private static List<Object> labels(Store st) {
        List<Object> out = new ArrayList<>();
        for (JsonElement c : st.categories) {
            out.add(m("labelName", c.getAsJsonObject().get("name").getAsString(), "icon", c.getAsJsonObject().get("normalIcon")));
        }
        return out;
    }
}
