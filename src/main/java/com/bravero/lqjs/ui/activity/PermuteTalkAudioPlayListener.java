/*
 * Plays the voice clip of one permute-talk message when its play icon is tapped. The icon is
 * hidden, and AudioAction is given a blank-screen callback tied to this listener. The message's
 * picture state then picks the source: a downloaded local file, a new download, or the raw audio
 * token.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;
import android.widget.ImageView;

import com.bravero.lqjs.net.model.CTOCMessage;
import com.bravero.lqjs.net.model.PermuteTalk;
import com.bravero.lqjs.ui.event.NoDoubleClickListener;
import com.bravero.lqjs.utility.media.AudioAction;
import com.bravero.lqjs.utility.media.AudioUtils;
import com.bravero.ymsdk.utility.FileUtil;
import com.bravero.ymsdk.widget.image.WebImageView;

import java.util.ArrayList;

class PermuteTalkAudioPlayListener extends NoDoubleClickListener {
    final ImageView playIcon;
    final String audioPath;
    final ArrayList list;
    final int position;
    final WebImageView topImage;
    final WebImageView bottomImage;
    final PermuteTalkActivity activity;

    PermuteTalkAudioPlayListener(PermuteTalkActivity activity, ImageView playIcon, String audioPath, ArrayList list, int position, WebImageView topImage, WebImageView bottomImage) {
        this.activity = activity;
        this.playIcon = playIcon;
        this.audioPath = audioPath;
        this.list = list;
        this.position = position;
        this.topImage = topImage;
        this.bottomImage = bottomImage;
    }

    @Override
    public void onNoDoubleClick(View view) {
        this.playIcon.setVisibility(View.GONE);
        // This callback is registered on every tap, so the shared AudioAction reports to this
        // screen's listContainer.
        AudioAction.getInstance().setmContext(this.activity.getApplicationContext(), new PermuteTalkBlankScreenListener(this));
        boolean fileExist = FileUtil.isFileExist(AudioUtils.getAudioFilePathDown(this.audioPath));
        if(((PermuteTalk)this.list.get(this.position)).ctocMessage.getPrivatePicState().equals(CTOCMessage.PrivatePicState.PRIVATE_PIC_SUCCESS)) {
            // With no local copy, the tap only starts the download; nothing plays until a later
            // tap finds the file.
            if(fileExist) {
                AudioAction.getInstance().startPlaying(this.position, this.topImage, this.bottomImage, AudioUtils.getAudioFilePathDown(this.audioPath));
            } else {
                AudioUtils.audioDownLoad(((PermuteTalk)this.list.get(this.position)).ctocMessage.getPrivateMsgAudio().getAudioToken(), AudioUtils.generateAudioFileDown(this.audioPath));
            }
        } else if(((PermuteTalk)this.list.get(this.position)).ctocMessage.getPrivatePicState().equals(CTOCMessage.PrivatePicState.PRIVATE_PIC_FAIL)) {
            AudioAction.getInstance().startPlaying(this.position, this.topImage, this.bottomImage, ((PermuteTalk)this.list.get(this.position)).ctocMessage.getPrivateMsgAudio().getAudioToken());
        }

    }
}
