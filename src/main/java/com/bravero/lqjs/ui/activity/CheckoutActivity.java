package com.bravero.lqjs.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.bravero.lqjs.liequnet.api.OrderApis;
import com.bravero.lqjs.net.model.Order;
import com.bravero.lqjs.net.model.Payment;

import java.util.ArrayList;

/**
 * Has no layout of its own. It asks the server for the current payment of one unpaid order and
 * hands it to OrderPayActivity; the pay screen's result goes back to the caller unchanged.
 */
public class CheckoutActivity extends BaseActivity {
    /** The caller is an order list or an order detail. */
    public static final int FROM_ORDER_LIST = 1;

    private static final int REQUEST_PAY = 10015;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String orderId = getIntent().getStringExtra("order_id");
        // A missing id closes the screen at once.
        if (TextUtils.isEmpty(orderId)) {
            finish();
            return;
        }
        Order order = new Order();
        order.id = orderId;
        ArrayList<Order> orders = new ArrayList<Order>();
        orders.add(order);
        showLoadingProgress();
        OrderApis.refreshOrderPayment(orders, new CheckoutPaymentCallback(this));
    }

    final void openPayment(Payment payment) {
        OrderPayActivity.startActivityForResult(this, payment, REQUEST_PAY);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PAY) {
            setResult(resultCode, data);
            finish();
        }
    }

    /**
     * Only the order id is needed to pay; the other values tell where the order was reached from
     * and go along in the intent.
     */
    public static void startActivityForResult(Activity activity, String orderId, boolean isBuyer,
                                              int buttonValue, int from, String key, String labelWord,
                                              String index, String time) {
        Intent intent = new Intent(activity, CheckoutActivity.class);
        intent.putExtra("order_id", orderId);
        intent.putExtra("buy_order", isBuyer);
        intent.putExtra("button_value", buttonValue);
        intent.putExtra("from", from);
        intent.putExtra("key", key);
        intent.putExtra("label_word", labelWord);
        intent.putExtra("index", index);
        intent.putExtra("time", time);
        activity.startActivityForResult(intent, REQUEST_PAY);
    }
}
