/*
 * Switches the search result sort when one of the three headers (comprehensive, price, time) is
 * clicked. Each case sets sortParam and logs analytics event "27" with its own label. It also
 * colours the chosen header app_theme_red and the others medium_gray, adjusts the price arrow
 * icon, and scrolls to the top. priceOrder, isPriceSorting and orderType together remember the
 * price direction, so repeated price clicks alternate and leaving price sort puts back an
 * unselected arrow. After the switch, every click resets pageOffset, clears the goods and reloads
 * with the new sort.
 */
package com.bravero.lqjs.ui.activity;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bravero.lqjs.R;
import com.bravero.lqjs.ui.event.NoDoubleClickListener;
import com.bravero.ymsdk.utility.YmAnalysisUtils;

class SearchSortClickListener extends NoDoubleClickListener {

    final SearchResultActivity activity;

    SearchSortClickListener(SearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View v) {
        switch (v.getId()) {
            case R.id.comprehensive_linearlayout:
                activity.sortParam = "score_desc";
                // The third argument is the label that tells this header's event apart from the
                // other two.
                YmAnalysisUtils.customEventWithLable(activity, "27", "\u7efc\u5408");
                activity.comprehensiveText.setTextColor(activity.getResources().getColor(R.color.app_theme_red));
                activity.priceText.setTextColor(activity.getResources().getColor(R.color.medium_gray));
                activity.timeText.setTextColor(activity.getResources().getColor(R.color.medium_gray));
                // If price was the active sort, its selected arrow is swapped for the unselected
                // one in the same direction. Otherwise the icon is left as it is.
                if(activity.orderType==SearchResultActivity.ORDER_TYPES.PRICE_ONLY_DESC){
                    Drawable drawable = activity.getResources().getDrawable(R.drawable.order_by_price_down);
                    // setCompoundDrawables draws with the bounds already set on the drawable, so
                    // each one is sized to its own minimum width and height first.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    activity.priceText.setCompoundDrawables(null, null, drawable, null);
                }else if(activity.orderType==SearchResultActivity.ORDER_TYPES.PRICE_ONLY_ASC){
                    Drawable drawable = activity.getResources().getDrawable(R.drawable.order_by_price_up);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    activity.priceText.setCompoundDrawables(null, null, drawable, null);
                }
                // orderType ALL tells the later cases that no price arrow is currently selected.
                activity.orderType = SearchResultActivity.ORDER_TYPES.ALL;
                // priceOrder is flipped when leaving price sort, and the next price click flips it
                // back. For example, with priceOrder 1 a price click shows the down arrow and sets
                // 2, a comprehensive click sets 1, and the next price click shows down with
                // price_asc again.
                if (activity.isPriceSorting) {
                    if (activity.priceOrder == 1) {
                        activity.priceOrder = 2;
                    } else if (activity.priceOrder == 2) {
                        activity.priceOrder = 1;
                    }
                }
                activity.isPriceSorting = false;
                // Scrolls to the first row so the reordered list is seen from the top.
                activity.listView.getRefreshableView().setSelection(0);
                break;
            case R.id.price_linearlayout:
            case R.id.price_text:
                YmAnalysisUtils.customEventWithLable(activity, "27", "\u4ef7\u683c");
                activity.priceText.setTextColor(activity.getResources().getColor(R.color.app_theme_red));
                activity.comprehensiveText.setTextColor(activity.getResources().getColor(R.color.medium_gray));
                activity.timeText.setTextColor(activity.getResources().getColor(R.color.medium_gray));

                // priceOrder holds the direction the next price click applies. A value of 1 or 0
                // applies price_asc with the down arrow, 2 applies price_desc with the up arrow,
                // and each branch stores the opposite value for the next click.
                if (activity.priceOrder == 1) {
                    // orderType records which arrow is shown, PRICE_ONLY_DESC with the down arrow
                    // and PRICE_ONLY_ASC with the up arrow, so the other cases can restore its
                    // unselected form.
                    activity.orderType=SearchResultActivity.ORDER_TYPES.PRICE_ONLY_DESC;
                    activity.sortParam = "price_asc";
                    Drawable drawable = activity.getResources().getDrawable(R.drawable.order_by_price_down_selected);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    activity.priceText.setCompoundDrawables(null, null, drawable, null);
                    activity.priceOrder = 2;
                } else if (activity.priceOrder == 2) {
                    activity.sortParam = "price_desc";
                    activity.orderType=SearchResultActivity.ORDER_TYPES.PRICE_ONLY_ASC;
                    Drawable drawable = activity.getResources().getDrawable(R.drawable.order_by_price_up_selected);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    activity.priceText.setCompoundDrawables(null, null, drawable, null);
                    activity.priceOrder = 1;
                } else if (activity.priceOrder == 0) {
                    activity.sortParam = "price_asc";
                    activity.orderType=SearchResultActivity.ORDER_TYPES.PRICE_ONLY_DESC;
                    Drawable drawable = activity.getResources().getDrawable(R.drawable.order_by_price_down_selected);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    activity.priceText.setCompoundDrawables(null, null, drawable, null);
                    activity.priceOrder = 2;
                }
                // isPriceSorting tells the comprehensive and time cases to flip priceOrder when
                // they take over.
                activity.isPriceSorting = true;
                //列表跳转到顶部
                activity.listView.getRefreshableView().setSelection(0);
                break;
            case R.id.time_linearlayout:
                YmAnalysisUtils.customEventWithLable(activity, "27", "\u65f6\u95f4");
                activity.sortParam = "update_time_desc";
                activity.comprehensiveText.setTextColor(activity.getResources().getColor(R.color.medium_gray));
                activity.priceText.setTextColor(activity.getResources().getColor(R.color.medium_gray));
                activity.timeText.setTextColor(activity.getResources().getColor(R.color.app_theme_red));
                //重置价格排序
                if(activity.orderType==SearchResultActivity.ORDER_TYPES.PRICE_ONLY_DESC){
                    Drawable drawable = activity.getResources().getDrawable(R.drawable.order_by_price_down);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    activity.priceText.setCompoundDrawables(null, null, drawable, null);
                }else if(activity.orderType==SearchResultActivity.ORDER_TYPES.PRICE_ONLY_ASC){
                    Drawable drawable = activity.getResources().getDrawable(R.drawable.order_by_price_up);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    activity.priceText.setCompoundDrawables(null, null, drawable, null);
                }
                // DATE_ONLY, like ALL, means no price arrow is selected.
                activity.orderType = SearchResultActivity.ORDER_TYPES.DATE_ONLY;
                // This is the same flip as in the comprehensive case, so a later price click
                // resumes the last direction shown.
                if (activity.isPriceSorting) {
                    if (activity.priceOrder == 1) {
                        activity.priceOrder = 2;
                    } else if (activity.priceOrder == 2) {
                        activity.priceOrder = 1;
                    }
                }
                activity.isPriceSorting = false;
                //列表跳转到顶部
                activity.listView.getRefreshableView().setSelection(0);
                break;
        }
        //重新选择排序方式后,列表从第0页重新加载
        activity.pageOffset = 0;
        // This runs for any view id, including one that no case matched, so the list always
        // restarts with the current sortParam.
        activity.goodsList.clear();
        activity.loadGoods(true);
    }
}
