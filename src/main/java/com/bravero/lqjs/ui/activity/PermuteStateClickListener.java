package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.net.model.PermuteTalk;
import com.bravero.lqjs.ui.event.NoDoubleClickListener;

/**
 * Secondary button handler. It passes the talk captured when the row was bound to
 * activity.handlePermuteState, and each bind replaces the previous listener.
 */
class PermuteStateClickListener extends NoDoubleClickListener {
    final PermuteTalkAdapter adapter;
    final PermuteTalk talk;

    PermuteStateClickListener(PermuteTalkAdapter permuteTalkAdapter, PermuteTalk talk) {
        this.adapter = permuteTalkAdapter;
        this.talk = talk;
    }

    @Override
    public void onNoDoubleClick(View v) {
        this.adapter.activity.handlePermuteState(this.talk);
    }
}
