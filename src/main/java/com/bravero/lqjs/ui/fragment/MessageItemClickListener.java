/*
 * Throttles taps on MessagesFragment list items. A tap is handled only while itemClickEnabled is
 * true, and the flag is then cleared. A ClickUnlockRunnable posted on the app handler sets it back
 * 800 ms later.
 */
package com.bravero.lqjs.ui.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.bravero.lqjs.YmApp;

class MessageItemClickListener implements AdapterView.OnItemClickListener {
	final MessagesFragment fragment;

	MessageItemClickListener(MessagesFragment messagesFragment) {
		fragment = messagesFragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (!fragment.itemClickEnabled) {
			return;
		}
		// Ignore further clicks until the delayed task enables them again
		fragment.itemClickEnabled = false;
		fragment.onMessageItemClick(position);
		YmApp.getHandler().postDelayed(new ClickUnlockRunnable(this), 800);
	}
}
