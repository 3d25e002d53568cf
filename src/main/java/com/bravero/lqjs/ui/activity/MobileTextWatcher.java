package com.bravero.lqjs.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.bravero.ymsdk.utility.Utils;

/**
 * Unless a countdown is running, the send-code button is enabled only while the trimmed mobile
 * field passes Utils.verifyPhone.
 */
class MobileTextWatcher implements TextWatcher {

	final MobileBindActivity activity;

	MobileTextWatcher(MobileBindActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		if (!activity.isCountingDown) {
			boolean valid = Utils.verifyPhone(activity.mobileInput.getText().toString().trim());
			activity.setSendCodeEnabled(valid, valid);
		}
	}

	@Override
	public void afterTextChanged(Editable s) {
	}
}
