/*
 * Switches the sort order of the search result list from clicks on three sort tabs: latest, price
 * and the combined tab, which becomes a distance sort when sortByDistance is set. Each click sets
 * sortField and orderType, recolours the tabs so only the chosen one is highlighted, logs an
 * analytics event through YmAnalysisUtils and scrolls to the top. After the switch, every click,
 * including one on an unknown view, resets paging, clears the goods and reloads. Price clicks
 * toggle direction through priceState, and priceSortActive records whether price is the current
 * sort, so that leaving it can preserve the direction.
 */
package com.bravero.lqjs.ui.activity;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bravero.lqjs.R;
import com.bravero.lqjs.ui.event.NoDoubleClickListener;
import com.bravero.ymsdk.utility.YmAnalysisUtils;

class SearchNearbyResultSortListener extends NoDoubleClickListener {
    final SearchNearbyResultActivity activity;

    SearchNearbyResultSortListener(SearchNearbyResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View view) {
        //根据点击的排序标签切换排序方式
        switch (view.getId()) {
            //最新排序
            case R.id.search_orderby_date:
                activity.sortField = "updata_time_desc";
                //商品最新发布
                YmAnalysisUtils.customEventWithLable(activity, "27", "\u641c\u7d22\u7ed3\u679c\u9875-\u6700\u65b0\u6392\u5e8f");
                // Only the date tab takes the highlight colour; score and price fall back to the
                // normal option colour.
                activity.scoreView.setTextColor(activity.getResources().getColor(R.color.nearby_filter_option_color));
                activity.priceView.setTextColor(activity.getResources().getColor(R.color.nearby_filter_option_color));
                activity.timeView.setTextColor(activity.getResources().getColor(R.color.nearby_select_color_grey));
                //重置价格排序图标
                if (activity.orderType == SearchNearbyResultActivity.ORDER_TYPES.PRICE_ONLY_DESC) {
                    // When the previous sort was price, its selected arrow is swapped for the
                    // unselected icon chosen by that orderType; any other previous sort leaves the
                    // price icon alone.
                    Drawable nav_up = activity.getResources().getDrawable(R.drawable.cas_nearby_filter_up);
                    // setCompoundDrawables draws with the drawable's own bounds, so these are set
                    // to its minimum size first; otherwise the bounds stay empty and the icon does
                    // not appear.
                    nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                    activity.priceView.setCompoundDrawables(null, null, nav_up, null);
                } else if (activity.orderType == SearchNearbyResultActivity.ORDER_TYPES.PRICE_ONLY_ASC) {
                    Drawable nav_dn = activity.getResources().getDrawable(R.drawable.cas_nearby_filter_dn);
                    nav_dn.setBounds(0, 0, nav_dn.getMinimumWidth(), nav_dn.getMinimumHeight());
                    activity.priceView.setCompoundDrawables(null, null, nav_dn, null);
                }
                // The icon reset above reads the old orderType, so it has to run before this
                // overwrite.
                activity.orderType = SearchNearbyResultActivity.ORDER_TYPES.DATE_ONLY;
                // Leaving an active price sort flips priceState so the next price click repeats
                // the last direction: from state 0 a price click sorts price_asc and sets 2, this
                // flip turns 2 into 1, and a later price click takes the 1 branch, which is
                // price_asc again.
                if (activity.priceSortActive) {
                    if (activity.priceState == 1) {
                        activity.priceState = 2;
                    } else if (activity.priceState == 2) {
                        activity.priceState = 1;
                    }
                }
                activity.priceSortActive = false;
                (activity.listView.getRefreshableView()).setSelection(0);
                break;

            //价格排序
            case R.id.search_prices_Layout:
            // Both the price layout and the price tab land here, so a tap on either one toggles
            // the same state.
            case R.id.search_orderby_price:
                YmAnalysisUtils.customEventWithLable(activity, "27", "\u641c\u7d22\u7ed3\u679c\u9875-\u4ef7\u683c\u6392\u5e8f");
                activity.priceView.setTextColor(activity.getResources().getColor(R.color.nearby_select_color_grey));
                activity.scoreView.setTextColor(activity.getResources().getColor(R.color.nearby_filter_option_color));
                activity.timeView.setTextColor(activity.getResources().getColor(R.color.nearby_filter_option_color));
                // States 0 and 1 both choose price_asc and move to 2, while state 2 chooses
                // price_desc and moves to 1, so repeated price clicks alternate asc, desc, asc.
                if (activity.priceState == 1) {
                    activity.sortField = "price_asc";
                    activity.orderType = SearchNearbyResultActivity.ORDER_TYPES.PRICE_ONLY_DESC;
                    Drawable nav_dn = activity.getResources().getDrawable(R.drawable.cas_nearby_filter_dn_selected);
                    nav_dn.setBounds(0, 0, nav_dn.getMinimumWidth(), nav_dn.getMinimumHeight());
                    activity.priceView.setCompoundDrawables(null, null, nav_dn, null);
                    activity.priceState = 2;
                } else if (activity.priceState == 2) {
                    activity.sortField = "price_desc";
                    activity.orderType = SearchNearbyResultActivity.ORDER_TYPES.PRICE_ONLY_ASC;
                    Drawable nav_up = activity.getResources().getDrawable(R.drawable.cas_nearby_filter_up_selected);
                    nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                    activity.priceView.setCompoundDrawables(null, null, nav_up, null);
                    activity.priceState = 1;
                } else if (activity.priceState == 0) {
                    activity.sortField = "price_asc";
                    activity.orderType = SearchNearbyResultActivity.ORDER_TYPES.PRICE_ONLY_DESC;
                    Drawable nav_dn = activity.getResources().getDrawable(R.drawable.cas_nearby_filter_dn_selected);
                    nav_dn.setBounds(0, 0, nav_dn.getMinimumWidth(), nav_dn.getMinimumHeight());
                    activity.priceView.setCompoundDrawables(null, null, nav_dn, null);
                    activity.priceState = 2;
                }
                // Marks price as the live sort so that a later date or combined click knows it
                // must flip priceState.
                activity.priceSortActive = true;
                (activity.listView.getRefreshableView()).setSelection(0);
                break;

            //综合排序
            case R.id.search_orderby_all:
                // The combined tab always requests score_desc; sortByDistance changes only the
                // orderType and the analytics label, never sortField.
                activity.sortField = "score_desc";
                // Same price icon reset as in the date case, done before orderType is replaced
                // below.
                if (activity.orderType == SearchNearbyResultActivity.ORDER_TYPES.PRICE_ONLY_DESC) {
                    Drawable nav_up = activity.getResources().getDrawable(R.drawable.cas_nearby_filter_up);
                    nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                    activity.priceView.setCompoundDrawables(null, null, nav_up, null);
                } else if (activity.orderType == SearchNearbyResultActivity.ORDER_TYPES.PRICE_ONLY_ASC) {
                    Drawable nav_dn = activity.getResources().getDrawable(R.drawable.cas_nearby_filter_dn);
                    nav_dn.setBounds(0, 0, nav_dn.getMinimumWidth(), nav_dn.getMinimumHeight());
                    activity.priceView.setCompoundDrawables(null, null, nav_dn, null);
                }
                //综合排序时，选中“综合”标签
                if (activity.sortByDistance) {
                    YmAnalysisUtils.customEventWithLable(activity, "27", "\u641c\u7d22\u7ed3\u679c\u9875-\u8ddd\u79bb\u6392\u5e8f");
                    activity.orderType = SearchNearbyResultActivity.ORDER_TYPES.DISTANCE;
                    activity.scoreView.setTextColor(activity.getResources().getColor(R.color.nearby_select_color_grey));
                    activity.priceView.setTextColor(activity.getResources().getColor(R.color.nearby_filter_option_color));
                    activity.timeView.setTextColor(activity.getResources().getColor(R.color.nearby_filter_option_color));
                } else {
                    YmAnalysisUtils.customEventWithLable(activity, "27", "\u641c\u7d22\u7ed3\u679c\u9875-\u7efc\u5408\u6392\u5e8f");
                    activity.orderType = SearchNearbyResultActivity.ORDER_TYPES.ALL;
                    activity.scoreView.setTextColor(activity.getResources().getColor(R.color.nearby_select_color_grey));
                    activity.priceView.setTextColor(activity.getResources().getColor(R.color.nearby_filter_option_color));
                    activity.timeView.setTextColor(activity.getResources().getColor(R.color.nearby_filter_option_color));
                }
                //恢复价格排序状态
                if (activity.priceSortActive) {
                    if (activity.priceState == 1) {
                        activity.priceState = 2;
                    } else if (activity.priceState == 2) {
                        activity.priceState = 1;
                    }
                }
                activity.priceSortActive = false;
                (activity.listView.getRefreshableView()).setSelection(0);
                break;

            // Unknown view ids change no sort state but still reach the reload below.
            default:
                break;
        }
        //加载商品任务
        activity.pageOffset = 0;
        // Zeroing the offset and clearing the list make the next response rebuild it from the
        // first page in the new order.
        activity.goodsList.clear();
        activity.loadGoods();
    }
}
