/*
 * Background thread that times a recording in 200 ms steps while the shared AudioAction state
 * stays RECORD_ING, reporting through volumeHandler messages. Once recodeTime reaches MAX_TIME it
 * sets the state to RECODE_ED and sends message 16, which also ends the loop. Otherwise each step
 * samples the amplitude into voiceValue and sends message 17.
 */
package com.bravero.lqjs.utility.media;

/**
 * 语音计时器控制
 **/
class VoiceRecordTimer extends Thread {
    final AudioAction action;

    VoiceRecordTimer(AudioAction action) {
        this.action = action;
    }

    @Override
    public void run() {
        // Reset so each run counts from zero.
        action.recodeTime = 0.0f;
        while (action.RECODE_STATE == AudioAction.RECORD_ING) {
            if (action.recodeTime >= AudioAction.MAX_TIME) {
                // 录音超过最长时间
                action.RECODE_STATE = AudioAction.RECODE_ED;
                action.volumeHandler.sendEmptyMessage(16);
            } else {
                try {
                    Thread.sleep(200);
                    // Counts a full 0.2 s per step; an interrupted sleep throws before this line,
                    // so that step adds nothing.
                    action.recodeTime += 0.2;
                    if (action.RECODE_STATE == AudioAction.RECORD_ING && action.dialogImage != null) {

                        action.voiceValue = action.getAmplitude();
                        action.volumeHandler.sendEmptyMessage(17);
                    }

                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }

    }
}
