package com.bravero.server;

import com.bravero.server.BackendServer.Fail;
import com.bravero.server.Store.Product;
import com.bravero.server.Store.User;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.bravero.server.BackendServer.m;

/**
 * Backend replacement: stands for the backend's trade commands. Cart and checkout, orders and
 * their states (stock held while an order is open), payment records (an order is paid only when a
 * payment completes, and no payment channel here ever completes one), shipping and tracking,
 * refunds, ratings, and the user's money: withdraw accounts, balance, settlements and withdrawals.
 */
class Trade {
    static final long DAY = 24L * 3600 * 1000;

    static void register(BackendServer s) {
        Store st = s.store;

        // ---- cart and checkout ----
        s.on("add_shoppingcart_item", r -> {
            User u = r.me();
            Product p = st.product(r.s("product_id"));
            if (p.sellerId.equals(u.id)) throw new Fail("不能购买自己发布的商品");
            int count = u.cart.getOrDefault(p.id, 0) + Math.max(1, r.i("ammount", 1));
            if (count > p.count) throw new Fail("最大可选数量为" + p.count);
            u.cart.put(p.id, count);
            return m("count", u.cart.size());
        });
        s.on("get_shoppingcart", r -> m("shoppingCartGroups", groups(st, r.me(), new ArrayList<>(r.me().cart.keySet()), r.me().cart)));
        s.on("get_shopping_select", r -> {
            User u = r.me();
            List<String> ids = new ArrayList<>();
            for (String id : u.favs) if (st.products.containsKey(id) && st.products.get(id).state.equals("ON_SELL")) ids.add(id);
            return m("shoppingCartGroups", groups(st, u, Store.page(ids, r), null));
        });
        s.on("modify_shoppingcart_items", r -> {
            User u = r.me();
            for (JsonElement e : array(r.s("items"))) {
                String id = itemProduct(e);
                int count = e.getAsJsonObject().has("count") ? e.getAsJsonObject().get("count").getAsInt() : 1;
                if (!u.cart.containsKey(id)) throw new Fail("购物车中没有该商品");
                Product p = st.products.get(id);
                if (count < 1 || (p != null && count > p.count)) throw new Fail("最大可选数量为" + (p == null ? 0 : p.count));
                u.cart.put(id, count);
            }
            return null;
        });
        s.on("remove_shoppingcart_items", r -> {
            User u = r.me();
            for (JsonElement e : array(r.s("ids"))) u.cart.remove(e.isJsonObject() ? itemProduct(e) : e.getAsString());
            return null;
        });
        BackendServer.Handler checkout = r -> {
            User u = r.me();
            Map<String, Integer> counts = new LinkedHashMap<>();
            for (JsonElement e : array(r.s("shoppingcart_items"))) {
                JsonObject o = e.getAsJsonObject();
                counts.put(itemProduct(e), o.has("count") && o.get("count").getAsInt() > 0 ? o.get("count").getAsInt() : 1);
            }
            if (counts.isEmpty()) throw new Fail("请选择要结算的商品");
            return checkoutAnswer(st, u, counts, null);
        };
        s.on("checkout_shoppingcart_items", checkout);
        s.on("checkout_shoppingselect_items", checkout);
        s.on("buy_product", r -> {
            Map<String, Integer> counts = new LinkedHashMap<>();
            counts.put(r.s("product_id"), Math.max(1, r.i("count", 1)));
            return checkoutAnswer(st, r.me(), counts, null);
        });
        s.on("buy_bargain_product", r -> {
            User u = r.me();
            Map<String, Object> b = Store.rec(st.bargains, r.s("bargain_id"), "侃价");
            if (!u.id.equals(b.get("buyerId"))) throw new Fail("只有买家可以购买");
            if (b.get("agreedPrice") == null) throw new Fail("卖家尚未同意该价格");
            if (b.get("orderId") != null) throw new Fail("该侃价已下单");
            Map<String, Integer> counts = new LinkedHashMap<>();
            counts.put((String) b.get("productId"), 1);
            Map<String, Object> out = checkoutAnswer(st, u, counts, b);
            out.put("bargainId", b.get("id"));
            out.put("bargainTalkId", r.i("bargain_talk_id", 0));
            return out;
        });
        s.on("buy_permute_product", r -> {
            User u = r.me();
            Map<String, Object> pm = Store.rec(st.permutes, r.s("permute_id"), "置换");
            if (!u.id.equals(pm.get("buyerId"))) throw new Fail("只有发起置换的用户可以购买");
            if (!"SELLER_ACCEPT".equals(pm.get("state"))) throw new Fail("卖家尚未同意置换");
            Map<String, Integer> counts = new LinkedHashMap<>();
            for (Object id : (List<?>) pm.get("sellerProducts")) counts.put((String) id, 1);
            Map<String, Object> out = checkoutAnswer(st, u, counts, null);
            out.put("permuteId", pm.get("id"));
            out.put("permuteTalkId", r.i("permuteTalk_id", 0));
            return out;
        });

        // ---- orders ----
        s.on("confirm_order", r -> {
            User u = r.me();
            JsonArray subs = array(r.s("orders"));
            if (subs.size() == 0) throw new Fail("请选择要购买的商品");
            Map<String, Object> bargain = r.s("bargain_id") == null || r.s("bargain_id").isEmpty() ? null : Store.rec(st.bargains, r.s("bargain_id"), "侃价");
            if (bargain != null && (!u.id.equals(bargain.get("buyerId")) || bargain.get("agreedPrice") == null || bargain.get("orderId") != null)) throw new Fail("该侃价不能下单");
            List<Map<String, Object>> made = new ArrayList<>();
            List<Runnable> commit = new ArrayList<>();
            for (JsonElement e : subs) {
                JsonObject sub = e.getAsJsonObject();
                JsonObject addr = sub.has("address") && sub.get("address").isJsonObject() ? sub.getAsJsonObject("address") : null;
                if (addr == null || !addr.has("id")) throw new Fail("请设置收货地址");
                Map<String, Object> address = Accounts.address(u, addr.get("id").getAsString());
                String note = sub.has("sumbitMessage") && sub.get("sumbitMessage").isJsonObject() && sub.getAsJsonObject("sumbitMessage").has("content")
                        ? sub.getAsJsonObject("sumbitMessage").get("content").getAsString() : null;
                if (note != null && note.length() > 140) throw new Fail("留言不能超过140字");
                List<Map<String, Object>> items = new ArrayList<>();
                String sellerId = null;
                double sum = 0;
                for (JsonElement ie : sub.getAsJsonArray("shoppingcart_items")) {
                    Product p = st.product(itemProduct(ie));
                    int count = ie.getAsJsonObject().has("count") ? ie.getAsJsonObject().get("count").getAsInt() : 1;
                    checkBuy(st, u, p, count);
                    if (sellerId != null && !sellerId.equals(p.sellerId)) throw new Fail("每个订单只能包含同一卖家的商品");
                    sellerId = p.sellerId;
                    double price = bargain != null && p.id.equals(bargain.get("productId")) ? (Double) bargain.get("agreedPrice") : p.price;
                    items.add(m("productId", p.id, "count", count, "price", price));
                    sum += price * count;
                }
                Map<String, Object> o = m("buyerId", u.id, "sellerId", sellerId, "items", items, "sum", round(sum),
                        "state", "READY_TO_PAY", "address", Accounts.addresses(st, u).get(u.addresses.indexOf(address)), "note", note,
                        "createAt", System.currentTimeMillis(), "bargainId", bargain == null ? null : bargain.get("id"),
                        "permuteId", r.s("permute_id", null));
                made.add(o);
            }
            for (Map<String, Object> o : made) {
                st.put(st.orders, o);
                for (Object io : (List<?>) o.get("items")) {
                    Map<?, ?> it = (Map<?, ?>) io;
                    Product p = st.products.get((String) it.get("productId"));
                    p.count -= (Integer) it.get("count");
                    if (p.count == 0) p.state = "SHORT_OF_STOCK";
                    u.cart.remove(p.id);
                }
                if (bargain != null) bargain.put("orderId", o.get("id"));
                st.remind((String) o.get("sellerId"), "MSG_TRADE_ORDER", u.nickname + " 拍下了你的商品，等待付款", (String) o.get("id"), u.id);
            }
            return m("payment", payment(st, made, u));
        });
        s.on("refresh_order_payment", r -> {
            User u = r.me();
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonElement e : array(r.s("orders"))) list.add(buyerOrder(st, u, e.getAsJsonObject().get("id").getAsString()));
            return m("payment", payment(st, list, u));
        });
        s.on("pay_order", r -> {
            User u = r.me();
            String platform = r.s("platform", "none");
            if (platform.equals("none")) throw new Fail("请选择支付方式");
            List<Map<String, Object>> list = new ArrayList<>();
            double sum = 0;
            for (JsonElement e : array(r.s("orders"))) {
                Map<String, Object> o = buyerOrder(st, u, e.getAsJsonObject().get("id").getAsString());
                if (o.get("paidAt") != null) return m("payCode", 88888888, "payMessage", "订单已支付");
                if (!"READY_TO_PAY".equals(o.get("state"))) return m("payCode", 99999999, "payMessage", "订单状态已变化，请刷新");
                list.add(o);
                sum += (Double) o.get("sum");
            }
            if (list.isEmpty()) throw new Fail("没有要支付的订单");
            List<Object> ids = new ArrayList<>();
            for (Map<String, Object> o : list) ids.add(o.get("id"));
            Map<String, Object> pay = st.put(st.payments, m("userId", u.id, "orderIds", ids, "platform", platform,
                    "sum", round(sum), "status", "WAITING"));
            String no = (String) pay.get("id");
            // The record waits for the channel's notice of completion; no channel here sends one.
            Map<String, Object> out = m("payCode", 0, "payMessage", "");
            switch (platform) {
                case "ali_pay":
                case "ali_wallet":
                    out.put("strOrderInfo", "partner=\"lq\"&out_trade_no=\"" + no + "\"&subject=\"订单" + ids.get(0) + "\"&total_fee=\"" + round(sum) + "\"");
                    break;
                case "ali_app_wap":
                    out.put("aliWapInfo", m("wapUrl", BackendServer.HOST + "/pay/" + no));
                    break;
                case "union_mobile_pay":
                    out.put("unipayInfo", m("paymentId", no));
                    break;
                case "wechat_app_pay":
                    out.put("weixinInfo", m("prepayId", no, "nonceStr", BackendServer.md5(no).substring(0, 16),
                            "timeStamp", String.valueOf(System.currentTimeMillis() / 1000), "packageValue", "Sign=WXPay"));
                    break;
                default:
                    throw new Fail("不支持的支付方式");
            }
            return out;
        });
        s.on("get_pay_success_info", r -> {
            Map<String, Object> o = buyerOrder(st, r.me(), r.s("order_id"));
            if (o.get("paidAt") == null) throw new Fail("订单尚未支付");
            Product p = st.products.get((String) ((Map<?, ?>) ((List<?>) o.get("items")).get(0)).get("productId"));
            return m("productName", p.title, "productPrice", p.price, "productUrl", BackendServer.HOST + "/c2c/product/" + p.id,
                    "productImageUrl", p.images.isEmpty() ? null : st.image(p.images.get(0)), "productPublishInfo", st.productView(p, r.me(), false));
        });
        BackendServer.Handler orderList = r -> {
            User u = r.me();
            String side = r.cmd.equals("get_buy_order_list") ? "buyerId" : "sellerId";
            boolean done = r.i("type", 1) == 2;
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> o : st.orders.values()) {
                if (u.id.equals(o.get(side)) && !st.hiddenOrders.contains(u.id + ":" + o.get("id"))
                        && (!done || "ORDER_COMPLETE".equals(o.get("state")))) list.add(0, o);
            }
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> o : Store.page(list, r)) out.add(orderView(st, o, u));
            return m("orders", out);
        };
        s.on("get_buy_order_list", orderList);
        s.on("get_sell_order_list", orderList);
        s.on("get_order_info", r -> m("order", orderView(st, party(st, r.me(), r.s("order_id")), r.me())));
        s.on("modify_price_order", r -> {
            JsonObject in = JsonParser.parseString(r.need("order", "订单不能为空")).getAsJsonObject();
            Map<String, Object> o = party(st, r.me(), in.get("id").getAsString());
            if (!r.me().id.equals(o.get("sellerId"))) throw new Fail("只有卖家可以修改价格");
            if (!"READY_TO_PAY".equals(o.get("state"))) throw new Fail("只有待付款订单可以修改价格");
            Map<String, Double> prices = new LinkedHashMap<>();
            for (JsonElement e : in.getAsJsonArray("shoppingCartItems")) {
                JsonObject prod = e.getAsJsonObject().getAsJsonObject("product");
                double price = prod.has("price") ? prod.get("price").getAsDouble() : 0;
                if (price <= 0) throw new Fail("商品价格需大于0");
                if (price >= 1e7) throw new Fail("商品价格需要小于1000万");
                if (Math.round(price * 100) != price * 100) throw new Fail("价格最多保留两位小数");
                prices.put(prod.get("id").getAsString(), price);
            }
            double sum = 0;
            for (Object io : (List<?>) o.get("items")) {
                @SuppressWarnings("unchecked") Map<String, Object> it = (Map<String, Object>) io;
                if (prices.containsKey(it.get("productId"))) it.put("price", prices.get(it.get("productId")));
                sum += (Double) it.get("price") * (Integer) it.get("count");
            }
            o.put("sum", round(sum));
            st.remind((String) o.get("buyerId"), "MSG_TRADE_ORDER", "卖家修改了订单价格，实付¥" + round(sum), (String) o.get("id"), r.me().id);
            return null;
        });
        s.on("get_cancel_order_reason_list", r -> m("orderCancelReasons", st.lists.get("cancelReasons")));
        s.on("cancel_order", r -> {
            User u = r.me();
            Map<String, Object> o = buyerOrder(st, u, r.s("order_id"));
            String reason = r.need("reason", "请选择取消原因");
            Map<String, Object> v;
            if ("READY_TO_PAY".equals(o.get("state"))) {
                cancel(st, o, reason);
                st.remind((String) o.get("sellerId"), "MSG_TRADE_ORDER", "买家取消了订单：" + reason, (String) o.get("id"), u.id);
            } else if ("READY_TO_SEND_GOODS".equals(o.get("state")) && !Boolean.TRUE.equals(o.get("cancelledByBuyer"))) {
                o.put("cancelledByBuyer", true);
                o.put("cancelReason", reason);
                st.remind((String) o.get("sellerId"), "MSG_TRADE_ORDER", "买家申请取消订单：" + reason, (String) o.get("id"), u.id);
            } else {
                v = orderView(st, o, u);
                v.put("error", "cannot_cancel_order");
                v.put("errorMessage", "当前订单状态不能取消");
                return m("order", v);
            }
            return m("order", orderView(st, o, u));
        });
        s.on("accept_cancel_order", r -> {
            Map<String, Object> o = sellerOrder(st, r.me(), r.s("order_id"));
            if (!Boolean.TRUE.equals(o.get("cancelledByBuyer")) || !"READY_TO_SEND_GOODS".equals(o.get("state"))) throw new Fail("买家没有申请取消该订单");
            User buyer = st.users.get((String) o.get("buyerId"));
            buyer.balance = round(buyer.balance + (Double) o.get("sum"));
            deal(st, buyer, 0, (Double) o.get("sum"), "订单取消退款", o);
            cancel(st, o, (String) o.get("cancelReason"));
            st.remind(buyer.id, "MSG_TRADE_ORDER", "卖家同意取消订单，货款已退回账户余额", (String) o.get("id"), r.me().id);
            return m("order", orderView(st, o, r.me()));
        });
        s.on("send_goods", r -> {
            Map<String, Object> o = sellerOrder(st, r.me(), r.s("order_id"));
            ship(st, o, r.need("company_name", "请选择物流公司"), r.need("courier_id", "请填写运单号"));
            o.put("returnAddress", r.s("return_address"));
            return null;
        });
        s.on("send_goods_by_bravero", r -> {
            Map<String, Object> o = sellerOrder(st, r.me(), r.s("order_id"));
            ship(st, o, "平台上门取件", "LQ" + o.get("id"));
            o.put("pickupAddress", r.need("address", "请填写取件地址"));
            return null;
        });
        s.on("scene_trade_goods", r -> {
            Map<String, Object> o = sellerOrder(st, r.me(), r.s("order_id"));
            if (!"READY_TO_SEND_GOODS".equals(o.get("state"))) throw new Fail("当前订单状态不能当面交易");
            o.put("state", "WAITING_TO_RECEIVE_GOODS");
            o.put("receiveGoodsType", 2);
            o.put("sentAt", System.currentTimeMillis());
            st.remind((String) o.get("buyerId"), "MSG_TRADE_ORDER", "卖家选择了当面交易，请当面验货后确认收货", (String) o.get("id"), r.me().id);
            Map<String, Object> v = orderView(st, o, r.me());
            v.put("shipSceneState", "pass");
            return m("order", v);
        });
        s.on("buy_prolong_order", r -> {
            Map<String, Object> o = buyerOrder(st, r.me(), r.s("order_id"));
            if (!"WAITING_TO_RECEIVE_GOODS".equals(o.get("state"))) throw new Fail("当前订单状态不能延长收货");
            if (Boolean.TRUE.equals(o.get("prolongReceive"))) throw new Fail("每个订单只能延长一次");
            long end = (Long) o.get("sentAt") + 10 * DAY;
            if (end - System.currentTimeMillis() > 3 * DAY) throw new Fail("距离结束前3天才可以申请");
            o.put("prolongReceive", true);
            o.put("sentAt", (Long) o.get("sentAt") + 3 * DAY);
            return null;
        });
        s.on("confirm_received_goods", r -> {
            Map<String, Object> o = buyerOrder(st, r.me(), r.s("order_id"));
            if (!"WAITING_TO_RECEIVE_GOODS".equals(o.get("state"))) throw new Fail("当前订单状态不能确认收货");
            o.put("state", "ORDER_COMPLETE");
            o.put("receivedAt", System.currentTimeMillis());
            User seller = st.users.get((String) o.get("sellerId"));
            double settle = round((Double) o.get("sum") - refunded(st, o));
            seller.balance = round(seller.balance + settle);
            o.put("settled", settle);
            deal(st, seller, 0, settle, "订单结算", o);
            for (Object io : (List<?>) o.get("items")) st.products.get((String) ((Map<?, ?>) io).get("productId")).sold += (Integer) ((Map<?, ?>) io).get("count");
            st.remind(seller.id, "MSG_TRADE_ORDER", "买家已确认收货，货款¥" + settle + "已结算到账户", (String) o.get("id"), r.me().id);
            return m("order", orderView(st, o, r.me()));
        });
        s.on("del_order", r -> {
            Map<String, Object> o = party(st, r.me(), r.s("order_id"));
            if (!"ORDER_COMPLETE".equals(o.get("state")) && !"ORDER_CANCELED".equals(o.get("state"))) throw new Fail("只能删除已完成或已取消的订单");
            st.hiddenOrders.add(r.me().id + ":" + o.get("id"));
            return null;
        });
        s.on("get_order_settlement_info", r -> {
            Map<String, Object> o = party(st, r.me(), r.s("order_id"));
            if (o.get("settled") == null) throw new Fail("订单尚未结算");
            List<Object> lines = new ArrayList<>();
            for (Object io : (List<?>) o.get("items")) {
                Map<?, ?> it = (Map<?, ?>) io;
                Product p = st.products.get((String) it.get("productId"));
                double line = (Double) it.get("price") * (Integer) it.get("count"), back = 0;
                String refundNo = null;
                for (Map<String, Object> rf : st.refunds.values()) {
                    if (o.get("id").equals(rf.get("orderId")) && p.id.equals(rf.get("productId")) && "SUCCESS".equals(rf.get("state"))) {
                        back += (Double) rf.get("sum");
                        refundNo = (String) rf.get("id");
                    }
                }
                lines.add(m("productPrice", round(line), "refundPrice", back == 0 ? null : String.valueOf(round(back)), "refundNo", refundNo,
                        "commission", 0.0, "settlementPrice", round(line - back), "baseProduct", st.productView(p, r.me(), false)));
            }
            return m("ordId", o.get("id"), "orderSum", o.get("sum"), "settlementSum", o.get("settled"), "productSettlements", lines,
                    "settementInfo", "买家确认收货后结算，平台不收取佣金");
        });

        // ---- logistics ----
        s.on("logistic_company_list", r -> m("companyList", st.lists.get("couriers"), "result", st.lists.get("couriers")));
        s.on("get_logistic_info", r -> tracking(st, party(st, r.me(), r.s("order_id"))));
        s.on("get_logistic_info_refund", r -> {
            Map<String, Object> rf = refund(st, r.me(), r.s("refund_id"));
            if (rf.get("company") == null) throw new Fail("暂无物流信息");
            return m("companyName", rf.get("company"), "courierId", rf.get("courierId"),
                    "logisticInformation", List.of(m("companyName", rf.get("company"), "lastUpdateContent", "买家已寄出退货，运单号" + rf.get("courierId"),
                            "lastUpdateTime", rf.get("sentAt"))));
        });

        Refunds.register(s);
        Money.register(s);
    }

    // ---- helpers ----

    static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    static JsonArray array(String json) {
        if (json == null || json.isEmpty()) return new JsonArray();
        JsonElement e = JsonParser.parseString(json);
        return e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    /** The product id of a sent ShoppingCartItem (its product's id, else its own id). */
    static String itemProduct(JsonElement e) {
        JsonObject o = e.getAsJsonObject();
        if (o.has("product") && o.get("product").isJsonObject() && o.getAsJsonObject("product").has("id")) {
            return o.getAsJsonObject("product").get("id").getAsString();
        }
        if (!o.has("id")) throw new Fail("商品不存在");
        return o.get("id").getAsString();
    }

    static void checkBuy(Store st, User u, Product p, int count) {
        if (p.sellerId.equals(u.id)) throw new Fail("不能购买自己发布的商品");
        if (!p.state.equals("ON_SELL")) throw new Fail("商品已下架或已售完");
        if (st.users.get(p.sellerId).blocked.contains(u.id)) throw new Fail("对方已将你加入黑名单，无法购买");
        if (count < 1 || count > p.count) throw new Fail("最大可选数量为" + p.count);
    }

    static Map<String, Object> item(Store st, Product p, int count, double price, User viewer) {
        Map<String, Object> pv = st.productView(p, viewer, true);
        pv.put("price", price);
        return m("id", p.id, "count", count, "product", pv, "isSelected", true,
                "state", p.state.equals("ON_SELL") && count <= p.count ? "OK" : "STOCK_SHORTAGE");
    }

    /** Items grouped by seller, as ShoppingCartGroup. */
    private static List<Object> groups(Store st, User u, List<String> ids, Map<String, Integer> counts) {
        Map<String, List<Object>> bySeller = new LinkedHashMap<>();
        for (String id : ids) {
            Product p = st.products.get(id);
            if (p == null || p.state.equals("DELETE")) continue;
            bySeller.computeIfAbsent(p.sellerId, k -> new ArrayList<>()).add(item(st, p, counts == null ? 1 : counts.get(id), p.price, u));
        }
        List<Object> out = new ArrayList<>();
        for (Map.Entry<String, List<Object>> e : bySeller.entrySet()) {
            out.add(m("seller", st.userView(st.users.get(e.getKey()), u), "shoppingCartItems", e.getValue(), "isSelected", false));
        }
        return out;
    }

    /** CheckoutResult: the items, one order preview per seller, the default address and the sum. */
    private static Map<String, Object> checkoutAnswer(Store st, User u, Map<String, Integer> counts, Map<String, Object> bargain) {
        List<Object> items = new ArrayList<>();
        Map<String, List<Object>> bySeller = new LinkedHashMap<>();
        Map<String, Double> sums = new LinkedHashMap<>();
        double sum = 0;
        for (Map.Entry<String, Integer> e : counts.entrySet()) {
            Product p = st.product(e.getKey());
            checkBuy(st, u, p, e.getValue());
            double price = bargain != null ? (Double) bargain.get("agreedPrice") : p.price;
            Map<String, Object> it = item(st, p, e.getValue(), price, u);
            items.add(it);
            bySeller.computeIfAbsent(p.sellerId, k -> new ArrayList<>()).add(it);
            sums.merge(p.sellerId, price * e.getValue(), Double::sum);
            sum += price * e.getValue();
        }
        Object address = null;
        List<Object> addrs = Accounts.addresses(st, u);
        for (Object a : addrs) if (Boolean.TRUE.equals(((Map<?, ?>) a).get("isDefault"))) address = a;
        List<Object> orders = new ArrayList<>();
        for (Map.Entry<String, List<Object>> e : bySeller.entrySet()) {
            orders.add(m("seller", st.userView(st.users.get(e.getKey()), u), "buyer", st.userView(u, u), "shoppingCartItems", e.getValue(),
                    "sum", round(sums.get(e.getKey())), "paySum", round(sums.get(e.getKey())), "productSum", round(sums.get(e.getKey())),
                    "goodsTotal", e.getValue().size(), "address", address, "isNumberEdit", bargain == null));
        }
        return m("shoppingCartItems", items, "orders", orders, "address", address, "sum", round(sum), "isNumberEdit", bargain == null);
    }

    private static Map<String, Object> payment(Store st, List<Map<String, Object>> orders, User u) {
        double sum = 0;
        List<Object> views = new ArrayList<>();
        for (Map<String, Object> o : orders) {
            if ("READY_TO_PAY".equals(o.get("state"))) sum += (Double) o.get("sum");
            views.add(orderView(st, o, u));
        }
        return m("sum", round(sum), "paySum", round(sum), "orders", views);
    }

    static Map<String, Object> party(Store st, User u, String orderId) {
        Map<String, Object> o = Store.rec(st.orders, orderId, "订单");
        if (!u.id.equals(o.get("buyerId")) && !u.id.equals(o.get("sellerId"))) throw new Fail("订单不存在");
        return o;
    }

    static Map<String, Object> buyerOrder(Store st, User u, String orderId) {
        Map<String, Object> o = party(st, u, orderId);
        if (!u.id.equals(o.get("buyerId"))) throw new Fail("只有买家可以操作");
        return o;
    }

    static Map<String, Object> sellerOrder(Store st, User u, String orderId) {
        Map<String, Object> o = party(st, u, orderId);
        if (!u.id.equals(o.get("sellerId"))) throw new Fail("只有卖家可以操作");
        return o;
    }

    private static void cancel(Store st, Map<String, Object> o, String reason) {
        o.put("state", "ORDER_CANCELED");
        o.put("cancelledAt", System.currentTimeMillis());
        o.put("cancelReason", reason);
        for (Object io : (List<?>) o.get("items")) {
            Map<?, ?> it = (Map<?, ?>) io;
            Product p = st.products.get((String) it.get("productId"));
            p.count += (Integer) it.get("count");
            if (p.state.equals("SHORT_OF_STOCK")) p.state = "ON_SELL";
        }
        if (o.get("bargainId") != null && st.bargains.containsKey(o.get("bargainId"))) st.bargains.get(o.get("bargainId")).remove("orderId");
    }

    private static void ship(Store st, Map<String, Object> o, String company, String courierId) {
        if (!"READY_TO_SEND_GOODS".equals(o.get("state"))) throw new Fail("当前订单状态不能发货");
        if (Boolean.TRUE.equals(o.get("cancelledByBuyer"))) throw new Fail("买家已申请取消订单，请先处理");
        o.put("state", "WAITING_TO_RECEIVE_GOODS");
        o.put("company", company);
        o.put("courierId", courierId);
        o.put("sentAt", System.currentTimeMillis());
        o.put("receiveGoodsType", 1);
        st.remind((String) o.get("buyerId"), "MSG_TRADE_ORDER", "卖家已发货：" + company + " " + courierId, (String) o.get("id"), (String) o.get("sellerId"));
    }

    private static Map<String, Object> tracking(Store st, Map<String, Object> o) {
        if (o.get("company") == null) throw new Fail("暂无物流信息");
        List<Object> info = new ArrayList<>();
        info.add(m("companyName", o.get("company"), "lastUpdateContent", "卖家已发货，运单号" + o.get("courierId"), "lastUpdateTime", o.get("sentAt")));
        if (o.get("receivedAt") != null) info.add(0, m("companyName", o.get("company"), "lastUpdateContent", "买家已确认收货", "lastUpdateTime", o.get("receivedAt")));
        return m("companyName", o.get("company"), "courierId", o.get("courierId"), "logisticInformation", info);
    }

    static double refunded(Store st, Map<String, Object> o) {
        double back = 0;
        for (Map<String, Object> rf : st.refunds.values()) if (o.get("id").equals(rf.get("orderId")) && "SUCCESS".equals(rf.get("state"))) back += (Double) rf.get("sum");
        return back;
    }

    static Map<String, Object> refund(Store st, User u, String id) {
        Map<String, Object> rf = Store.rec(st.refunds, id, "退款");
        if (!u.id.equals(rf.get("buyerId")) && !u.id.equals(rf.get("sellerId"))) throw new Fail("退款不存在");
        return rf;
    }

    /** A settlement (type 0) or withdrawal (type 1) record of the user's money; state 1: settled, or withdrawal in process. */
    static Map<String, Object> deal(Store st, User u, int type, double money, String what, Map<String, Object> order) {
        return st.put(st.deals, m("userId", u.id, "type", type, "state", 1, "money", round(money), "what", what,
                "orderId", order == null ? null : order.get("id")));
    }

    static Map<String, Object> orderView(Store st, Map<String, Object> o, User viewer) {
        List<Object> items = new ArrayList<>();
        for (Object io : (List<?>) o.get("items")) {
            Map<?, ?> it = (Map<?, ?>) io;
            items.add(item(st, st.products.get((String) it.get("productId")), (Integer) it.get("count"), (Double) it.get("price"), viewer));
        }
        String state = (String) o.get("state");
        long created = (Long) o.get("createAt");
        Long sent = (Long) o.get("sentAt");
        Map<String, Object> v = m("id", o.get("id"), "sum", o.get("sum"), "paySum", o.get("sum"), "productSum", o.get("sum"),
                "state", state, "stateDescription", describe(state, o), "shoppingCartItems", items, "goodsTotal", items.size(),
                "address", o.get("address"), "message", o.get("note") == null ? null : m("sellerID", o.get("sellerId"), "content", o.get("note")),
                "createAt", created, "paidAt", o.get("paidAt"), "sentAt", sent, "receivedAt", o.get("receivedAt"), "cancelledAt", o.get("cancelledAt"),
                "cancelledByBuyer", Boolean.TRUE.equals(o.get("cancelledByBuyer")),
                "buyer", st.userView(st.users.get((String) o.get("buyerId")), viewer), "seller", st.userView(st.users.get((String) o.get("sellerId")), viewer),
                "receiveGoodsType", o.getOrDefault("receiveGoodsType", 0), "prolongReceive", Boolean.TRUE.equals(o.get("prolongReceive")),
                "prolongReceiveGoods", Boolean.TRUE.equals(o.get("prolongReceive")) ? 1 : 0, "isNumberEdit", false,
                "rateState", rated(st, o) ? 2 : 1, "directType", "SETTLE_ORDER");
        if (state.equals("READY_TO_PAY")) v.put("timeLeftToPay", Math.max(0, created + DAY - System.currentTimeMillis()));
        if (sent != null && state.equals("WAITING_TO_RECEIVE_GOODS")) {
            long left = sent + 10 * DAY - System.currentTimeMillis();
            v.put("countdownInfo", "还剩" + Math.max(0, left / DAY) + "天自动确认收货");
        }
        if (o.get("company") != null) v.put("logistic", m("companyName", o.get("company"), "lastUpdateContent", "运单号" + o.get("courierId"), "lastUpdateTime", sent));
        return v;
    }

    static boolean rated(Store st, Map<String, Object> o) {
        for (Map<String, Object> e : st.evaluates.values()) if (o.get("id").equals(e.get("orderId"))) return true;
        return false;
    }

    private static String describe(String state, Map<String, Object> o) {
        switch (state) {
            case "READY_TO_PAY": return "等待买家付款";
            case "READY_TO_SEND_GOODS": return Boolean.TRUE.equals(o.get("cancelledByBuyer")) ? "买家申请取消订单" : "等待卖家发货";
            case "WAITING_TO_RECEIVE_GOODS": return "卖家已发货，等待买家确认收货";
            case "ORDER_COMPLETE": return "交易成功";
            default: return "交易关闭";
        }
    }
}
