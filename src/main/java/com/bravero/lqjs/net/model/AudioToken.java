/*
 * Stores an audio token string together with two ints, intervalTime and unRead. All three are
 * private and reached only through their accessors, and the ints read 0 until set.
 */
package com.bravero.lqjs.net.model;

import com.bravero.ymsdk.net.model.BaseObject;

public class AudioToken extends BaseObject {

    private static final long serialVersionUID = 1L;

    private String audioToken;

    private int intervalTime;

    private int unRead;

    public String getAudioToken() {
        return audioToken;
    }

    /**
     * The parameter is named token, but its value goes into the audioToken field.
     */
    public void setAudioToken(String token) {
        this.audioToken = token;
    }

    public int getIntervalTime() {
        return intervalTime;
    }

    public void setIntervalTime(int intervalTime) {
        this.intervalTime = intervalTime;
    }

    public int getUnRead() {
        return unRead;
    }

    public void setUnRead(int unRead) {
        this.unRead = unRead;
    }
}
