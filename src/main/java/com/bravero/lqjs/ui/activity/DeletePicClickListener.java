/*
 * Removes one uploaded refund picture by index, keeping picParent's views, uploadPics, picUrls and
 * picCount in step.
 */
package com.bravero.lqjs.ui.activity;

import com.bravero.lqjs.ui.widget.RefundUploadPic;

class DeletePicClickListener implements RefundUploadPic.OnDelClickListener{
    private final RefundApplyActivity activity;

    DeletePicClickListener(RefundApplyActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(int index) {

        activity.picParent.removeViewAt(index);
        activity.uploadPics.remove(index);
        activity.picCount--;

        // Later pictures move down one slot, so each gets its new index: deleting index 0 of three
        // renumbers 1 and 2 as 0 and 1.
        for (int i = index; i < activity.picCount; i++) {
            activity.uploadPics.get(i).setIndex(i);
        }
        activity.picUrls.remove(index);
        activity.refreshAddButton();
    }
}
