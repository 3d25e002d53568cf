/*
 * Re-checks the nickname activity's submit button on every edit; the other two TextWatcher
 * callbacks are empty.
 */
package com.bravero.lqjs.ui.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

/**
 * Enables submit only while the trimmed nickname field holds text.
 */
class NicknameTextWatcher implements TextWatcher {

	final ModifyNicknameActivity activity;

	NicknameTextWatcher(ModifyNicknameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Reads the field through activity.nicknameInput rather than s, so spaces alone, like "
		// ", trim to empty and keep submit disabled.
		activity.submitButton.setEnabled(!TextUtils.isEmpty(activity.nicknameInput.getText().toString().trim()));
	}

	@Override
	public void afterTextChanged(Editable s) {
	}
}
