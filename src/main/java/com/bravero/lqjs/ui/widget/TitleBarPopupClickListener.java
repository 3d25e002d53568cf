/*
 * A title bar click shows morePopupWindow at the title bar when morePopupData is set. Otherwise it
 * goes to rightClickListener, if one is set.
 */
package com.bravero.lqjs.ui.widget;

import android.view.View;

class TitleBarPopupClickListener implements View.OnClickListener {
	
	final YmTitleBar titleBar;
			
	TitleBarPopupClickListener(YmTitleBar titleBar) {
		this.titleBar = titleBar;
	}
			
	@Override
	public void onClick(View v) {
		if(titleBar.morePopupData != null){
			titleBar.morePopupWindow.showAtLocation(titleBar);
		}else{
			if(titleBar.rightClickListener != null){
				titleBar.rightClickListener.onClick(v);
			}
		}
	}
	
}
