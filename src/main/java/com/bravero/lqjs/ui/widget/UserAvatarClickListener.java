/*
 * Opens the profile screen of the user attached to a one-column product view's goodsToUser,
 * identified by that user's id.
 */
package com.bravero.lqjs.ui.widget;

import android.view.View;

import com.bravero.lqjs.ui.activity.UserProfileActivity;
import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class UserAvatarClickListener extends NoDoubleClickListener {
    final OneColumnProductView view;

    UserAvatarClickListener(OneColumnProductView view) {
        this.view = view;
    }

    @Override
    public void onNoDoubleClick(View v) {
        UserProfileActivity.startActivity(view.getContext(), view.goodsToUser.user.getId());
    }
}
