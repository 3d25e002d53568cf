/*
 * Opens UserProfileActivity for the BaseUser captured at construction, reading user.id directly;
 * it differs from SurePermuteUserClickListener only in reading the field instead of calling
 * getId().
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.net.model.BaseUser;
import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class SurePermuteUserProfileListener extends NoDoubleClickListener {

    final SurePermuteActivity activity;
    final BaseUser user;

    SurePermuteUserProfileListener(SurePermuteActivity activity, BaseUser user) {
        this.activity = activity;
        this.user = user;
    }

    @Override
    public void onNoDoubleClick(View view) {
        UserProfileActivity.startActivity(activity, user.id);
    }
}
