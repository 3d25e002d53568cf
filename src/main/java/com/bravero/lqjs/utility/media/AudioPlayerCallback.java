/*
 * Callback contract for audio playback, with separate completion and failure notifications.
 */
package com.bravero.lqjs.utility.media;

public interface AudioPlayerCallback {
    void onComplete();

    void onFailed();
}
