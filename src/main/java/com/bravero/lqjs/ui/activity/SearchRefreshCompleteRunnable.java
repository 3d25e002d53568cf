/*
 * Ends the pull-to-refresh animation on the search result list when run.
 */
package com.bravero.lqjs.ui.activity;

/**
 * 搜索结果 - 结束列表刷新状态
 * 
 */
class SearchRefreshCompleteRunnable implements Runnable {

	private final SearchLabelResultActivity activity;

	SearchRefreshCompleteRunnable(SearchLabelResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.listView.onRefreshComplete();
	}

}
