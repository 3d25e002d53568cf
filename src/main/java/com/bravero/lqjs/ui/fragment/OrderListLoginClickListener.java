/*
 * A click on the order list's login prompt sets the static LogonActivity.from to 0, then starts
 * MainActivity with argument 0.
 */
package com.bravero.lqjs.ui.fragment;

import android.view.View;

import com.bravero.lqjs.ui.activity.LogonActivity;
import com.bravero.lqjs.ui.activity.MainActivity;
import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class OrderListLoginClickListener extends NoDoubleClickListener {

	final OrderListFragment fragment;

	OrderListLoginClickListener(OrderListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onNoDoubleClick(View v) {
		LogonActivity.from = 0;
		MainActivity.startActivity(fragment.getActivity(),
				0);
	}
}
