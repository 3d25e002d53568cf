/*
 * Opens the profile screen of the sender of the talk at a fixed position, read from the list
 * captured when the listener was created.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.net.model.PermuteTalk;
import com.bravero.lqjs.ui.event.NoDoubleClickListener;

import java.util.ArrayList;

class SenderProfileClickListener extends NoDoubleClickListener {
    final PermuteTalkActivity activity;

    final ArrayList talks;

    final int position;

    SenderProfileClickListener(
            PermuteTalkActivity activity,
            ArrayList talks,
            int position) {
        this.activity = activity;
        this.talks = talks;
        this.position = position;
    }

    @Override
    public void onNoDoubleClick(View view) {
        // The raw list is cast to PermuteTalk, so the element at that position must be one.
        UserProfileActivity.startActivity(activity, ((PermuteTalk)talks.get(position)).ctocMessage.sender.id);
    }
}
