/*
 * Delay callback for an AudioRecordButton. When it fires, it resets the button background, shows
 * the too-long toast through the button's audioAction, and then finishes the recording.
 */
package com.bravero.lqjs.utility.media;

import com.bravero.lqjs.R;

class RecordTooLongCallback implements AudioAction.DelayCallback {
    final AudioRecordButton button;

    RecordTooLongCallback(AudioRecordButton button) {
        this.button = button;
    }

    @Override
    public void delayCallback() {
        button.setBackgroundResource(R.drawable.btn_voice_press_normal);
        button.audioAction.showTimeLongToast(button.getContext());
        button.finishRecording();
    }
}
