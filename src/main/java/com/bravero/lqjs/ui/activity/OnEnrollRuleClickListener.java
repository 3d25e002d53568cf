/*
 * Opens WebViewActivity with an empty string and the activity's extraText, which
 * ProductListCallback fills from the exercise URL of a succeeded response.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class OnEnrollRuleClickListener extends NoDoubleClickListener {
    final EnrollActivity activity;

    OnEnrollRuleClickListener(EnrollActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onNoDoubleClick(View view) {
       WebViewActivity.startActivity(activity, "", activity.extraText);
    }
}
