/*
 * Caches one more-popup row's views. MorePopupAdapter fills it after inflating and reads it back
 * from the row's tag when the row is recycled.
 */
package com.bravero.lqjs.ui.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class MorePopupViewHolder {
			
	LinearLayout container;
	ImageView iconView;
	TextView titleView;
	TextView badgeView;
	View dividerView;
	
	final TitleBarMorePopupWindow popupWindow;
	
	MorePopupViewHolder(TitleBarMorePopupWindow popupWindow) {
		this.popupWindow = popupWindow;
	}
		
}
