/*
 * Keeps MobileBindActivity's submit button in step with its code field on every keystroke.
 */
package com.bravero.lqjs.ui.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

/**
 * Passes whether the trimmed code field holds text on to the submit button.
 */
class CodeTextWatcher implements TextWatcher {

	final MobileBindActivity activity;

	CodeTextWatcher(MobileBindActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Trimming makes a field holding only spaces, such as "  ", count as empty, so submit
		// stays disabled.
		activity.setSubmitEnabled(!TextUtils.isEmpty(activity.codeInput.getText().toString().trim()));
	}

	@Override
	public void afterTextChanged(Editable s) {
	}
}
