/*
 * Retries a failed goods search: it rewinds to offset 0, cancels any pending preLoadTask, and asks
 * the callback's activity to request goods again.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.YmApp;
import com.bravero.lqjs.ui.event.NoDoubleClickListener;

/** 搜索失败提示 - 点击重试 */
class SearchRetryTapListener extends NoDoubleClickListener{
	
	private final SearchGoodsCallback callback;

	SearchRetryTapListener(SearchGoodsCallback callback){
		this.callback = callback;
	}
	
	@Override
	public void onNoDoubleClick(View v) {
		// Products are not cleared here, because a page 0 response replaces them.
		this.callback.activity.page = 0;
		YmApp.getHandler().removeCallbacks(this.callback.activity.preLoadTask);
		this.callback.activity.requestGoods();
	}

}
