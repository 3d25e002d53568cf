/*
 * Turns a button into press-and-hold voice recording, driven by the AudioAction singleton.
 * Pressing shows the level dialog and starts recording. Dragging more than one button height above
 * the top arms cancel and shows the release dialog, and dragging back below the top disarms it.
 * Releasing then cancels, rejects a clip shorter than MIN_TIME with a warning, or stops it and
 * hands the file to the hosting chat activity for upload.
 */
package com.bravero.lqjs.utility.media;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Button;

import com.bravero.lqjs.R;
import com.bravero.lqjs.ui.activity.PermuteTalkActivity;
import com.bravero.lqjs.ui.activity.PrivateMsgTalkingActivity;

/**
 * 带录音功能的Button
 */
public class AudioRecordButton extends Button {
    public float recodeTime = 0.0f;
    public String outputFile;
    AudioAction audioAction;
    /**
     * True while a release would discard the recording; only the move handling sets it, and a
     * release or a drag back clears it.
     */
    private boolean cancelArmed;

    public AudioRecordButton(Context context) {
        super(context);

    }

    public AudioRecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public AudioRecordButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

    }

    /**
     * Stops the recorder and copies the duration and file path into public fields before the host
     * activity's upload method runs, so that method can read them from this button. Hosts other
     * than the two chat activities get no upload.
     */
    final void finishRecording() {
        audioAction.stopRecording();

        recodeTime = audioAction.recodeTime;

        outputFile = audioAction.outputFile;
        if(outputFile!=null){
            if (getContext() instanceof PrivateMsgTalkingActivity ) {
                ((PrivateMsgTalkingActivity)getContext()).upLoadingAudio();
            } else if (getContext() instanceof PermuteTalkActivity) {
                ((PermuteTalkActivity)getContext()).upLoadingAudio();
            }
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Fetched on every event, so the field is set before the first use in any branch.
        audioAction=AudioAction.getInstance();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:

                if (audioAction.RECODE_STATE != AudioAction.RECORD_ING) {
                    audioAction.showVoiceDialog(getContext());
                    this.setBackgroundResource(R.drawable.video_control_talk_t);
                }
                // Recording starts on every press, even when a recording is already in progress
                // and the dialog is not shown again.
                audioAction.startRecordAudio(new RecordTooLongCallback((this)));
                break;

            case MotionEvent.ACTION_UP:
                // A drag that armed cancel ends here: the recording and its file are discarded and
                // the normal background is restored.
                if (cancelArmed) {
                    cancelArmed = false;
                    AudioAction.getInstance().cancelRecording();
                    this.setBackgroundResource(R.drawable.video_control_talk);
                    break;
                }

                if (audioAction.RECODE_STATE == AudioAction.RECORD_ING) {
                    // recodeTime below MIN_TIME (1 second) gets the warning toast, which also
                    // cancels and deletes the file.
                    if (audioAction.recodeTime < AudioAction.MIN_TIME) {

                        audioAction.showWarnToast(getContext());
                        this.setBackgroundResource(R.drawable.video_control_talk);

                    } else {
                        this.setBackgroundResource(R.drawable.video_control_talk);
                        finishRecording();
                    }
                }

                break;

            case MotionEvent.ACTION_MOVE:
                // Y is relative to the button's top, so with a height of 100 a finger at y = -150
                // arms cancel, and any positive y afterwards disarms it.
                if (event.getY() < -getHeight() && !cancelArmed) {
                    cancelArmed = true;
                    audioAction.showReleaseDialog(getContext());
                } else if (event.getY() > 0 && cancelArmed) {
                    cancelArmed = false;
                    audioAction.showVoiceDialog(getContext());
                }
                break;
        }

        return true;
    }
}
