package com.bravero.server;

import com.bravero.server.BackendServer.Fail;
import com.bravero.server.BackendServer.Req;
import com.bravero.server.Store.User;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;

import static com.bravero.server.BackendServer.m;

/**
 * Backend replacement: stands for the backend's account commands. SMS codes (kept, not sent),
 * registration, salted login and tokens, passwords, profiles, friends and contacts, settings,
 * feedback, push ids, addresses, regions, real-name certificates, uploads and versions.
 */
class Accounts {
    private static final Random RANDOM = new Random();

    static void register(BackendServer s) {
        Store st = s.store;

        // ---- SMS, register, login ----
        s.on("request_sms_verify", r -> {
            int type = r.i("type", 0);
            String phone = r.s("phone_num");
            if ((phone == null || phone.isEmpty()) && r.viewer() != null) phone = r.viewer().phone;
            if (phone == null || !phone.matches("1\\d{10}")) throw new Fail("请输入正确的手机号");
            User owner = st.byPhone(phone);
            if (type == 1 && owner != null) throw new Fail("该手机号已注册");
            if (type == 3 && owner == null && r.viewer() == null) throw new Fail("该手机号未注册");
            if (type == 2 && owner != null && owner != r.viewer()) throw new Fail("该手机号已被其他账号绑定");
            if (type >= 10) r.me();
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            Store.lastSms.put(phone, code);
            System.out.println("[backend] SMS code for " + phone + " (type " + type + "): " + code);
            return null;
        });
        s.on("send_sms_verify", r -> {
            checkCode(r.s("phone"), r.s("verification_code"));
            return null;
        });
        s.on("register_send_verification_code", r -> {
            String phone = r.need("phone_num", "请输入手机号");
            checkCode(phone, r.s("verification_code"));
            if (st.byPhone(phone) != null) throw new Fail("该手机号已注册");
            String token = BackendServer.md5(phone + System.nanoTime());
            st.registerTokens.put(token, phone);
            return m("token", token);
        });
        s.on("register_complete_information", r -> {
            String phone = r.need("phone_num", "请输入手机号");
            if (!phone.equals(st.registerTokens.get(r.s("token")))) throw new Fail("验证已失效，请重新获取验证码");
            String pwd = r.need("password", "密码不能为空");
            if (st.byPhone(phone) != null) throw new Fail("该手机号已注册");
            st.registerTokens.remove(r.s("token"));
            User u = st.newUser(phone, "用户" + phone.substring(7));
            u.pwd = encryptedPwd(pwd, u.salt);
            Store.lastSms.remove(phone);
            return login(st, u);
        });
        s.on("get_user_salt", r -> {
            User u = st.byPhone(r.need("userName", "请输入手机号"));
            if (u == null || u.pwd == null) throw new Fail("该手机号未注册");
            return m("userPwdSalt", u.salt);
        });
        s.on("log_in", r -> {
            User u = st.byPhone(r.need("account", "请输入手机号"));
            if (u == null || u.pwd == null) throw new Fail("该手机号未注册");
            if (!u.pwd.equalsIgnoreCase(r.s("password", ""))) throw new Fail("密码错误");
            return login(st, u);
        });
        s.on("log_out", r -> {
            r.me().token = null;
            return null;
        });
        s.on("logout_from", r -> {
            r.me();
            return null;
        });
        Map<String, User> platformUsers = new java.util.HashMap<>();
        s.on("login_from_other_platform", r -> {
            // errorCode 1 tells the app an existing account logged in, so the refusal uses another code
            if (!"login_third_party".equals(r.s("operation"))) throw new Fail(403, "第三方账号授权未通过，请使用手机号登录");
            // accounts by platform type and openid; an unknown one without a nickname gets no user,
            // which the app answers with its nickname screen
            String key = r.i("type", 0) + ":" + r.need("open_id", "第三方账号授权未通过，请使用手机号登录");
            if (!platformUsers.containsKey(key) && r.s("nickname", null) == null) return null;
            platformUsers.computeIfAbsent(key, k -> st.newUser(null, r.s("nickname")));
            return login(st, platformUsers.get(key));
        });
        s.on("reset_pwd", r -> {
            String phone = r.need("phone", "请输入手机号");
            checkCode(phone, r.s("code"));
            User u = st.byPhone(phone);
            if (u == null) throw new Fail("该手机号未注册");
            u.pwd = encryptedPwd(r.need("password", "密码不能为空"), u.salt);
            u.token = null;
            Store.lastSms.remove(phone);
            return null;
        });
        s.on("update_pwd", r -> {
            User u = r.me();
            if (!u.pwd.equalsIgnoreCase(encryptedPwd(r.s("old_pwd", ""), u.salt))) throw new Fail("原密码错误");
            u.pwd = encryptedPwd(r.need("new_pwd", "新密码不能为空"), u.salt);
            return null;
        });
        s.on("bind_mobile", r -> {
            User u = r.me();
            String phone = r.need("mobile", "请填写您的手机号码");
            if (!phone.matches("1\\d{10}")) throw new Fail("请输入正确的手机号");
            checkCode(phone, r.s("sms_verify"));
            User other = st.byPhone(phone);
            if (other != null && other != u) throw new Fail("该手机号已被其他账号绑定");
            u.phone = phone;
            Store.lastSms.remove(phone);
            return m("user", st.selfView(u));
        });

        // ---- users and profiles ----
        s.on("get_user_info", r -> m("user", st.selfView(r.me()), "refereeNum", st.referred(r.me()),
                "isDispalyRefreeNum", r.me().referee == null));
        s.on("get_user_by_id", r -> m("user", st.userView(st.user(r.s("other_user_id")), r.viewer())));
        s.on("update_user_info", r -> {
            User u = r.me();
            JsonObject in = JsonParser.parseString(r.need("user", "资料无变更")).getAsJsonObject();
            if (in.has("nickname") || in.has("name")) {
                String name = (in.has("nickname") ? in.get("nickname") : in.get("name")).getAsString().trim();
                if (name.isEmpty()) throw new Fail("昵称不能为空");
                for (User o : st.users.values()) if (o != u && name.equals(o.nickname)) throw new Fail("该昵称已被使用");
                u.nickname = name;
            }
            if (in.has("avatar") && in.getAsJsonObject("avatar").has("token")) {
                String key = mediaKey(in.getAsJsonObject("avatar").get("token").getAsString());
                if (!key.isEmpty() && !st.media.containsKey(key)) throw new Fail("头像未上传成功");
                if (!key.isEmpty()) u.avatar = key;
            }
            if (in.has("gender")) u.gender = in.get("gender").getAsInt();
            if (in.has("description")) u.description = in.get("description").getAsString();
            String[] ids = new String[3];
            String[] keys = {"province", "city", "district"};
            for (int i = 0; i < 3; i++) {
                if (in.has(keys[i]) && in.get(keys[i]).isJsonObject() && in.getAsJsonObject(keys[i]).has("id")) ids[i] = in.getAsJsonObject(keys[i]).get("id").getAsString();
                if (ids[i] != null && st.region(ids[i]) == null) throw new Fail("地区不存在");
            }
            if (ids[0] != null) {
                u.provinceId = ids[0];
                u.cityId = ids[1];
                u.districtId = ids[2];
            }
            return m("rs", st.selfView(u));
        });
        s.on("block_user", r -> {
            User u = r.me();
            String id = r.s("block_user_id");
            if (u.id.equals(id)) throw new Fail("不能屏蔽自己");
            st.user(id);
            if ("unblock".equalsIgnoreCase(r.s("operation"))) u.blocked.remove(id);
            else u.blocked.add(id);
            return null;
        });
        s.on("get_block_users_list", r -> {
            User u = r.me();
            List<Object> list = new ArrayList<>();
            for (String id : Store.page(new ArrayList<>(u.blocked), r)) list.add(st.userView(st.users.get(id), u));
            return m("blockedUserList", list, "totalCount", u.blocked.size());
        });
        s.on("get_my_home", r -> {
            User u = r.me();
            int buying = 0, selling = 0;
            for (Map<String, Object> o : st.orders.values()) {
                String state = (String) o.get("state");
                boolean open = !state.equals("ORDER_COMPLETE") && !state.equals("ORDER_CANCELED");
                if (open && u.id.equals(o.get("buyerId"))) buying++;
                if (open && u.id.equals(o.get("sellerId"))) selling++;
            }
            return m("user", st.selfView(u), "buying", buying, "selling", selling, "unReadMsgCount", st.counts(u));
        });

        // ---- friends, contacts, invitations ----
        s.on("get_my_friend", r -> {
            User u = r.me();
            List<Object> list = new ArrayList<>();
            for (String id : Store.page(new ArrayList<>(u.following), r)) list.add(st.userView(st.users.get(id), u));
            return m("friendList", list);
        });
        s.on("add_friend", r -> {
            User u = r.me(), f = st.user(r.s("friend_id"));
            if (f == u) throw new Fail("不能关注自己");
            if (u.following.add(f.id) && f.notify.get("addfriend")) {
                st.notice(f.id, "FOLLOW", u.nickname + " 关注了你", u.id, null);
            }
            return null;
        });
        s.on("delete_friend", r -> {
            r.me().following.remove(r.s("friend_id"));
            return null;
        });
        s.on("upload_contacts", r -> {
            User u = r.me();
            u.contacts.clear();
            for (JsonElement e : JsonParser.parseString(r.s("contacts", "[]")).getAsJsonArray()) {
                JsonObject c = e.getAsJsonObject();
                List<String> phones = new ArrayList<>();
                if (c.has("phoneNumbers")) for (JsonElement p : c.getAsJsonArray("phoneNumbers")) phones.add(p.getAsString().replaceAll("[^0-9]", ""));
                u.contacts.add(m("name", c.has("name") ? c.get("name").getAsString() : "", "phones", phones));
            }
            u.syncContacts = true;
            return null;
        });
        s.on("get_contacts", r -> {
            User u = r.me();
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> c : u.contacts) {
                for (Object p : (List<?>) c.get("phones")) {
                    String phone = p.toString().length() > 11 ? p.toString().substring(p.toString().length() - 11) : p.toString();
                    User f = st.byPhone(phone);
                    if (f == u) continue;
                    Map<String, Object> v = f != null ? st.userView(f, u) : m("id", "");
                    v.put("name", c.get("name")); // as the address book names them, with the number to invite
                    v.put("mobile", phone);
                    list.add(v);
                }
            }
            return m("friendList", list);
        });
        s.on("get_friend_sina", r -> {
            r.me();
            return m("friendList", new ArrayList<>()); // no Weibo account can be bound: no Weibo friends
        });
        s.on("invite_user", r -> {
            JsonArray users = JsonParser.parseString(r.s("users", "[]")).getAsJsonArray();
            if (users.size() == 0) throw new Fail("请选择要邀请的好友");
            st.invites.add(m("from", r.me().id, "platform", r.s("platform"), "users", users.toString()));
            return null;
        });

