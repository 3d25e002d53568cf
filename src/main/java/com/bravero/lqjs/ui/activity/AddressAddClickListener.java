package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class AddressAddClickListener extends NoDoubleClickListener {

    final AddressAddActivity activity;

    AddressAddClickListener(AddressAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View v) {
        activity.handleClick(v);
    }
}
