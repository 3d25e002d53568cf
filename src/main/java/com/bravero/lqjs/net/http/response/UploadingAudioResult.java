/*
 * Holds the AudioToken carried by a BaseResponse. The public field and its getter and setter all
 * touch one reference, which stays null until assigned.
 */
package com.bravero.lqjs.net.http.response;

import com.bravero.lqjs.net.model.AudioToken;

public class UploadingAudioResult extends BaseResponse {

    private static final long serialVersionUID = 1983928720348008977L;

    public AudioToken audioToken;

    public AudioToken getAudioToken() {
        return audioToken;
    }

    public void setAudioToken(AudioToken audioToken) {
        this.audioToken = audioToken;
    }
}
