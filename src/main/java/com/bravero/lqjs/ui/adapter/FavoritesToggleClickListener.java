/*
 * Header click handler that toggles the invalid-products section between collapsed and expanded,
 * switching the show-more text and arrow icon with it, then asks the activity to scroll to the
 * bottom; the adapter's context must be a MyFavoritesActivity or the cast throws.
 */
package com.bravero.lqjs.ui.adapter;

import android.view.View;

import com.bravero.lqjs.R;
import com.bravero.lqjs.ui.activity.MyFavoritesActivity;
import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class FavoritesToggleClickListener extends NoDoubleClickListener {
    final FavoritesProductsHolder holder;

    FavoritesToggleClickListener(FavoritesProductsHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onNoDoubleClick(View v) {
        // Only GONE counts as collapsed; any other visibility, INVISIBLE included, leads to
        // collapsing.
        if (holder.productContainer.getVisibility() == View.GONE) {
            // 需要展开。
            holder.productContainer.setVisibility(View.VISIBLE);
            holder.showMoreTextView.setVisibility(View.VISIBLE);
            holder.arrowImageView.setImageResource(R.drawable.icon_arrow_collect_up);
        } else {
            // 需要折叠。
            holder.productContainer.setVisibility(View.GONE);
            holder.showMoreTextView.setVisibility(View.GONE);
            holder.arrowImageView.setImageResource(R.drawable.icon_arrow_collect_do);
        }

        // 自动滚动到底部。
        ((MyFavoritesActivity) holder.adapter.context).scrollBottom(holder.adapter.validRows.size());
    }
}
