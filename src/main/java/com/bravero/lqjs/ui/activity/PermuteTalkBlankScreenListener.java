/*
 * Blank-screen callback given to AudioAction: true shows the activity's listContainer and false
 * hides it. It reaches the activity through the owning PermuteTalkAudioPlayListener.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.utility.media.AudioAction;

class PermuteTalkBlankScreenListener implements AudioAction.IBlankScreen {
    final PermuteTalkAudioPlayListener parent;

    PermuteTalkBlankScreenListener(PermuteTalkAudioPlayListener parent) {
        this.parent = parent;
    }

    @Override
    public void setBlankScreen(boolean blank) {
        if(blank) {
            this.parent.activity.listContainer.setVisibility(View.VISIBLE);
        } else {
            this.parent.activity.listContainer.setVisibility(View.GONE);
        }

    }
}
