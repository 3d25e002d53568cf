package com.bravero.lqjs.net.model;

import com.bravero.ymsdk.net.model.BaseObject;

/**
 * A system message in a private chat: its text and an optional link.
 */
public class SysPrivateMsg extends BaseObject {
    private static final long serialVersionUID = -1347490621722291972L;

    public String content;
    public String url;

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }
}
