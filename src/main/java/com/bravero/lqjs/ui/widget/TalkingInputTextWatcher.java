/*
 * Swaps the chat input's picture button for the send button when text appears, and back again when
 * the field empties.
 */
package com.bravero.lqjs.ui.widget;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

class TalkingInputTextWatcher implements TextWatcher {
	
	final TalkingInput talkingInput;
	
	TalkingInputTextWatcher(TalkingInput talkingInput) {
		this.talkingInput = talkingInput;
	}
	
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Non-blank text after an insertion shows send, and blank text after a pure deletion shows
		// the picture button. Typing only spaces has count > 0 but blank text, so neither branch
		// runs and the buttons stay as they were.
		if (!TextUtils.isEmpty(talkingInput.talkingTxt.getText().toString().trim()) && count > 0) {
			talkingInput.sendButton.setVisibility(View.VISIBLE);
			talkingInput.talkingPic.setVisibility(View.GONE);
		} else if (TextUtils.isEmpty(talkingInput.talkingTxt.getText().toString().trim()) && count == 0) {
			talkingInput.sendButton.setVisibility(View.GONE);
			talkingInput.talkingPic.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void afterTextChanged(Editable s) {
	}

}
