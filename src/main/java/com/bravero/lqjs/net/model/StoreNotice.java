/*
 * Holds a notice's icon image and text content, each in a public field with a direct getter and
 * setter; both are null until set.
 */
package com.bravero.lqjs.net.model;

import com.bravero.ymsdk.net.model.BaseObject;

public class StoreNotice extends BaseObject {
    private static final long serialVersionUID = -4285856385643478736L;
    public BaseImage noticeIcon;
    public String content;

    // getters
    public String getContent() {
        return content;
    }

    public BaseImage getNoticeIcon() {
        return noticeIcon;
    }

    // setters
    public void setContent(String content) {
        this.content = content;
    }

    public void setNoticeIcon(BaseImage noticeIcon) {
        this.noticeIcon = noticeIcon;
    }
}
