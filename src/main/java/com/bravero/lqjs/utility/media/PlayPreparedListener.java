/*
 * Once a clip is prepared, swaps the mask for the animated view, starts its AnimationDrawable
 * background, and then starts playback. It also stores both views in AudioAction.animViews under
 * the fixed keys that setOpenSpeaker and startPlaying look up, which is what lets proximity
 * changes replay the clip.
 */
package com.bravero.lqjs.utility.media;

import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.view.View;

import com.bravero.ymsdk.widget.image.WebImageView;

class PlayPreparedListener implements MediaPlayer.OnPreparedListener {
    final AudioAction audioAction;
    final WebImageView maskView;
    final WebImageView animView;

    PlayPreparedListener(AudioAction audioAction, WebImageView maskView, WebImageView animView) {
        this.audioAction = audioAction;
        this.maskView = maskView;
        this.animView = animView;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        maskView.setVisibility(View.GONE);
        animView.setVisibility(View.VISIBLE);
        AnimationDrawable anim = (AnimationDrawable) animView.getBackground();
        anim.start();
        audioAction.animViews.put("old_voice_anim_ing", animView);
        audioAction.animViews.put("old_voice_anim_mask", maskView);
        mp.start();
    }
}
