/*
 * Hosts the refund lists in two tabs on the base tab host, BuyRefundListFragment first and
 * SellRefundListFragment second, and opens on the first. onCreate styles the title bar before
 * adding the tabs, and every resume writes 3 into the static LogonActivity.from.
 */
package com.bravero.lqjs.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import com.bravero.lqjs.R;
import com.bravero.lqjs.ui.fragment.BuyRefundListFragment;
import com.bravero.lqjs.ui.fragment.SellRefundListFragment;

public class RefundListActivity extends BaseTabhostActivity {

    private void initTabs() {
        addTabItem(getString(R.string.handle_refund), BuyRefundListFragment.class, null);
        addTabItem(getString(R.string.handle_bought_refund), SellRefundListFragment.class, null);

        // Index 0 is the BuyRefundListFragment tab, the first one added.
        setTabIndex(0);
    }

    public static void startActivity(Context mContext) {
        Intent mIntent = new Intent(mContext, RefundListActivity.class);
        mContext.startActivity(mIntent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getTitleBar().setTitle(getString(R.string.my_refund_list));
        getTitleBar().setBackgroundColor(Color.WHITE);
        getTitleBar().setTitleColor(R.color.new_color1);
        getTitleBar().setLeftDrawable(R.drawable.new_back);
        getTitleBar().setRightDrawable(R.drawable.new_top_msg);
        getTitleBar().setLeftBtnListener(new RefundListBackListener(this));
        showRightMore(getTitleBar());

        initTabs();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every return to this screen, so the shared static value is rewritten even
        // after another screen has changed it.
        LogonActivity.from = 3;
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

}
