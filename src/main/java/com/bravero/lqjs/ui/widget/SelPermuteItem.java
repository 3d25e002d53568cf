/*
 * A FrameLayout with only the two standard constructors and no behaviour of its own, so its
 * content comes from XML or from callers adding children.
 */
package com.bravero.lqjs.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 选品页面的商品item
 * */
public class SelPermuteItem extends FrameLayout {

	public SelPermuteItem(Context context) {
		super(context);
	}

	public SelPermuteItem(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

}
