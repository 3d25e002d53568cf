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
		if (talkingInput.audioRecordButton.getVisibility() == View.VISIBLE) {
			talkingInput.audioRecordButton.setVisibility(View.GONE);
			// A draft kept from before voice mode shows the send button in place of the picture
			// button, as the text watcher does when typing.
			boolean hasDraft = talkingInput.talkingTxt.getText().toString().trim().length() > 0;
			talkingInput.sendButton.setVisibility(hasDraft ? View.VISIBLE : View.GONE);
			talkingInput.talkingPic.setVisibility(hasDraft ? View.GONE : View.VISIBLE);
			talkingInput.talkingTxt.setVisibility(View.VISIBLE);
			talkingInput.talkingTxt.requestFocus();
			talkingInput.talkingTxt.setFocusable(true);
			
			InputMethodUtils.showSoftInputMethod(context, talkingInput.talkingTxt);
			talkingInput.voiceSwitch.setBackgroundResource(R.drawable.chat_keyboard_btn);
		} else {
			talkingInput.audioRecordButton.setVisibility(View.VISIBLE);
			talkingInput.talkingPic.setVisibility(View.VISIBLE);
			talkingInput.talkingTxt.setVisibility(View.GONE);
			// The send button is hidden in voice mode. The text watcher shows it again once
			// non-blank text is typed.
			talkingInput.sendButton.setVisibility(View.GONE);
			
			talkingInput.hideKeyboard(talkingInput.getWindowToken());		
			talkingInput.voiceSwitch.setBackgroundResource(R.drawable.chat_audio_btn);
		}
	}

}
