/*
 * Close button for the city picker. It always finishes the screen, but sets an OK result with no
 * data only when the activity's isCreate flag is set.
 */
package com.bravero.lqjs.ui.activity;

import android.app.Activity;
import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class CloseClickListener extends NoDoubleClickListener {
    final SelectCityActivity activity;

    CloseClickListener(SelectCityActivity selectcityactivity) {
        super();
        activity = selectcityactivity;
    }

    @Override
    public void onNoDoubleClick(View view) {
        if (activity.isCreate)
            activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
