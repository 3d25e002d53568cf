/*
 * Reports soft-keyboard visibility by registering a SoftKeyboardLayoutListener, which receives the
 * activity's decor view and the caller's callback, as a global layout listener on that view's
 * ViewTreeObserver.
 */
package com.bravero.lqjs.utility;

import android.app.Activity;
import android.view.View;
import android.view.ViewTreeObserver;

public class SoftKeyboardUtil {
	
	public interface OnSoftKeyBoardVisibleListener {
		void onSoftKeyBoardVisible(boolean visible);
	}
	
    public static void addOnSoftKeyBoardVisibleListener(Activity activity, OnSoftKeyBoardVisibleListener onSoftKeyBoardVisibleListener) {
        View decorView = activity.getWindow().getDecorView();
        ViewTreeObserver viewTreeObserver = decorView.getViewTreeObserver();
        SoftKeyboardLayoutListener softKeyboardLayoutListener = new SoftKeyboardLayoutListener(decorView, onSoftKeyBoardVisibleListener);
        // Each call adds one more listener, and nothing here removes it, so repeated calls on one
        // activity stack listeners.
        viewTreeObserver.addOnGlobalLayoutListener(softKeyboardLayoutListener);
    }
}
