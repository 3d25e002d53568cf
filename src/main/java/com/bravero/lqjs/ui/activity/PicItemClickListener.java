/*
 * Handles the item menu for one picture slot on the product publishing screen. Position 0 retries
 * that slot's upload, and any other position deletes the slot's picture and redraws the slots. The
 * slot's own getIndex() picks the entry in the activity's picItems list.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;
import android.widget.AdapterView;

import com.bravero.lqjs.ui.widget.PublicProductShowPicItemLayout;

class PicItemClickListener implements AdapterView.OnItemClickListener {
    final PublicProductActivity activity;
    final PublicProductShowPicItemLayout layout;

    PicItemClickListener(PublicProductActivity publicProductActivity,
                         PublicProductShowPicItemLayout publicProductShowPicItemLayout) {
        activity = publicProductActivity;
        layout = publicProductShowPicItemLayout;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Before the retry, the slot's upload state is reset to 0 and the activity's
        // removedIndexes list is emptied. The item is then re-sent from the same index.
        if(position == 0) {
            layout.setUploadState(0);
            activity.removedIndexes.clear();
            activity.retryUploadPic(
                    activity.picItems.get(layout.getIndex()),
                    layout.getIndex());
        } else {
            layout.setEmptyView();
            // The picture is removed from picItems first, so that refreshPicViews(false) lays out
            // only the pictures that remain.
            activity.picItems.remove(layout.getIndex());
            activity.refreshPicViews(false);
        }

    }
}
