/*
 * Handles the confirm button of a dialog over chosen pictures; selectedIndexes holds positions
 * into picItems.
 */
package com.bravero.lqjs.ui.activity;

import android.content.DialogInterface;

import java.util.ArrayList;

/**
 * On confirm, passes each selected picture to uploadPicItem. The dialog is not dismissed here.
 */
class DeleteSelectedPicsListener implements DialogInterface.OnClickListener {
    final PublicProductActivity activity;
    final ArrayList selectedIndexes;

    DeleteSelectedPicsListener(final PublicProductActivity activity, ArrayList selectedIndexes) {
        this.activity = activity;
        this.selectedIndexes = selectedIndexes;
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {
        for (int i = 0; i < selectedIndexes.size(); i++) {
            // Each element is cast to Integer as a position, so the list must hold only Integers;
            // for example [0, 2] sends the first and third items.
            activity.uploadPicItem(activity.picItems.get((Integer)selectedIndexes.get(i)));
        }
    }
}
