package com.bravero.lqjs.utility.media;

/**
 * Receives true while playing through the earpiece, and false otherwise or after stopPlaying.
 */
public interface AudioAction$IBlankScreen {
    public void setBlankScreen(boolean isBlank);
}
