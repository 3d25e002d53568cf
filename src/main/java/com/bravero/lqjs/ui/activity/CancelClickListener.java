/*
 * Closes the settings screen with a cancelled result, so the caller sees no change; the work
 * happens in onNoDoubleClick, which the base listener class calls.
 */
package com.bravero.lqjs.ui.activity;

import android.app.Activity;
import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class CancelClickListener extends NoDoubleClickListener
{
    final SettingActivity activity;

    CancelClickListener(SettingActivity settingactivity)
    {
        super();
        activity = settingactivity;
    }

    @Override
    public void onNoDoubleClick(View view)
    {
        // Closes settings without reporting a change.
        activity.setResult(Activity.RESULT_CANCELED);
        activity.finish();
    }
}
