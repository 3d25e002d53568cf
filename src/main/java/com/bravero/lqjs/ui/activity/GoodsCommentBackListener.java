/*
 * Closes the comment screen on a back click by finishing the GoodsCommentActivity passed in at
 * construction.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;

/**
 * 返回按钮监听器.
 *
 */
class GoodsCommentBackListener extends NoDoubleClickListener {
    final GoodsCommentActivity activity;

    GoodsCommentBackListener(GoodsCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View v) {
        this.activity.finish();
    }
}
