package com.bravero.lqjs.utility.media;

import android.os.Handler;
import android.os.Message;

/**
 * Runs on the looper of the thread that created it. It keeps the AudioAction referenced while
 * messages are queued.
 */
public class AudioAction$ShowVolumeHandler extends Handler {
    final AudioAction audioAction;

    public AudioAction$ShowVolumeHandler(AudioAction audioAction) {
        this.audioAction = audioAction;
    }

    @Override
    public void handleMessage(Message msg) {

        // Codes other than 16 and 17 are ignored.
        switch (msg.what) {

            // delay elapsed: notify the callback
            case 16:
                if (audioAction.delayCallback != null) {
                    audioAction.delayCallback.delayCallback();
                }

                break;

            // volume changed: refresh the level image
            case 17:
                audioAction.setDialogImage();

                break;

        }
    }
}
