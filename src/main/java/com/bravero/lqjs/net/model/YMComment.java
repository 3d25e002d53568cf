package com.bravero.lqjs.net.model;

import com.bravero.ymsdk.net.model.BaseObject;

/**
 * A comment on a product; replyComment is the comment it answers, if any.
 */
public class YMComment extends BaseObject {
    private static final long serialVersionUID = 1707882740434932669L;

    public BaseUser user; // 评论人
    public String content;
    public long commentTime; // 评论时间, 毫秒
    public YMComment replyComment;
}
