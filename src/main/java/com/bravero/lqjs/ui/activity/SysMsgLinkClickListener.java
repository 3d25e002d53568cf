/*
 * On a tap on a system message, records an analytics event. Then, only if the message has a
 * non-empty URL, it opens WebViewActivity with an empty string and that URL.
 */
package com.bravero.lqjs.ui.activity;

import android.text.TextUtils;
import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;
import com.bravero.ymsdk.utility.YmAnalysisUtils;

class SysMsgLinkClickListener extends NoDoubleClickListener {
	
	final MessageAdapter adapter;

	final int position;
	
	SysMsgLinkClickListener(MessageAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onNoDoubleClick(View view) {
		// The event is sent on every tap, including taps on messages without a link.
		YmAnalysisUtils.customEventWithLable(adapter.activity, "71",
				"帮助中心"); /* 点击系统消息的链接-统计 */

		if (!TextUtils.isEmpty(adapter.messages.get(position)
				.getSysPrivateMsg().getUrl())) {
			WebViewActivity.startActivity(
					adapter.activity, "",
					adapter.messages.get(position)
							.getSysPrivateMsg().getUrl());
		}
	}
}
