/*
 * Lists the user's buy or sell orders in two tabs, in progress and complete, each an
 * OrderListFragment told the order type and state through its arguments. The caller chooses the
 * side with the "buy" extra, which onCreate reads before setting the title and building the tabs.
 */
package com.bravero.lqjs.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.bravero.lqjs.R;
import com.bravero.lqjs.ui.fragment.OrderListFragment;

/**
 * 订单列表
 */
public class OrderListActivity extends BaseTabhostActivity {

    public static final int TYPE_BUY = 0;
    public static final int TYPE_SELL = 1;

    private int orderType = TYPE_BUY;

    /**
     * true maps to TYPE_BUY and false to TYPE_SELL, stored under "buy".
     */
    public static void startActivity(Context context,boolean isBuyer) {
        Intent intent = new Intent(context, OrderListActivity.class);
        intent.putExtra("buy", isBuyer?TYPE_BUY:TYPE_SELL);
        context.startActivity(intent);
    }

    public void initTabhost() {
        // Clears any existing tabs so repeated calls rebuild the two tabs instead of appending
        // more.
        if (radioGroup.getChildCount() > 0 || tabItems.size()> 0) {
            radioGroup.removeAllViews();
            tabItems.clear();
        }
        // Each tab gets its own Bundle with the same order type and a different state type.
        Bundle bundle = new Bundle();
        bundle.putInt("order_type", orderType);
        bundle.putInt("state_type", OrderListFragment.STATE_INT_PROGRESS);
        addTabItem(getString(R.string.cur_all_orders), OrderListFragment.class, bundle);

        Bundle bundle2 = new Bundle();
        bundle2.putInt("order_type", orderType);
        bundle2.putInt("state_type", OrderListFragment.STATE_COMPLETE);
        addTabItem(getString(R.string.cur_complete_orders), OrderListFragment.class, bundle2);

        // Opens on the first tab, the in-progress orders.
        setTabIndex(0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // A missing extra keeps the default, the buy side.
            orderType = bundle.getInt("buy", TYPE_BUY);
        }

        getTitleBar().setTitle(orderType==TYPE_BUY?R.string.buy_order_list:R.string.sell_order_list);
        getTitleBar().setLeftDrawable(R.drawable.ym_topbar_back);
        getTitleBar().setTitleColor(R.color.white_ff);
        getTitleBar().setBackgroundColor(Color.WHITE);
        getTitleBar().setRightDrawable(R.drawable.ym_more_selector);
        getTitleBar().setLeftBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        showRightMore(getTitleBar());
        initTabhost();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sets LogonActivity.from every time this screen comes to the foreground.
        LogonActivity.from=3;
    }

}
