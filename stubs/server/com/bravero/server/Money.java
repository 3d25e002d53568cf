package com.bravero.server;

import com.bravero.server.BackendServer.Fail;
import com.bravero.server.BackendServer.Req;
import com.bravero.server.Store.User;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import static com.bravero.server.BackendServer.m;

/**
 * Backend replacement: stands for the backend's money commands. Withdraw accounts (Alipay or a
 * bank card, bound with an SMS code), the balance, withdrawals and the settlement and withdrawal
 * records.
 */
class Money {
    static void register(BackendServer s) {
        Store st = s.store;
        s.on("get_account", r -> m("user", st.selfView(r.me())));
        s.on("get_bank_list", r -> m("bankList", st.lists.get("banks")));
        BackendServer.Handler check = r -> {
            User u = r.me();
            String account = r.need("account", "请输入账号");
            if (r.i("account_type", 0) == 0) {
                if (!account.matches("1\\d{10}|[^@\\s]+@[^@\\s]+\\.[a-zA-Z]+")) throw new Fail("请输入正确的支付宝账号");
            } else if (!account.matches("\\d{12,19}")) {
                throw new Fail("请输入正确的银行卡号");
            }
            r.need("receiver", "请输入账户姓名");
            String phone = u.phone != null ? u.phone : r.need("phone_num", "请输入手机号");
            User other = st.byPhone(phone);
            if (other != null && other != u) throw new Fail("该手机号已被其他账号绑定");
            return null;
        };
        s.on("check_cash_account_two", check);
        s.on("check_cash_account_three", check);
        s.on("bind_alipay", r -> {
            User u = r.me();
            Accounts.checkCode(u.phone, r.s("sms_verify"));
            u.alipay = alipay(st, r.need("account", "请输入支付宝账号"), r.need("name", "请输入姓名"));
            return m("user", st.selfView(u));
        });
        s.on("bind_mobile_check_account", r -> {
            User u = bindPhone(st, r);
            u.alipay = alipay(st, r.need("account", "请输入支付宝账号"), r.need("user_name", "请输入姓名"));
            return m("user", st.selfView(u));
        });
        s.on("bind_bank", r -> {
            User u = r.me();
            Accounts.checkCode(u.phone, r.s("sms_verify"));
            u.banks.clear();
            u.banks.add(bank(st, r));
            return m("user", st.selfView(u));
        });
        s.on("mobile_bind_bank", r -> {
            User u = bindPhone(st, r);
            u.banks.clear();
            u.banks.add(bank(st, r));
            return m("user", st.selfView(u));
        });
        s.on("un_bind_alipay", r -> {
            User u = r.me();
            Accounts.checkCode(u.phone, r.s("sms_verify"));
            if (u.alipay == null) throw new Fail("没有绑定支付宝");
            u.alipay = null;
            return null;
        });
        s.on("un_bind_bank", r -> {
            User u = r.me();
            Accounts.checkCode(u.phone, r.s("sms_verify"));
            if (u.banks.isEmpty() || !u.banks.get(0).get("account").equals(r.s("account"))) throw new Fail("没有绑定该银行卡");
            u.banks.clear();
            return null;
        });
        s.on("check_with_draw_money", r -> {
            checkAmount(r.me(), r.d("money", 0));
            return null;
        });
        s.on("with_draw", r -> {
            User u = r.me();
            double money = r.d("money", 0);
            checkAmount(u, money);
            Accounts.checkCode(u.phone, r.s("sms_verify"));
            Map<String, Object> account = r.i("type", 1) == 1 ? u.alipay : u.banks.isEmpty() ? null : u.banks.get(0);
            String accountId = r.s("account_id");
            if (account == null || accountId != null && !accountId.equals(account.get("account"))) throw new Fail("请选择提现账户");
            u.balance = Trade.round(u.balance - money);
            Map<String, Object> d = Trade.deal(st, u, 1, money, "提现", null);
            d.put("account", account);
            Store.lastSms.remove(u.phone);
            st.remind(u.id, "MSG_TRADE_ACCOUNT", "提现申请已提交：¥" + Trade.round(money), null, null);
            return m("recordId", d.get("id"));
        });
        s.on("get_dealrecord", r -> {
            User u = r.me();
            int type = r.i("type", 0);
            List<Map<String, Object>> mine = new ArrayList<>();
            double total = 0;
            for (Map<String, Object> d : st.deals.values()) {
                if (u.id.equals(d.get("userId")) && type == (Integer) d.get("type")) {
                    mine.add(0, d);
                    total += (Double) d.get("money");
                }
            }
            List<Object> deals = new ArrayList<>();
            for (Map<String, Object> d : Store.page(mine, r)) deals.add(record(st, d));
            return m("money", Trade.round(total), "sumDeals", deals, "type", type);
        });
        s.on("withdraw_detail", r -> {
            Map<String, Object> d = Store.rec(st.deals, r.s("record_id"), "提现记录");
            if (!r.me().id.equals(d.get("userId")) || (Integer) d.get("type") != 1) throw new Fail("提现记录不存在");
            long t = (Long) d.get("time");
            String day = new SimpleDateFormat("MM-dd").format(new Date(t)), time = new SimpleDateFormat("HH:mm").format(new Date(t));
            List<Object> states = new ArrayList<>();
            states.add(m("state", "提交申请", "typeState", 1, "StateActionDate", day, "StateActionTime", time));
            states.add(m("state", "处理中", "typeState", 2, "StateActionDate", day, "StateActionTime", time));
            states.add(m("state", "预计到账", "typeState", 4, "StateActionDate", new SimpleDateFormat("MM-dd").format(new Date(t + 3 * Trade.DAY)), "StateActionTime", ""));
            return m("withdrawAccount", d.get("account"), "withdrawInfo", "提现申请已提交，预计1-3个工作日到账", "stateList", states,
                    "createDate", Store.date(t), "withdrawPrice", d.get("money"), "withdrawState", states.get(1));
        });
    }

