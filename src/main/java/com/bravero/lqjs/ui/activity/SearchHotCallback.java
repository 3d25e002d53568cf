/*
 * Handles the hot keyword response for SearchActivity. A non-empty list is stored and shown, while
 * an empty list, a missing list or a failed request hides the hot section.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.net.http.response.SearchHotResult;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;

/**
 * 打开页面 - 请求热门关键字回调
 * 
 */
class SearchHotCallback extends ResponseCallbackImpl<SearchHotResult> {
	
	private final SearchActivity activity;
	
	SearchHotCallback(SearchActivity activity){
		this.activity = activity;
	}

	public void handleSearchHot(SearchHotResult response) {
		if (response != null) {
			// A null response leaves the section as it is; only a null or empty list hides it.
			if (response.getSearchHotList()!=null && response.getSearchHotList().size()>0 ) {
				activity.hotSearchList = response.getSearchHotList();
				activity.showHotKeywords();
			} else {
				activity.hotLayout.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public Object getContextOrFragment() {
		return this.activity;
	}

	@Override
	public void onFailed(Throwable arg0, int arg1) {
		activity.hotLayout.setVisibility(View.GONE);
	}

	@Override
	public void onSuccess(SearchHotResult response) {
		handleSearchHot(response);
	}

}
