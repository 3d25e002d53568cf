/*
 * Back button handler for ExpressCompanyListActivity; a click finishes the activity and sets no
 * result.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class OnExpressBackClickListener extends NoDoubleClickListener {
    final ExpressCompanyListActivity activity;

    OnExpressBackClickListener(ExpressCompanyListActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onNoDoubleClick(View view) {
        activity.finish();
    }
}
