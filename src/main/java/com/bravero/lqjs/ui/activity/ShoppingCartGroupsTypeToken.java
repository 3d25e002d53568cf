/*
 * Captures the generic type ArrayList<ShoppingCartGroup> so Gson can deserialize a list of cart
 * groups; the stored activity field is never read in this class.
 */
package com.bravero.lqjs.ui.activity;

import com.google.gson.reflect.TypeToken;
import com.bravero.lqjs.net.model.ShoppingCartGroup;

import java.util.ArrayList;

class ShoppingCartGroupsTypeToken extends TypeToken<ArrayList<ShoppingCartGroup>> {

    final ShoppingCartActivity activity;

    ShoppingCartGroupsTypeToken(ShoppingCartActivity activity) {
        this.activity = activity;
    }
}
