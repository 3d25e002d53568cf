/*
 * Restyles the phone login button as the watched field's text changes. The button gets the white
 * style when the watched field and the password are both non-empty, and the grey style otherwise.
 */
package com.bravero.lqjs.ui.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.bravero.lqjs.R;

class LogonTextWatcher implements TextWatcher {
	final LogonActivity activity;

	LogonTextWatcher(LogonActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// The watched text is not trimmed but the password is. For example, "  " in the watched
		// field counts as filled, while "  " in the password counts as empty and keeps the button
		// grey.
		if (!TextUtils.isEmpty(s.toString()) && !TextUtils.isEmpty(activity.passwordEdit.getText().toString().trim())) {
			activity.phoneLoginButton.setTextColor(activity.getResources().getColor(R.color.ym_white));
			activity.phoneLoginButton.setBackgroundResource(R.drawable.login_white_shape);
		} else {
			activity.phoneLoginButton.setTextColor(activity.getResources().getColor(R.color.write_color_66));
			activity.phoneLoginButton.setBackgroundResource(R.drawable.login_grey_btn_selector);
		}
	}

}
