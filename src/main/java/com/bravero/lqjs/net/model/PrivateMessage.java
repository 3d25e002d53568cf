/*
 * Mutable data holder for one private message: a user, its text, a long time value and an unread
 * flag, each with a direct getter and setter.
 */
package com.bravero.lqjs.net.model;

import com.bravero.ymsdk.net.model.BaseObject;

public class PrivateMessage extends BaseObject {
    private static final long serialVersionUID = -6329081681628581017L;
    public BaseUser user;
    public String content;
    public long time;
    /**
     * Defaults to false, so a message counts as read unless the flag is set.
     */
    public boolean unRead;

    // getters
    public String getContent() {
        return content;
    }

    public long getTime() {
        return time;
    }

    public BaseUser getUser() {
        return user;
    }

    public boolean isUnRead() {
        return unRead;
    }

    // setters
    public void setContent(String content) {
        this.content = content;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setUnRead(boolean unRead) {
        this.unRead = unRead;
    }

    public void setUser(BaseUser user) {
        this.user = user;
    }
}
