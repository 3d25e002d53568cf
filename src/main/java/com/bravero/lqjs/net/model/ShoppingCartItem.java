/*
 * One cart entry: a product, a count, a selected spec id, a selection flag and a stock state, with
 * getters and setters over these fields.
 */
package com.bravero.lqjs.net.model;

import com.bravero.ymsdk.net.model.BaseObject;

public class ShoppingCartItem extends BaseObject {

    private static final long serialVersionUID = 1194439024573799028L;

    public static enum ShoppingCartItemState {
        OK, STOCK_SHORTAGE,
    }

    public String selectSpecId;
    /**
     * Accepts any int; nothing here checks the count against stock.
     */
    public int count;
    public Product product;
    public boolean isSelected;
    private ShoppingCartItemState state;

    // getters
    public int getCount() {
        return count;
    }

    public Product getProduct() {
        return product;
    }

    public String getSelectSpecId() {
        return selectSpecId;
    }

    public double getSelectSpecsPrice() {
        return 1;
    }

    /**
     * Treats a null state as OK and writes OK back into the field. After setState(null), or on a
     * new item whose state was never set, this returns OK and the field is no longer null.
     */
    public ShoppingCartItemState getState() {
        if (state == null) {
            state = ShoppingCartItemState.OK;
        }
        return state;
    }

    public boolean isSelected() {
        return isSelected;
    }

    // setters
    public void setCount(int count) {
        this.count = count;
    }

    public void setProduct(Product product) {
        this.product = product;
    }

    public void setSelectSpecId(String selectSpecId) {
        this.selectSpecId = selectSpecId;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public void setState(ShoppingCartItemState state) {
        this.state = state;
    }
}