        // ---- settings, feedback, policy, push ----
        s.on("get_notification_set", r -> m("notificationSetting", r.me().notify));
        s.on("notification_setting", r -> {
            User u = r.me();
            for (String k : new String[]{"bargain", "deliver", "messaged", "addfriend", "comment", "topic"}) {
                if (r.s(k) != null) u.notify.put(k, r.b(k));
            }
            return m("notificationSetting", u.notify);
        });
        s.on("get_privacy_set", r -> m("myGoodPrivacy", r.me().privacy));
        s.on("privacy_setting", r -> {
            r.me().privacy = r.b("my_good_privacy");
            return m("myGoodPrivacy", r.me().privacy);
        });
        s.on("set_referee", r -> {
            User u = r.me();
            String code = r.need("referee_num", "推荐码不能为空");
            if (u.referee != null) throw new Fail("已经填写过推荐码");
            User owner = null;
            // the referee's code or phone number (the app asks for the phone)
            for (User o : st.users.values()) if (code.equalsIgnoreCase(o.refereeNum) || code.equals(o.phone)) owner = o;
            if (owner == null) throw new Fail("推荐码不存在");
            if (owner == u) throw new Fail("不能填写自己的推荐码");
            u.referee = owner.id;
            return null;
        });
        BackendServer.Handler feedback = r -> {
            String content = r.need("content", "请输入反馈内容");
            st.feedback.add(m("userId", r.viewer() == null ? null : r.viewer().id, "contact", r.s("contact"),
                    "content", content, "type", r.s("type"), "time", System.currentTimeMillis()));
            return null;
        };
        s.on("add_feedback", feedback);
        s.on("send_suggestion", feedback);
        BackendServer.Handler policy = r -> m("policyList", st.lists.get("policy"), "policy", st.lists.get("policy"));
        s.on("get_policy", policy);
        s.on("get_policy_two", policy);
        s.on("update_push_id", r -> {
            r.me().pushId = r.s("mi_reg_id");
            return null;
        });
        s.on("check_version", r -> {
            String latest = st.lists.get("version").getAsJsonObject().get("name").getAsString();
            // below the lowest version still supported the update is forced (2), else suggested (1) below the latest
            int update = compareVersions(r.s("version", latest), st.lists.get("version").getAsJsonObject().get("lowest").getAsString()) < 0 ? 2
                    : compareVersions(r.s("version", latest), latest) < 0 ? 1 : 0;
            return m("updateType", update, "url", update == 0 ? null : st.lists.get("version").getAsJsonObject().get("url").getAsString(),
                    "serverMsg", update == 0 ? null : update == 2 ? "当前版本已停止使用，请更新到 " + latest : "发现新版本 " + latest + "，是否更新？");
        });
        s.on("get_share_info", r -> {
            Store.Product p = st.product(r.s("product_id"));
            Map<String, Object> img = p.images.isEmpty() ? null : st.image(p.images.get(0));
            return m("shareInfo", m("title", p.title, "description", p.desc, "content", p.title + " ¥" + p.price,
                    "url", BackendServer.HOST + "/c2c/product/" + p.id, "picUrl", img == null ? null : img.get("url")));
        });

