/*
 * Pairs a seller id string with message content text, each in a public field with a direct getter
 * and setter; both stay null until set.
 */
package com.bravero.lqjs.net.model;

import com.bravero.ymsdk.net.model.BaseObject;

public class SellerMessage extends BaseObject {
    private static final long serialVersionUID = 1041758231849477383L;
    public String sellerID;
    public String content;

    // getters
    public String getContent() {
        return content;
    }

    public String getSellerID() {
        return sellerID;
    }

    // setters
    public void setContent(String content) {
        this.content = content;
    }

    public void setSellerID(String sellerID) {
        this.sellerID = sellerID;
    }
}
