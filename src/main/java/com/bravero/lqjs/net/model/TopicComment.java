package com.bravero.lqjs.net.model;

import com.bravero.ymsdk.net.model.BaseObject;

/**
 * A comment to send on a topic; receiver is the user answered, if any.
 */
public class TopicComment extends BaseObject {
    private static final long serialVersionUID = 3660911468225380539L;

    public int topicCommentType;
    public String contentTxt;
    public BaseUser receiver;
}
