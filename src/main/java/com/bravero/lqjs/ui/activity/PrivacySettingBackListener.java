/*
 * Back-button handler for PrivacySettingActivity. It only finishes the screen and sets no result,
 * so the caller receives the default canceled result.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class PrivacySettingBackListener extends NoDoubleClickListener {

    final PrivacySettingActivity activity;

    PrivacySettingBackListener(PrivacySettingActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onNoDoubleClick(View view) {
        activity.finish();
    }
}
