/*
 * Starts sending the pending attachment when item 0 is chosen. It swaps the send button for a
 * progress bar, sets uploadInProgress and hands off to sendPicture or upLoadingAudio, depending on
 * the activity's message state.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ProgressBar;

class SendAudioItemClickListener implements AdapterView.OnItemClickListener {
        /**
         * The button and progress bar belong to the row being sent. This listener restores them
         * itself only when there is no photo file to send.
         */
        final ImageButton button;

        final ProgressBar progressBar;

        final PermuteTalkActivity activity;

        SendAudioItemClickListener(
                PermuteTalkActivity activity,
                ImageButton button,
                ProgressBar progressBar) {
            this.activity = activity;
            this.button = button;
            this.progressBar = progressBar;
        }

        @Override
        public void onItemClick(
                AdapterView<?> adapterView,
                View view,
                int position,
                long rowId) {
            if (position == 0) {
                button.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                // The flag is set before the hand-off because the upload tasks skip adding a new
                // local talk while it is true.
                activity.uploadInProgress = true;
                // message type 1 is an image, anything else is audio
                if (activity.message_state == 1) {
                    // When no photo file is set, the image branch restores the button and flag.
                    if (activity.photoFile != null) {
                        activity.sendPicture(activity.photoFile.getAbsolutePath());
                    } else {
                        activity.uploadInProgress = false;
                        progressBar.setVisibility(View.GONE);
                        button.setVisibility(View.VISIBLE);
                    }
                } else {
                    activity.upLoadingAudio();
                }
            }
        }
    }
