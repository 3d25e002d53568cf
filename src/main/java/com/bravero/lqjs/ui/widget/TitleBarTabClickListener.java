/*
 * Reports any click as a change to tab 0, whichever view was clicked, when tabClickListener is
 * set.
 */
package com.bravero.lqjs.ui.widget;

import android.view.View;

class TitleBarTabClickListener implements View.OnClickListener {
	
	final YmTitleBar titleBar;
			
	TitleBarTabClickListener(YmTitleBar titleBar) {
		this.titleBar = titleBar;
	}
			
	@Override
	public void onClick(View view) {
		if (titleBar.tabClickListener != null) {
			titleBar.tabClickListener.onTabChanged(0);
		}
	}
	
}
