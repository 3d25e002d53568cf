/*
 * Re-sorts search results when a sort tab is tapped. The default tab sets score_desc, the
 * sort_price tab sets update_time_desc, and the sort_sales and sort_price_layout tabs alternate
 * price_asc and price_desc. Whichever tab is tapped, it recolors the three tab labels, updates
 * orderType, priceSortState and orderChanged, rewinds the list, and refetches from offset 0.
 * sortSalesView's right-hand arrow icon reflects the price direction.
 */
package com.bravero.lqjs.ui.activity;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bravero.lqjs.R;
import com.bravero.lqjs.ui.activity.SearchLabelResultActivity.ORDER_TYPES;
import com.bravero.lqjs.ui.event.NoDoubleClickListener;

/**
 *搜索结果排序
 * 
 */
class SearchOrderClickListener extends NoDoubleClickListener {
	
	private final SearchLabelResultActivity activity;
	
	SearchOrderClickListener(SearchLabelResultActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onNoDoubleClick(View v) {
		
		// priceSortState 0 means price has not been tapped. After a price tap it holds the
		// direction for the next tap: 2 gives price_desc, 1 gives price_asc.
		switch(v.getId()){
		case R.id.sort_default:
			
			activity.sortOrder = "score_desc";
			activity.sortDefaultView.setTextColor(activity.getResources().getColor(R.color.ym_def_black));
			activity.sortSalesView.setTextColor(activity.getResources().getColor(R.color.ym_def_gray));
			activity.sortPriceView.setTextColor(activity.getResources().getColor(R.color.ym_def_gray));
			// orderType PRICE_ONLY_DESC goes with sortOrder price_asc, and PRICE_ONLY_ASC goes
			// with price_desc. Leaving price swaps the two-way arrow for the matching single
			// arrow.
			if (activity.orderType == ORDER_TYPES.PRICE_ONLY_DESC) {
				Drawable drawable = activity.getResources().getDrawable(R.drawable.up_black);
				// setCompoundDrawables uses the drawable's bounds, so they must be set first or
				// the icon draws at zero size.
				drawable.setBounds(0, 0, drawable.getMinimumWidth(),drawable.getMinimumHeight());
				activity.sortSalesView.setCompoundDrawables(null, null, drawable, null);
			}
			else if (activity.orderType == ORDER_TYPES.PRICE_ONLY_ASC) {
				Drawable drawable = activity.getResources().getDrawable(R.drawable.down_black);
				drawable.setBounds(0, 0, drawable.getMinimumWidth(),
						drawable.getMinimumHeight());
				activity.sortSalesView.setCompoundDrawables(null, null, drawable, null);
			} 
			activity.orderType = ORDER_TYPES.ALL;
			// The price branch has already advanced priceSortState, so leaving price undoes that
			// step. Trace: from 0, a price tap sorts asc and stores 2; a default tap swaps it to
			// 1; the next price tap sorts asc again.
			if (activity.orderChanged) {
				if (activity.priceSortState == 1) {
					activity.priceSortState = 2;
				} else if (activity.priceSortState == 2) {
					activity.priceSortState = 1;
				}
			}
			activity.orderChanged = false;
			activity.listView.getRefreshableView().setSelection(0);
			
			break;
		case R.id.sort_sales:
		case R.id.sort_price_layout:	
			
			activity.sortSalesView.setTextColor(activity.getResources().getColor(R.color.ym_def_black));
			activity.sortDefaultView.setTextColor(activity.getResources().getColor(R.color.ym_def_gray));
			activity.sortPriceView.setTextColor(activity.getResources().getColor(R.color.ym_def_gray));
			
			// activity.priceSortState 为 0 或 1 时本次按价格升序，为 2 时按价格降序
			if (activity.priceSortState == 1) {
				activity.orderType = ORDER_TYPES.PRICE_ONLY_DESC;
				activity.sortOrder = "price_asc";
				
				Drawable drawable = activity.getResources().getDrawable(R.drawable.updown_black);
				drawable.setBounds(0, 0, drawable.getMinimumWidth(),
						drawable.getMinimumHeight());
				activity.sortSalesView.setCompoundDrawables(null, null,drawable, null);
				activity.priceSortState = 2;
			} else if (activity.priceSortState == 2) {
				activity.orderType = ORDER_TYPES.PRICE_ONLY_ASC;
				activity.sortOrder = "price_desc";
				
				Drawable drawable = activity.getResources().getDrawable(R.drawable.downup_black);
				drawable.setBounds(0, 0, drawable.getMinimumWidth(),
						drawable.getMinimumHeight());
				activity.sortSalesView.setCompoundDrawables(null, null,drawable, null);
				activity.priceSortState = 1;
			} else if (activity.priceSortState == 0) {
				// The first price tap behaves like state 1: ascending, with 2 stored for the next
				// tap.
				activity.orderType = ORDER_TYPES.PRICE_ONLY_DESC;
				activity.sortOrder = "price_asc";
				
				Drawable drawable = activity.getResources().getDrawable(R.drawable.updown_black);
				drawable.setBounds(0, 0, drawable.getMinimumWidth(),
						drawable.getMinimumHeight());
				activity.sortSalesView.setCompoundDrawables(null, null,drawable, null);
				
				activity.priceSortState = 2;
			}
			// Marks that priceSortState has already advanced, so a switch away from price swaps it
			// back.
			activity.orderChanged = true;
			activity.listView.getRefreshableView().setSelection(0);
			break;
		case R.id.sort_price:
			
			activity.sortOrder = "update_time_desc";
			activity.sortDefaultView.setTextColor(activity.getResources().getColor(R.color.ym_def_gray));
			activity.sortSalesView.setTextColor(activity.getResources().getColor(R.color.ym_def_gray));
			activity.sortPriceView.setTextColor(activity.getResources().getColor(R.color.ym_def_black));
			// The same arrow reset as the default tab, with DATE_ONLY stored instead of ALL.
			if (activity.orderType == ORDER_TYPES.PRICE_ONLY_DESC) {
				
				Drawable drawable = activity.getResources().getDrawable(R.drawable.up_black);
				drawable.setBounds(0, 0, drawable.getMinimumWidth(),
						drawable.getMinimumHeight());
				activity.sortSalesView.setCompoundDrawables(null, null,drawable, null);
				
			} else if (activity.orderType == ORDER_TYPES.PRICE_ONLY_ASC) {
				
				Drawable drawable = activity.getResources().getDrawable(R.drawable.down_black);
				drawable.setBounds(0, 0, drawable.getMinimumWidth(),
						drawable.getMinimumHeight());
				activity.sortSalesView.setCompoundDrawables(null, null,drawable, null);
				
			}
			activity.orderType = ORDER_TYPES.DATE_ONLY;
			if (activity.orderChanged) {
				if (activity.priceSortState == 1) {
					activity.priceSortState = 2;
				} else if (activity.priceSortState == 2) {
					activity.priceSortState = 1;
				}
			}
			activity.orderChanged = false;
			activity.listView.getRefreshableView().setSelection(0);
			
			break;
		}
		
		// This runs after any click, including one whose id matches no case: it clears products
		// and requests from offset 0.
		activity.page = 0;
		activity.products.clear();
		activity.requestGoods();
	}

}
