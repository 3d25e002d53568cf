/*
 * Enables the send-code button only while the phone field holds a number that Utils.verifyPhone
 * accepts, and switches the button's text color and border to match. The check runs on every text
 * change; the before and after hooks do nothing.
 */
package com.bravero.lqjs.ui.fragment;

import android.text.Editable;
import android.text.TextWatcher;

import com.bravero.lqjs.R;
import com.bravero.ymsdk.utility.Utils;

class PhoneInputWatcher implements TextWatcher {
	final RegisterStep1Fragment fragment;

	PhoneInputWatcher(RegisterStep1Fragment frag) {
		this.fragment = frag;
	}

	@Override
	public void afterTextChanged(Editable s) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// This reads the field itself, trimmed, rather than s, so leading or trailing spaces do
		// not block a valid number.
		if (Utils.verifyPhone(fragment.phoneInput.getText().toString().trim())) {
			fragment.sendCodeView.setEnabled(true);
			fragment.sendCodeView.setTextColor(fragment.getResources().getColor(R.color.white));
			fragment.sendCodeView.setBackgroundResource(R.drawable.btn_white_border);
		} else {
			fragment.sendCodeView.setEnabled(false);
			fragment.sendCodeView.setTextColor(fragment.getResources().getColor(R.color.c_5c));
			fragment.sendCodeView.setBackgroundResource(R.drawable.btn_gray_border);
		}
	}
}
