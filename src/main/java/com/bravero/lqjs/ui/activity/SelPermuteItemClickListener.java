/*
 * Handles taps in the swap product grid. The first cell opens the product publishing screen, and
 * each other cell toggles its product in the activity's baseProducts selection. After a toggle,
 * the submit button is enabled only while something is selected, and the price text shows the
 * summed price of the selection.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;
import android.widget.AdapterView;

import com.bravero.lqjs.R;
import com.bravero.lqjs.ui.adapter.SelPermuteAdapter;
import com.bravero.lqjs.ui.model.SelPermuteProductItem;
import com.bravero.ymsdk.net.utils.PriceUtils;
import com.bravero.ymsdk.utility.YmToastUtils;

import java.util.ArrayList;

class SelPermuteItemClickListener implements AdapterView.OnItemClickListener {

    final SelPermuteActivity activity;

    SelPermuteItemClickListener(SelPermuteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (position == 0){
            // Position 0 is a fixed entry rather than a product; it opens publishing with request
            // code 0.
            PublicProductActivity.startActivityForResult(activity, 0,true);
        }else {
            // The holder and item come from tags on the cell view under key_holder and
            // key_product, so the adapter must set both on every product cell.
            SelPermuteAdapter.SelPermuteItemHolder holder = (SelPermuteAdapter.SelPermuteItemHolder) view.getTag(R.id.key_holder);
            SelPermuteProductItem item = (SelPermuteProductItem) view.getTag(R.id.key_product);
            if (item.isSelected) {
                item.isSelected = false;
                holder.selFlag.setVisibility(View.GONE);
                if (activity.baseProducts != null) {
                    // Removing an item relies on the product's equals to find the same object that
                    // was added.
                    activity.baseProducts.remove(item.product);
                }
            } else {
                if (activity.baseProducts == null) {
                    activity.baseProducts = new ArrayList<>();
                }
                // Selection is capped at four; tapping an unselected cell while four are chosen
                // shows a toast and leaves the cell unselected.
                if (activity.baseProducts.size() >= 4) {
                    YmToastUtils.showToast(activity, "最多选择4件商品");
                } else {
                    item.isSelected = true;
                    holder.selFlag.setVisibility(View.VISIBLE);
                    activity.baseProducts.add(item.product);
                }
            }

            if (activity.baseProducts.size() > 0) {
                activity.submitButton.setEnabled(true);
            } else {
                activity.submitButton.setEnabled(false);
            }
            // The total is recomputed from scratch on each tap. For example, prices 10.5 and 20
            // give 30.5, which is then formatted into the net_price string.
            double total = 0;
            for (int i = 0; i < activity.baseProducts.size(); i++) {
                total += activity.baseProducts.get(i).getPrice();
            }
            activity.priceText.setText(activity.getString(R.string.net_price, PriceUtils.formatPrice(total)));
        }
    }
}
