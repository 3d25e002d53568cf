package com.bravero.server;

import com.bravero.server.BackendServer.Fail;
import com.bravero.server.Store.Product;
import com.bravero.server.Store.User;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.bravero.server.BackendServer.m;

/**
 * Backend replacement: stands for the backend's refund and rating commands. A buyer's refund of a
 * paid order line runs through the seller's answer, the return parcel and customer service; a
 * completed refund goes back to the buyer's balance. Buyers rate sellers after a completed order
 * and either side adds a reply.
 */
class Refunds {
    static void register(BackendServer s) {
        Store st = s.store;
        s.on("refund_reason", r -> m("reasons", st.lists.get("refundReasons")));
        s.on("apply_refund", r -> {
            User u = r.me();
            Map<String, Object> o = Trade.buyerOrder(st, u, r.s("order_id"));
            String state = (String) o.get("state");
            if (!state.equals("READY_TO_SEND_GOODS") && !state.equals("WAITING_TO_RECEIVE_GOODS")) throw new Fail("当前订单状态不能申请退款");
            String productId = r.need("product_id", "请选择退款商品");
            Map<?, ?> line = null;
            for (Object io : (List<?>) o.get("items")) if (productId.equals(((Map<?, ?>) io).get("productId"))) line = (Map<?, ?>) io;
            if (line == null) throw new Fail("订单中没有该商品");
            for (Map<String, Object> rf : st.refunds.values()) {
                if (o.get("id").equals(rf.get("orderId")) && productId.equals(rf.get("productId")) && !"CLOSE".equals(rf.get("state"))) throw new Fail("该商品已申请退款");
            }
            double price = r.d("price", 0), max = (Double) line.get("price") * (Integer) line.get("count");
            if (price <= 0 || price > max + 1e-9) throw new Fail("退款金额需大于0且不超过" + Trade.round(max));
            String desc = r.s("desc", "");
            if (desc.length() > 200) throw new Fail("退款说明不能超过200字");
            List<String> images = new ArrayList<>();
            String tokens = r.s("tokens", "");
            if (tokens.startsWith("{")) {
                JsonObject t = JsonParser.parseString(tokens).getAsJsonObject();
                if (t.has("tokens")) for (JsonElement e : t.getAsJsonArray("tokens")) images.add(Accounts.mediaKey(e.getAsJsonObject().get("imageToken").getAsString()));
            } else if (tokens.startsWith("[")) {
                for (JsonElement e : JsonParser.parseString(tokens).getAsJsonArray()) images.add(Accounts.mediaKey(e.isJsonObject() ? e.getAsJsonObject().get("imageToken").getAsString() : e.getAsString()));
            }
            if (images.size() > 3) throw new Fail("最多上传3张图片");
            String type = r.s("refundType", "REFUND_ONLY");
            Map<String, Object> rf = st.put(st.refunds, m("orderId", o.get("id"), "productId", productId, "count", line.get("count"),
                    "buyerId", u.id, "sellerId", o.get("sellerId"), "sum", Trade.round(price), "reason", r.need("reason", "请选择退款原因"),
                    "desc", desc, "images", images, "type", type, "state", "WAIT_SELLER_DEAL"));
            st.remind((String) o.get("sellerId"), "MSG_TRADE_ORDER_REFUND", u.nickname + " 申请退款¥" + rf.get("sum"), (String) o.get("id"), u.id);
            return m("id", rf.get("id"));
        });
        BackendServer.Handler list = r -> {
            User u = r.me();
            String side = r.cmd.equals("get_buyer_refund_list") ? "buyerId" : "sellerId";
            List<Map<String, Object>> mine = new ArrayList<>();
            for (Map<String, Object> rf : st.refunds.values()) if (u.id.equals(rf.get(side))) mine.add(0, rf);
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> rf : Store.page(mine, r)) out.add(view(st, rf, u, false));
            return m("refundList", out);
        };
        s.on("get_buyer_refund_list", list);
        s.on("get_seller_refund_list", list);
        s.on("get_refund_detail", r -> m("refundDetail", view(st, Trade.refund(st, r.me(), r.s("refund_id")), r.me(), true)));
        s.on("cancel_refund", r -> {
            Map<String, Object> rf = buyer(st, r);
            if (!open(rf)) throw new Fail("当前退款状态不能撤销");
            rf.put("state", "CLOSE");
            st.remind((String) rf.get("sellerId"), "MSG_TRADE_ORDER_REFUND", "买家撤销了退款申请", (String) rf.get("orderId"), r.me().id);
            return null;
        });
        s.on("edit_refund_instant", r -> {
            Map<String, Object> rf = buyer(st, r);
            boolean editable = "WAIT_SELLER_DEAL".equals(rf.get("state")) || "REJECT".equals(rf.get("state"));
            return m("refundStateChange", !editable, "promptMessage", editable ? null : "退款状态已变化，不能修改");
        });
        s.on("edit_refund", r -> {
            Map<String, Object> rf = buyer(st, r);
            if (!"WAIT_SELLER_DEAL".equals(rf.get("state")) && !"REJECT".equals(rf.get("state"))) throw new Fail("当前退款状态不能修改");
            Map<String, Object> o = st.orders.get((String) rf.get("orderId"));
            double max = 0;
            for (Object io : (List<?>) o.get("items")) if (rf.get("productId").equals(((Map<?, ?>) io).get("productId"))) max = (Double) ((Map<?, ?>) io).get("price") * (Integer) ((Map<?, ?>) io).get("count");
            double price = r.d("price", 0);
            if (price <= 0) throw new Fail("价格不能为零");
            if (price > max + 1e-9) throw new Fail("退款金额不能超过" + Trade.round(max));
            rf.put("sum", Trade.round(price));
            if (r.s("reason") != null) rf.put("reason", r.s("reason"));
            rf.put("state", "WAIT_SELLER_DEAL");
            st.remind((String) rf.get("sellerId"), "MSG_TRADE_ORDER_REFUND", "买家修改了退款申请：¥" + rf.get("sum"), (String) rf.get("orderId"), r.me().id);
            return null;
        });
        s.on("reject_refund_v33", r -> {
            Map<String, Object> rf = seller(st, r);
            if (!"WAIT_SELLER_DEAL".equals(rf.get("state")) && !"WAIT_SELLER_TAKE".equals(rf.get("state"))) throw new Fail("当前退款状态不能拒绝");
            rf.put("rejectReason", r.need("reason", "拒绝原因不能为空"));
            rf.put("state", "REJECT");
            st.remind((String) rf.get("buyerId"), "MSG_TRADE_ORDER_REFUND", "卖家拒绝了退款：" + rf.get("rejectReason"), (String) rf.get("orderId"), r.me().id);
            return null;
        });
        s.on("accept_refund_v33", r -> {
            Map<String, Object> rf = seller(st, r);
            if (!"WAIT_SELLER_DEAL".equals(rf.get("state"))) throw new Fail("当前退款状态不能同意");
            if ("REFUND_WITH_GOODS".equals(rf.get("type"))) {
                String addr = r.s("address");
                if (addr == null || !addr.startsWith("{") || !JsonParser.parseString(addr).getAsJsonObject().has("address")) throw new Fail("请选择退货地址");
                rf.put("returnAddress", JsonParser.parseString(addr).getAsJsonObject().toString());
                rf.put("state", "WAIT_BUYER_RETRUN");
                st.remind((String) rf.get("buyerId"), "MSG_TRADE_ORDER_REFUND", "卖家同意退货，请寄回商品", (String) rf.get("orderId"), r.me().id);
            } else {
                succeed(st, rf);
            }
            return null;
        });
        s.on("send_refund_goods", r -> {
            Map<String, Object> rf = buyer(st, r);
            if (!"WAIT_BUYER_RETRUN".equals(rf.get("state"))) throw new Fail("当前退款状态不能退货");
            rf.put("company", r.need("company_name", "请选择物流公司"));
            rf.put("courierId", r.need("courier_id", "请填写运单号"));
            rf.put("sentAt", System.currentTimeMillis());
            rf.put("state", "WAIT_SELLER_TAKE");
            st.remind((String) rf.get("sellerId"), "MSG_TRADE_ORDER_REFUND", "买家已寄回退货：" + rf.get("company") + " " + rf.get("courierId"), (String) rf.get("orderId"), r.me().id);
            return null;
        });
        s.on("apply_receive_goods", r -> {
            Map<String, Object> rf = seller(st, r);
            // the seller's "agree" on a refund without return sends this command too
            boolean refundOnly = "WAIT_SELLER_DEAL".equals(rf.get("state")) && !"REFUND_WITH_GOODS".equals(rf.get("type"));
            if (!refundOnly && !"WAIT_SELLER_TAKE".equals(rf.get("state"))) throw new Fail("当前退款状态不能确认收货");
            succeed(st, rf);
            return null;
        });
        BackendServer.Handler service = r -> {
            Map<String, Object> rf = Trade.refund(st, r.me(), r.s("refund_id"));
            if (!open(rf)) throw new Fail("当前退款状态不能申请客服介入");
            rf.put("state", "CUSTOMER_SERVICE");
            String other = r.me().id.equals(rf.get("buyerId")) ? (String) rf.get("sellerId") : (String) rf.get("buyerId");
            st.remind(other, "MSG_TRADE_ORDER_REFUND", "对方申请了客服介入退款", (String) rf.get("orderId"), r.me().id);
            return null;
        };
        s.on("refund_need_service_buyer", service);
        s.on("refund_need_service_seller_v33", service);

