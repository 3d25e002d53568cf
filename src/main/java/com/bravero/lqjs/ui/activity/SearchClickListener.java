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
			activity.finish();
			break;
		case R.id.ym_searchClearBtn:
			activity.searchInput.setText("");
			activity.showHistory();
			break;
		case R.id.ym_seach_start:
			// Besides the base class filtering, start also checks ClickUtils.isFastDoubleClick.
			if (! ClickUtils.isFastDoubleClick()){
				// Whitespace-only input shows a toast and does not search.
				if (activity.searchInput.getText().toString().trim().length() < 1) {
					YmToastUtils.showToast(activity, "请输入关键字");
					return;
				}
				activity.performSearch();
			}
			break;
		case R.id.ym_empty_search_btn:
			// Retry searches without the empty-input check.
			activity.performSearch();
			break;
		case R.id.clearHistory:
			// Stored history and the input box are both cleared before history is redrawn.
			activity.clearSearchHistory();
			activity.searchInput.setText("");
			activity.showHistory();
			break;
		}
	}

}
