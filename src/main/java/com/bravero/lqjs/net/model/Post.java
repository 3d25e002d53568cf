/*
 * Mutable data holder for a published post: its publisher, a date string, an image list, favourite
 * and comment counts, and a favourite flag. Each has a getter and setter that act on the field
 * directly.
 */
package com.bravero.lqjs.net.model;

import com.bravero.ymsdk.net.model.BaseObject;

import java.util.ArrayList;

public class Post extends BaseObject {
    private static final long serialVersionUID = -4473498497762237476L;
    public BaseUser publicer;
    public String date;
    /**
     * getImages returns this same list object and setImages stores the caller's list, so changes
     * made through either reference are seen by both.
     */
    public ArrayList<BaseImage> images;
    public int favNum;
    public int commentNum;
    public boolean isFav;

    // getters
    public int getCommentNum() {
        return commentNum;
    }

    public String getDate() {
        return date;
    }

    public int getFavNum() {
        return favNum;
    }

    public ArrayList<BaseImage> getImages() {
        return images;
    }

    public BaseUser getPublicer() {
        return publicer;
    }

    public boolean isFav() {
        return isFav;
    }

    // setters
    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setFav(boolean isFav) {
        this.isFav = isFav;
    }

    public void setFavNum(int favNum) {
        this.favNum = favNum;
    }

    public void setImages(ArrayList<BaseImage> images) {
        this.images = images;
    }

    public void setPublicer(BaseUser publicer) {
        this.publicer = publicer;
    }
}
