/*
 * Groups one nearby user with that user's product list and a hasMore flag. user and productList
 * are public, while hasMore is private and read through isHasMore.
 */
package com.bravero.lqjs.net.model;

import com.bravero.ymsdk.net.model.BaseObject;

import java.util.ArrayList;

public class NearbyPerson extends BaseObject {

    private static final long serialVersionUID = -8099845283228442060L;

    public BaseUser user;
    public ArrayList<BaseProduct> productList;
    /**
     * hasMore defaults to false until setHasMore is called, and nothing here derives it from
     * productList.
     */
    private boolean hasMore;

    public ArrayList<BaseProduct> getProductList() {
        return productList;
    }

    public BaseUser getUser() {
        return user;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public void setProductList(ArrayList<BaseProduct> productList) {
        this.productList = productList;
    }

    public void setUser(BaseUser user) {
        this.user = user;
    }

    public boolean isHasMore() {
        return hasMore;
    }
}
