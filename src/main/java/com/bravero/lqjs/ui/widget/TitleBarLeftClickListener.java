/*
 * Forwards a click to leftClickListener, if set, passing leftView instead of the clicked view.
 */
package com.bravero.lqjs.ui.widget;

import android.view.View;

class TitleBarLeftClickListener implements View.OnClickListener {
		
	final YmTitleBar titleBar;
			
	TitleBarLeftClickListener(YmTitleBar titleBar) {
		this.titleBar = titleBar;
	}

	@Override
	public void onClick(View v) {
		if (titleBar.leftClickListener != null) {
			titleBar.leftClickListener.onClick(titleBar.leftView);
		}
	}
	
}
