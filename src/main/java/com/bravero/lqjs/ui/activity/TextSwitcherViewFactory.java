/*
 * Builds the child TextViews of each row's expiry-time TextSwitcher, gray and vertically centered.
 * A switcher calls makeView for each of its two children; code that wants another color recolors
 * getNextView before calling setText.
 */
package com.bravero.lqjs.ui.activity;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.bravero.lqjs.R;

// 倒计时文本框设定
class TextSwitcherViewFactory implements ViewSwitcher.ViewFactory
{
	TextSwitcherViewFactory(MyPubProductListAdapter adapter)
	{
		this.adapter = adapter;
	}
	
	final MyPubProductListAdapter adapter;
	
	@Override
	public View makeView()
	{
		TextView textView = new TextView(adapter.activity);
		textView.setTextColor(adapter.activity.getResources().getColor(R.color.commen_gray));
		textView.setGravity(Gravity.CENTER_VERTICAL);
		return textView;
	}
}
