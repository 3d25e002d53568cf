/*
 * Mutable data holder for one product rating: an int score, rating text, the rating User, an
 * attribute list, a reply, follow-up text, three long time values and an anonymity flag. Getters
 * and setters map one-to-one onto the public fields with no checks, so any score or time value is
 * kept exactly as given.
 */
package com.bravero.lqjs.net.model;

import com.bravero.ymsdk.net.model.BaseObject;

import java.util.ArrayList;

public class ProductRateItem extends BaseObject {

    /**
     * Serialization id fixed at 1L; under Java serialization, changing it makes earlier serialized
     * rating items unreadable.
     */
    private static final long serialVersionUID = 1L;
    public String content;
    public int rate;
    public User user;
    /**
     * getAttributes and setAttributes share the list by reference, not as a copy.
     */
    public ArrayList<Attribute> attributes;
    public String reply;
    public String moreContent;
    public long moreContentTime;
    public long rateTime;
    public long replyTime;
    /**
     * Defaults to false, so a rating is not anonymous unless this is set.
     */
    public boolean isAnonymous;
    
    public ArrayList<Attribute> getAttributes() {
        return attributes;
    }
    public String getContent() {
        return content;
    }
    public String getMoreContent() {
        return moreContent;
    }
    public long getMoreContentTime() {
        return moreContentTime;
    }
    public int getRate() {
        return rate;
    }
    public long getRateTime() {
        return rateTime;
    }
    public String getReply() {
        return reply;
    }
    public long getReplyTime() {
        return replyTime;
    }
    public boolean isAnonymous() {
        return isAnonymous;
    }


    public User getUser() {
        return user;
    }

    public void setAnonymous(boolean isAnonymous) {
        this.isAnonymous = isAnonymous;
    }

    
    public void setAttributes(ArrayList<Attribute> attributes) {
        this.attributes = attributes;
    }
    
    public void setContent(String content) {
        this.content = content;
    }
    public void setMoreContent(String moreContent) {
        this.moreContent = moreContent;
    }
    public void setMoreContentTime(long moreContentTime) {
        this.moreContentTime = moreContentTime;
    }
    public void setRate(int rate) {
        this.rate = rate;
    }
    public void setRateTime(long rateTime) {
        this.rateTime = rateTime;
    }

    public void setReply(String reply) {
        this.reply = reply;
    }

    public void setReplyTime(long replyTime) {
        this.replyTime = replyTime;
    }

    public void setUser(User user) {
        this.user = user;
    }
}
