/*
 * Holds one notification for display: its kind from NotificationType, title and content text, a
 * long time value, an unread flag, a link string with a colour string, and optional related user,
 * product, topic or banner objects. All fields except banner and target are public, so they can be
 * set directly or through the setters; those two are reachable only through their accessors. No
 * method derives one field from another.
 */
package com.bravero.lqjs.net.model;

import com.bravero.ymsdk.net.model.BaseObject;

public class YMNotificationMsg extends BaseObject {
    /**
     * TOPIC_COMMENT_TEXT and TOPIC_COMMENT_IMAGE carry the same description and differ only in
     * name, so a switch that treats topic comments alike needs both cases.
     */
    public static enum NotificationType {
        COMMENT, // 评论通知
        FOLLOW, // 关注
        SYSTEM, // 系统通知
        PUBLISH_VERIFY, //审核中
        PUBLISH_SELLING,//在售中通知
        PUBLISH_FINISHED,//已完成通知
        TOPIC_COMMENT_TEXT,//社交动态评论通知
        TOPIC_COMMENT_IMAGE,//社交动态评论通知
        TOPIC_RECOMMNED,//社交动态推荐通知
        TOPIC_DELETE,//发表的动态被删除
        ID_CERT //实名认证
    }

    private static final long serialVersionUID = -6760416369807728844L;

    private Banner banner;

    public String content;

    public BaseProduct goods;

    public long notifyTime;

    private String target;

    /**
     * The field and its accessors share the spelling titile, so renaming one of them alone breaks
     * the getter and setter pairing.
     */
    public String titile;

    public Topic topic;

    public NotificationType type;

    public boolean unRead;
    
    public String urlNotification;
    
    /**
     * Kept as a raw string; nothing in this class parses or checks it.
     */
    public String urlNotificationColor;

    public BaseUser user;

    public Banner getBanner() {
        return banner;
    }

    public String getContent() {
        return content;
    }

    public BaseProduct getGoods() {
        return goods;
    }

    public long getNotifyTime() {
        return notifyTime;
    }

    public String getTarget() {
        return target;
    }

    public String getTitile() {
        return titile;
    }

    public Topic getTopic() {
        return topic;
    }

    public NotificationType getType() {
        return type;
    }

    public boolean isUnRead() {
        return unRead;
    }

    public String getUrlNotification() {
        return urlNotification;
    }

    public String getUrlNotificationColor() {
        return urlNotificationColor;
    }

    public BaseUser getUser() {
        return user;
    }

    public void setBanner(Banner banner) {
        this.banner = banner;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setGoods(BaseProduct goods) {
        this.goods = goods;
    }

    public void setNotifyTime(long notifyTime) {
        this.notifyTime = notifyTime;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public void setTitile(String titile) {
        this.titile = titile;
    }

    public void setTopic(Topic topic) {
        this.topic = topic;
    }

    public void setType(NotificationType type) {
        this.type = type;
    }

    public void setUnRead(boolean unRead) {
        this.unRead = unRead;
    }

    public void setUrlNotification(String urlNotification) {
        this.urlNotification = urlNotification;
    }

    public void setUrlNotificationColor(String urlNotificationColor) {
        this.urlNotificationColor = urlNotificationColor;
    }

    public void setUser(BaseUser user) {
        this.user = user;
    }

}
