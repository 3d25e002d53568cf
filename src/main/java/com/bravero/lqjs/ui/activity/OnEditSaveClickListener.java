/*
 * Save button handler that calls EditUserInfoActivity.submitUserInfo, the same method the right
 * title-bar button calls after an avatar upload.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class OnEditSaveClickListener extends NoDoubleClickListener {
    final EditUserInfoActivity activity;

    OnEditSaveClickListener(EditUserInfoActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onNoDoubleClick(View view) {
        activity.submitUserInfo();
    }
}
