package com.bravero.lqjs.ui.activity;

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
        // 0 is Activity.RESULT_CANCELED. Closes settings without reporting a change.
        activity.setResult(0);
        activity.finish();
    }
}
