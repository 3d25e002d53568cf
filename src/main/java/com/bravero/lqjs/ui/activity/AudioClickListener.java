/*
 * Handles a tap on an audio message bubble. It hides the row's status icon and registers a
 * blank-screen callback with the shared AudioAction instance. It then plays or fetches the
 * recording depending on the message's send state. For a successfully sent message it plays the
 * file at the download path if that file exists, and otherwise only starts downloading it there.
 * For a failed message it passes the audio token itself to startPlaying. In any other state
 * nothing happens after the icon and callback steps.
 */
package com.bravero.lqjs.ui.activity;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;

import com.bravero.lqjs.net.model.CTOCMessage;
import com.bravero.lqjs.ui.event.NoDoubleClickListener;
import com.bravero.lqjs.utility.media.AudioAction;
import com.bravero.lqjs.utility.media.AudioUtils;
import com.bravero.ymsdk.utility.FileUtil;
import com.bravero.ymsdk.widget.image.WebImageView;

class AudioClickListener extends NoDoubleClickListener {
    final MessageAdapter adapter;
    
    /**
     * Token used to build the download path, both for the existence check and as the download
     * target.
     */
    final String audioToken;
    
    final ImageView playIcon;
    
    /**
     * Row index captured at bind time; the message is read again from the adapter's current list
     * on each tap.
     */
    final int position;
    
    /**
     * getView passes the bubble's length image here and its animation image as rightImage; both go
     * unchanged to startPlaying.
     */
    final WebImageView leftImage;
    
    final WebImageView rightImage;
    
    AudioClickListener(MessageAdapter adapter, String audioToken,
            ImageView playIcon, int position, WebImageView leftImage,
            WebImageView rightImage) {
        this.adapter = adapter;
        this.audioToken = audioToken;
        this.playIcon = playIcon;
        this.position = position;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
    }
    
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onNoDoubleClick(View view) {
        // Whether a downloaded copy exists decides, for sent messages, between playing it and
        // downloading it.
        boolean isLoadingFileExist = FileUtil
                .isFileExist(AudioUtils
                        .getAudioFilePathDown(audioToken));
        // The view passed as playIcon is the row's statusIcon, which getView shows when unRead is
        // 0, so a tap hides the unread marker.
        playIcon.setVisibility(View.GONE);
        // Registers the application context and this row's blank-screen callback on the shared
        // player before any playback call below.
        AudioAction
                .getInstance()
                .setmContext(
                        adapter.activity
                                .getApplicationContext(),
                        new AudioBlankScreenListener(this));
        if (adapter.messages.get(position)
                .getPrivatePicState()
                .equals(CTOCMessage.PrivatePicState.PRIVATE_PIC_SUCCESS)) {
            if (isLoadingFileExist) {
                AudioAction
                        .getInstance()
                        .startPlaying(
                                position,
                                leftImage,
                                rightImage,
                                AudioUtils
                                        .getAudioFilePathDown(audioToken));
            } else {
                // getView already requests this download each time a sent audio row is bound, so
                // this runs only while that file is still missing; this tap starts the download
                // and does not play anything.
                AudioUtils
                        .audioDownLoad(
                                adapter.messages.get(position)
                                        .getPrivateMsgAudio()
                                        .getAudioToken(),
                                AudioUtils
                                        .generateAudioFileDown(audioToken));
            }
        } else if (adapter.messages.get(position)
                .getPrivatePicState()
                .equals(CTOCMessage.PrivatePicState.PRIVATE_PIC_FAIL)) {
            // For a failed send, the token value goes straight to startPlaying as its last
            // argument, with no download-path lookup.
            AudioAction
                    .getInstance()
                    .startPlaying(
                            position,
                            leftImage,
                            rightImage,
                            adapter.messages.get(position)
                                    .getPrivateMsgAudio()
                                    .getAudioToken());
        }
    }
}
