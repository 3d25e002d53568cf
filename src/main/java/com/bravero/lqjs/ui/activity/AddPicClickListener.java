/*
 * Gates adding a refund picture on the activity's picCount: at three or more it shows a limit
 * toast, otherwise it opens the activity's picture chooser.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.ymsdk.utility.YmToastUtils;

class AddPicClickListener implements View.OnClickListener{
    private final RefundApplyActivity activity;
    AddPicClickListener(RefundApplyActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        if (activity.picCount >= 3) {
            YmToastUtils.showToast(activity, "最多上传3张图片");
        } else {
            activity.showPicChooser();
        }
    }
}