        // ---- addresses ----
        s.on("get_address_list", r -> m("addressList", addresses(st, r.me())));
        s.on("add_address", r -> {
            User u = r.me();
            if (u.addresses.size() >= 10) throw new Fail("最多只能保存10个地址");
            Map<String, Object> a = m("id", st.nextId());
            fillAddress(r, a);
            u.addresses.add(a);
            if (u.addresses.size() == 1 || r.b("default1")) makeDefault(u, a);
            return m("address", a);
        });
        s.on("update_address", r -> {
            Map<String, Object> a = address(r.me(), r.s("address_id"));
            fillAddress(r, a);
            if (r.b("default1")) makeDefault(r.me(), a);
            return null;
        });
        s.on("delete_address", r -> {
            User u = r.me();
            Map<String, Object> a = address(u, r.s("address_id"));
            u.addresses.remove(a);
            if (Boolean.TRUE.equals(a.get("isDefault")) && !u.addresses.isEmpty()) makeDefault(u, u.addresses.get(0));
            return null;
        });

        // ---- regions ----
        BackendServer.Handler provinces = r -> {
            List<Object> list = new ArrayList<>();
            for (JsonElement e : st.regions) list.add(area(e, "0"));
            return m("areaList", list);
        };
        s.on("get_province", provinces);
        s.on("get_province_for_address", provinces);
        s.on("get_city", r -> { // the city picker sends the province's id under province_name, the area picker its name
            JsonObject province = byName(st.regions, r.s("province_name"));
            return m("areaList", children(st, province != null ? province : st.region(r.s("province_name")), "cities"));
        });
        s.on("get_city_for_address", r -> m("areaList", children(st, st.region(r.s("province_id")), "cities")));
        s.on("get_district", r -> {
            JsonObject city = null;
            for (JsonElement p : st.regions) {
                JsonObject c = byName(p.getAsJsonObject().getAsJsonArray("cities"), r.s("city_name"));
                if (c != null) city = c;
            }
            return m("areaList", children(st, city, "districts"));
        });
        s.on("get_district_for_address", r -> m("areaList", children(st, st.region(r.s("city_id")), "districts")));
        BackendServer.Handler linked = r -> {
            List<Object> list = new ArrayList<>();
            for (JsonElement p : st.regions) {
                Map<String, Object> pv = area(p, "0");
                List<Object> cities = new ArrayList<>();
                for (JsonElement c : p.getAsJsonObject().getAsJsonArray("cities")) {
                    Map<String, Object> cv = area(c, (String) pv.get("id"));
                    List<Object> ds = new ArrayList<>();
                    for (JsonElement d : c.getAsJsonObject().getAsJsonArray("districts")) ds.add(area(d, (String) cv.get("id")));
                    cv.put("iosAreas", ds);
                    cities.add(cv);
                }
                pv.put("iosAreas", cities);
                list.add(pv);
            }
            return m("areaList", list, "linkedAreas", list);
        };
        s.on("get_linked_province", linked);
        s.on("get_linked_province_for_address", linked);

