/*
 * Opens the profile screen of the logged-in user when one of that user's own avatars is tapped. It
 * needs no row position because the id comes from LoginUserManager.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.liequnet.api.login.LoginUserManager;
import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class OwnAvatarClickListener extends NoDoubleClickListener {
    
    final MessageAdapter adapter;

    OwnAvatarClickListener(MessageAdapter adapter) {
        this.adapter = adapter;
    }
    
    @Override
    public void onNoDoubleClick(View view) {
        UserProfileActivity.startActivity(adapter.context, LoginUserManager
                .getInstance().getCurrentUserId()); /* 点击自己的头像，进入自己的个人信息页 */
    }
}
