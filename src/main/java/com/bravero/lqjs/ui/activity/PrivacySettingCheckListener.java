package com.bravero.lqjs.ui.activity;

import android.widget.CompoundButton;

import com.bravero.lqjs.liequnet.api.SettingApis;

/**
 * Sends every toggle to the server. The box is put back when the change is not saved.
 */
class PrivacySettingCheckListener implements CompoundButton.OnCheckedChangeListener {

    final PrivacySettingActivity activity;

    PrivacySettingCheckListener(PrivacySettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        SettingApis.setPrivacy(isChecked, new PrivacySettingSetCallback(this, isChecked));
    }
}
