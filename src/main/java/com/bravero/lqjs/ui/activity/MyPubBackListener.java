/*
 * Back-button handler for MyPubActivity that closes it, with rapid repeat taps filtered out by the
 * base class.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;

//返回按钮
class MyPubBackListener extends NoDoubleClickListener {

	final MyPubActivity activity;
	
	MyPubBackListener(MyPubActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onNoDoubleClick(View view) {
		activity.finish();
	}
}
