/*
 * Shows or hides the chat activity's bottomView when AudioAction calls setBlankScreen. While the
 * view is shown it carries a touch listener that consumes every touch on it.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.utility.media.AudioAction.IBlankScreen;

class AudioBlankScreenListener implements IBlankScreen {

    final AudioClickListener holder;

    AudioBlankScreenListener(AudioClickListener holder) {
        this.holder = holder;
    }

    @Override
    public void setBlankScreen(boolean isVisible) {
        if (isVisible) {
            // The view is reached through the owning AudioClickListener's adapter, so it is the
            // bottomView of the activity that shows this message list.
            holder.adapter.activity.bottomView.setVisibility(View.VISIBLE);
            holder.adapter.activity.bottomView
                    .setOnTouchListener(new BlankScreenTouchListener(this));
        } else {
            // Hiding leaves the touch listener attached, but a GONE view receives no touches.
            holder.adapter.activity.bottomView.setVisibility(View.GONE);
        }
    }
}
