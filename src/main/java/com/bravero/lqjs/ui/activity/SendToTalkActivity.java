package com.bravero.lqjs.ui.activity;

import android.content.Context;
import android.content.Intent;

import com.bravero.lqjs.net.model.Order;

/**
 * Shipping by courier from the order detail: the seller picks the courier, enters the tracking
 * number and the return address, as WriteLogisticActivity does for the order.
 */
public class SendToTalkActivity extends WriteLogisticActivity {

    public static void startActivity(Context context, Order order) {
        Intent intent = new Intent(context, SendToTalkActivity.class);
        intent.putExtra("order", order);
        context.startActivity(intent);
    }
}
