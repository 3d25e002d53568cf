package com.bravero.lqjs.ui.activity;

import android.view.View;
import android.widget.AdapterView;

class MyAccountItemClickListener implements AdapterView.OnItemClickListener {

    final MyAccountActivity activity;

    MyAccountItemClickListener(MyAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (position == 0) {
            activity.startBindActivity(null, true, "");
        } else if (position == 1) {
            activity.startBindActivity(null, false, "");
        }
    }
}
