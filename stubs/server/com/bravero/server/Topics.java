package com.bravero.server;

import com.bravero.server.BackendServer.Fail;
import com.bravero.server.Store.User;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import static com.bravero.server.BackendServer.m;

/**
 * Backend replacement: stands for the backend's community commands. Topics (posts with text,
 * pictures and an optional product) by tag, their comments and favourites, and the tag list.
 */
class Topics {
    static void register(BackendServer s) {
        Store st = s.store;
        s.on("get_tags", r -> m("tags", st.lists.get("tags"), "tagList", st.lists.get("tags")));
        s.on("get_topics", r -> list(st, r, t -> true));
        s.on("get_topics_by_tag", r -> list(st, r, t -> String.valueOf(r.s("tag_id")).equals(t.get("tagId"))));
        s.on("search_topic", r -> {
            String key = r.need("key", "请输入关键词");
            return list(st, r, t -> String.valueOf(t.get("content")).contains(key));
        });
        s.on("get_my_pub_topic", r -> {
            String me = r.me().id;
            return list(st, r, t -> me.equals(t.get("userId")));
        });
        s.on("get_myfavorite_topic", r -> {
            User me = r.me();
            return list(st, r, t -> me.topicFavs.contains(t.get("id")));
        });
        s.on("get_topic_detail", r -> m("topic", view(st, Store.rec(st.topics, r.s("topic_id"), "话题"), r.viewer())));
        s.on("public_topic", r -> {
            User u = r.me();
            JsonObject req = JsonParser.parseString(r.need("topic_request", "内容不能为空")).getAsJsonObject();
            String content = req.has("content") ? req.get("content").getAsString().trim() : "";
            List<String> images = new ArrayList<>();
            if (req.has("tokens") && req.getAsJsonObject("tokens").has("tokens")) {
                for (JsonElement t : req.getAsJsonObject("tokens").getAsJsonArray("tokens")) {
                    images.add(Accounts.mediaKey(t.getAsJsonObject().get("imageToken").getAsString()));
                }
            }
            if (content.isEmpty() && images.isEmpty()) throw new Fail("内容不能为空");
            String productId = req.has("productId") ? req.get("productId").getAsString() : null;
            if (productId != null && !productId.isEmpty()) st.product(productId);
            Map<String, Object> t = st.put(st.topics, m("userId", u.id, "content", content, "images", images,
                    "type", req.has("type") ? req.get("type").getAsInt() : 0, "productId", productId,
                    "tagId", req.has("tagId") ? req.get("tagId").getAsString() : null));
            return m("topic", view(st, t, u));
        });
        s.on("delete_mypub_topic", r -> {
            Map<String, Object> t = Store.rec(st.topics, r.s("topic_id"), "话题");
            if (!r.me().id.equals(t.get("userId"))) throw new Fail("只能删除自己的话题");
            st.topics.remove(t.get("id"));
            return null;
        });
        s.on("delete_all_topic", r -> {
            String me = r.me().id;
            st.topics.values().removeIf(t -> me.equals(t.get("userId")));
            return null;
        });
        s.on("add_myfavorite_topic", r -> fav(st, r.me(), Store.rec(st.topics, r.s("topic_id"), "话题"), true));
        s.on("cancel_myfavorite_topic", r -> fav(st, r.me(), Store.rec(st.topics, r.s("topic_id"), "话题"), false));
        s.on("get_topic_comment", r -> {
            Store.rec(st.topics, r.s("topic_id"), "话题");
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> c : st.topicComments.values()) {
                if (r.s("topic_id").equals(c.get("topicId"))) out.add(0, comment(st, c));
            }
            return m("topicComments", Store.page(out, r), "commentList", Store.page(out, r));
        });
        s.on("send_topic_comment", r -> {
            User u = r.me();
            Map<String, Object> t = Store.rec(st.topics, r.s("topic_id"), "话题");
            String text = r.s("content_txt", "").trim(), pic = r.s("content_pic");
            if (text.isEmpty() && (pic == null || pic.isEmpty())) throw new Fail("内容不能为空");
            Map<String, Object> c = st.put(st.topicComments, m("topicId", t.get("id"), "userId", u.id, "contentTxt", text,
                    "contentPic", pic == null ? null : Accounts.mediaKey(pic), "receiverId", r.s("receive_id"),
                    "topicCommentType", r.i("topic_comment_type", 0), "replyTo", r.s("comment_id")));
            if (!u.id.equals(t.get("userId"))) {
                st.notice((String) t.get("userId"), pic == null ? "TOPIC_COMMENT_TEXT" : "TOPIC_COMMENT_IMAGE", u.nickname + " 评论了你的话题", u.id, null)
                        .put("topicId", t.get("id"));
            }
            return m("messageId", c.get("id"), "id", c.get("id"));
        });
        s.on("del_topic_comment", r -> {
            Map<String, Object> c = Store.rec(st.topicComments, r.s("comment_id"), "评论");
            Map<String, Object> t = st.topics.get((String) c.get("topicId"));
            if (!r.me().id.equals(c.get("userId")) && (t == null || !r.me().id.equals(t.get("userId")))) throw new Fail("只能删除自己的评论");
            st.topicComments.remove(c.get("id"));
            return null;
        });
    }

    private static Map<String, Object> list(Store st, BackendServer.Req r, Predicate<Map<String, Object>> test) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> t : st.topics.values()) if (test.test(t)) out.add(0, view(st, t, r.viewer()));
        return m("topicList", Store.page(out, r), "topics", Store.page(out, r));
    }

    static Map<String, Object> view(Store st, Map<String, Object> t, User viewer) {
        List<Object> images = new ArrayList<>();
        for (Object k : (List<?>) t.get("images")) images.add(st.image((String) k));
        int favs = 0, comments = 0;
        for (User u : st.users.values()) if (u.topicFavs.contains(t.get("id"))) favs++;
        for (Map<String, Object> c : st.topicComments.values()) if (t.get("id").equals(c.get("topicId"))) comments++;
        User author = st.users.get((String) t.get("userId"));
        Store.Product p = t.get("productId") == null ? null : st.products.get((String) t.get("productId"));
        JsonObject tag = t.get("tagId") == null ? null : st.listItem("tags", (String) t.get("tagId"));
        return m("id", t.get("id"), "content", t.get("content"), "type", t.get("type"), "user", st.userView(author, viewer),
                "product", p == null ? null : st.productView(p, viewer, false), "tag", tag,
                "url", BackendServer.HOST + "/c2c/topic/" + t.get("id"),
                "post", m("id", t.get("id"), "publicer", st.userView(author, viewer), "date", Store.date((Long) t.get("time")),
                        "images", images, "favNum", favs, "commentNum", comments,
                        "isFav", viewer != null && viewer.topicFavs.contains(t.get("id"))));
    }

    private static Map<String, Object> fav(Store st, User u, Map<String, Object> t, boolean add) {
        if (add) u.topicFavs.add((String) t.get("id"));
        else u.topicFavs.remove(t.get("id"));
        int n = 0;
        for (User o : st.users.values()) if (o.topicFavs.contains(t.get("id"))) n++;
        return m("id", t.get("id"), "fav", add, "isFav", add, "favNum", n);
    }

    private static Map<String, Object> comment(Store st, Map<String, Object> c) {
        return m("id", c.get("id"), "contentTxt", c.get("contentTxt"), "contentPic", st.image((String) c.get("contentPic")),
                "topicCommentType", c.get("topicCommentType"), "user", st.userView(st.users.get((String) c.get("userId")), null),
                "receiver", c.get("receiverId") == null ? null : st.userView(st.users.get((String) c.get("receiverId")), null),
                "commentTime", Store.date((Long) c.get("time")));
    }
}
