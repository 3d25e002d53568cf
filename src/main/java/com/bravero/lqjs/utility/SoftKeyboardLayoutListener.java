/*
 * On each global layout pass, compares the window's visible height with the view's height and
 * reports the soft keyboard as visible when less than 80% remains.
 */
package com.bravero.lqjs.utility;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.bravero.lqjs.utility.SoftKeyboardUtil.OnSoftKeyBoardVisibleListener;

final class SoftKeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

	final View view;
	final OnSoftKeyBoardVisibleListener listener;

	SoftKeyboardLayoutListener(View view, OnSoftKeyBoardVisibleListener listener) {
		this.view = view;
		this.listener = listener;
	}

	@Override
	public void onGlobalLayout() {
		Rect rect = new Rect();
		view.getWindowVisibleDisplayFrame(rect);
		// Example: a 1000-pixel view with a 700-pixel visible frame gives 0.7, reported as
		// visible; a zero view height with a nonzero frame gives infinity, reported as not
		// visible.
		double visibleRatio = (double) (rect.bottom - rect.top) / view.getHeight();
		listener.onSoftKeyBoardVisible(visibleRatio < 0.80 ? true : false);
	}
}
