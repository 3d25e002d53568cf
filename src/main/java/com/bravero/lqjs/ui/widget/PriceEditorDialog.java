/*
 * A bottom-anchored, screen-wide dialog for editing two prices with NumericKeyboardView in place
 * of the system soft keyboard. initView inflates the content, finds the keyboard and both price
 * fields, and attaches touch, focus and keyboard listeners built with this dialog. focusedEditText
 * starts as the first field. setPirce fills both fields and tags their decimal counts.
 * setOnEditorDismissListener stores a callback that takes two price strings.
 */
package com.bravero.lqjs.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.text.InputType;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.bravero.lqjs.R;

import java.lang.reflect.Method;

public class PriceEditorDialog extends Dialog {

	InputMethodManager inputMethodManager;
	private NumericKeyboardView keyboard;
	private Context context;
	EditText focusedEditText;
	EditText firstPriceEdit;
	EditText secondPriceEdit;
	PirceEditorDismissListener dismissListener;

	/**
	 * Field initializers run before the constructor body, so these listener objects already exist
	 * when initView registers them.
	 */
	private View.OnFocusChangeListener focusChangeListener = new PriceEditFocusListener(this);

	/**
	 * Bound to the Looper of the thread that constructs the dialog.
	 */
	Handler handler = new Handler();

	private View.OnTouchListener touchListener = new PriceEditorTouchListener(this);

	private NumericKeyboardView.OperationListener operationListener = new PriceEditorKeyboardListener(this);

	public PriceEditorDialog(Context context) {
		this(context, 0);
	}

	public PriceEditorDialog(Context context, int defStyle) {
		// Content is built first; then the window is anchored to the bottom, stretched to the
		// screen width in pixels and given its animation style.
		super(context, R.style.customDialog);
		this.context = context;
		initView();
		Window window = getWindow();
		window.setGravity(Gravity.BOTTOM);
		WindowManager.LayoutParams lp = window.getAttributes();
		lp.width = context.getResources().getDisplayMetrics().widthPixels;
		window.setAttributes(lp);
		window.setWindowAnimations(R.style.anim_dialog_view);

		setOnDismissListener(new PriceEditDismissListener(this));
	}

	private void initView() {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View inflaterRoot = inflater.inflate(R.layout.layout_product_property_edit, null);
		setContentView(inflaterRoot);
		keyboard = (NumericKeyboardView) inflaterRoot.findViewById(R.id.product_property_keyboard_view);
		firstPriceEdit = (EditText) inflaterRoot.findViewById(R.id.cur_price_edit);
		secondPriceEdit = (EditText) inflaterRoot.findViewById(R.id.pre_price_edit);
		focusedEditText = firstPriceEdit;

		inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);

		firstPriceEdit.setOnTouchListener(touchListener);
		secondPriceEdit.setOnTouchListener(touchListener);

		firstPriceEdit.setOnFocusChangeListener(focusChangeListener);
		secondPriceEdit.setOnFocusChangeListener(focusChangeListener);

		keyboard.setOperateListener(operationListener);
	}

	/**
	 * The method name is chosen by SDK level: 16 and up use setShowSoftInputOnFocus, 14 and 15 use
	 * setSoftInputShownOnFocus, and lower levels fall back to TYPE_NULL input. The method is
	 * looked up with getMethod, which finds public methods only. Any reflection failure also falls
	 * back to TYPE_NULL on the given field.
	 */
	final void disableSoftInput(EditText editText) {
		int currentVersion = Build.VERSION.SDK_INT;
		String methodName = null;
		if (currentVersion >= 16) {
			methodName = "setShowSoftInputOnFocus";
		} else if (currentVersion >= 14) {
			// 4.0
			methodName = "setSoftInputShownOnFocus";
		}

		if (methodName == null) {
			editText.setInputType(InputType.TYPE_NULL);
		} else {
			Class<TextView> cls = TextView.class;
			Method setShowSoftInputOnFocus;
			try {
				setShowSoftInputOnFocus = cls.getMethod(methodName, boolean.class);
				setShowSoftInputOnFocus.setAccessible(true);
				setShowSoftInputOnFocus.invoke(focusedEditText, false);

			} catch (Exception e) {
				editText.setInputType(InputType.TYPE_NULL);
				e.printStackTrace();
			}

		}
	}

	public void setOnEditorDismissListener(PirceEditorDismissListener priceEditorCallback) {
		dismissListener = priceEditorCallback;
	}
	
	public void setPirce(String curPrice,String prePrice) {
		firstPriceEdit.setText(curPrice);
		secondPriceEdit.setText(prePrice);
		markDecimals(firstPriceEdit);
		markDecimals(secondPriceEdit);
	}

	/**
	 * Gives a preset text the keyboard's decimal tag (-1 right after the point, else the number
	 * of digits after it, at most 2), as if it had been typed.
	 */
	private static void markDecimals(EditText editText) {
		// "12.5" gives 4 - 2 - 1 = 1; "12." gives 0 and is tagged -1; "12.345" gives 3, capped to
		// 2. Text with no point leaves any earlier tag in place.
		String text = editText.getText().toString();
		int point = text.indexOf('.');
		if (point >= 0) {
			int decimals = Math.min(text.length() - point - 1, 2);
			editText.setTag(Integer.valueOf(decimals == 0 ? -1 : decimals));
		}
	}

	public interface PirceEditorDismissListener {

		public void onPiceEdit(String curPrice, String quotPrice);
	}

}
