/*
 * Builds the my-account screen as a tab host with two tabs, account information and withdrawal
 * records, each backed by its own fragment. The title bar gets a title, a white background and a
 * listener on its left button.
 */
package com.bravero.lqjs.ui.activity;

import android.graphics.Color;
import android.os.Bundle;

import com.bravero.lqjs.R;
import com.bravero.lqjs.ui.fragment.SettlementFragment;
import com.bravero.lqjs.ui.fragment.WithdrawFragment;

/**
 * 我的账户
 */
public class AccountDetailActivity extends BaseTabhostActivity {
	public void initTabhost() {
        addTabItem(getString(R.string.the_account_information), SettlementFragment.class, null);
        addTabItem(getString(R.string.withdraw_record), WithdrawFragment.class, null);
        // Index 0 opens the screen on the account information tab, the first one added.
        setTabIndex(0);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        showRightMore(getTitleBar());
        getTitleBar().setTitle(getString(R.string.my_account));
        getTitleBar().setBackgroundColor(Color.WHITE);
        getTitleBar().setTitleColor(R.color.ym_black_text);
        getTitleBar().setLeftBtnListener(new AccountDetailFinishListener(this));
		initTabhost();
	}
}
