/*
 * Reacts to unread message counts sent in the "msg_count" extra. Only when a user is logged in and
 * the total is above zero does it store the count on the app, refresh the more menu if one exists,
 * and switch the more button to a notify icon. A zero or missing count changes nothing.
 */
package com.bravero.lqjs.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.bravero.lqjs.R;
import com.bravero.lqjs.YmApp;
import com.bravero.lqjs.liequnet.api.login.LoginUserManager;
import com.bravero.lqjs.net.model.UnReadMsgCount;

class ProductDetailUnReadMsgReceiver extends BroadcastReceiver {
	final ProductDetailActivity activity;

	ProductDetailUnReadMsgReceiver(ProductDetailActivity activity) {
		this.activity = activity;
	}

	public void onReceive(Context context, Intent intent) {
		UnReadMsgCount unReadMsgCount = (UnReadMsgCount) intent.getSerializableExtra("msg_count");
		if ((LoginUserManager.getInstance().isLogin()) && (unReadMsgCount != null)
				&& (unReadMsgCount.totalCount() > 0)) {
			YmApp.getInstance().setUnReadMsgCount(unReadMsgCount);
			if (activity.moreMenuPopup != null)
				activity.moreMenuPopup.refreshData();

			// Uses the same 170 threshold as OnSlideMoveListener, so the light or dark notify icon
			// matches the current title bar shade.
			if (activity.scrollOffset <= 170) {
				activity.moreButton.setImageResource(R.drawable.user_titlebar_more_notify);
			} else {
				activity.moreButton.setImageResource(R.drawable.titlebar_more_notify_black);
			}
		}
	}
}