        // ---- ratings ----
        s.on("rate_seller", r -> {
            User u = r.me();
            Map<String, Object> o = Trade.buyerOrder(st, u, r.s("order_id"));
            if (!"ORDER_COMPLETE".equals(o.get("state"))) throw new Fail("确认收货后才能评价");
            if (Trade.rated(st, o)) throw new Fail("该订单已评价");
            String content = r.need("content", "评价内容不能为空");
            if (content.length() < 5 || content.length() > 140) throw new Fail("评价内容为5-140字");
            int rate = r.i("rate", 1);
            if (rate < 1 || rate > 3) throw new Fail("请选择评价等级");
            st.put(st.evaluates, m("orderId", o.get("id"), "raterId", u.id, "sellerId", o.get("sellerId"), "rate", rate,
                    "content", content, "status", "BUYER_RATED"));
            st.remind((String) o.get("sellerId"), "MSG_TRADE_ORDER", u.nickname + " 评价了你：" + content, (String) o.get("id"), u.id);
            return null;
        });
        s.on("get_evaluates", r -> {
            String userId = r.s("evaluate_user_id", r.viewer() == null ? null : r.viewer().id);
            List<Map<String, Object>> mine = new ArrayList<>();
            for (Map<String, Object> e : st.evaluates.values()) if (e.get("sellerId").equals(userId)) mine.add(0, e);
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> e : Store.page(mine, r)) out.add(evaluate(st, e, r.viewer()));
            return m("evaluates", out, "evaluateCount", mine.size());
        });
        s.on("reply_rate", r -> {
            User u = r.me();
            Map<String, Object> e = Store.rec(st.evaluates, r.s("evaluate_id"), "评价");
            String content = r.need("content", "回复内容不能为空");
            if (content.length() > 140) throw new Fail("回复不能超过140字");
            long now = System.currentTimeMillis();
            if (u.id.equals(e.get("sellerId")) && e.get("reply") == null) {
                e.put("reply", content);
                e.put("replyTime", now);
                e.put("status", "SELLER_REPLIED");
                st.remind((String) e.get("raterId"), "MSG_TRADE_ORDER", "卖家回复了你的评价", (String) e.get("orderId"), u.id);
            } else if (u.id.equals(e.get("raterId")) && e.get("reply") != null && e.get("moreContent") == null) {
                e.put("moreContent", content);
                e.put("moreContentTime", now);
                e.put("status", "BUYER_REPLIED");
            } else {
                throw new Fail("当前不能回复该评价");
            }
            return m("evaluate", evaluate(st, e, u));
        });
    }

    private static boolean open(Map<String, Object> rf) {
        String s = (String) rf.get("state");
        return !s.equals("CLOSE") && !s.equals("SUCCESS") && !s.equals("CUSTOMER_SERVICE");
    }

    private static Map<String, Object> buyer(Store st, BackendServer.Req r) {
        Map<String, Object> rf = Trade.refund(st, r.me(), r.s("refund_id"));
        if (!r.me().id.equals(rf.get("buyerId"))) throw new Fail("只有买家可以操作");
        return rf;
    }

    private static Map<String, Object> seller(Store st, BackendServer.Req r) {
        Map<String, Object> rf = Trade.refund(st, r.me(), r.s("refund_id"));
        if (!r.me().id.equals(rf.get("sellerId"))) throw new Fail("只有卖家可以操作");
        return rf;
    }

    /** The refund is done: the money goes back to the buyer's balance. */
    private static void succeed(Store st, Map<String, Object> rf) {
        rf.put("state", "SUCCESS");
        User buyer = st.users.get((String) rf.get("buyerId"));
        double sum = (Double) rf.get("sum");
        buyer.balance = Trade.round(buyer.balance + sum);
        Trade.deal(st, buyer, 0, sum, "退款", st.orders.get((String) rf.get("orderId")));
        st.remind(buyer.id, "MSG_TRADE_ORDER_REFUND", "退款成功，¥" + sum + "已退回账户余额", (String) rf.get("orderId"), (String) rf.get("sellerId"));
    }

    private static final Map<String, String> STATE_TEXT = Map.of("WAIT_SELLER_DEAL", "等待卖家处理", "CLOSE", "退款关闭",
            "CUSTOMER_SERVICE", "客服介入中", "REJECT", "卖家拒绝退款", "WAIT_BUYER_RETRUN", "等待买家退货",
            "WAIT_SELLER_TAKE", "等待卖家确认收货", "SUCCESS", "退款成功");

    private static Map<String, Object> view(Store st, Map<String, Object> rf, User viewer, boolean full) {
        Product p = st.products.get((String) rf.get("productId"));
        String state = (String) rf.get("state");
        Map<String, Object> v = m("id", rf.get("id"), "buyer", st.userView(st.users.get((String) rf.get("buyerId")), viewer),
                "seller", st.userView(st.users.get((String) rf.get("sellerId")), viewer), "count", rf.get("count"),
                "refundProduct", st.productView(p, viewer, false), "refundSum", rf.get("sum"), "state", state,
                "stateStr", STATE_TEXT.get(state), "time", rf.get("time"));
        if (full) {
            List<Object> images = new ArrayList<>();
            for (Object k : (List<?>) rf.get("images")) images.add(st.image((String) k));
            v.put("order", Trade.orderView(st, st.orders.get((String) rf.get("orderId")), viewer));
            v.put("refundType", rf.get("type"));
            v.put("refundReason", rf.get("reason"));
            v.put("refundExplain", rf.get("desc"));
            v.put("images", images);
            v.put("refundDetail", STATE_TEXT.get(state) + (rf.get("rejectReason") == null ? "" : "：" + rf.get("rejectReason")));
            v.put("refundDetailRed", rf.get("rejectReason"));
            if (rf.get("returnAddress") != null) v.put("address", JsonParser.parseString((String) rf.get("returnAddress")));
            if (rf.get("company") != null) v.put("logistic", m("companyName", rf.get("company"), "lastUpdateContent", "运单号" + rf.get("courierId"), "lastUpdateTime", rf.get("sentAt")));
        }
        return v;
    }

    private static Map<String, Object> evaluate(Store st, Map<String, Object> e, User viewer) {
        Map<String, Object> o = st.orders.get((String) e.get("orderId"));
        List<Object> items = new ArrayList<>();
        for (Object io : (List<?>) o.get("items")) {
            Map<?, ?> it = (Map<?, ?>) io;
            items.add(Trade.item(st, st.products.get((String) it.get("productId")), (Integer) it.get("count"), (Double) it.get("price"), viewer));
        }
        return m("id", e.get("id"), "shoppingCartItems", items, "rateUser", st.userView(st.users.get((String) e.get("raterId")), viewer),
                "rateType", e.get("rate"), "content", e.get("content"), "status", e.get("status"), "reply", e.get("reply"),
                "moreContent", e.get("moreContent"), "createTime", Store.date((Long) e.get("time")),
                "replyTime", e.get("replyTime") == null ? null : Store.date((Long) e.get("replyTime")),
                "moreContentTime", e.get("moreContentTime") == null ? null : Store.date((Long) e.get("moreContentTime")));
    }
}
