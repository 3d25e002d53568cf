package com.bravero.lqjs.ui.activity;

import android.content.Context;
import android.content.Intent;

import com.bravero.lqjs.net.model.Order;

/**
 * Rating from the order detail. Only the buyer of a completed order is offered it, and the rating
 * is the buyer's rating of the seller, so the screen is RateSellerActivity opened for the order.
 */
public class RateActivity extends RateSellerActivity {

    /**
     * "order" is read by RateSellerActivity; "buy_order" tells which side of the order rates.
     */
    public static void startActivity(Context context, Order order, boolean isBuyer) {
        Intent intent = new Intent(context, RateActivity.class);
        intent.putExtra("order", order);
        intent.putExtra("buy_order", isBuyer);
        context.startActivity(intent);
    }
}
