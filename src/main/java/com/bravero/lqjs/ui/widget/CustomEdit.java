/*
 * An EditText that passes the back key to a registered listener before the input method sees it,
 * so the listener decides whether the key is consumed.
 */
package com.bravero.lqjs.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;

public class CustomEdit extends EditText {

	public CustomEdit(Context context) {
		super(context);
	}

	public CustomEdit(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CustomEdit(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public boolean onKeyPreIme(int keyCode, KeyEvent event) {
		if (event != null) {
			if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
				// The listener's return value becomes the result; with no listener, false lets
				// normal back handling, such as closing the keyboard, go ahead.
				if (onBackPressedListener != null) {
					return onBackPressedListener.OnBackPressed();
				}
			}
		}
		return false;
	}
	
	public void setOnBackPressedListener(OnBackPressedListener listener) {
		onBackPressedListener = listener;
	}
	
	private OnBackPressedListener onBackPressedListener;

	public interface OnBackPressedListener {

		public boolean OnBackPressed();
	}
}
