/*
 * Handles a tap on one more-popup row according to its position and dismisses the popup in every
 * case. Rows 0 and 1 start MainActivity, except that row 0 sends a logged-out user to
 * LogonActivity for a result. Any other row is passed to the window's onClickMoreItemListener if
 * one is set.
 */
package com.bravero.lqjs.ui.widget;

import android.content.Intent;
import android.view.View;

import com.bravero.lqjs.liequnet.api.login.LoginUserManager;
import com.bravero.lqjs.ui.activity.LogonActivity;
import com.bravero.lqjs.ui.activity.MainActivity;
import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class MorePopupItemClickListener extends NoDoubleClickListener {

	final MorePopupAdapter adapter;
	final int position;
	
	MorePopupItemClickListener(MorePopupAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onNoDoubleClick(View v) {
		switch (position) {
		case 0:
			if (!LoginUserManager.getInstance().isLogin()) {
				Intent loginIntent = new Intent(adapter.popupWindow.activity, LogonActivity.class);
				adapter.popupWindow.activity.startActivityForResult(loginIntent, 10);
			} else {
				// Sets the static LogonActivity.from before starting MainActivity; row 1 sets it
				// to 0 instead.
				LogonActivity.from = 4;
				MainActivity.startActivity(adapter.popupWindow.activity, 3);
			}
			adapter.popupWindow.dismiss();
			break;
		case 1:
			LogonActivity.from = 0;
			MainActivity.startActivity(adapter.popupWindow.activity, 1);
			adapter.popupWindow.dismiss();
			break;
		default:
			if (adapter.popupWindow.onClickMoreItemListener != null) {
				adapter.popupWindow.onClickMoreItemListener.onClick(position);
			}
			adapter.popupWindow.dismiss();
			break;
		}
	}

}
