/*
 * Finishes one picture upload for RefundApplyActivity. On errorCode 0 it either appends a new
 * thumbnail and its token, or overwrites the slot at picCount, depending on picCount against the
 * thumbnail list size. Server errors and network failures hide the progress and show a toast.
 */
package com.bravero.lqjs.ui.activity;

import android.graphics.Bitmap;
import android.widget.LinearLayout;

import com.bravero.lqjs.net.http.response.PublicProductPicResult;
import com.bravero.lqjs.ui.widget.RefundUploadPic;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;
import com.bravero.ymsdk.utility.YmToastUtils;

class UploadPicCallback extends ResponseCallbackImpl<PublicProductPicResult> {
    private final RefundApplyActivity activity;
    private final Bitmap bitmap;
    UploadPicCallback(RefundApplyActivity activity,Bitmap bitmap){
        this.activity = activity;
        this.bitmap = bitmap;
    }
    @Override
    public void onSuccess(PublicProductPicResult result) {
        handleUploadResult(result);
    }
    @Override
    public Object getContextOrFragment() {
        return activity;
    }
    public void handleUploadResult(PublicProductPicResult result) {
        activity.hideLoadingProgress();
        // Each successful upload stores its token in picUrls at its thumbnail's index. DeletePicClickListener later
        // removes from picUrls and uploadPics by the same index.
        if (result.errorCode == 0) {
            // Equal counts mean every slot is filled, so this upload adds one: with two thumbnails
            // and picCount 2, the new one gets index 2 and picCount becomes 3.
            if (activity.picCount == activity.uploadPics.size()) {
                RefundUploadPic pic = new RefundUploadPic(activity, bitmap,new DeletePicClickListener(activity),activity.picCount,activity.picSpacing);
                LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(activity.picSpacing, activity.picSpacing);
                // Each thumbnail is a picSpacing square with a picMargin gap on its left.
                lp1.setMargins(activity.picMargin, 0, 0, 0);
                pic.setLayoutParams(lp1);
                activity.uploadPics.add(pic);
                activity.picUrls.add(result.imageToken.imageToken);
                activity.picParent.addView(pic);
                activity.picCount++;
                activity.refreshAddButton();
            } else {
                // When picCount is below the list size, the existing slot at picCount is reused,
                // and picCount is then set back to the list size.
                activity.uploadPics.get(activity.picCount).setImageView(bitmap);
                activity.picUrls.set(activity.picCount, result.imageToken.imageToken);
                activity.picCount = activity.uploadPics.size();
            }
        } else {
            YmToastUtils.showToast(activity.getApplicationContext(), result.serverMsg);
        }
    }

    @Override
    public void onFailed(Throwable error, int errorCode) {
        activity.hideLoadingProgress();
        YmToastUtils.showToast(activity.getApplicationContext(), "上传失败");
    }
}
