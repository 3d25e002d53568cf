package com.bravero.server;

import com.bravero.server.BackendServer.Fail;
import com.bravero.server.BackendServer.Req;
import com.bravero.server.Store.Product;
import com.bravero.server.Store.User;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.bravero.server.BackendServer.m;

/**
 * Backend replacement: stands for the backend's talk commands. Bargains (offers, counter offers,
 * the seller's answer), swaps (items offered for a product, their chat and the seller's answer),
 * private messages with pictures and voices, notifications and transaction reminders; each action
 * reaches the other user as unread items.
 */
class Talk {
    static void register(BackendServer s) {
        Store st = s.store;

        // ---- bargains ----
        s.on("bargain_chat", r -> offer(st, r, r.s("product_id"), r.s("buyer_id"), r.i("user_type", 1)));
        s.on("bargain_buyer_offer_price", r -> offer(st, r, r.s("product_id"), r.s("buyer_id"), 1));
        s.on("bargain_buyer_offer_price_again", r -> {
            Map<String, Object> b = latest(st, "buyerId", r.me().id);
            return offer(st, r, (String) b.get("productId"), r.me().id, 1);
        });
        s.on("bargain_seller_offer_price", r -> {
            Map<String, Object> b = latest(st, "sellerId", r.me().id);
            return offer(st, r, (String) b.get("productId"), (String) b.get("buyerId"), 2);
        });
        s.on("bargain_talk", r -> {
            User u = r.me();
            Product p = st.products.get(r.s("product_id"));
            if (p == null) throw new Fail("商品不存在");
            String buyer = r.s("buy_id", u.id);
            if (!u.id.equals(buyer) && !u.id.equals(p.sellerId)) throw new Fail("只能查看自己的侃价");
            Map<String, Object> b = bargain(st, p.id, buyer);
            List<Object> talks = new ArrayList<>();
            if (b != null) {
                for (Object t : (List<?>) b.get("talks")) talks.add(0, bargainMessage(st, b, (Map<?, ?>) t, u));
                markRead(st, u, "MSG_TRADE_BARGAIN", p.id);
            }
            return m("bargainProduct", st.productView(p, u, false), "bargainMessages", Store.page(talks, r), "bargainPersonNumber", buyers(st, p.id));
        });
        s.on("bargain_buyer_offer_price_list", r -> {
            User u = r.me();
            Product p = Goods.own(st, r.s("product_id"), u);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> b : st.bargains.values()) if (p.id.equals(b.get("productId"))) list.add(b);
            if (r.i("sort_type", 0) == 1) list.sort((a, b) -> Double.compare(lastPrice(b), lastPrice(a)));
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> b : Store.page(list, r)) {
                List<?> talks = (List<?>) b.get("talks");
                out.add(bargainMessage(st, b, (Map<?, ?>) talks.get(talks.size() - 1), u));
            }
            return m("bargainProduct", st.productView(p, u, false), "bargainMessages", out, "bargainPersonNumber", list.size());
        });
        BackendServer.Handler answer = r -> {
            User u = r.me();
            Map<String, Object> b = Store.rec(st.bargains, r.s("bargain_id"), "侃价");
            if (!u.id.equals(b.get("sellerId"))) throw new Fail("只有卖家可以处理侃价");
            if (b.get("orderId") != null) throw new Fail("买家已下单");
            Map<?, ?> offer = null;
            for (Object t : (List<?>) b.get("talks")) if (String.valueOf(((Map<?, ?>) t).get("talkId")).equals(r.s("bargain_talk_id"))) offer = (Map<?, ?>) t;
            if (offer == null || !"BUYER_OFFER_PRICE".equals(offer.get("state"))) throw new Fail("该出价不存在");
            boolean agree = r.cmd.equals("bargain_seller_agree");
            if (agree) b.put("agreedPrice", offer.get("price"));
            talk(st, b, 2, agree ? "SELLER_ACCEPT" : "SELLER_REJECT", (Double) offer.get("price"), (agree ? "同意了出价¥" : "拒绝了出价¥") + offer.get("price"));
            st.remind((String) b.get("buyerId"), "MSG_TRADE_BARGAIN", agree ? "卖家同意了你的出价¥" + offer.get("price") + "，快去下单吧" : "卖家拒绝了你的出价",
                    (String) b.get("productId"), u.id);
            return null;
        };
        s.on("bargain_seller_agree", answer);
        s.on("bargain_seller_reject", answer);

        // ---- swaps ----
        s.on("get_my_change_able_products", r -> {
            User u = r.me();
            List<Product> mine = new ArrayList<>();
            for (Product p : st.products.values()) if (p.sellerId.equals(u.id) && p.state.equals("ON_SELL")) mine.add(p);
            return m("permuteAbleProductList", st.productViews(Store.page(mine, r), u));
        });
        s.on("change_detail_from_my_change_able_products", r -> {
            User u = r.me();
            Product wanted = st.product(r.s("product_id"));
            if (wanted.sellerId.equals(u.id)) throw new Fail("不能置换自己的商品");
            List<String> offered = new ArrayList<>(Goods.ids(r.s("permute_products_id", "")));
            return m("permute", permuteView(st, u.id, wanted.sellerId, offered, List.of(wanted.id), u));
        });
        s.on("permute", r -> {
            User u = r.me();
            JsonObject pm = JsonParser.parseString(r.need("permute_result", "请选择要置换的商品")).getAsJsonObject().getAsJsonObject("permute");
            List<String> offered = productIds(pm, "buyerProducts"), wanted = productIds(pm, "sellerProducts");
            if (offered.isEmpty()) throw new Fail("请选择要置换的商品");
            if (offered.size() > 4) throw new Fail("最多选择4件商品");
            if (wanted.isEmpty()) throw new Fail("请选择要置换的商品");
            String sellerId = st.product(wanted.get(0)).sellerId;
            if (sellerId.equals(u.id)) throw new Fail("不能置换自己的商品");
            for (String id : offered) Goods.own(st, id, u);
            for (String id : wanted) if (!st.product(id).sellerId.equals(sellerId) || !st.product(id).change) throw new Fail("该商品不支持置换");
            Map<String, Object> rec = st.put(st.permutes, m("buyerId", u.id, "sellerId", sellerId, "buyerProducts", offered,
                    "sellerProducts", wanted, "state", "BUYER_OFFER_PERMUTE", "talks", new ArrayList<>()));
            permuteTalk(st, rec, u.id, "BUYER_OFFER_PERMUTE", u.nickname + " 想用" + offered.size() + "件商品置换你的商品", null, null);
            st.remind(sellerId, "MSG_TRADE_PERMUTE", u.nickname + " 向你发起了置换", (String) rec.get("id"), u.id);
            return m("permuteId", rec.get("id"));
        });
        s.on("change_detail_from_talk", r -> {
            Map<String, Object> pm = permute(st, r.me(), r.s("change_id"));
            return m("permute", permuteView(st, (String) pm.get("buyerId"), (String) pm.get("sellerId"), strings(pm.get("buyerProducts")), strings(pm.get("sellerProducts")), r.me()));
        });
        s.on("permute_talk", r -> {
            User u = r.me();
            Map<String, Object> pm = permute(st, u, r.s("permute_id"));
            List<Object> talks = new ArrayList<>();
            for (Object t : (List<?>) pm.get("talks")) talks.add(0, permuteTalkView(st, pm, (Map<?, ?>) t, u));
            markRead(st, u, "MSG_TRADE_PERMUTE", (String) pm.get("id"));
            return m("permuteProduct", permuteView(st, (String) pm.get("buyerId"), (String) pm.get("sellerId"), strings(pm.get("buyerProducts")), strings(pm.get("sellerProducts")), u),
                    "permuteTalks", Store.page(talks, r), "permuteState", pm.get("state"));
        });
        s.on("send_permute_message", r -> {
            User u = r.me();
            Map<String, Object> pm = permute(st, u, r.s("permute_id"));
            String type = r.s("permute_type", "PERMUTE_TALK_TXT"), content = r.s("chat_content", "").trim();
            String pic = tokenOf(r.s("permute_image_token"), "token", "url"), audio = tokenOf(r.s("audio_token"), "audioToken", null);
            if (content.isEmpty() && pic == null && audio == null) throw new Fail("内容不能为空");
            Map<String, Object> t = permuteTalk(st, pm, u.id, type, content, pic, audio);
            t.put("interval", intervalOf(r.s("audio_token")));
            String other = u.id.equals(pm.get("buyerId")) ? (String) pm.get("sellerId") : (String) pm.get("buyerId");
            st.remind(other, "MSG_TRADE_PERMUTE", u.nickname + "：" + (content.isEmpty() ? pic != null ? "[图片]" : "[语音]" : content), (String) pm.get("id"), u.id);
            return m("messageId", String.valueOf(t.get("talkId")), "id", String.valueOf(t.get("talkId")));
        });
        BackendServer.Handler permuteAnswer = r -> {
            User u = r.me();
            Map<String, Object> pm = permute(st, u, r.s("permute_id"));
            if (!u.id.equals(pm.get("sellerId"))) throw new Fail("只有卖家可以处理置换");
            if (!"BUYER_OFFER_PERMUTE".equals(pm.get("state"))) throw new Fail("该置换已处理");
            boolean agree = r.cmd.equals("permute_seller_agree");
            pm.put("state", agree ? "SELLER_ACCEPT" : "SELLER_REJECT");
            permuteTalk(st, pm, u.id, (String) pm.get("state"), agree ? "卖家同意了置换" : "卖家拒绝了置换", null, null);
            st.remind((String) pm.get("buyerId"), "MSG_TRADE_PERMUTE", agree ? "卖家同意了你的置换" : "卖家拒绝了你的置换", (String) pm.get("id"), u.id);
            return null;
        };
        s.on("permute_seller_agree", permuteAnswer);
        s.on("permute_seller_reject", permuteAnswer);

        // ---- private messages ----
        s.on("send_message", r -> {
            User u = r.me();
            User to = st.user(r.s("friend_id"));
            if (to == u) throw new Fail("不能和自己聊天");
            if (to.blocked.contains(u.id)) throw new Fail("对方已将你加入黑名单");
            String content = r.s("content", "").trim();
            String pic = tokenOf(r.s("private_image_token"), "imageToken", null), audio = tokenOf(r.s("audio_token"), "audioToken", null);
            if (content.isEmpty() && pic == null && audio == null) throw new Fail("内容不能为空");
            // a product, order or refund sent with text is a card of its own, followed by the text
            boolean card = !content.isEmpty() && (r.s("product_id", null) != null || r.s("order_id", null) != null || r.s("refund_id", null) != null);
            if (card) st.put(st.messages, m("from", u.id, "to", to.id, "content", "", "productId", r.s("product_id", null), "orderId", r.s("order_id", null),
                    "refundId", r.s("refund_id", null), "unread", true));
            Map<String, Object> msg = st.put(st.messages, m("from", u.id, "to", to.id, "content", content, "pic", pic, "audio", audio,
                    "interval", intervalOf(r.s("audio_token")), "productId", card ? null : r.s("product_id", null), "orderId", card ? null : r.s("order_id", null),
                    "refundId", card ? null : r.s("refund_id", null), "unread", true));
            st.hiddenOrders.remove("session:" + u.id + ":" + to.id);
            st.hiddenOrders.remove("session:" + to.id + ":" + u.id);
            return m("messageId", msg.get("id"), "id", msg.get("id"));
        });
        s.on("get_private_message_talk", r -> {
            User u = r.me();
            String friend = r.need("friend_id", "请选择聊天对象");
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> x : st.messages.values()) {
                if ((u.id.equals(x.get("from")) && friend.equals(x.get("to"))) || (friend.equals(x.get("from")) && u.id.equals(x.get("to")))) {
                    out.add(0, message(st, x, u));
                    if (u.id.equals(x.get("to"))) x.put("unread", false);
                }
            }
            return m("messagesTalking", Store.page(out, r));
        });
        s.on("unread_messages", r -> {
            User u = r.me();
            String friend = r.s("friend_id");
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> x : st.messages.values()) {
                if (u.id.equals(x.get("to")) && Boolean.TRUE.equals(x.get("unread")) && (friend == null || friend.equals(x.get("from")))) {
                    Map<String, Object> v = message(st, x, u);
                    v.put("user", v.get("sender"));
                    v.put("time", x.get("time"));
                    out.add(v);
                    x.put("unread", false);
                }
            }
            // the app reads these as its PrivateMessagesResult (privateMessages: user, content, time)
            return m("messagesTalking", Store.page(out, r), "privateMessages", Store.page(out, r));
        });
        s.on("get_private_message_list", r -> {
            User u = r.me();
            Map<String, Map<String, Object>> last = new LinkedHashMap<>();
            Map<String, Integer> unread = new LinkedHashMap<>();
            for (Map<String, Object> x : st.messages.values()) {
                String other = u.id.equals(x.get("from")) ? (String) x.get("to") : u.id.equals(x.get("to")) ? (String) x.get("from") : null;
                if (other == null || st.hiddenOrders.contains("session:" + u.id + ":" + other)) continue;
                last.remove(other);
                last.put(other, x);
                if (u.id.equals(x.get("to")) && Boolean.TRUE.equals(x.get("unread"))) unread.merge(other, 1, Integer::sum);
            }
            List<Object> out = new ArrayList<>();
            for (Map.Entry<String, Map<String, Object>> e : last.entrySet()) {
                Map<String, Object> v = message(st, e.getValue(), u);
                v.put("user", st.userView(st.users.get(e.getKey()), u));
                v.put("time", e.getValue().get("time"));
                v.put("unRead", unread.containsKey(e.getKey()));
                v.put("unReadCount", unread.getOrDefault(e.getKey(), 0));
                out.add(0, v);
            }
            return m("privateMessages", Store.page(out, r));
        });
        s.on("remove_session", r -> {
            User u = r.me();
            String other = r.need("receive_uid", "会话不存在");
            st.hiddenOrders.add("session:" + u.id + ":" + other);
            for (Map<String, Object> x : st.messages.values()) if (other.equals(x.get("from")) && u.id.equals(x.get("to"))) x.put("unread", false);
            return null;
        });

        // ---- notifications and transaction reminders ----
        s.on("get_notification_list", r -> {
            User u = r.me();
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> n : st.notices.values()) {
                if (!u.id.equals(n.get("userId"))) continue;
                Product p = n.get("productId") == null ? null : st.products.get((String) n.get("productId"));
                Map<String, Object> t = n.get("topicId") == null ? null : st.topics.get((String) n.get("topicId"));
                out.add(0, m("id", n.get("id"), "type", n.get("type"), "content", n.get("content"), "titile", n.get("content"),
                        "notifyTime", n.get("time"), "unRead", n.get("unread"), "user", st.userView(st.users.get((String) n.get("fromId")), u),
                        "goods", p == null ? null : st.productView(p, u, false), "topic", t == null ? null : Topics.view(st, t, u)));
                n.put("unread", false);
            }
            return m("messages", Store.page(out, r));
        });
        s.on("remove_notification", r -> {
            Map<String, Object> n = Store.rec(st.notices, r.s("notification_id", r.s("id")), "通知");
            if (!r.me().id.equals(n.get("userId"))) throw new Fail("通知不存在");
            st.notices.remove(n.get("id"));
            return null;
        });
        s.on("get_transaction_remind_list", r -> {
            User u = r.me();
            List<Object> out = new ArrayList<>();
            int unreadTrade = 0;
            for (Map<String, Object> x : st.reminds.values()) {
                if (!u.id.equals(x.get("userId"))) continue;
                if (Boolean.TRUE.equals(x.get("unread"))) unreadTrade++;
                Map<String, Object> o = x.get("orderId") == null ? null : st.orders.get((String) x.get("orderId"));
                Map<String, Object> b = "MSG_TRADE_BARGAIN".equals(x.get("type")) ? bargain(st, (String) x.get("orderId"), u.id, (String) x.get("fromId")) : null;
                out.add(0, m("id", x.get("id"), "tradMsgType", x.get("type"), "content", x.get("content"), "tradeTime", x.get("time"),
                        "bargainMessage", b != null ? bargainMessage(st, b, (Map<?, ?>) ((List<?>) b.get("talks")).get(((List<?>) b.get("talks")).size() - 1), u)
                                : "MSG_TRADE_PERMUTE".equals(x.get("type")) ? m("id", x.get("orderId")) : null, // the app opens a swap through its id
                        "unRead", x.get("unread"), "user", st.userView(st.users.get((String) x.get("fromId")), u),
                        "order", o == null ? null : Trade.orderView(st, o, u)));
            }
            Map<String, Object> counts = st.counts(u);
            List<Object> page = Store.page(out, r);
            for (Object v : page) st.reminds.get((String) ((Map<?, ?>) v).get("id")).put("unread", false);
            return m("transactionReminds", page, "unreadTradeMessageCount", unreadTrade,
                    "unreadPrivateMessageCount", counts.get("msg"), "unreadNotifyMessageCount", counts.get("noti"));
        });
        s.on("remove_transaction_remind", r -> {
            Map<String, Object> x = Store.rec(st.reminds, r.s("transaction_id"), "交易提醒");
            if (!r.me().id.equals(x.get("userId"))) throw new Fail("交易提醒不存在");
            st.reminds.remove(x.get("id"));
            return null;
        });
    }

    // ---- bargain helpers ----

    private static Map<String, Object> offer(Store st, Req r, String productId, String buyerId, int userType) {
        User u = r.me();
        Product p = st.product(productId);
        if (userType == 1) {
            buyerId = u.id;
            if (p.sellerId.equals(u.id)) throw new Fail("不能对自己的商品侃价");
        } else if (!p.sellerId.equals(u.id)) {
            throw new Fail("只有卖家可以还价");
        }
        if (!p.bargain) throw new Fail("该商品不支持侃价");
        if (st.users.get(p.sellerId).blocked.contains(buyerId)) throw new Fail("对方已将你加入黑名单");
        double price = r.d("price", 0);
        String cause = r.s("cause", "").trim();
        if (price <= 0 && cause.isEmpty()) throw new Fail("请输入价格或理由");
        if (price < 0 || price > p.price) throw new Fail("出价需大于0且不超过商品价格");
        Map<String, Object> b = bargain(st, p.id, buyerId);
        if (b == null) {
            if (userType != 1) throw new Fail("该买家没有侃价");
            b = st.put(st.bargains, m("productId", p.id, "buyerId", buyerId, "sellerId", p.sellerId, "talks", new ArrayList<>()));
        }
        if (b.get("orderId") != null) throw new Fail("已按侃价下单");
        String state = userType == 1 ? (price > 0 ? "BUYER_OFFER_PRICE" : "BUYER_BARGAIN_CAUSE") : (price > 0 ? "SELLER_OFFER_PRICE" : "SELLER_BARGAIN_CAUSE");
        Map<String, Object> t = talk(st, b, userType, state, price > 0 ? price : null, cause.isEmpty() ? null : cause);
        String other = userType == 1 ? p.sellerId : buyerId;
        if (st.users.get(other).notify.get("bargain")) {
            st.remind(other, "MSG_TRADE_BARGAIN", u.nickname + (price > 0 ? " 出价¥" + price : "：" + cause), p.id, u.id);
        }
        return m("id", b.get("id"), "bargainId", b.get("id"), "bargainTalkId", t.get("talkId"));
    }

    private static Map<String, Object> talk(Store st, Map<String, Object> b, int userType, String state, Double price, String cause) {
        Map<String, Object> t = m("talkId", Integer.parseInt(st.nextId()), "userType", userType, "state", state, "price", price,
                "cause", cause, "time", System.currentTimeMillis());
        @SuppressWarnings("unchecked") List<Object> talks = (List<Object>) b.get("talks");
        talks.add(t);
        return t;
    }

    private static Map<String, Object> bargain(Store st, String productId, String buyerId) {
        for (Map<String, Object> b : st.bargains.values()) if (productId.equals(b.get("productId")) && buyerId.equals(b.get("buyerId"))) return b;
        return null;
    }

    /** The bargain on the product between the two users (either may be the buyer), or null. */
    private static Map<String, Object> bargain(Store st, String productId, String a, String b) {
        Map<String, Object> out = a == null ? null : bargain(st, productId, a);
        return out != null || b == null ? out : bargain(st, productId, b);
    }

    private static Map<String, Object> latest(Store st, String side, String userId) {
        Map<String, Object> out = null;
        for (Map<String, Object> b : st.bargains.values()) if (userId.equals(b.get(side))) out = b;
        if (out == null) throw new Fail("没有进行中的侃价");
        return out;
    }

    private static double lastPrice(Map<String, Object> b) {
        double price = 0;
        for (Object t : (List<?>) b.get("talks")) if (((Map<?, ?>) t).get("price") != null && ((Integer) ((Map<?, ?>) t).get("userType")) == 1) price = (Double) ((Map<?, ?>) t).get("price");
        return price;
    }

    private static int buyers(Store st, String productId) {
        int n = 0;
        for (Map<String, Object> b : st.bargains.values()) if (productId.equals(b.get("productId"))) n++;
        return n;
    }

    private static Map<String, Object> bargainMessage(Store st, Map<String, Object> b, Map<?, ?> t, User viewer) {
        Product p = st.products.get((String) b.get("productId"));
        User buyer = st.users.get((String) b.get("buyerId")), seller = st.users.get((String) b.get("sellerId"));
        int userType = (Integer) t.get("userType");
        Double price = (Double) t.get("price");
        Map<String, Object> o = b.get("orderId") == null ? null : st.orders.get((String) b.get("orderId"));
        return m("id", b.get("id"), "bargainTalkId", t.get("talkId"), "bargainState", t.get("state"), "userType", userType,
                "buyUser", st.userView(buyer, viewer), "sellerUser", st.userView(seller, viewer),
                "bargainUser", st.userView(userType == 1 ? buyer : seller, viewer), "bargainCause", t.get("cause"), "content", t.get("cause"),
                "price", price == null ? 0.0 : price, "buyerPrice", userType == 1 && price != null ? price : 0.0,
                "sellerPrice", userType == 2 && price != null ? price : 0.0, "bargainTime", t.get("time"),
                "bargainProduct", st.productView(p, viewer, false), "order", o == null ? null : Trade.orderView(st, o, viewer));
    }

    // ---- swap helpers ----

    private static Map<String, Object> permute(Store st, User u, String id) {
        Map<String, Object> pm = Store.rec(st.permutes, id, "置换");
        if (!u.id.equals(pm.get("buyerId")) && !u.id.equals(pm.get("sellerId"))) throw new Fail("置换不存在");
        return pm;
    }

    private static Map<String, Object> permuteView(Store st, String buyerId, String sellerId, List<String> offered, List<String> wanted, User viewer) {
        if (offered.size() > 4) throw new Fail("最多选择4件商品");
        List<Object> bp = new ArrayList<>(), sp = new ArrayList<>();
        for (String id : offered) bp.add(st.productView(st.product(id), viewer, true));
        for (String id : wanted) sp.add(st.productView(st.product(id), viewer, true));
        return m("buyer", st.userView(st.users.get(buyerId), viewer), "seller", st.userView(st.users.get(sellerId), viewer),
                "buyerProducts", bp, "sellerProducts", sp);
    }

    private static List<String> productIds(JsonObject pm, String key) {
        List<String> out = new ArrayList<>();
        if (pm != null && pm.has(key)) for (JsonElement e : pm.getAsJsonArray(key)) out.add(e.getAsJsonObject().get("id").getAsString());
        return out;
    }

    private static List<String> strings(Object list) {
        List<String> out = new ArrayList<>();
        for (Object o : (List<?>) list) out.add((String) o);
        return out;
    }

    private static Map<String, Object> permuteTalk(Store st, Map<String, Object> pm, String userId, String state, String content, String pic, String audio) {
        Map<String, Object> t = m("talkId", Integer.parseInt(st.nextId()), "userId", userId, "state", state, "content", content,
                "pic", pic, "audio", audio, "time", System.currentTimeMillis());
        @SuppressWarnings("unchecked") List<Object> talks = (List<Object>) pm.get("talks");
        talks.add(t);
        return t;
    }

    private static Map<String, Object> permuteTalkView(Store st, Map<String, Object> pm, Map<?, ?> t, User viewer) {
        User buyer = st.users.get((String) pm.get("buyerId")), seller = st.users.get((String) pm.get("sellerId"));
        User who = st.users.get((String) t.get("userId"));
        Map<String, Object> msg = m("id", String.valueOf(t.get("talkId")), "sentAt", t.get("time"), "content", t.get("content"),
                "sender", st.userView(who, viewer), "receiver", st.userView(who == buyer ? seller : buyer, viewer),
                "privateMsgPic", st.image((String) t.get("pic")),
                "privateMsgAudio", t.get("audio") == null ? null : m("audioToken", Store.mediaUrl((String) t.get("audio")), "intervalTime", t.get("interval")));
        return m("permuteTalkId", t.get("talkId"), "permuteState", t.get("state"), "permuteTime", t.get("time"), "content", t.get("content"),
                "ctocMessage", msg, "sellerUser", st.userView(seller, viewer), "buyUser", st.userView(buyer, viewer),
                "permuteUser", st.userView(who, viewer), "userType", who == buyer ? 1 : 2);
    }

    // ---- message helpers ----

    /** The stored file key named in a sent token JSON (its key field, else the fallback field), or null. */
    private static String tokenOf(String json, String key, String fallback) {
        if (json == null || !json.startsWith("{")) return null;
        JsonObject o = JsonParser.parseString(json).getAsJsonObject();
        String v = o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : fallback != null && o.has(fallback) ? o.get(fallback).getAsString() : null;
        return v == null || v.isEmpty() ? null : Accounts.mediaKey(v);
    }

    private static int intervalOf(String json) {
        if (json == null || !json.startsWith("{")) return 0;
        JsonObject o = JsonParser.parseString(json).getAsJsonObject();
        return o.has("intervalTime") ? o.get("intervalTime").getAsInt() : 0;
    }

    private static Map<String, Object> message(Store st, Map<String, Object> x, User viewer) {
        Product p = x.get("productId") == null ? null : st.products.get((String) x.get("productId"));
        Map<String, Object> o = x.get("orderId") == null ? null : st.orders.get((String) x.get("orderId"));
        return m("id", x.get("id"), "sentAt", x.get("time"), "content", x.get("content"),
                "sender", st.userView(st.users.get((String) x.get("from")), viewer), "receiver", st.userView(st.users.get((String) x.get("to")), viewer),
                "productId", x.get("productId"), "orderId", x.get("orderId"), "isUnread", x.get("unread"),
                "product", p == null ? null : st.productView(p, viewer, false), "order", o == null ? null : Trade.orderView(st, o, viewer),
                "privateMsgPic", st.image((String) x.get("pic")),
                "privateMsgAudio", x.get("audio") == null ? null : m("audioToken", Store.mediaUrl((String) x.get("audio")), "intervalTime", x.get("interval")));
    }

    private static void markRead(Store st, User u, String type, String ref) {
        for (Map<String, Object> x : st.reminds.values()) {
            if (u.id.equals(x.get("userId")) && type.equals(x.get("type")) && ref.equals(x.get("orderId"))) x.put("unread", false);
        }
    }
}