        // ---- real-name certificate ----
        s.on("request_id_cert_info", r -> {
            Map<String, Object> c = r.me().cert;
            return m("idCertInfo", c != null ? c : m("id", "", "userId", r.me().id, "status", "UNSUBMIT"));
        });
        s.on("register_id_cert_info", r -> {
            User u = r.me();
            String name = r.need("name", "请输入真实姓名");
            String number = r.need("idNumber", "请输入身份证号");
            if (!number.matches("\\d{17}[\\dXx]|\\d{15}")) throw new Fail("身份证号格式不正确");
            List<Object> images = new ArrayList<>();
            String json = r.s("images", "");
            if (!json.isEmpty()) {
                JsonObject tokens = JsonParser.parseString(json).getAsJsonObject();
                if (tokens.has("tokens")) for (JsonElement t : tokens.getAsJsonArray("tokens")) {
                    images.add(st.image(mediaKey(t.getAsJsonObject().get("imageToken").getAsString())));
                }
            }
            if (images.isEmpty()) throw new Fail("请上传证件照片");
            u.cert = m("id", u.cert == null ? st.nextId() : u.cert.get("id"), "userId", u.id, "name", name, "idNumber", number,
                    "status", "SUBMITED", "date", Store.date(System.currentTimeMillis()), "images", images);
            return null;
        });

