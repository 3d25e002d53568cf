/*
 * Opens a private message conversation with a fixed contact, building the user to talk to fresh on
 * each click.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.R;
import com.bravero.lqjs.net.model.BaseUser;
import com.bravero.lqjs.net.model.User;
import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class OnContactChatClickListener extends NoDoubleClickListener {
    final  ContactBraveroActivity activity;

     OnContactChatClickListener(ContactBraveroActivity activity) {
         this.activity=activity;

    }

    @Override
    public void onNoDoubleClick(View view) {
        // The user gets the fixed id 704833, and its nickname is read from string resources, so it
        // follows the device language.
        BaseUser consultUser = new User();
        consultUser.id = "704833";
        consultUser.nickname = activity.getResources().getString(R.string.bravero_client_name);
        PrivateMsgTalkingActivity.startActivity(activity, consultUser);
    }
}
