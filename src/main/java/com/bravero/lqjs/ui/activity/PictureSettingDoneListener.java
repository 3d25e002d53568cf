/*
 * Done-button handler for PictureSettingActivity. It reports Activity.RESULT_OK with no Intent
 * data and then finishes. The chosen value has already been saved by the type listener.
 */
package com.bravero.lqjs.ui.activity;

import android.app.Activity;
import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class PictureSettingDoneListener extends NoDoubleClickListener {

    final PictureSettingActivity activity;

    PictureSettingDoneListener(PictureSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View view) {
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