    private static void checkAmount(User u, double money) {
        if (money <= 0) throw new Fail("提现金额需大于0");
        if (money > 50000) throw new Fail("单笔提现不能超过50000元");
        if (money > u.balance + 1e-9) throw new Fail("提现金额不能超过账户余额");
        if (u.alipay == null && u.banks.isEmpty()) throw new Fail("请先绑定提现账户");
    }

    /** Binds the phone number given with the SMS code to the user (the first binding of a phone). */
    private static User bindPhone(Store st, Req r) {
        User u = r.me();
        String phone = r.need("phone_num", "请输入手机号");
        Accounts.checkCode(phone, r.s("sms_verify"));
        User other = st.byPhone(phone);
        if (other != null && other != u) throw new Fail("该手机号已被其他账号绑定");
        u.phone = phone;
        return u;
    }

    private static Map<String, Object> alipay(Store st, String account, String name) {
        return m("id", st.nextId(), "type", 1, "account", account, "accountName", name, "bankName", "支付宝", "image", logo(st, 0x1296db));
    }

    /** The account's logo (the app shows it beside the account): a small round picture served under /media/. */
    private static Map<String, Object> logo(Store st, int rgb) {
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(48, 48, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = img.createGraphics();
        g.setColor(java.awt.Color.WHITE);
        g.fillRect(0, 0, 48, 48);
        g.setColor(new java.awt.Color(rgb));
        g.fillOval(0, 0, 48, 48);
        g.dispose();
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(img, "png", png);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return st.image(st.saveMedia(png.toByteArray(), "image/png"));
    }

    private static Map<String, Object> bank(Store st, Req r) {
        JsonObject bank = st.listItem("banks", r.need("bank_id", "请选择银行"));
        if (bank == null) throw new Fail("请选择银行");
        String account = r.need("account", "请输入银行卡号");
        if (!account.matches("\\d{12,19}")) throw new Fail("请输入正确的银行卡号");
        return m("id", st.nextId(), "type", 2, "account", account, "accountName", r.need("user_name", "请输入持卡人姓名"),
                "bankName", bank.get("bankName").getAsString(), "bankId", bank.get("id").getAsString(), "image", logo(st, 0xc7000b));
    }

    private static Map<String, Object> record(Store st, Map<String, Object> d) {
        Map<String, Object> o = d.get("orderId") == null ? null : st.orders.get((String) d.get("orderId"));
        Store.Product p = o == null ? null : st.products.get((String) ((Map<?, ?>) ((List<?>) o.get("items")).get(0)).get("productId"));
        Map<?, ?> account = (Map<?, ?>) d.get("account");
        return m("id", d.get("id"), "type", d.get("type"), "state", d.get("state"), "money", d.get("money"), "time", d.get("time"),
                "account", account == null ? null : account.get("bankName") + " " + account.get("account"),
                "order", d.get("orderId") != null ? d.get("orderId") : d.get("id"), "productName", p == null ? d.get("what") : p.title,
                "productIcon", p == null || p.images.isEmpty() ? null : st.image(p.images.get(0)));
    }
}
