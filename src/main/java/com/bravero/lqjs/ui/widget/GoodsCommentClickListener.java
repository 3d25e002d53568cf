/*
 * Opens the goods comment screen for the goods shown in a one-column product view, passing the
 * whole goods object.
 */
package com.bravero.lqjs.ui.widget;

import android.view.View;

import com.bravero.lqjs.ui.activity.GoodsCommentActivity;
import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class GoodsCommentClickListener extends NoDoubleClickListener {
    final OneColumnProductView view;

    GoodsCommentClickListener(OneColumnProductView view) {
        this.view = view;
    }

    @Override
    public void onNoDoubleClick(View v) {
        GoodsCommentActivity.startGoodsCommentActivity(view.getContext(), view.goodsToUser.goods);
    }
}