        // ---- uploads ----
        s.on("public_pic", r -> {
            byte[] data = r.files.get("file");
            if (data == null || data.length == 0) throw new Fail("图片上传失败");
            String key = st.saveMedia(data, r.fileTypes.getOrDefault("file", "image/jpeg"));
            Store.Media md = st.media.get(key);
            String url = Store.mediaUrl(key);
            return m("imageToken", m("imageToken", url, "width", md.width, "height", md.height), "rs", st.image(key), "url", url);
        });
        s.on("upload_voice", r -> {
            byte[] data = r.files.get("file");
            if (data == null || data.length == 0) throw new Fail("语音上传失败");
            String key = st.saveMedia(data, r.fileTypes.getOrDefault("file", "audio/amr"));
            int seconds = Math.max(1, data.length / 1600); // AMR narrow band: 12.2 kbit/s
            return m("audioToken", m("audioToken", Store.mediaUrl(key), "intervalTime", seconds), "url", Store.mediaUrl(key));
        });
    }

    /** The password as the app's AuthUtils.getEncryptedPwd makes it: md5(md5(password) + salt). */
    static String encryptedPwd(String pwd, String salt) {
        return BackendServer.md5(BackendServer.md5(pwd) + salt);
    }

    static void checkCode(String phone, String code) {
        String sent = phone == null ? null : Store.lastSms.get(phone);
        if (code == null || code.isEmpty()) throw new Fail("请输入验证码");
        if (sent == null || !sent.equals(code.trim())) throw new Fail("验证码错误");
    }

    private static Map<String, Object> login(Store st, User u) {
        u.token = BackendServer.md5(u.id + ":" + System.nanoTime() + ":" + RANDOM.nextLong());
        u.privateKey = BackendServer.md5(u.token + u.salt);
        return m("user", st.selfView(u), "token", u.token, "privateKey", u.privateKey);
    }

    /** The key of a stored file from its token or URL. */
    static String mediaKey(String token) {
        return token == null ? null : token.substring(token.lastIndexOf('/') + 1);
    }

    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i].replaceAll("\\D", "0")) : 0;
            int q = i < y.length ? Integer.parseInt(y[i].replaceAll("\\D", "0")) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    static List<Object> addresses(Store st, User u) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> a : u.addresses) {
            Map<String, Object> v = m();
            v.putAll(a);
            v.put("province", st.area((String) a.get("provinceId"), "0"));
            v.put("city", st.area((String) a.get("cityId"), (String) a.get("provinceId")));
            v.put("district", st.area((String) a.get("districtId"), (String) a.get("cityId")));
            out.add(v);
        }
        return out;
    }

    static Map<String, Object> address(User u, String id) {
        for (Map<String, Object> a : u.addresses) if (a.get("id").equals(id)) return a;
        throw new Fail("地址不存在");
    }

    private static void fillAddress(Req r, Map<String, Object> a) {
        String name = r.need("name", "请输入收货人姓名");
        if (name.length() < 2 || name.length() > 20) throw new Fail("收货人姓名为2-20个字");
        String phone = r.need("phone_number", "请输入手机号");
        if (!phone.matches("\\d{11}")) throw new Fail("请输入正确的手机号");
        String detail = r.need("address", "请输入详细地址");
        if (detail.length() < 5 || detail.length() > 60) throw new Fail("详细地址为5-60个字");
        if (r.s("province_id") == null) throw new Fail("请选择所在地区");
        a.put("name", name);
        a.put("phoneNumber", phone);
        a.put("address", detail);
        a.put("postcode", r.s("postcode"));
        a.put("provinceId", r.s("province_id"));
        a.put("cityId", r.s("city_id"));
        a.put("districtId", r.s("district_id"));
        a.putIfAbsent("isDefault", false);
    }

    private static void makeDefault(User u, Map<String, Object> a) {
        for (Map<String, Object> o : u.addresses) o.put("isDefault", o == a);
    }

    private static Map<String, Object> area(JsonElement e, String parentId) {
        JsonObject o = e.getAsJsonObject();
        return m("id", o.get("id").getAsString(), "name", o.get("name").getAsString(), "parentId", parentId);
    }

    private static JsonObject byName(JsonArray list, String name) {
        if (name == null) return null;
        for (JsonElement e : list) {
            String n = e.getAsJsonObject().get("name").getAsString();
            if (n.equals(name) || n.startsWith(name) || name.startsWith(n)) return e.getAsJsonObject();
        }
        return null;
    }

    private static List<Object> children(Store st, JsonObject parent, String key) {
        if (parent == null || !parent.has(key)) throw new Fail("地区不存在");
        List<Object> out = new ArrayList<>();
        for (JsonElement e : parent.getAsJsonArray(key)) out.add(area(e, parent.get("id").getAsString()));
        return out;
    }
}
