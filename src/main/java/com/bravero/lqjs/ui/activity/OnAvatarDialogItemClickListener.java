/*
 * Handles a row click in the avatar source dialog by passing the row index and the activity's
 * avatar file to EditAvatarUtils.onDialogClick.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;
import android.widget.AdapterView;

import com.bravero.lqjs.utility.EditAvatarUtils;

class OnAvatarDialogItemClickListener implements AdapterView.OnItemClickListener {
    final EditUserInfoActivity activity;

    OnAvatarDialogItemClickListener(EditUserInfoActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Only row 0 creates a new image file first; other rows pass whatever avatarFile the
        // activity already holds.
        if (i == 0) {
            activity.avatarFile = EditAvatarUtils.createImageFile();
        }
        EditAvatarUtils.onDialogClick(activity, i, activity.avatarFile);
    }
}
