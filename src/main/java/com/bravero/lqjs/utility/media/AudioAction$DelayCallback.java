package com.bravero.lqjs.utility.media;

/**
 * Invoked on the volume handler's thread when message 16 arrives.
 */
public interface AudioAction$DelayCallback {
    void delayCallback();
}
