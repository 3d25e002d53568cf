/*
 * Opens the bargain explanation web page when the row at list position 2 is tapped, using the URL
 * from the first message. Taps on other rows do nothing.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;
import android.widget.AdapterView;

class BargainTalkItemClickListener implements AdapterView.OnItemClickListener {

    final BargainTalkActivity activity;

    BargainTalkItemClickListener(BargainTalkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (position == 2) {
            // The position counts header views, so 2 is a list position rather than an index into
            // messages.
            WebViewActivity.startActivity(activity, "侃价说明", activity.messages.get(0).getPermuteUrl());
        }
    }
}
