/*
 * On confirm, passes entries of the activity's picItems to uploadPicItem by position, starting at
 * index 0, one for each element of pics.
 */
package com.bravero.lqjs.ui.activity;

import android.content.DialogInterface;

import java.util.ArrayList;

class DeleteAllPicsListener implements DialogInterface.OnClickListener {
    final PublicProductActivity activity;
    final ArrayList pics;

    DeleteAllPicsListener(final PublicProductActivity activity, final ArrayList pics) {
        this.activity = activity;
        this.pics = pics;
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {
        // pics only sets how many entries are sent.
        for (int i = 0; i < pics.size(); i++) {
            activity.uploadPicItem(activity.picItems.get(i));
        }
    }
}
