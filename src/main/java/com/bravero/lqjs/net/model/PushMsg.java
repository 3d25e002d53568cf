/*
 * Mutable holder for a pushed message: a command number, several short strings and ids, friend,
 * target and message-id fields, a time, a banner, an unread-count object and an h5 URL. All fields
 * are private behind getters and setters. toString joins most of them into one line of text.
 */
package com.bravero.lqjs.net.model;

import com.bravero.ymsdk.net.model.BaseObject;

public class PushMsg extends BaseObject {
    private static final long serialVersionUID = -1650817233710893134L;
    private Banner banner;
    /**
     * Explicitly set to 0, which is also the int default, so an instance whose command is never
     * set reports 0.
     */
    private int cmd = 0;
    private String c;
    private String friendId;
    private String friendName;
    private String h5Url;
    private boolean hasConsult;
    private String t;
    private String messageId;
    private String target;
    private long time;
    private UnReadMsgCount unRead;
    private String pId;
    private String sId;
    private String bId;
    private String oId;

    // getters
    public Banner getBanner() {
        return banner;
    }

    public String getC() {
        return c;
    }

    public int getCmd() {
        return cmd;
    }

    public String getFriendId() {
        return friendId;
    }

    public String getFriendName() {
        return friendName;
    }

    public String getH5Url() {
        return h5Url;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getT() {
        return t;
    }

    public String getTarget() {
        return target;
    }

    public long getTime() {
        return time;
    }

    public UnReadMsgCount getUnRead() {
        return unRead;
    }

    public String getbId() {
        return bId;
    }

    public String getoId() {
        return oId;
    }

    public String getpId() {
        return pId;
    }

    public String getsId() {
        return sId;
    }

    /**
     * Named hasConsult rather than isHasConsult or getHasConsult, so tools that look for JavaBeans
     * accessor names will not see it as a property.
     */
    public boolean hasConsult() {
        return hasConsult;
    }

    // setters
    public void setBanner(Banner banner) {
        this.banner = banner;
    }

    public void setC(String c) {
        this.c = c;
    }

    public void setCmd(int cmd) {
        this.cmd = cmd;
    }

    public void setFriendId(String friendId) {
        this.friendId = friendId;
    }

    public void setFriendName(String friendName) {
        this.friendName = friendName;
    }

    public void setH5Url(String h5Url) {
        this.h5Url = h5Url;
    }

    public void setHasConsult(boolean hasConsult) {
        this.hasConsult = hasConsult;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public void setT(String t) {
        this.t = t;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setUnRead(UnReadMsgCount unRead) {
        this.unRead = unRead;
    }

    public void setbId(String bId) {
        this.bId = bId;
    }

    public void setoId(String oId) {
        this.oId = oId;
    }

    public void setpId(String pId) {
        this.pId = pId;
    }

    public void setsId(String sId) {
        this.sId = sId;
    }

    /**
     * Joins fields in a fixed order. Null strings print as null, and unRead and banner use their
     * own toString; hasConsult and target are left out. For example, with only cmd=3 set the text
     * starts PushMsg{cmd=3, t='null', c='null'. The fields after time are not quoted and are
     * separated by a comma with no space.
     */
    @Override
    public String toString() {
        return "PushMsg{" +
                "cmd=" + cmd +
                ", t='" + t + '\'' +
                ", c='" + c + '\'' +
                ", pId='" + pId + '\'' +
                ", sId='" + sId + '\'' +
                ", bId='" + bId + '\'' +
                ", oId='" + oId + '\'' +
                ", unRead=" + unRead +
                ", time=" + time +
                ",banner=" + banner +
                ",h5Url=" + h5Url +
                ",messageId=" + messageId +
                ",friendName=" + friendName +
                ",friendId=" + friendId +
                '}';
    }
}
