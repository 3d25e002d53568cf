/*
 * Groups shopping cart items under one seller with a selection flag; getters and setters read and
 * write the public fields directly.
 */
package com.bravero.lqjs.net.model;

import com.bravero.ymsdk.net.model.BaseObject;

import java.util.ArrayList;

public class ShoppingCartGroup extends BaseObject {
    private static final long serialVersionUID = -3092478762929107921L;
    public BaseUser seller;
    public ArrayList<ShoppingCartItem> shoppingCartItems;
    /**
     * Stored on its own and not derived from the items' isSelected flags, so callers must keep the
     * two consistent.
     */
    public boolean isSelected;

    // getters
    public BaseUser getSeller() {
        return seller;
    }

    public ArrayList<ShoppingCartItem> getShoppingCartItems() {
        return shoppingCartItems;
    }

    public boolean isSelected() {
        return isSelected;
    }

    // setters
    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public void setSeller(BaseUser seller) {
        this.seller = seller;
    }

    public void setShoppingCartItems(ArrayList<ShoppingCartItem> shoppingCartItems) {
        this.shoppingCartItems = shoppingCartItems;
    }
}
