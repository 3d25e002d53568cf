package com.bravero.lqjs.net.model;

import com.bravero.ymsdk.net.model.BaseObject;

/**
 * A topic: a post (type 1) or a product (type 2) that users talk about under a tag.
 */
public class Topic extends BaseObject {
    private static final long serialVersionUID = -3818906283888128147L;

    public int type; // 1 帖子, 2 商品
    public String content;
    public String url; // 话题的网页链接
    public BaseUser user; // 发起人
    public Post post;
    public BaseProduct product;
    public Tag tag;

    public String getContent() {
        return content;
    }

    public Tag getTag() {
        return tag;
    }
}
