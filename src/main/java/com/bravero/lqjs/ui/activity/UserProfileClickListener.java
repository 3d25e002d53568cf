/*
 * On an avatar click, opens the profile of the talk's permuteUser through UiNavigation, using the
 * adapter's context. The talk is fixed when bindTalk creates the listener, so each bind of a
 * recycled card gets a new one.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.net.model.PermuteTalk;
import com.bravero.lqjs.ui.event.NoDoubleClickListener;
import com.bravero.lqjs.utility.UiNavigation;

class UserProfileClickListener extends NoDoubleClickListener {
    final PermuteTalkAdapter adapter;
    final PermuteTalk talk;

    UserProfileClickListener(PermuteTalkAdapter permuteTalkAdapter, PermuteTalk talk) {
        this.adapter = permuteTalkAdapter;
        this.talk = talk;
    }

    @Override
    public void onNoDoubleClick(View v) {
        UiNavigation.startUserProfileActivity(this.adapter.context, this.talk.permuteUser.id);
    }
}
