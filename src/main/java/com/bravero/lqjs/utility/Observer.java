package com.bravero.lqjs.utility;

import com.bravero.lqjs.net.model.Product;

/**
 * Remembers a favourite tap made while logged out (the list that took it and its product), so
 * that the favourite can be set once the login has succeeded.
 */
public class Observer {

    /**
     * A list that can add or cancel a product's favourite.
     */
    public interface Fav {
        void favProduct(Product product);

        void cancelFavProduct(Product product);
    }

    public static Product product;
    private static Fav add;

    public static void setAdd(Fav fav, Product favProduct) {
        add = fav;
        product = favProduct;
    }

    public static Fav getAdd() {
        return add;
    }

    public static void removeObj() {
        add = null;
        product = null;
    }
}
