/*
 * Switches NearbyCityFragment's product list to price order and reloads it from the first page.
 * priceArrowState holds the direction the next click will use: 0 or 1 sorts ascending and leaves
 * 2, and 2 sorts descending and leaves 1. Each click shows the matching pressed arrow and marks
 * price sorting active, which the date and distance listeners check. It also recolors the labels
 * and notes whether the sort bar is pinned.
 */
package com.bravero.lqjs.ui.fragment;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.View.OnClickListener;

import com.bravero.lqjs.R;
import com.bravero.lqjs.ui.fragment.NearbyCityFragment.ORDER_TYPES;
import com.bravero.ymsdk.utility.YmAnalysisUtils;

class PriceSortClickListener implements OnClickListener {

	final NearbyCityFragment fragment;

	PriceSortClickListener(NearbyCityFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		YmAnalysisUtils.customEventWithLable(fragment.getActivity(), "61",
				"同城排序-价格");
		// For example, starting from 0, the first click sorts ascending (state 2), the second
		// descending (state 1), and the third ascending again (state 2).
		if (fragment.priceArrowState == 1) {// 向上价格=1
			fragment.sortOrder = "price_asc";
			fragment.orderType = ORDER_TYPES.PRICE_ONLY_ASC;
			Drawable drawable = fragment.getResources().getDrawable(
					R.drawable.prices_up_pressed);// 向上箭头
			// setBounds is needed because setCompoundDrawables does not size the drawable itself.
			drawable.setBounds(0, 0, drawable.getMinimumWidth(),
					drawable.getMinimumHeight());
			fragment.headerDistanceText.setCompoundDrawables(null, null,
					drawable, null);
			fragment.distanceText.setCompoundDrawables(null, null, drawable,
					null);
			fragment.priceArrowState = 2;
		} else if (fragment.priceArrowState == 2) {// 向下
			fragment.sortOrder = "price_desc";
			fragment.orderType = ORDER_TYPES.PRICE_ONLY_DESC;
			Drawable drawable = fragment.getResources().getDrawable(
					R.drawable.prices_down_pressed);
			drawable.setBounds(0, 0, drawable.getMinimumWidth(),
					drawable.getMinimumHeight());
			fragment.headerDistanceText.setCompoundDrawables(null, null,
					drawable, null);
			fragment.distanceText.setCompoundDrawables(null, null, drawable,
					null);
			fragment.priceArrowState = 1;
		} else if (fragment.priceArrowState == 0) {// 为0时，点击为向上箭头
			fragment.sortOrder = "price_asc";
			fragment.orderType = ORDER_TYPES.PRICE_ONLY_ASC;
			Drawable drawable = fragment.getResources().getDrawable(
					R.drawable.prices_up_pressed);
			drawable.setBounds(0, 0, drawable.getMinimumWidth(),
					drawable.getMinimumHeight());
			fragment.headerDistanceText.setCompoundDrawables(null, null,
					drawable, null);
			fragment.distanceText.setCompoundDrawables(null, null, drawable,
					null);
			fragment.priceArrowState = 2;
		}
		// This lets a later date or distance click know it must flip priceArrowState back.
		fragment.priceSortActive = true;// true为价格箭头

		// 价格颜色
		fragment.headerDistanceText.setTextColor(fragment.getResources()
				.getColor(R.color.topic_tag));
		// headerDistanceText and distanceText, which carry the price arrow, get topic_tag; the
		// other labels get black.
		fragment.distanceText.setTextColor(fragment.getResources().getColor(
				R.color.topic_tag));
		fragment.sortText.setTextColor(fragment.getResources().getColor(
				R.color.black));
		fragment.headerSortText.setTextColor(fragment.getResources().getColor(
				R.color.black));
		fragment.priceText.setTextColor(fragment.getResources().getColor(
				R.color.black));
		fragment.headerPriceText.setTextColor(fragment.getResources().getColor(
				R.color.black));

		fragment.pageIndex = 0;// 切回价格排序页码从0计数

		// With the sort bar pinned, keepStickyPosition tells CityProductCallback to scroll the new
		// list back under the bar instead of to the top.
		if (fragment.stickyHeader.getVisibility() == View.VISIBLE) {// 栏目置顶情况切换
			fragment.shadowView.setVisibility(View.VISIBLE);
			fragment.keepStickyPosition = true;
		} else {
			fragment.keepStickyPosition = false;
			fragment.shadowView.setVisibility(View.GONE);
		}
		fragment.requestData(true, fragment.isLocationMode);// 加载价格排序数据
	}
}
