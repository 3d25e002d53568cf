/*
 * Pairs an image token string with integer height and width values, each in a public field with a
 * direct getter and setter.
 */
package com.bravero.lqjs.net.model;

import com.bravero.ymsdk.net.model.BaseObject;

public class ProductPicToken extends BaseObject {
    private static final long serialVersionUID = 3505637981912522302L;
    public String imageToken;
    /**
     * Height and width default to 0 when never set, and nothing here checks that they are
     * positive.
     */
    public int height;
    public int width;

    // getters
    public int getHeight() {
        return height;
    }

    public String getImageToken() {
        return imageToken;
    }

    public int getWidth() {
        return width;
    }

    // setters
    public void setHeight(int height) {
        this.height = height;
    }

    public void setImageToken(String imageToken) {
        this.imageToken = imageToken;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
