/*
 * On a long press, opens the activity's copy dialog with the text content of the talk at a fixed
 * position in the given list.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.net.model.PermuteTalk;

import java.util.ArrayList;

class CopyTalkLongClickListener implements View.OnLongClickListener {
    final PermuteTalkActivity activity;

    final ArrayList talks;

    final int position;

    CopyTalkLongClickListener(
            PermuteTalkActivity activity,
            ArrayList talks,
            int position) {
        this.activity = activity;
        this.talks = talks;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View v) {
        activity.showCopyDialog(((PermuteTalk)talks.get(position)).ctocMessage.content,activity.getApplicationContext());
        // Returning false leaves the long press unconsumed, so Android may still deliver a normal
        // click afterwards.
        return false;
    }
}
