/*
 * On click, asks the favorites screen to show its delete dialog for the adapter's invalid goods.
 * The cast requires the adapter's context to be a MyFavoritesActivity.
 */
package com.bravero.lqjs.ui.adapter;

import android.view.View;

import com.bravero.lqjs.ui.activity.MyFavoritesActivity;
import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class DeleteInvalidGoodsClickListener extends NoDoubleClickListener {
    final FavoritesProductsHolder owner;

    DeleteInvalidGoodsClickListener(FavoritesProductsHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onNoDoubleClick(View v) {
        ((MyFavoritesActivity) owner.adapter.context).deleteInvalidGoodsDialog(owner.adapter.invalidGoods);
    }
}
