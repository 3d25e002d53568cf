/*
 * An on-screen digit pad. It inflates a grid layout, registers itself as the click listener of
 * each direct child of the grid, and turns each click into one OperationListener call chosen by
 * the view id. The hide, delete, confirm and dot keys each map to their own method. Any other
 * child is a digit key whose label is parsed to an int. Clicks are ignored until
 * setOperateListener supplies a listener.
 */
package com.bravero.lqjs.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravero.lqjs.R;

public class NumericKeyboardView extends LinearLayout implements View.OnClickListener {
	
	private  OperationListener operationListener;
	private ViewGroup keyboardLayout;

	public NumericKeyboardView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public NumericKeyboardView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.layout_numbers_keyboard, this);
		keyboardLayout = (GridLayout) findViewById(R.id.productedit_keyboard_layout);
		bindKeyClicks();
	
	}
	
	/**
	 * Only direct children of the grid get the listener; views nested deeper get no clicks handled
	 * here.
	 */
	private void bindKeyClicks() {
		int childCount = keyboardLayout.getChildCount();
		for (int i = 0; i < childCount; i++) {
			View keyView = keyboardLayout.getChildAt(i);
			keyView.setOnClickListener(this);
		}
	}

	@Override
	public void onClick(View clickView) {
		if (null ==  operationListener) {
			return;
		}
		
		int id = clickView.getId();
		switch (id) {
		case R.id.keyboard_hide_btn:
			operationListener.onHide();
			break;
		case R.id.keyboard_delete_btn:
			operationListener.onDelete();
			break;
		case R.id.keyboard_confirm_btn:
			operationListener.onConfirm();
			break;
		case R.id.keyboard_dot_btn:
			operationListener.onDecimalPoint();
			break;
		// Every other child must be a TextView whose label is an integer; a label of "7" becomes
		// onNumbers(7), and anything else makes the cast or Integer.valueOf throw.
		default:
			String numberText = ((TextView) clickView).getText().toString();
			operationListener.onNumbers(Integer.valueOf(numberText));
		}
		
	}
	
	public void setOperateListener(OperationListener operateListener){
		operationListener = operateListener;
	}

	public interface OperationListener {
		
		public void onConfirm();
		
		public void onDecimalPoint();
		
		public void onDelete();
		
		public void onHide();
		
		public void onNumbers(int number);

	}
	
}
