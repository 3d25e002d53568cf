/*
 * Confirms a completed Payment by showing how many orders were paid and the amount, each inserted
 * into a string resource and highlighted. onCreate injects the @From views, reads the Payment from
 * the "payment" extra and requests success info for the first order. It then fills the texts and
 * wires the detail, home and share listeners.
 */
package com.bravero.lqjs.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.widget.Button;
import android.widget.TextView;

import com.bravero.lqjs.R;
import com.bravero.lqjs.liequnet.api.PayApis;
import com.bravero.lqjs.net.http.response.PaySuccessInfoResult;
import com.bravero.lqjs.net.model.Payment;
import com.bravero.lqjs.ui.widget.YmTitleBar;
import com.bravero.ymsdk.utility.inject.From;
import com.bravero.ymsdk.utility.inject.Injector;

public class OrderPaySuccessActivity extends BaseActivity {

    @From(R.id.pay_success_titlebar)
    private YmTitleBar titleBar;
    @From(R.id.order_count)
    private TextView tvOrderCount;
    @From(R.id.payment_amount)
    private TextView tvPayAmount;
    @From(R.id.order_detail)
    private Button btnDetail;
    @From(R.id.go_home)
    private Button btnHome;
    @From(R.id.tv_share)
    private TextView tvShare;
    Payment payment;
    PaySuccessInfoResult paySuccessInfo;

    /**
     * Every "*" in each resource string is replaced by the highlighted value, and Html.fromHtml
     * renders the markup: for 2 orders, "*" becomes the font-wrapped "2". paySum is inserted
     * through String.valueOf, not PriceUtils.
     */
    private void initViews() {
        titleBar.setBackgroundColor(Color.WHITE);
        String orderCount = getString(R.string.payment_success_order_count);
        orderCount = orderCount.replace("*", highlight(String.valueOf(payment.getOrders().size())));
        tvOrderCount.setText(Html.fromHtml(orderCount));
        String amount = getString(R.string.payment_success_amount);
        amount = amount.replace("*", highlight(String.valueOf(payment.paySum)));
        tvPayAmount.setText(Html.fromHtml(amount));
        btnDetail.setOnClickListener(new OrderPaySuccessDetailListener(this));
        btnHome.setOnClickListener(new OrderPaySuccessHomeListener(this));
        tvShare.setClickable(true);
        tvShare.setOnClickListener(new OrderPaySuccessShareListener(this));
    }


    private void loadPaySuccessInfo(String orderId) {
        // The response goes to a callback that holds this activity.
        PayApis.getPaySuccessinfo(orderId, new OrderPaySuccessInfoCallback(this));
    }

    /**
     * Wraps the value in a font tag so Html.fromHtml can color it.
     */
    private String highlight(String key) {
        return new StringBuffer().append("<font color='0xff3b36'>").append(key).append("</font>").toString();
    }

    public static void startActivity(Context context, Payment payment) {
        Intent intent = new Intent(context, OrderPaySuccessActivity.class);
        // Stored under "payment", the key onCreate reads.
        intent.putExtra("payment", payment);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_pay_success);
        // Injection must precede initViews, which uses the views. The payment needs at least one
        // order, or get(0) throws.
        Injector.inject(this);
        payment = (Payment) getIntent().getSerializableExtra("payment");
        loadPaySuccessInfo(payment.getOrders().get(0).id);
        initViews();
    }
}
