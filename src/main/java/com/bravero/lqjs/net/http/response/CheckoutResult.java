/*
 * Checkout response: it carries cart items, orders, an address, a total and IDs for bargain and
 * permute trades on top of BaseResponse. Only some fields have accessors; isNumberEdit, bargainId,
 * permuteId and permuteTalkId are reachable only as public fields.
 */
package com.bravero.lqjs.net.http.response;

import com.bravero.lqjs.net.model.Order;
import com.bravero.lqjs.net.model.ShoppingCartItem;
import com.bravero.lqjs.net.model.YMCtoCAddress;

import java.util.ArrayList;

public class CheckoutResult extends BaseResponse{
    private static final long serialVersionUID = 4279481272255396213L;

    public ArrayList<ShoppingCartItem> shoppingCartItems;
    public ArrayList<Order> orders;

    public YMCtoCAddress address;        //最后使用的地址

    public int bargainTalkId;          //交易订单ID

    /**
     * Stored as a double, so sums such as 0.1 + 0.2 come out as 0.30000000000000004 rather than
     * exactly 0.3.
     */
    public double sum;

    /**
     * Public field with no getter or setter; defaults to false.
     */
    public boolean isNumberEdit;        //是否修改购买数量

    /**
     * bargainId and permuteId are Strings while the matching talk IDs are ints; none of the four
     * has accessors.
     */
    public String bargainId;

    public String permuteId;
    public int permuteTalkId;           //置换订单ID

    public YMCtoCAddress getAddress() {
        return address;
    }

    public int getBargainTalkId() {
        return bargainTalkId;
    }

    public ArrayList<Order> getOrders() {
        return orders;
    }

    public ArrayList<ShoppingCartItem> getShoppingCartItems() {
        return shoppingCartItems;
    }

    public double getSum() {
        return sum;
    }

    public void setAddress(YMCtoCAddress address) {
        this.address = address;
    }

    public void setBargainTalkId(int bargainTalkId) {
        this.bargainTalkId = bargainTalkId;
    }

    public void setOrders(ArrayList<Order> orders) {
        this.orders = orders;
    }

    public void setShoppingCartItems(ArrayList<ShoppingCartItem> shoppingCartItems) {
        this.shoppingCartItems = shoppingCartItems;
    }

    public void setSum(double sum) {
        this.sum = sum;
    }
}
