/*
 * When a clip finishes, stops playback fully through AudioAction.stopPlaying, then stops the play
 * animation and swaps the animated view back for its mask. The background of animView must be an
 * AnimationDrawable, because it is cast without a check.
 */
package com.bravero.lqjs.utility.media;

import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.view.View;

import com.bravero.ymsdk.widget.image.WebImageView;

class PlayCompletionListener implements MediaPlayer.OnCompletionListener {
    final AudioAction audioAction;
    final WebImageView animView;
    final WebImageView maskView;

    PlayCompletionListener(AudioAction audioAction, WebImageView animView, WebImageView maskView) {
        this.audioAction = audioAction;
        this.animView = animView;
        this.maskView = maskView;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {

        audioAction.stopPlaying();

        AnimationDrawable animStop = (AnimationDrawable) animView.getBackground();

        animStop.stop();
        animView.setVisibility(View.GONE);
        maskView.setVisibility(View.VISIBLE);
    }
}
