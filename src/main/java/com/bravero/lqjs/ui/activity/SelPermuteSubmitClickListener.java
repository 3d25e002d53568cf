/*
 * Submits the chosen swap products. It collects the ids from baseProducts, shows the loading
 * progress and requests swap details for the seller and product. The same id list goes to a
 * PermuteCallback, which later opens the confirmation screen. With nothing chosen, it shows a
 * toast asking for a selection.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.liequnet.api.PermuteApi;
import com.bravero.lqjs.ui.event.NoDoubleClickListener;
import com.bravero.ymsdk.utility.YmToastUtils;

import java.util.ArrayList;

class SelPermuteSubmitClickListener extends NoDoubleClickListener {

    final SelPermuteActivity activity;

    SelPermuteSubmitClickListener(SelPermuteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View v) {
        if (activity.baseProducts != null && activity.baseProducts.size() > 0) {
            ArrayList<String> list = new ArrayList<>();
            for (int i = 0; i < activity.baseProducts.size(); i++) {
                list.add(activity.baseProducts.get(i).getId());
            }
            // 获取置换信息
            activity.showLoadingProgress();
            // Passing this listener lets the callback reach the activity, its ids and finish
            // later.
            PermuteApi.getpermuteDetailFromPermuteable(activity.sellerId, activity.productId, list, new PermuteCallback(this, list));
        } else {
            YmToastUtils.showToast(activity, "请选择要置换的商品");
        }
    }
}
