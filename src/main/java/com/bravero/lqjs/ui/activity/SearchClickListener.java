/*
 * Routes every tap on the search screen by view id: cancel controls finish the activity, clear
 * controls empty the input and show history, and search controls run a search. One listener
 * instance is shared by all these views, so a new button needs its id added to the switch here; an
 * unmatched id does nothing.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.R;
import com.bravero.lqjs.ui.event.NoDoubleClickListener;
import com.bravero.lqjs.utility.ClickUtils;
import com.bravero.ymsdk.utility.YmToastUtils;

/** 搜索界面-点击处理 */
class SearchClickListener extends NoDoubleClickListener{

	private final SearchActivity activity;
	
	SearchClickListener(SearchActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onNoDoubleClick(View view) {
		switch (view.getId()) {
		case R.id.ym_tv_cancel:
		case R.id.tv_left:
		case R.id.btn_cancel:
			activity.finish();
			break;
		case R.id.ym_searchClearBtn:
		case R.id.iv_clear_input:
			activity.searchInput.setText("");
			activity.showHistory();
			break;
		case R.id.ym_seach_start:
		case R.id.tv_right:
			// Search taps also pass through ClickUtils.isFastDoubleClick; when it returns true the
			// tap is dropped silently.
			if (! ClickUtils.isFastDoubleClick()){
				// Input that is blank after trimming, such as "   ", shows a toast and returns
				// before performSearch.
				if (activity.searchInput.getText().toString().trim().length() < 1) {
					YmToastUtils.showToast(activity, "请输入关键字");
					return;
				}
				activity.performSearch();
			}
			break;
		// The empty-state button searches directly, without the blank-input check above.
		case R.id.ym_empty_search_btn:
			activity.performSearch();
			break;
		case R.id.clearHistory:
		case R.id.iv_delete_history:
			// History is cleared first, then the input is reset, so showHistory redraws from the
			// emptied list.
			activity.clearSearchHistory();
			activity.searchInput.setText("");
			activity.showHistory();
			break;
		}
	}

}
