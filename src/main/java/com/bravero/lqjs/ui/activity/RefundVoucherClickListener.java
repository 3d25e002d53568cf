package com.bravero.lqjs.ui.activity;

import com.bravero.lqjs.ui.widget.RefundVoucherViewGroup;

class RefundVoucherClickListener implements RefundVoucherViewGroup.OnFindMoreItemClicListener {

    final ModifyrefundActivity activity;

    RefundVoucherClickListener(ModifyrefundActivity activity) {
        this.activity = activity;
    }

    @Override
    public void click(int position) {

    }
}
