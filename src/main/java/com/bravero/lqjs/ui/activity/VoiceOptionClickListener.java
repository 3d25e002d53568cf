/*
 * Handles the first option of a menu for a message row. It swaps the row's action button for its
 * progress bar and sets pendingState, so the upload reuses the existing row instead of adding one.
 * It then sends either the picture or the audio, depending on inputMode.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ProgressBar;

class VoiceOptionClickListener implements AdapterView.OnItemClickListener {

    final PrivateMsgTalkingActivity activity;
    final ImageButton button;
    final ProgressBar bar;

    VoiceOptionClickListener(PrivateMsgTalkingActivity activity, ImageButton button, ProgressBar bar) {
        this.activity = activity;
        this.button = button;
        this.bar = bar;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        if (position == 0) {
            button.setVisibility(View.GONE);
            bar.setVisibility(View.VISIBLE);
            activity.pendingState = true;
            // inputMode 1 sends the picture from its absolute path; any other value uploads audio.
            if (activity.inputMode == 1) {
                if (activity.pictureFile != null) {
                    activity.sendImage(activity.pictureFile.getAbsolutePath());
                } else {
                    // With no pictureFile there is nothing to send, so the flag and the button and
                    // bar visibility are restored.
                    activity.pendingState = false;
                    bar.setVisibility(View.GONE);
                    button.setVisibility(View.VISIBLE);
                }
            } else {
                activity.upLoadingAudio();
            }
        }
    }
}
