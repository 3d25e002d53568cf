/*
 * Wraps one product for the nearby views; the user field is marked deprecated while product is
 * not.
 */
package com.bravero.lqjs.net.model;

import com.bravero.ymsdk.net.model.BaseObject;

public class NearbyProduct extends BaseObject {

    private static final long serialVersionUID = -1450937867880039278L;

    /**
     * The deprecation mark doesn't stop getUser and setUser from working; they still read and
     * write this field.
     */
    @Deprecated
    private BaseUser user;
    private BaseProduct product;

    public BaseProduct getProduct() {
        return product;
    }

    public BaseUser getUser() {
        return user;
    }

    public void setProduct(BaseProduct product) {
        this.product = product;
    }

    public void setUser(BaseUser user) {
        this.user = user;
    }

}
