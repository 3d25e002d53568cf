/*
 * Switches NearbyCityFragment's product list to the "score_desc" order and reloads it from the
 * first page. It follows the same steps as the date sort: reset the price arrow icon, flip back
 * the price arrow state, recolor the labels and note whether the sort bar is pinned. Unlike the
 * date sort, the stored orderType depends on location mode: DISTAN when location mode is on, ALL
 * otherwise.
 */
package com.bravero.lqjs.ui.fragment;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.View.OnClickListener;

import com.bravero.lqjs.R;
import com.bravero.lqjs.ui.fragment.NearbyCityFragment.ORDER_TYPES;
import com.bravero.ymsdk.utility.YmAnalysisUtils;

class DistanceSortClickListener implements OnClickListener {

	final NearbyCityFragment fragment;

	DistanceSortClickListener(NearbyCityFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		YmAnalysisUtils.customEventWithLable(fragment.getActivity(), "62",
				"同城排序-距离");
		fragment.sortOrder = "score_desc";// 距离
		// orderType must be read before it is reassigned below, since it tells which pressed price
		// arrow to swap back to its normal icon.
		if (fragment.orderType == ORDER_TYPES.PRICE_ONLY_ASC) {
			Drawable drawable = fragment.getResources().getDrawable(
					R.drawable.prices_up_normal);
			// 这一步必须要做,否则不会显示.
			drawable.setBounds(0, 0, drawable.getMinimumWidth(),
					drawable.getMinimumHeight());
			fragment.headerDistanceText.setCompoundDrawables(null, null,
					drawable, null);
			fragment.distanceText.setCompoundDrawables(null, null, drawable,
					null);
		} else if (fragment.orderType == ORDER_TYPES.PRICE_ONLY_DESC) {
			Drawable drawable = fragment.getResources().getDrawable(
					R.drawable.prices_down_normal);
			// 这一步必须要做,否则不会显示.
			drawable.setBounds(0, 0, drawable.getMinimumWidth(),
					drawable.getMinimumHeight());
			fragment.headerDistanceText.setCompoundDrawables(null, null,
					drawable, null);
			fragment.distanceText.setCompoundDrawables(null, null, drawable,
					null);
		}

		// For example, after a descending price sort priceArrowState is 1. This sets it to 2, so a
		// later price click sorts descending again.
		if (fragment.priceSortActive) {
			if (fragment.priceArrowState == 1) {
				fragment.priceArrowState = 2;
			} else if (fragment.priceArrowState == 2) {
				fragment.priceArrowState = 1;
			}
		}
		fragment.priceSortActive = false;

		if (fragment.isLocationMode) {
			fragment.orderType = ORDER_TYPES.DISTAN;
		} else {
			fragment.orderType = ORDER_TYPES.ALL;
		}

		// 排序字体颜色
		fragment.sortText.setTextColor(fragment.getResources().getColor(
				R.color.topic_tag));
		// sortText and headerSortText get topic_tag, and the other four labels get black.
		fragment.headerSortText.setTextColor(fragment.getResources().getColor(
				R.color.topic_tag));
		fragment.headerDistanceText.setTextColor(fragment.getResources()
				.getColor(R.color.black));
		fragment.distanceText.setTextColor(fragment.getResources().getColor(
				R.color.black));
		fragment.priceText.setTextColor(fragment.getResources().getColor(
				R.color.black));
		fragment.headerPriceText.setTextColor(fragment.getResources().getColor(
				R.color.black));

		// 页数重置
		fragment.pageIndex = 0;

		fragment.priceSortActive = false;// 判断是否是价格或者是距离（上下箭头）
		fragment.pageIndex = 0;// 排序切换后页码重置为0

		// 栏目置顶时判断是否为切换模式
		if (fragment.stickyHeader.getVisibility() == View.VISIBLE) {
			// A pinned sort bar keeps its shadow and sets keepStickyPosition, which
			// CityProductCallback reads to restore the scroll position after a replacing load.
			fragment.shadowView.setVisibility(View.VISIBLE);
			fragment.keepStickyPosition = true;
		} else {
			fragment.keepStickyPosition = false;
			fragment.shadowView.setVisibility(View.GONE);
		}

		fragment.requestData(true, fragment.isLocationMode);// 切换时请求距离排序数据
	}
}
