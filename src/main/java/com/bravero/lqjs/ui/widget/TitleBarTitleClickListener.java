/*
 * Forwards a title click to titleClickListener, if set, passing the whole title bar as the clicked
 * view.
 */
package com.bravero.lqjs.ui.widget;

import android.view.View;

class TitleBarTitleClickListener implements View.OnClickListener {
	
	final YmTitleBar titleBar;
			
	TitleBarTitleClickListener(YmTitleBar titleBar) {
		this.titleBar = titleBar;
	}
			
	@Override
	public void onClick(View v) {
		if (titleBar.titleClickListener != null) {
			titleBar.titleClickListener.onClick(titleBar);
		}
	}
	
}
