/*
 * Opens the explanation page in WebViewActivity, titled 置换说明, when the explanation link is
 * clicked. The URL comes from the activity's first talk, whichever row holds the link.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class PermuteExplainClickListener extends NoDoubleClickListener {
    final PermuteTalkAdapter adapter;

    PermuteExplainClickListener(PermuteTalkAdapter permuteTalkAdapter) {
        this.adapter = permuteTalkAdapter;
    }

    @Override
    public void onNoDoubleClick(View v) {
        WebViewActivity.startActivity(this.adapter.activity, "置换说明", this.adapter.activity.talks.get(0).getPermuteUrl());
    }
}
