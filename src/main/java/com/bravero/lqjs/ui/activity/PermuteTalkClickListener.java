/*
 * A click handler that passes the talk captured when the card was bound to the activity's
 * sellerRejectTalk; bindTalk sets it on the card's title text.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.net.model.PermuteTalk;
import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class PermuteTalkClickListener extends NoDoubleClickListener {
    final PermuteTalkAdapter adapter;
    final PermuteTalk talk;

    PermuteTalkClickListener(PermuteTalkAdapter permuteTalkAdapter, PermuteTalk talk) {
        this.adapter = permuteTalkAdapter;
        this.talk = talk;
    }

    @Override
    public void onNoDoubleClick(View v) {
        this.adapter.activity.sellerRejectTalk(this.talk);
    }
}
