/*
 * Opens UserProfileActivity for the BaseUser captured at construction, reading the id through
 * getId(), whereas SurePermuteUserProfileListener reads the id field directly.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.net.model.BaseUser;
import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class SurePermuteUserClickListener extends NoDoubleClickListener {

    final SurePermuteActivity activity;
    final BaseUser user;

    SurePermuteUserClickListener(SurePermuteActivity activity, BaseUser user) {
        this.activity = activity;
        this.user = user;
    }

    @Override
    public void onNoDoubleClick(View view) {
        UserProfileActivity.startActivity(activity, user.getId());
    }
}
