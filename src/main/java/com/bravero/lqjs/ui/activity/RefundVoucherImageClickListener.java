/*
 * Opens the big-picture viewer from a tapped voucher image, passing the whole image list and the
 * tapped index.
 */
package com.bravero.lqjs.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import com.bravero.lqjs.ui.widget.RefundVoucherViewGroup;

import java.util.ArrayList;

class RefundVoucherImageClickListener implements RefundVoucherViewGroup.OnFindMoreItemClicListener {

    final ArrayList images;
    final RefundDetailActivity activity;

    @Override
    public void click(final int currentposition) {
        final Intent intent = new Intent(this.activity, ProductBigPicActivity.class);
        final Bundle bundle = new Bundle();
        // The receiving screen looks these extras up by key, so "images", "currentposition" and
        // "isRefund" must stay as written, and isRefund is passed as true. The list goes in
        // through putSerializable, so its elements must be Serializable.
        bundle.putSerializable("images", this.images);
        bundle.putInt("currentposition", currentposition);
        bundle.putBoolean("isRefund", true);
        intent.putExtras(bundle);
        this.activity.startActivity(intent);
    }

    RefundVoucherImageClickListener(final RefundDetailActivity activity, final ArrayList images) {
        this.activity = activity;
        this.images = images;
    }
}
