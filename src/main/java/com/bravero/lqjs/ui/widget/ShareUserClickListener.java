/*
 * Opens the share screen for the goods of a one-column product view. The user comes from the
 * GoodsToUser given at construction, not from the view's own goodsToUser.
 */
package com.bravero.lqjs.ui.widget;

import android.view.View;

import com.bravero.lqjs.net.model.GoodsToUser;
import com.bravero.lqjs.ui.activity.ShareActivity;
import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class ShareUserClickListener extends NoDoubleClickListener {
    final OneColumnProductView view;
    final GoodsToUser user;

    ShareUserClickListener(OneColumnProductView view, GoodsToUser user) {
        this.view = view;
        this.user = user;
    }

    @Override
    public void onNoDoubleClick(View v) {
        ShareActivity.startActivity(view.context, view.goodsToUser.getGoods(), user.user, null);
    }
}
