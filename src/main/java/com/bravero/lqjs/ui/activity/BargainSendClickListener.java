/*
 * Validates the bargain form when a send tap passes the debounce check, then calls offerPrice with
 * the price and the remark. Either a price or a non-blank reason is enough. A price that is
 * entered must parse to more than 0 and be at most the product's price.
 */
package com.bravero.lqjs.ui.activity;

import android.text.TextUtils;
import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;
import com.bravero.ymsdk.utility.YmAnalysisUtils;
import com.bravero.ymsdk.utility.YmToastUtils;

class BargainSendClickListener extends NoDoubleClickListener {

    final BargainTalkActivity activity;

    BargainSendClickListener(BargainTalkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View v) {
        // The analytics event is logged before validation, so taps that are rejected are counted
        // too.
        YmAnalysisUtils.customEventWithLable(activity, "12", "发送按钮");
        if (!TextUtils.isEmpty(activity.priceInput.getText().toString()) || !TextUtils.isEmpty(activity.messageInput.getText().toString().trim())) {
            String price = "";
            if (!TextUtils.isEmpty(activity.priceInput.getText().toString().trim())) {
                // Text that cannot be parsed leaves priceD at 0, which the range check below
                // rejects; for example, "abc" gets the same toast as "0".
                double priceD = 0;
                try {
                    priceD = Double.valueOf(activity.priceInput.getText().toString().trim());
                } catch (NumberFormatException e) {
                }
                if (priceD <= 0 || priceD > activity.bargainProduct.getPrice()) {
                    YmToastUtils.showToast(activity.getApplicationContext(), "亲，金额需大于0且小于等于商品售价");
                    return;
                }
                // Validation reads the trimmed price text, but the text passed on is taken without
                // trimming.
                price = activity.priceInput.getText().toString();
            }
            String remark = activity.messageInput.getText().toString();
            activity.offerPrice(price, remark);
        } else {
            YmToastUtils.showToast(activity.getApplicationContext(), "请输入价格或理由");
        }
    }
}
