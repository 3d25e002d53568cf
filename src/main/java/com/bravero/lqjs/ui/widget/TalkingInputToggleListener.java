package com.bravero.lqjs.ui.widget;

import android.content.Context;
import android.view.View;

import com.bravero.lqjs.R;
import com.bravero.lqjs.ui.event.NoDoubleClickListener;
import com.bravero.lqjs.utility.InputMethodUtils;

class TalkingInputToggleListener extends NoDoubleClickListener {
	
	final TalkingInput talkingInput;
	final Context context;
	
	TalkingInputToggleListener(TalkingInput talkingInput, Context context) {
		this.talkingInput = talkingInput;
		this.context = context;
	}

	@Override
	public void onNoDoubleClick(View v) {
		// The voice panel's visibility is the mode flag. Visible means voice mode, so a click
		// switches to text; otherwise it switches to voice.
		if (talkingInput.voiceContainer.getVisibility() == View.VISIBLE) {
			talkingInput.voiceContainer.setVisibility(View.GONE);
			talkingInput.sendButton.setVisibility(View.GONE);
			talkingInput.voiceButton.setVisibility(View.VISIBLE);
			talkingInput.textInput.setVisibility(View.VISIBLE);
			talkingInput.textInput.requestFocus();
			talkingInput.textInput.setFocusable(true);
			
			InputMethodUtils.showSoftInputMethod(context, talkingInput.textInput);
			talkingInput.toggleButton.setBackgroundResource(R.drawable.chat_keyboard_btn);
		} else {
			talkingInput.voiceContainer.setVisibility(View.VISIBLE);
			talkingInput.voiceButton.setVisibility(View.VISIBLE);
			talkingInput.textInput.setVisibility(View.GONE);
			// The send button is hidden in both modes here. The text watcher shows it again once
			// non-blank text is typed.
			talkingInput.sendButton.setVisibility(View.GONE);
			
			talkingInput.hideKeyboard(talkingInput.getWindowToken());		
			talkingInput.toggleButton.setBackgroundResource(R.drawable.chat_audio_btn);
		}
	}

}
