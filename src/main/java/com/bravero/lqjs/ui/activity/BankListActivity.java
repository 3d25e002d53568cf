/*
 * Shows the bank accounts loaded from the server and returns the chosen one to the caller.
 * onCreate reads the current account from the "bank" extra, injects the @From views, sets up the
 * title bar and adapter and starts loading; BankListCallback receives the result. finish is
 * overridden, so every exit returns RESULT_OK with whatever selectedBank holds at that moment.
 */
package com.bravero.lqjs.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.bravero.lqjs.R;
import com.bravero.lqjs.liequnet.api.AccountApis;
import com.bravero.lqjs.net.model.WithdrawAccount;
import com.bravero.lqjs.ui.widget.YmTitleBar;
import com.bravero.ymsdk.utility.inject.From;
import com.bravero.ymsdk.utility.inject.Injector;

import java.util.ArrayList;

public class BankListActivity extends BaseActivity {
	@From(R.id.user_title_bar2)
	YmTitleBar titleBar;
	@From(R.id.bank_account_list)
	private ListView listView;
	/**
	 * Starts as the account passed in (possibly null) and is returned in finish.
	 */
	WithdrawAccount selectedBank;
	BankAccountListAdapter adapter;
	ArrayList<WithdrawAccount> bankList = new ArrayList<WithdrawAccount>();

	private void loadBankList() {
		showLoadingProgress();
		AccountApis.getBankList(new BankListCallback(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bank_list);
		selectedBank = (WithdrawAccount)getIntent().getExtras().getSerializable("bank");
		// Must run before titleBar is used below; the @From fields stay null until injection.
		Injector.inject(this);
		titleBar.setLeftBtnListener(new BankListCloseListener(this));
		// The right title button is shown only when an account was passed in.
		if (selectedBank != null) {
			titleBar.setRightVisible(View.VISIBLE);
		} else {
			titleBar.setRightVisible(View.GONE);
		}
		titleBar.setRightText("\u786e\u8ba4");
		titleBar.setRightMargins(0.0F, 0.0F, 20.0F, 0.0F);
		titleBar.setBackgroundColor(Color.WHITE);
		titleBar.setRightBtnListener(new BankListCancelListener(this));
		adapter = new BankAccountListAdapter(this);
		listView.setAdapter(adapter);
		loadBankList();
	}

	@Override
	public void finish() {
		Intent intent = new Intent();
		intent.putExtra("bank", selectedBank);
		setResult(Activity.RESULT_OK, intent);
		super.finish();
	}
}
