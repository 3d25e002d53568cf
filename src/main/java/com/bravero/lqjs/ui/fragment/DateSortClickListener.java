/*
 * Switches NearbyCityFragment's product list to the "updata_time_desc" order and reloads it from
 * the first page. It recolors the sort labels and returns the price arrow to its unpressed icon.
 * It also records in the fragment's shared sort fields that price sorting is no longer active, so
 * the price listener picks up the right direction later.
 */
package com.bravero.lqjs.ui.fragment;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.View.OnClickListener;

import com.bravero.lqjs.R;
import com.bravero.lqjs.ui.fragment.NearbyCityFragment.ORDER_TYPES;
import com.bravero.ymsdk.utility.YmAnalysisUtils;

class DateSortClickListener implements OnClickListener {
	final NearbyCityFragment fragment;

	DateSortClickListener(NearbyCityFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		YmAnalysisUtils.customEventWithLable(fragment.getActivity(), "60",
				"同城排序-最新");
		fragment.sortOrder = "updata_time_desc";// 最新

		// 时间颜色
		fragment.priceText.setTextColor(fragment.getResources().getColor(
				R.color.topic_tag));
		fragment.headerPriceText.setTextColor(fragment.getResources().getColor(
				R.color.topic_tag));
		fragment.headerDistanceText.setTextColor(fragment.getResources()
				.getColor(R.color.black));
		fragment.distanceText.setTextColor(fragment.getResources().getColor(
				R.color.black));
		fragment.sortText.setTextColor(fragment.getResources().getColor(
				R.color.black));
		fragment.headerSortText.setTextColor(fragment.getResources().getColor(
				R.color.black));

		// 还原初始箭头背景
		if (fragment.orderType == ORDER_TYPES.PRICE_ONLY_ASC) {
			// orderType still holds the previous sort at this point, so this reset must run before
			// orderType is overwritten below. The normal up or down icon replaces whichever
			// pressed icon the price listener set.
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
		fragment.orderType = ORDER_TYPES.DATE_ONLY;
		// Leaving price sort flips priceArrowState back. For example, a price click that sorted
		// ascending left it at 2; this makes it 1, so the next price click sorts ascending again.
		if (fragment.priceSortActive) {
			if (fragment.priceArrowState == 1) {
				fragment.priceArrowState = 2;
			} else if (fragment.priceArrowState == 2) {
				fragment.priceArrowState = 1;
			}
		}
		fragment.priceSortActive = false;// 判断是否是价格或者是时间（向下箭头）

		// Resetting pageIndex lets CityProductCallback count pages from the start of the new
		// order.
		fragment.pageIndex = 0;// 页面从0开始计数

		// When the sort bar is pinned, keepStickyPosition asks CityProductCallback to keep the
		// list scrolled under it after the reload.
		if (fragment.stickyHeader.getVisibility() == View.VISIBLE) {
			fragment.shadowView.setVisibility(View.VISIBLE);
			fragment.keepStickyPosition = true;
		} else {
			fragment.keepStickyPosition = false;
			fragment.shadowView.setVisibility(View.GONE);
		}
		fragment.requestData(true, fragment.isLocationMode);// 请求时间排序数据
	}
}
